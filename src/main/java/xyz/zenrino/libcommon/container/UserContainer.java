/*
 * Keeps the signed-in user's details in one lazily created shared instance, caching each field in
 * memory and backing most of them with the private "user_table" SharedPreferences file. Each
 * getter returns its cached field and, while that field is empty, reads the stored string instead.
 * Each save method writes the store first and then sets the field. The password is held only in
 * memory. Login state is inferred from a nonzero login time, and clear resets every field and
 * empties the whole file.
 */
package xyz.zenrino.libcommon.container;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorleza.superutils.manager.SuperUtilsManager;

public class UserContainer {
    private String mobile;
    private String password;
    private String openId;
    private String token;
    private String userId;
    private long loginTime;
    private String avatarUrl;

    //table
    private final String TABLE_NAME = "user_table";

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static UserContainer mInstance;

    //私有化构造函数
    private UserContainer() {
    }
    //对外导出唯一实例
    public static UserContainer getInstance()
    {
        // The outer check skips the lock once the instance exists; the inner check under the lock
        // stops two threads that both saw null from each creating an instance.
        if ( mInstance == null)
        {
            synchronized( UserContainer.class )
            {
                if (mInstance == null)
                {
                    mInstance = new UserContainer();
                }
            }
        }
        return mInstance;
    }


    public void clear(Context context) {
        this.mobile = null;
        this.password = null;
        this.openId = null;
        this.token = null;
        this.userId = null;
        this.avatarUrl = null;
        // Zero is the "not loaded" marker, so after clearing, getLoginTime rereads the emptied
        // file, still gets 0, and isLogin returns false.
        this.loginTime = 0;
        delteSP(context,TABLE_NAME);
    }

    public boolean isLogin() {
        // Reads through the application context from SuperUtilsManager rather than a caller's
        // context, and unboxes the returned Long for the comparison.
        return getLoginTime(SuperUtilsManager.getApplication()) != 0;
    }

    public String getAvatarUrl(Context context) {
        // Null and empty both count as not loaded, so a stored empty value is reread from the file
        // on every call.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = getSPString(context, TABLE_NAME, "avatarUrl");
        }
        return avatarUrl;
    }

    /**
     * 保存头像
     * @param context
     * @param avatarUrl
     */
    public void saveAvatarUrl(Context context, String avatarUrl) {
        savaSPString(context, TABLE_NAME, "avatarUrl", avatarUrl);
        this.avatarUrl = avatarUrl;
    }

    public String getUserId(Context context) {
        if (TextUtils.isEmpty(userId)) {
            userId = getSPString(context, TABLE_NAME, "userId");
        }
        return userId;
    }

    public String getMobile(Context context) {
        if (TextUtils.isEmpty(mobile)) {
            mobile = getSPString(context, TABLE_NAME, "phone");
        }
        return mobile;
    }

    public String getPassword(Context context) {
        if (TextUtils.isEmpty(password)) {
            password = getSPString(context, TABLE_NAME, "password");
        }
        return password;
    }

    public String getOpenId(Context context) {
        if (TextUtils.isEmpty(openId)) {
            openId = getSPString(context, TABLE_NAME, "openId");
        }
        return openId;
    }

    public String getToken(Context context) {
        if (TextUtils.isEmpty(token)) {
            token = getSPString(context, TABLE_NAME, "token");
        }
        return token;
    }

    public Long getLoginTime(Context context) {
        // A missing or empty stored value leaves the time at 0; a value that is not a decimal long
        // makes parseLong throw NumberFormatException.
        if (loginTime == 0) {
            String loginTimeString = getSPString(context, TABLE_NAME, "loginTime");
            if (!TextUtils.isEmpty(loginTimeString)) {
                loginTime = Long.parseLong(loginTimeString);
            }
        }
        return loginTime;
    }

    public void saveUserId(Context context,String userId){
        savaSPString(context,TABLE_NAME,"userId",userId);
        this.userId = userId;
    }
    public void saveMobile(Context context, String mobile) {
        // Stored under the key "phone", the same key getMobile reads.
        savaSPString(context,TABLE_NAME,"phone",mobile);
        this.mobile = mobile;
    }

    /**
     * The password is kept in memory only; a copy that an earlier version stored is removed.
     */
    public void savePassword(Context context, String password) {
        context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().remove("password").commit();
        this.password = password;
    }

    public void saveOpenId(Context context, String openId) {
        savaSPString(context,TABLE_NAME,"openId",openId);
        this.openId = openId;
    }

    public void saveToken(Context context, String token) {
        savaSPString(context,TABLE_NAME,"token",token);
        this.token = token;
    }
    public void saveLoginTime(Context context, Long loginTime) {
        // loginTime must be non-null: String.valueOf would store "null" and the unboxing
        // assignment that follows would then throw.
        savaSPString(context,TABLE_NAME,"loginTime",String.valueOf(loginTime));
        this.loginTime = loginTime;
    }

    /**
     * 保存至SP
     * @param tableName
     * @param key
     */
    private void savaSPString(Context context, String tableName, String key, String value) {
        // A null value is skipped silently, so saveToken(context, null) leaves the stored token in
        // place while setting the field to null, and the next getToken reloads the stored token.
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(key) || value == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is persisted before the calling save method
        // updates its field.
        sp.edit().putString(key, value).commit();
    }

    /**
     * 从SP获取
     * @param context
     * @param tableName
     * @param key
     * @return
     */
    private String getSPString(Context context, String tableName, String key) {
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(key)) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
        // Missing keys come back as "", which every getter treats as not loaded.
        return sp.getString(key, "");
    }

    /**
     * 删除表
     * @param context
     * @param tableName
     */
    private void delteSP(Context context, String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(tableName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in the file, including any not written by this class.
        editor.clear();
        editor.commit();
    }
}
