// Stand-in for JPush's CustomMessage (cn.jpush.android.api, not served by any registry):
// a custom (in-app, not shown) message pushed to the app.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', message='" + message + "', extra='" + extra + "'}";
    }
}
