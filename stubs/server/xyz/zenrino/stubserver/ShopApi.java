/*
 * Stand-in for the app's backend: the shop (月光宝盒): banners, types, products and favourites, the
 * cart (join, select, delete), buy-now and cart order reviews, order submission, payment state,
 * order history and cancelling, and the shipping addresses.
 */
package xyz.zenrino.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {
    private ShopApi() {
    }

    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int CANCELLED = 2;

    static void register(StubServer s) {
        s.route("app/shop/banner/list", ShopApi::bannerList);
        s.route("app/shop/type/list", ShopApi::typeList);
        s.route("app/shop/product/list", ShopApi::productList);
        s.route("app/moonbeam/play/video/detail", ShopApi::productDetail);
        s.route("app/product/collect/modify", ShopApi::collect);
        s.route("app/product/collect/list", ShopApi::collectList);
        s.route("app/shop/purchase/join", ShopApi::cartJoin);
        s.route("app/shop/purchase/list", ShopApi::cartList);
        s.route("app/shop/purchase/delete", ShopApi::cartDelete);
        s.route("app/shop/purchase/select", ShopApi::cartSelect);
        s.route("app/shop/purchase/now/buy", ShopApi::buyNow);
        s.route("app/shop/purchase/order/review", ShopApi::review);
        s.route("app/shop/purchase/order/submit", ShopApi::submit);
        s.route("app/shop/order/history/list", ShopApi::history);
        s.route("app/shop/order/cancel", ShopApi::cancel);
        s.route("app/shop/receiver/address/list", ShopApi::addressList);
        s.route("app/shop/receiver/address/add", ShopApi::addressAdd);
        s.route("app/shop/receiver/address/update", ShopApi::addressUpdate);
        s.route("app/shop/receiver/address/delete", ShopApi::addressDelete);
        s.route("app/shop/receiver/address/detail", ShopApi::addressDetail);
    }

    // ---- catalogue ----
    private static Object bannerList(Call c) {
        Store st = c.store();
        List<Store.Product> l = new ArrayList<>();
        for (Store.Product p : st.products) if (p.bannerSort > 0) l.add(p);
        l.sort(Comparator.comparingInt(p -> p.bannerSort));
        return c.page(l, p -> J.obj("id", p.id, "productId", p.id, "resId", p.img, "resUrl", st.urlOf(p.img),
                "sort", p.bannerSort));
    }

    private static Object typeList(Call c) {
        Store st = c.store();
        return c.page(st.shopTypes, t -> J.obj("id", t.id, "typeName", t.name, "resId", t.img, "resUrl", st.urlOf(t.img),
                "isEnable", t.isEnable));
    }

    static JsonObject productView(Store st, Store.Product p, int userId) {
        Store.Supplier s = st.supplier(p.supplierId);
        return J.obj("id", p.id, "productId", p.id, "typeId", p.typeId, "name", p.name, "productName", p.name,
                "title", p.title, "resId", p.img, "resUrl", st.urlOf(p.img), "price", p.price, "saleprice", p.salePrice,
                "salePrice", p.salePrice, "supplierId", p.supplierId, "supplierName", s == null ? "" : s.name,
                "virtualFlag", p.virtualFlag, "isCollect", p.collectedBy.contains(userId) ? 1 : 0);
    }

    private static Object productList(Call c) {
        Store st = c.store();
        Integer typeId = c.integer("typeId");
        String name = c.text("productName", "name");
        List<Store.Product> l = new ArrayList<>();
        for (Store.Product p : st.products) {
            if (typeId != null && typeId != 0 && typeId != p.typeId) continue;
            if (!HomeApi.hit(name, p.name, p.title)) continue;
            l.add(p);
        }
        return c.page(l, p -> productView(st, p, c.user.id));
    }

    static Store.Product product(Call c, String... keys) throws ApiException {
        Integer id = c.integer(keys);
        if (id == null) throw ApiException.fail("商品id不能为空");
        Store.Product p = c.store().product(id);
        if (p == null) throw ApiException.fail("商品不存在");
        return p;
    }

    private static Object productDetail(Call c) throws ApiException {
        Store st = c.store();
        Store.Product p = product(c, "productId", "id");
        JsonObject o = productView(st, p, c.user.id);
        o.addProperty("detail", p.detail);
        return o;
    }

    private static Object collect(Call c) throws ApiException {
        Store.Product p = product(c, "productId", "id");
        if (c.integer(0, "isCollect") == 1) p.collectedBy.add(c.user.id);
        else p.collectedBy.remove(c.user.id);
        return J.obj("isCollect", p.collectedBy.contains(c.user.id) ? 1 : 0);
    }

    private static Object collectList(Call c) {
        Store st = c.store();
        String q = c.text("queryData", "productName", "keywords");
        List<Store.Product> l = new ArrayList<>();
        for (Store.Product p : st.products) {
            if (p.collectedBy.contains(c.user.id) && HomeApi.hit(q, p.name, p.title)) l.add(p);
        }
        return c.page(l, p -> productView(st, p, c.user.id));
    }

    // ---- cart ----
    private static List<Store.CartItem> cartOf(Store st, int userId) {
        List<Store.CartItem> l = new ArrayList<>();
        for (Store.CartItem i : st.cart) if (i.userId == userId) l.add(i);
        return l;
    }

    /** Puts a product in the cart with the given quantity (the cart's own +/- send the new total). */
    private static Object cartJoin(Call c) throws ApiException {
        Store st = c.store();
        Store.Product p = product(c, "productId", "shopId", "id");
        int qty = c.integer(1, "quantity", "productNumber", "number");
        if (qty < 1) throw ApiException.fail("数量不能小于1");
        Store.CartItem item = null;
        for (Store.CartItem i : cartOf(st, c.user.id)) if (i.productId == p.id) item = i;
        if (item == null) {
            item = new Store.CartItem();
            item.id = st.nextId();
            item.userId = c.user.id;
            item.productId = p.id;
            item.selected = 1;
            st.cart.add(item);
        }
        item.quantity = qty;
        return J.obj("id", item.id, "quantity", item.quantity);
    }

    private static Object cartList(Call c) {
        Store st = c.store();
        Map<Integer, JsonArray> bySupplier = new LinkedHashMap<>();
        double total = 0, discount = 0;
        int count = 0;
        for (Store.CartItem i : cartOf(st, c.user.id)) {
            Store.Product p = st.product(i.productId);
            bySupplier.computeIfAbsent(p.supplierId, k -> new JsonArray()).add(J.obj("id", i.id, "quantity", i.quantity,
                    "productId", p.id, "productName", p.name, "selected", i.selected, "price", p.salePrice,
                    "productImgId", p.img, "productImgUrl", st.urlOf(p.img)));
            if (i.selected == 1) {
                total += p.salePrice * i.quantity;
                discount += (p.price - p.salePrice) * i.quantity;
                count += i.quantity;
            }
        }
        JsonArray suppliers = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : bySupplier.entrySet()) {
            Store.Supplier s = st.supplier(e.getKey());
            suppliers.add(J.obj("supplierId", e.getKey(), "supplierName", s == null ? "" : s.name,
                    "purchaseItemList", e.getValue()));
        }
        return J.obj("totalPrice", round(total), "totalCount", count, "totalDiscount", round(discount),
                "purchaseSupplierList", suppliers);
    }

    private static List<Integer> ids(Call c) {
        List<Integer> l = new ArrayList<>();
        for (String s : c.strings("chooseIds")) {
            try {
                l.add((int) Double.parseDouble(s));
            } catch (NumberFormatException ignored) {
            }
        }
        return l;
    }

    private static Object cartDelete(Call c) throws ApiException {
        Store st = c.store();
        List<Integer> ids = ids(c);
        if (ids.isEmpty()) throw ApiException.fail("请选择商品");
        int n = 0;
        for (Store.CartItem i : cartOf(st, c.user.id)) {
            if (ids.contains(i.id)) {
                st.cart.remove(i);
                n++;
            }
        }
        if (n == 0) throw ApiException.fail("购物车中没有该商品");
        return J.obj("count", n);
    }

    private static Object cartSelect(Call c) throws ApiException {
        Store st = c.store();
        List<Integer> ids = ids(c);
        if (ids.isEmpty()) throw ApiException.fail("请选择商品");
        int n = 0;
        for (Store.CartItem i : cartOf(st, c.user.id)) {
            i.selected = ids.contains(i.id) ? 1 : 0;
            n += i.selected;
        }
        if (n == 0) throw ApiException.fail("购物车中没有该商品");
        return J.obj("count", n);
    }

    // ---- reviewing and placing an order ----
    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The lines an order would hold now: the buy-now product, else the selected cart items. */
    private static List<int[]> pending(Store st, int userId) {
        List<int[]> lines = new ArrayList<>(); // {productId, quantity, cartItemId}
        int[] now = st.buyNow.get(userId);
        if (now != null) {
            lines.add(new int[]{now[0], now[1], 0});
            return lines;
        }
        for (Store.CartItem i : cartOf(st, userId)) {
            if (i.selected == 1) lines.add(new int[]{i.productId, i.quantity, i.id});
        }
        return lines;
    }

    /** ShopBuyRes for the lines: per supplier goods, freight (for goods to ship) and discount. */
    private static JsonObject reviewOf(Store st, List<int[]> lines) {
        Map<Integer, List<int[]>> bySupplier = new LinkedHashMap<>();
        for (int[] l : lines) bySupplier.computeIfAbsent(st.product(l[0]).supplierId, k -> new ArrayList<>()).add(l);
        double goods = 0, remain = 0, discount = 0;
        JsonArray suppliers = new JsonArray();
        for (Map.Entry<Integer, List<int[]>> e : bySupplier.entrySet()) {
            Store.Supplier s = st.supplier(e.getKey());
            double g = 0, d = 0;
            boolean ship = false;
            JsonArray items = new JsonArray();
            for (int[] l : e.getValue()) {
                Store.Product p = st.product(l[0]);
                g += p.salePrice * l[1];
                d += (p.price - p.salePrice) * l[1];
                if (p.virtualFlag == 0) ship = true;
                items.add(J.obj("productId", p.id, "productName", p.name, "quantity", l[1], "productImgId", p.img,
                        "productImgUrl", st.urlOf(p.img), "price", p.salePrice, "virtualFlag", p.virtualFlag));
            }
            double freight = ship && s != null ? s.freight : 0;
            goods += g;
            remain += g + freight;
            discount += d;
            suppliers.add(J.obj("supplierId", e.getKey(), "supplierName", s == null ? "" : s.name, "freight", freight,
                    "itemTotalGoodsPrice", round(g), "itemTotalRemainPrice", round(g + freight),
                    "supplierDiscount", round(d), "orderItems", items));
        }
        return J.obj("totalGoodsPrice", round(goods), "totalRemainPrice", round(remain), "totalDiscount", round(discount),
                "supplierItems", suppliers);
    }

    private static Object buyNow(Call c) throws ApiException {
        Store st = c.store();
        Store.Product p = product(c, "productId", "id");
        int qty = c.integer(1, "quantity");
        if (qty < 1) throw ApiException.fail("数量不能小于1");
        st.buyNow.put(c.user.id, new int[]{p.id, qty});
        return reviewOf(st, pending(st, c.user.id));
    }

    private static Object review(Call c) throws ApiException {
        Store st = c.store();
        st.buyNow.remove(c.user.id);
        List<int[]> lines = pending(st, c.user.id);
        if (lines.isEmpty()) throw ApiException.fail("请选择商品");
        return reviewOf(st, lines);
    }

    private static Store.Address defaultAddress(Store st, int userId) {
        Store.Address first = null;
        for (Store.Address a : st.addresses) {
            if (a.userId != userId) continue;
            if (a.isDefault == 1) return a;
            if (first == null) first = a;
        }
        return first;
    }

    private static Object submit(Call c) throws ApiException {
        Store st = c.store();
        int uid = c.user.id;
        List<int[]> lines = pending(st, uid);
        if (lines.isEmpty()) throw ApiException.fail("请选择商品");
        boolean ship = false;
        for (int[] l : lines) if (st.product(l[0]).virtualFlag == 0) ship = true;
        Integer addressId = c.integer("addressId", "receiverAddressId", "shippingAddressId", "receiverId");
        Store.Address a = addressId == null ? defaultAddress(st, uid) : address(st, uid, addressId);
        if (ship && a == null) throw ApiException.fail("请选择收货地址");
        JsonObject rv = reviewOf(st, lines);
        Store.Order o = new Store.Order();
        o.id = st.nextId();
        o.sn = "SO" + o.id;
        o.userId = uid;
        o.addressId = a == null ? null : a.id;
        double virtual = 0, reality = 0;
        for (int[] l : lines) {
            Store.Product p = st.product(l[0]);
            o.lines.add(Seed.line(st, st.nextId(), p, l[1]));
            if (p.virtualFlag == 1) virtual += p.salePrice * l[1];
            else reality += p.salePrice * l[1];
            if (l[2] != 0) st.cart.removeIf(i -> i.id == l[2]);
        }
        o.price = (float) rv.get("totalRemainPrice").getAsDouble();
        for (Store.EnvoyMember m : st.envoyMembers) if (m.userId == uid) o.envoyId = m.envoyId;
        st.orders.add(o);
        st.buyNow.remove(uid);
        return J.obj("orderId", String.valueOf(o.id), "payPrice", o.price, "realityPrice", round(o.price - virtual),
                "realityStatus", UNPAID, "virtualPrice", round(virtual), "virtualStatus", UNPAID, "sn", o.sn);
    }

    /** A shop order paid: an ambassador the buyer belongs to earns the rebate. */
    static void markPaid(Store st, Store.Order o, String method) {
        if (o == null || o.paymentStatus != UNPAID) return;
        o.paymentStatus = PAID;
        o.paymentMethod = method == null ? "" : method;
        o.payTime = Store.now();
        Store.Envoy e = o.envoyId == null ? null : st.envoy(o.envoyId);
        if (e != null) {
            o.rebate = round(o.price * Store.REBATE_RATIO / 100);
            e.accountMoney = round(e.accountMoney + o.rebate);
        }
    }

    // ---- order history ----
    static JsonArray lineViews(Store st, Store.Order o) {
        JsonArray items = new JsonArray();
        for (Store.OrderLine l : o.lines) {
            items.add(J.obj("id", l.id, "orderId", o.id, "productId", l.productId, "name", l.name, "quantity", l.quantity,
                    "price", l.price, "payPrice", round(l.price * l.quantity), "paymentPrice", round(l.price * l.quantity),
                    "resUrl", st.urlOf(l.img)));
        }
        return items;
    }

    private static Object history(Call c) {
        Store st = c.store();
        Integer type = c.integer("type", "paymentStatus", "status");
        List<Store.Order> l = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Store.Order o = st.orders.get(i);
            if (o.userId != c.user.id) continue;
            // type: HistoricalOrdersState ordinal, 0 unpaid, 1 paid, 2 cancelled; none = all
            if (type != null && type != o.paymentStatus) continue;
            l.add(o);
        }
        return c.page(l, o -> J.obj("id", o.id, "sn", o.sn, "paymentPrice", o.price, "paymentStatus", o.paymentStatus,
                "paymentMethodName", o.paymentMethod, "createTime", o.createTime, "payTime", o.payTime,
                "orderItems", lineViews(st, o)));
    }

    private static Object cancel(Call c) throws ApiException {
        Store st = c.store();
        Store.Order o = st.order(c.needInt("订单id", "id", "orderId"));
        if (o == null || o.userId != c.user.id) throw ApiException.fail("订单不存在");
        if (o.paymentStatus == PAID) throw ApiException.fail("订单已支付，无法取消");
        if (o.paymentStatus == CANCELLED) throw ApiException.fail("订单已取消");
        o.paymentStatus = CANCELLED;
        return J.obj("id", o.id);
    }

    // ---- shipping addresses ----
    private static Store.Address address(Store st, int userId, int id) throws ApiException {
        for (Store.Address a : st.addresses) if (a.id == id && a.userId == userId) return a;
        throw ApiException.fail("收货地址不存在");
    }

    static JsonObject addressView(Store st, Store.Address a) {
        return J.obj("id", a.id, "consignee", a.consignee, "phone", a.phone, "province", a.province, "city", a.city,
                "county", a.county, "areaName", a.areaName, "address", a.address, "isDefault", a.isDefault);
    }

    private static Object addressList(Call c) {
        Store st = c.store();
        List<Store.Address> l = new ArrayList<>();
        for (Store.Address a : st.addresses) if (a.userId == c.user.id) l.add(a);
        l.sort(Comparator.comparingInt(a -> -a.isDefault));
        return c.page(l, a -> addressView(st, a));
    }

    private static void fillAddress(Call c, Store.Address a, boolean all) throws ApiException {
        Store st = c.store();
        String consignee = all ? c.need("收货人", "consignee") : c.text("consignee");
        String phone = all ? c.need("手机号", "phone") : c.text("phone");
        String address = all ? c.need("详细地址", "address") : c.text("address");
        if (phone != null && !LoginApi.MOBILE.matcher(phone).matches()) throw ApiException.fail("手机号格式不正确");
        Integer province = c.integer("province"), city = c.integer("city"), county = c.integer("county");
        for (Integer code : new Integer[]{province, city, county}) {
            if (code != null && code != 0 && st.region(code) == null) throw ApiException.fail("地区不存在");
        }
        if (consignee != null) a.consignee = consignee;
        if (phone != null) a.phone = phone;
        if (address != null) a.address = address;
        if (province != null) a.province = province;
        if (city != null) a.city = city;
        if (county != null) a.county = county;
        String area = c.text("areaName");
        if (area != null) a.areaName = area;
        else if (province != null || city != null || county != null) {
            a.areaName = st.regionName(a.province) + st.regionName(a.city) + st.regionName(a.county);
        }
        Integer isDefault = c.integer("isDefault");
        if (isDefault != null) a.isDefault = isDefault == 1 ? 1 : 0;
        if (a.isDefault == 1) {
            for (Store.Address x : st.addresses) if (x != a && x.userId == a.userId) x.isDefault = 0;
        }
    }

    private static Object addressAdd(Call c) throws ApiException {
        Store st = c.store();
        Store.Address a = new Store.Address();
        a.userId = c.user.id;
        fillAddress(c, a, true);
        if (defaultAddress(st, c.user.id) == null) a.isDefault = 1; // the first one is the default
        a.id = st.nextId();
        st.addresses.add(a);
        return addressView(st, a);
    }

    private static Object addressUpdate(Call c) throws ApiException {
        Store.Address a = address(c.store(), c.user.id, c.needInt("地址id", "id"));
        fillAddress(c, a, false);
        return addressView(c.store(), a);
    }

    private static Object addressDelete(Call c) throws ApiException {
        Store st = c.store();
        Store.Address a = address(st, c.user.id, c.needInt("地址id", "id"));
        st.addresses.remove(a);
        if (a.isDefault == 1) {
            Store.Address next = defaultAddress(st, c.user.id);
            if (next != null) next.isDefault = 1;
        }
        return J.obj("id", a.id);
    }

    private static Object addressDetail(Call c) throws ApiException {
        return addressView(c.store(), address(c.store(), c.user.id, c.needInt("地址id", "id")));
    }
}
