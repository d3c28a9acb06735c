package com.lorleza.superui;

import android.app.Application;

/**
 * Stand-in for com.lorleza.superui.SuperUIManager (the superui library, served by no registry).
 * Keeps the Application whose resources the superui widgets and the app's adapters read; the
 * app's Application calls init once at start.
 */
public class SuperUIManager {

    private static Application application;

    public static void init(Application application) {
        SuperUIManager.application = application;
    }

    /**
     * Null until init has run.
     */
    public static Application getApplication() {
        return application;
    }
}
