// Stand-in for TRTC's TRTCCloudDef (com.tencent.trtc, not served by any registry): the SDK's value types the app
// names. Live video is a device and a renderer: these only carry values.
package com.tencent.trtc;

public class TRTCCloudDef {

    /** a network quality report (the app takes it as a callback parameter only) */
    public static class TRTCQuality {
    }

    /** how the network trades smoothness against clarity: the app sets preference 1 or 2 */
    public static class TRTCNetworkQosParam {
        public int preference;
    }
}
