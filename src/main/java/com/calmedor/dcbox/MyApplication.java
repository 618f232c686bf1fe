/*
 * Sets up process-wide state when the app starts and keeps it in static fields for other code.
 * onCreate installs MultiDex, stores the application context, installs a logger adapter, copies
 * the screen metrics, sets a StrictMode VM policy, initializes the liveness SDK and activates
 * Facebook app event logging. It also holds a list of activities, guarded by synchronized methods,
 * that addActivity grows and closeAllActivity finishes and empties, plus public push token fields,
 * an update flag and a shared SystemConfiguration.
 */
package com.calmedor.dcbox;

import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.Market;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.facebook.appevents.AppEventsLogger;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.calmedor.dcbox.mode.SystemConfiguration;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
	private static Context context;
	public static int screenheight;
	public static int screenwidth;

	public static String xgPushToken = "", firebasePushToken = "";
	private static SystemConfiguration systemConfiguration;
	private static DisplayMetrics displayMetrics = new DisplayMetrics();

	private List<Activity> mList = new LinkedList<Activity>();
	public boolean updateAvailable = false;

	public static Context getAppContext() {
		return context;
	}

	public static DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public static SystemConfiguration getSystemConfiguration() {
		return systemConfiguration;
	}

	private void initLiveness() {

		GuardianLivenessDetectionSDK.init(this,
				"YOUR_ACCESS_KEY",
				"YOUR_SECRET_KEY",
				Market.India);
	}


	private void initcameranougat() {
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();
	}

	private void initlogger() {
		Logger.addLogAdapter(new AndroidLogAdapter() {
			@Override
			public boolean isLoggable(int priority, String tag) {
				// Refusing every priority and tag means all Logger output is dropped, including
				// the message in closeAllActivity.
				return false;
			}
		});
	}

	public synchronized void addActivity(Activity a) {
		int size = this.mList.size();
		// Pruning runs only once five or more activities are held; below that, entries are
		// appended even if they are finished.
		if (size >= 5) {
			for (int i = 0; i < size; i++) {
				Activity ac = this.mList.get(i);
				if (ac == null || ac.isFinishing()) {
					// Stepping size and i back keeps the element that shifted into slot i from
					// being skipped; for example, with six entries and slot 2 finishing, slot 2 is
					// checked again and size becomes 5.
					this.mList.remove(i);
					size--;
					i--;
				}
			}
		}
		this.mList.add(a);
	}

	public synchronized void closeAllActivity() {
		try {
			for (int i = 0, size = this.mList.size(); i < size; i++) {
				Activity ac = this.mList.get(i);
				if (ac == null)
					continue;
				if (!ac.isFinishing()) {
					ac.finish();
					Logger.d("CloseAllActivity: " + ac.getLocalClassName());//close all activity
				}
			}
			mList.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized List<Activity> getActivityList() {
		// Returns the live list, not a copy, so callers that iterate it are no longer inside this
		// lock.
		return this.mList;
	}

	public String getFirebasePushToken() {
		return firebasePushToken;
	}
	public boolean isUpdateAvailable() {
		return updateAvailable;
	}
	public String getXGPushToken() {
		return xgPushToken;
	}

	private void initscreen() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Copies into the single static instance so callers that already hold getDisplayMetrics
		// see the new values.
		displayMetrics.setTo(metrics);
		screenwidth = metrics.widthPixels;
		screenheight = metrics.heightPixels;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		MultiDex.install(this);

		// Session.getInstance() without arguments reads this context, so it must not be called
		// before this line runs.
		context = getApplicationContext();
		initlogger();
		initscreen();
		initcameranougat();
		initLiveness();

		AppEventsLogger.activateApp(this);

	}

	public void setUpdateAvailable(boolean updateAvailable) {
		this.updateAvailable = updateAvailable;
	}

	public void setSystemConfiguration(SystemConfiguration systemConfiguration) {
		MyApplication.systemConfiguration = systemConfiguration;
	}
}
