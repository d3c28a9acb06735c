// Stand-in for JPush's JCommonService (cn.jpush.android.service, not served by any registry): the service an app
// extends and declares so the push service can run in it. The stand-in's push service runs nowhere, so it is an
// empty, unbound Service.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
