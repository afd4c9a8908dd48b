/*
 * Tracks every activity from creation to destruction through lifecycle callbacks registered in
 * onCreate, so exit can finish them all with one call. The instance is set in onCreate, so
 * getInstance returns null until the application has been created.
 */
package com.dorvitia.mypay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The app: keeps its open activities so that exit() can finish them all. */
public class SysApplication extends Application {

	private static SysApplication instance;
	private final List<Activity> activities = new ArrayList<>();

	public static SysApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {
				activities.add(activity);
			}

			public void onActivityDestroyed(Activity activity) {
				activities.remove(activity);
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityResumed(Activity activity) {
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}
		});
	}

	/** Quits the app. */
	public void exit() {
		// A copy is iterated so that removals by onActivityDestroyed cannot change the list while
		// the loop runs.
		for (Activity activity : new ArrayList<>(activities)) {
			activity.finish();
		}
	}
}
