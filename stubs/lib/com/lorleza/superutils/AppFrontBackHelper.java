package com.lorleza.superutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.lorleza.superutils.AppFrontBackHelper (the superutils library, served by no
 * registry). Counts the started activities of the application (SuperUtilsManager.init registers
 * it for the activity lifecycle): the first one started means the app came to the front, the
 * last one stopped means it went to the back; the listeners hear both.
 */
public class AppFrontBackHelper implements Application.ActivityLifecycleCallbacks {

    private static AppFrontBackHelper instance;

    private final List<OnAppStatusListener> listeners = new ArrayList<>();
    private int startedCount;

    private AppFrontBackHelper() {
    }

    public static synchronized AppFrontBackHelper getInstance() {
        if (instance == null) {
            instance = new AppFrontBackHelper();
        }
        return instance;
    }

    public void addOnAppStatusListener(OnAppStatusListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            for (OnAppStatusListener listener : new ArrayList<>(listeners)) {
                listener.onFront();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            for (OnAppStatusListener listener : new ArrayList<>(listeners)) {
                listener.onBack();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
