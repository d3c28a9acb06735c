// Stand-in for ShareSDK (cn.sharesdk.framework, not served by any registry): hands out one Platform per name.
// The share / sign-in service is not reached, so every action ends cancelled. completeNextAction is the stand-in's
// own hook (not part of the real SDK) by which a test lets the next action complete instead.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> sPlatforms = new HashMap<>();
    private static String sNextOpenId;
    private static boolean sCompleteNext;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    /** the activity a sign-in starts from; the stand-in shows nothing, so it needs none */
    public static void setActivity(Activity activity) {
    }

    /**
     * Test hook: the next platform action completes. A sign-in (showUser) then answers with the user
     * {"openid": openId}; a share answers with an empty map. Later actions are cancelled again.
     */
    public static synchronized void completeNextAction(String openId) {
        sCompleteNext = true;
        sNextOpenId = openId;
    }

    /** the result of the action now ending: null (cancelled) unless a test asked for completion */
    static synchronized HashMap<String, Object> takeCompletion(boolean userInfo) {
        if (!sCompleteNext) {
            return null;
        }
        sCompleteNext = false;
        HashMap<String, Object> res = new HashMap<>();
        if (userInfo) {
            res.put("openid", sNextOpenId);
        }
        sNextOpenId = null;
        return res;
    }
}
