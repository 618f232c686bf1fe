/*
 * Caches one presenter per presenter class and binds each to the same BaseView. getPresenter
 * creates a presenter with its no-argument constructor on the first request, binds it to the held
 * view, and then returns that same instance on later requests. onDestory calls onDestory on every
 * cached presenter and empties the map, so any request after that builds a fresh presenter. Two
 * static helpers read the system screen brightness and whether automatic brightness mode is on.
 */
package com.calmedor.dcbox.mirupeehelper;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.calmedor.dcbox.mvp.BasePresenter;
import com.calmedor.dcbox.mvp.BaseView;

import java.util.HashMap;
import java.util.Map;

public class PresenterHolder {

    private BaseView baseView;
    /**
     * Keyed by Class.getName(), so each presenter class has at most one instance in this holder.
     */
    private Map<String, BasePresenter> stringBasePresenterMap;

    public PresenterHolder(BaseView baseView) {
        this.baseView = baseView;
        stringBasePresenterMap = new HashMap<String, BasePresenter>();
    }

    /**
     * 获取当前屏幕亮度值 0-255
     */
    public static int getScreenBrightness(Context context) {
        // Stays 0 if the setting can't be read, because the exception is only printed.
        int value = 0;
        ContentResolver cr = context.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 是否开启屏幕亮度自动调节
     */
    public static boolean isAutoBrightness(Context context) {
        // Stays false when the brightness mode setting is not found.
        boolean automicBrightness = false;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            automicBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }


    public <P extends BasePresenter> P getPresenter(Class<P> clazz) {
        BasePresenter basePresenter = null;
        if (stringBasePresenterMap.containsKey(clazz.getName())) {
            basePresenter = stringBasePresenterMap.get(clazz.getName());
        } else {
            try {
                // If reflection fails, the exception is only printed, nothing is cached and null
                // is returned, so the next call for that class tries again.
                basePresenter = clazz.newInstance();
                basePresenter.bindIView(baseView);
                stringBasePresenterMap.put(clazz.getName(), basePresenter);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Unchecked cast: the value stored under clazz.getName() was created from that same class.
        return (P) basePresenter;
    }

    public void onDestory() {
        for (String key : stringBasePresenterMap.keySet()) {
            BasePresenter basePresenter = stringBasePresenterMap.get(key);
            basePresenter.onDestory();
        }
        stringBasePresenterMap.clear();

    }
}
