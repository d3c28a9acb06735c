// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase; see openapi/WXAPIFactory): a
// request to WeChat; getType names the command.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
