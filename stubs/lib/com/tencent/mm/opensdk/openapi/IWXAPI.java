// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi; see WXAPIFactory): the members the app
// calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
