/*
 * Stand-in for the app's backend: the star programme: the shining lists (评委/教师/希望星球) with
 * their details, and the ambassadors (星光大使): becoming one, the own dashboard with members,
 * juniors, related orders and their rebates, closed deals, withdrawals and their history.
 */
package xyz.zenrino.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StarApi {
    private StarApi() {
    }

    static void register(StubServer s) {
        s.route("app/match/best/user/list", StarApi::shiningList);
        s.route("app/match/best/user/detail", StarApi::shiningDetail);
        s.route("app/market/star/user/list", StarApi::envoyList);
        s.route("app/market/star/user/detail", StarApi::envoyDetail);
        s.route("app/market/star/add", StarApi::envoyAdd);
        s.route("app/market/star/own/list", StarApi::own);
        s.route("app/market/member/relation/list", StarApi::memberList);
        s.route("app/market/star/junior/list", StarApi::juniorList);
        s.route("app/market/star/successful/list", StarApi::successList);
        s.route("app/market/order/relation/list", StarApi::orderList);
        s.route("app/star/money/apply/deposit", StarApi::withdraw);
        s.route("app/star/money/approve/histoy", StarApi::withdrawHistory);
    }

    // ---- shining lists ----
    private static Object shiningList(Call c) {
        Store st = c.store();
        Integer type = c.integer("type");
        List<Store.Star> l = new ArrayList<>();
        for (Store.Star x : st.stars) if (type == null || type == x.type) l.add(x);
        return c.page(l, x -> J.obj("id", x.id, "name", x.name, "description", x.description, "image", x.image,
                "imageUrl", st.urlOf(x.image), "type", x.type));
    }

    private static Object shiningDetail(Call c) throws ApiException {
        Store st = c.store();
        int id = c.needInt("id", "id");
        Store.Star x = null;
        for (Store.Star s : st.stars) if (s.id == id) x = s;
        if (x == null) throw ApiException.fail("信息不存在");
        return J.obj("id", x.id, "imageId", x.image, "imageUrl", st.urlOf(x.image), "name", x.name,
                "province", x.province, "provinceDesc", st.regionName(x.province), "city", x.city,
                "cityDesc", st.regionName(x.city), "county", x.county, "countyDesc", st.regionName(x.county),
                "description", x.description, "detail", x.detail, "type", x.type);
    }

    // ---- ambassadors ----
    private static Object envoyList(Call c) {
        Store st = c.store();
        List<Store.Envoy> l = new ArrayList<>();
        for (Store.Envoy e : st.envoys) if (e.status == 1) l.add(e);
        return c.page(l, e -> J.obj("id", e.id, "starMemberImg", String.valueOf(e.img), "starMemberImgUrl", st.urlOf(e.img),
                "starMemberName", e.name, "description", e.description));
    }

    private static Object envoyDetail(Call c) throws ApiException {
        Store st = c.store();
        Store.Envoy e = st.envoy(c.needInt("id", "id"));
        if (e == null || e.status != 1) throw ApiException.fail("星光大使不存在");
        return J.obj("id", e.id, "starMemberImg", String.valueOf(e.img), "starMemberImgUrl", st.urlOf(e.img),
                "starMemberName", e.name, "description", e.description, "certificateInfo", e.certificateInfo,
                "detail", e.detail);
    }

    private static Object envoyAdd(Call c) throws ApiException {
        Store st = c.store();
        if (st.envoyOfUser(c.user.id) != null) throw ApiException.fail("您已经是星光大使");
        String name = c.need("姓名", "starMemberName");
        String idCard = c.need("身份证号", "idCard");
        if (!MatchApi.ID_CARD.matcher(idCard).matches()) throw ApiException.fail("身份证号不合法");
        for (Store.Envoy e : st.envoys) if (idCard.equalsIgnoreCase(e.idCard)) throw ApiException.fail("该身份证已注册");
        Integer front = c.integer("cardFrontImg"), back = c.integer("cardBackImg");
        if (front == null) throw ApiException.fail("请上传身份证正面照");
        if (back == null) throw ApiException.fail("请上传身份证反面照");
        if (!st.uploads.containsKey(front) || !st.uploads.containsKey(back)) throw ApiException.fail("身份证照片不存在");
        Integer parent = c.integer("parentId");
        if (parent != null && parent != 0 && st.envoy(parent) == null) throw ApiException.fail("推荐人不存在");
        Store.Envoy e = new Store.Envoy();
        e.id = st.nextId();
        e.userId = c.user.id;
        e.name = name;
        e.idCard = idCard;
        e.cardFront = front;
        e.cardBack = back;
        e.parentId = parent == null || parent == 0 ? null : parent;
        e.img = c.user.avatar;
        e.status = 1;
        st.envoys.add(e);
        c.user.starFlag = 1;
        c.user.starId = e.id;
        return J.obj("id", e.id);
    }

    private static Store.Envoy mine(Call c) throws ApiException {
        Store.Envoy e = c.store().envoyOfUser(c.user.id);
        if (e == null) throw ApiException.fail("还不是星光会员，请先成为大使");
        return e;
    }

    private static Object own(Call c) {
        Store st = c.store();
        Store.Envoy e = st.envoyOfUser(c.user.id);
        if (e == null) {
            return J.obj("starMemberImgUrl", LoginApi.avatarUrl(st, c.user), "id", "", "starMemberName", c.user.name,
                    "accountMoney", 0, "starFlag", 0);
        }
        return J.obj("starMemberImgUrl", st.urlOf(e.img), "id", String.valueOf(e.id), "starMemberName", e.name,
                "accountMoney", e.accountMoney, "starFlag", 1);
    }

    private static Object memberList(Call c) throws ApiException {
        Store st = c.store();
        Store.Envoy e = mine(c);
        List<Store.EnvoyMember> l = new ArrayList<>();
        for (Store.EnvoyMember m : st.envoyMembers) if (m.envoyId == e.id) l.add(m);
        return c.page(l, m -> {
            Store.User u = st.users.get(m.userId);
            return J.obj("id", m.id, "starMemberImgUrl", u == null ? "" : LoginApi.avatarUrl(st, u),
                    "starMemberName", u == null ? "" : u.name, "promoter", e.name, "rebateTime", m.createTime);
        });
    }

    private static Object juniorList(Call c) throws ApiException {
        Store st = c.store();
        Store.Envoy e = mine(c);
        List<Store.Envoy> l = new ArrayList<>();
        for (Store.Envoy x : st.envoys) if (x.parentId != null && x.parentId == e.id) l.add(x);
        return c.page(l, x -> J.obj("id", x.id, "starMemberImgUrl", st.urlOf(x.img), "starMemberName", x.name,
                "createTime", x.createTime));
    }

    /** Paid shop orders of the ambassador's members, the newest first. */
    private static List<Store.Order> relatedOrders(Store st, Store.Envoy e) {
        List<Store.Order> l = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Store.Order o = st.orders.get(i);
            if (o.envoyId != null && o.envoyId == e.id && o.paymentStatus == ShopApi.PAID) l.add(o);
        }
        return l;
    }

    private static Object successList(Call c) throws ApiException {
        Store st = c.store();
        Store.Envoy e = mine(c);
        Map<Integer, Integer> deals = new LinkedHashMap<>(); // buyer -> orders
        for (Store.Order o : relatedOrders(st, e)) deals.merge(o.userId, 1, Integer::sum);
        List<Map.Entry<Integer, Integer>> l = new ArrayList<>(deals.entrySet());
        return c.page(l, x -> {
            Store.User u = st.users.get(x.getKey());
            return J.obj("memberImgUrl", u == null ? "" : LoginApi.avatarUrl(st, u), "starMemberName", u == null ? "" : u.name,
                    "bearCount", x.getValue(), "id", x.getKey());
        });
    }

    private static Object orderList(Call c) throws ApiException {
        Store st = c.store();
        Store.Envoy e = mine(c);
        return c.page(relatedOrders(st, e), o -> {
            Store.User u = st.users.get(o.userId);
            Store.OrderLine first = o.lines.isEmpty() ? null : o.lines.get(0);
            return J.obj("id", o.id, "title", first == null ? o.sn : first.name, "imgUrl", first == null ? "" : st.urlOf(first.img),
                    "promoter", e.name, "customerName", u == null ? "" : u.name, "orderPrice", o.price,
                    "rebateRatio", Store.REBATE_RATIO, "rebatePrice", o.rebate, "rebateTime", o.payTime,
                    "orderItems", ShopApi.lineViews(st, o));
        });
    }

    private static Object withdraw(Call c) throws ApiException {
        Store st = c.store();
        Store.Envoy e = mine(c);
        Double money = c.number("drawMoney");
        if (money == null || money <= 0) throw ApiException.fail("请输入提现金额");
        if (money > e.accountMoney + 1e-9) throw ApiException.fail("提现金额不能大于账户余额");
        e.accountMoney = ShopApi.round(e.accountMoney - money);
        Store.Withdrawal w = new Store.Withdrawal();
        w.id = st.nextId();
        w.envoyId = e.id;
        w.money = money;
        w.status = 0;
        st.withdrawals.add(w);
        return J.obj("accountMoney", e.accountMoney);
    }

    private static Object withdrawHistory(Call c) throws ApiException {
        Store st = c.store();
        Store.Envoy e = mine(c);
        List<Store.Withdrawal> l = new ArrayList<>();
        for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
            if (st.withdrawals.get(i).envoyId == e.id) l.add(st.withdrawals.get(i));
        }
        return c.page(l, w -> J.obj("drawMoney", w.money, "createTime", w.createTime, "status", w.status));
    }
}
