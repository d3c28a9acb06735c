/*
 * Keeps one process-wide instance that stores the Application given to init and tracks foreground
 * state through a listener registered with AppFrontBackHelper. getInstance creates the instance
 * lazily, checking for null both before and inside a lock on the class. init must run before
 * getApplication returns anything other than null.
 */
package com.welretra.login;

import android.app.Application;
import android.util.Log;

import com.lorleza.superutils.AppFrontBackHelper;

public class LoginManager {

    private boolean isFront;
    private Application application;
    private static LoginManager mInstance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (mInstance == null) {
            synchronized (LoginManager.class) {
                if (mInstance == null) {
                    mInstance = new LoginManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Application application) {
        this.application = application;
        // Each call to init adds a further listener, and the callbacks keep isFront true after
        // onFront and false after onBack.
        AppFrontBackHelper.getInstance().addOnAppStatusListener(new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                Log.d("setOnAppStatusListener", "前台");
                isFront = true;
            }

            @Override
            public void onBack() {
                Log.d("setOnAppStatusListener", "后台");
                isFront = false;
            }
        });
    }

    public Application getApplication() {
        return application;
    }
}
