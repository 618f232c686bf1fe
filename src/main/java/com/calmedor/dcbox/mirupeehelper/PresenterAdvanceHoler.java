package com.calmedor.dcbox.mirupeehelper;

import com.calmedor.dcbox.mvp.AdvancePresenter;
import com.calmedor.dcbox.mvp.BaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * Same as PresenterHolder, for presenters built on AdvancePresenter: one instance per class,
 * all bound to the view given at construction.
 */
public class PresenterAdvanceHoler {

    private BaseView baseView;
    private Map<String, AdvancePresenter> stringAdvancePresenterMap;

    public PresenterAdvanceHoler(BaseView baseView) {
        this.baseView = baseView;
        stringAdvancePresenterMap = new HashMap<String, AdvancePresenter>();
    }

    /**
     * Reuses the cached instance for the class name. Otherwise it creates one with the no-argument
     * constructor, binds it and caches it. If creation fails, it returns null.
     */
    public <P extends AdvancePresenter> P getAdvancePresenter(Class<P> clazz) {
        AdvancePresenter advancePresenter = null;
        if (stringAdvancePresenterMap.containsKey(clazz.getName())) {
            advancePresenter = stringAdvancePresenterMap.get(clazz.getName());
        } else {
            try {
                advancePresenter = clazz.newInstance();
                advancePresenter.bindIView(baseView);
                stringAdvancePresenterMap.put(clazz.getName(), advancePresenter);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return (P) advancePresenter;
    }
}
