// Stand-in for JPush's TokenResult (cn.jpush.android.ups, not served by any registry): the answer to registerToken.
package cn.jpush.android.ups;

public class TokenResult {
    private final String mToken;

    public TokenResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
