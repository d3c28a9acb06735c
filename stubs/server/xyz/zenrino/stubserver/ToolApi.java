/*
 * Stand-in for the app's backend: file uploads (kept in memory, served back under /files/) and
 * payment orders (app/tool/pay) with their settlement: a paid order carries out what it pays for,
 * a competition sign-up, a course, or a shop order.
 */
package xyz.zenrino.stubserver;

import com.google.gson.JsonObject;

import java.util.Locale;

final class ToolApi {
    private ToolApi() {
    }

    static final int PAY_OPEN = 0;
    /** paid, and what it paid for has been carried out */
    static final int PAY_USED = 2;

    static void register(StubServer s) {
        s.route("app/tool/file/upload", ToolApi::upload);
        s.route("app/tool/pay", ToolApi::pay);
        s.route("app/payment/notify", ToolApi::payNotify);
    }

    // ---- app/tool/file/upload (multipart: file, typeCode) ----
    private static Object upload(Call c) throws ApiException {
        Call.Part file = c.parts().get("file");
        if (file == null) {
            for (Call.Part p : c.parts().values()) if (p.fileName != null) file = p;
        }
        if (file == null || file.bytes.length == 0) throw ApiException.fail("文件不能为空");
        Call.Part type = c.parts().get("typeCode");
        Store.Upload up = c.store().addUpload(c.user.id, file.fileName, file.contentType,
                type == null ? null : type.text(), file.bytes);
        return J.obj("resId", up.id, "resUrl", c.store().urlOf(up.id));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- app/tool/pay: a payment order for a sign-up fee, a course or a shop order ----
    private static Object pay(Call c) throws ApiException {
        Store st = c.store();
        Double price = c.number("price");
        if (price == null) throw ApiException.fail("支付金额不能为空");
        Integer matchId = c.integer("matchId"), courseId = c.integer("courseId"), orderId = c.integer("orderId");
        Store.Payment p = new Store.Payment();
        p.userId = c.user.id;
        p.payTypeCode = c.text("payTypeCode");
        String subject;
        double expected;
        if (matchId != null) {
            Store.Match m = st.match(matchId);
            if (m == null) throw ApiException.fail("赛事不存在");
            JsonObject extra = c.object("extraJson");
            if (extra == null) throw ApiException.fail("报名信息不能为空");
            MatchApi.checkPeople(st, m, extra);
            expected = MatchApi.feeOf(m, extra.getAsJsonArray("matchUserList").size());
            p.matchId = matchId;
            p.extraJson = extra;
            subject = m.name + "报名费";
        } else if (courseId != null) {
            Store.Course co = st.course(courseId);
            if (co == null) throw ApiException.fail("课程不存在");
            if (co.buyers.contains(c.user.id)) throw ApiException.fail("您已购买该课程");
            expected = co.price;
            p.courseId = courseId;
            subject = co.title;
        } else if (orderId != null) {
            Store.Order o = st.order(orderId);
            if (o == null || o.userId != c.user.id) throw ApiException.fail("订单不存在");
            if (o.paymentStatus == 1) throw ApiException.fail("订单已支付");
            if (o.paymentStatus == 2) throw ApiException.fail("订单已取消");
            expected = o.price;
            p.orderId = orderId;
            subject = "订单" + o.sn;
        } else {
            throw ApiException.fail("支付信息不完整");
        }
        if (Math.abs(expected - price) > 0.005) throw ApiException.fail("支付金额不正确，应付" + money(expected) + "元");
        p.price = expected;
        p.id = st.nextId();
        st.payments.add(p);
        if (expected <= 0) {
            // nothing to pay: carried out at once, and no payment to start on the device
            settle(st, p.id);
            return J.obj("payInfoId", null, "payString", null);
        }
        if (!"alipay".equals(p.payTypeCode) && !"wechat".equals(p.payTypeCode)) throw ApiException.fail("请选择支付方式");
        String payString = "payInfoId=" + p.id + "&payTypeCode=" + p.payTypeCode + "&price=" + money(expected)
                + "&subject=" + subject;
        if ("wechat".equals(p.payTypeCode)) {
            // WeChat's prepay order, the JSON the app's WechatPay reads (WechatInfoBean)
            String nonce = Integer.toHexString(payString.hashCode());
            payString = J.obj("appid", "wx_stand_in", "mch_id", "stand_in_mch", "prepay_id", "wx_prepay_" + p.id,
                    "nonce_str", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "orderId", String.valueOf(p.id), "trade_type", "APP", "code_url", "", "sign", nonce,
                    "return_code", "SUCCESS", "return_msg", "OK", "result_code", "SUCCESS").toString();
        }
        return J.obj("payInfoId", p.id, "payString", payString);
    }

    /** Marks an open payment paid and carries out what it pays for; false if there is none. */
    static boolean settle(Store st, int payInfoId) {
        Store.Payment p = st.payment(payInfoId);
        if (p == null || p.status != PAY_OPEN) return false;
        Store.User u = st.users.get(p.userId);
        if (p.matchId != null) {
            try {
                for (Store.MatchUser mu : MatchApi.signUpPeople(st, u, st.match(p.matchId), p.extraJson)) mu.payId = p.id;
            } catch (ApiException e) {
                return false;
            }
        } else if (p.courseId != null) {
            st.course(p.courseId).buyers.add(p.userId);
        } else if (p.orderId != null) {
            ShopApi.markPaid(st, st.order(p.orderId), p.payTypeCode);
        }
        p.status = PAY_USED;
        return true;
    }

    // ---- app/payment/notify: the app reports a shop order paid ----
    private static Object payNotify(Call c) throws ApiException {
        Store st = c.store();
        Integer orderId = c.integer("orderId");
        if (orderId == null) throw ApiException.fail("订单id不能为空");
        Store.Order o = st.order(orderId);
        if (o == null || o.userId != c.user.id) throw ApiException.fail("订单不存在");
        if (o.paymentStatus == 2) throw ApiException.fail("订单已取消");
        if (o.paymentStatus == 1) return 1;
        String payInfoId = c.text("payInfoId");
        if (payInfoId == null) throw ApiException.fail("支付信息不能为空");
        if ("-1".equals(payInfoId)) {
            // a free order: nothing was paid
            if (o.price > 0) throw ApiException.fail("订单未支付");
            ShopApi.markPaid(st, o, "");
            return 1;
        }
        Store.Payment p;
        try {
            p = st.payment(Integer.parseInt(payInfoId));
        } catch (NumberFormatException e) {
            p = null;
        }
        if (p == null || p.userId != c.user.id || p.orderId == null || !p.orderId.equals(orderId)) {
            throw ApiException.fail("支付信息不存在");
        }
        settle(st, p.id);
        return o.paymentStatus;
    }
}
