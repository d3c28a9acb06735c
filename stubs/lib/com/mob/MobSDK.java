// Stand-in for MobSDK (com.mob, not served by any registry): keeps the application context the share SDK works in.
// The service behind it is not reached, so the user's privacy-policy answer only gets its callback answered.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
