// Stand-in for ShareSDK's WeChat (friends) platform (cn.sharesdk.wechat.friends, not served by any registry):
// its name, by which ShareSDK.getPlatform hands it out.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
