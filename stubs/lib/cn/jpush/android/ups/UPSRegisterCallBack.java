// Stand-in for JPush's UPSRegisterCallBack (cn.jpush.android.ups, not served by any registry):
// told the result of registerToken.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult result);
}
