// Stand-in for JPush's JPushUPSManager (cn.jpush.android.ups, not served by any registry). The push service is not
// reached: registerToken answers, on the main thread, with this installation's token, made up on first use and kept
// in the app's preferences so it stays the same across starts.
package cn.jpush.android.ups;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class JPushUPSManager {
    private static final String PREFS = "cn.jpush.android.standin";
    private static final String KEY_TOKEN = "token";

    public static void registerToken(Context context, String appKey, String appSecret, String userAuthority,
                                     final UPSRegisterCallBack callBack) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final TokenResult result = new TokenResult(token);
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(result));
        }
    }
}
