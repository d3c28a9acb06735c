/*
 * Defines fifteen personal-menu entries, each pairing a mipmap icon resource ID with a display
 * label. Callers read them through getImg and getName. Declaration order, which is also the order
 * of values(), decides the order in which a caller that iterates them shows the items.
 */
package com.welretra.middle.enums;

import com.welretra.middle.R;

public enum MineItem {
    Item1(R.mipmap.middle_dzzs_icon, "电子证书"),
    Item2(R.mipmap.middle_wdkc_icon, "我的课程"),
    Item3(R.mipmap.middle_wdss_icon, "我的赛事"),
    Item4(R.mipmap.middle_lsdd_icon, "历史订单"),
    Item5(R.mipmap.middle_gwc_icon, "购物车"),
    Item6(R.mipmap.middle_cp_icon, "测评"),
    Item7(R.mipmap.middle_yqhy_icon, "邀请好友"),
    Item8(R.mipmap.middle_wdcsr_icon, "我的参赛人"),
    Item9(R.mipmap.middle_wscdss_icon, "我收藏的赛事"),
    Item10(R.mipmap.middle_wscdkc_icon, "我收藏的课程"),
    Item11(R.mipmap.middle_wscdsp_icon, "我收藏的商品"),
    Item12(R.mipmap.middle_wdxgds_icon, "我的星光大使"),
    Item13(R.mipmap.middle_xxtz_icon, "消息通知"),
    Item14(R.mipmap.middle_jl_icon, "交流"),
    Item15(R.mipmap.middle_sz_icon, "设置");

    /**
     * An R.mipmap resource ID, not a loaded image.
     */
    private int img;
    private String name;

    MineItem(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
