package com.lorleza.superutils.manager;

import android.app.Application;

import com.lorleza.superutils.AppFrontBackHelper;

/**
 * Stand-in for com.lorleza.superutils.manager.SuperUtilsManager (the superutils library, served
 * by no registry). Keeps the Application the superutils classes and the app's callers use, and
 * starts the front/back tracking of AppFrontBackHelper on it. The app's Application calls init
 * once at start.
 */
public class SuperUtilsManager {

    private static Application application;

    public static void init(Application application) {
        SuperUtilsManager.application = application;
        application.registerActivityLifecycleCallbacks(AppFrontBackHelper.getInstance());
    }

    /**
     * Null until init has run.
     */
    public static Application getApplication() {
        return application;
    }
}
