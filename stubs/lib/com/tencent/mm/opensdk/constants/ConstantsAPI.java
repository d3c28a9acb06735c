// Stand-in for the WeChat open SDK's ConstantsAPI (com.tencent.mm.opensdk.constants; the SDK is served, but WeChat
// pay is a billing service: see openapi/WXAPIFactory): the command type of a pay answer.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
