/*
 * Stand-in for the app's backend: verification codes, registration, login (phone + code, phone +
 * password, WeChat openId, openId binding), password reset, dictionaries, the region tree and the
 * account's own profile.
 */
package xyz.zenrino.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class LoginApi {
    private LoginApi() {
    }

    static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** The app's own password rule: 6 to 16 letters and digits, not all letters, not all digits. */
    static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");

    static final String SCENE_LOGIN = "appLogin";
    static final String SCENE_CHANGE_PASSWORD = "appChangePassword";
    static final String SCENE_CHANGE_MOBILE = "appChangeMobile";

    static void register(StubServer s) {
        s.open("app/user/vercode", LoginApi::verCode);
        s.open("app/user/vercode/check", LoginApi::verCodeCheck);
        s.open("app/user/login", LoginApi::login);
        s.open("app/user/register", LoginApi::registerUser);
        s.open("app/user/password/forget", LoginApi::forgotPassword);
        s.open("app/system/dict/list", LoginApi::dictList);
        s.open("app/system/region/tree", LoginApi::regionTree);
        s.route("app/my/user/info", LoginApi::myUserInfo);
        s.route("app/my/user/update", LoginApi::myUserUpdate);
        s.route("app/my/password/update", LoginApi::myPasswordUpdate);
    }

    private static String mobile(Call c) throws ApiException {
        String m = c.text("mobile", "phone");
        if (m == null) throw ApiException.fail("手机号不能为空");
        if (!MOBILE.matcher(m).matches()) throw ApiException.fail("手机号格式不正确");
        return m;
    }

    private static String verifyCodeOf(Call c) {
        return c.text("verifyCode", "code", "vercode", "verCode");
    }

    /** Checks the code and uses it up; scene null accepts a code of any scene. */
    private static void useCode(Store st, String mobile, String scene, String code) throws ApiException {
        if (code == null) throw ApiException.fail("验证码不能为空");
        Store.Code c = st.findCode(mobile, scene, code);
        if (c == null) throw ApiException.fail("验证码错误或已过期");
        st.codes.remove(c);
    }

    private static void checkPassword(String pwd, String confirm) throws ApiException {
        if (pwd == null) throw ApiException.fail("密码不能为空");
        if (!PASSWORD.matcher(pwd).matches()) throw ApiException.fail("密码须为6-16位数字、字母组合");
        if (confirm != null && !confirm.equals(pwd)) throw ApiException.fail("两次输入的密码不一致");
    }

    static String avatarUrl(Store st, Store.User u) {
        return u.avatarUrl != null && !u.avatarUrl.isEmpty() ? u.avatarUrl : st.urlOf(u.avatar);
    }

    // ---- app/user/vercode ----
    private static Object verCode(Call c) throws ApiException {
        Store st = c.store();
        String mobile = mobile(c);
        String scene = c.text("scene");
        if (scene == null) throw ApiException.fail("验证场景不能为空");
        Store.User owner = st.userByMobile(mobile);
        if (SCENE_CHANGE_PASSWORD.equals(scene) && owner == null) throw ApiException.fail("该手机号未注册");
        if (SCENE_CHANGE_MOBILE.equals(scene) && owner != null && (c.user == null || owner.id != c.user.id)) {
            throw ApiException.fail("该手机号已被其他账号使用");
        }
        st.issueCode(mobile, scene);
        return new JsonObject();
    }

    // ---- app/user/vercode/check ----
    private static Object verCodeCheck(Call c) throws ApiException {
        String mobile = mobile(c);
        String code = verifyCodeOf(c);
        if (code == null) throw ApiException.fail("验证码不能为空");
        Store.Code found = c.store().findCode(mobile, c.text("scene"), code);
        // result 1 = the code is right; the code stays valid for the login or change that follows
        return J.obj("result", found != null ? 1 : 0);
    }

    // ---- app/user/login ----
    private static Object login(Call c) throws ApiException {
        Store st = c.store();
        String mobile = c.text("mobile");
        String password = c.text("password");
        String code = verifyCodeOf(c);
        String openId = c.text("openId");
        Store.User u;
        if (mobile == null) {
            if (openId == null) throw ApiException.fail("手机号不能为空");
            // WeChat login: an openId nobody is bound to gets an empty token and is asked to bind
            u = st.userByOpenId(openId);
            if (u == null) return J.obj("token", "", "openId", openId, "userId", 0);
        } else {
            if (!MOBILE.matcher(mobile).matches()) throw ApiException.fail("手机号格式不正确");
            u = st.userByMobile(mobile);
            if (openId != null) {
                // bind the WeChat openId to the phone confirmed by a code; a new phone gets an account
                useCode(st, mobile, null, code);
                Store.User other = st.userByOpenId(openId);
                if (other != null && other != u) other.openId = null;
                if (u == null) {
                    u = newUser(st, mobile, null, null);
                }
                u.openId = openId;
            } else if (password != null) {
                if (u == null || u.password == null || !u.password.equals(password)) {
                    throw ApiException.fail("账号或密码错误");
                }
            } else {
                if (code == null) throw ApiException.fail("请输入密码或验证码");
                if (u == null) throw ApiException.fail("该手机号未注册，请先注册");
                useCode(st, mobile, SCENE_LOGIN, code);
            }
        }
        String deviceNo = c.text("deviceNo");
        if (deviceNo != null) u.deviceNo = deviceNo;
        String deviceType = c.text("deviceType");
        if (deviceType != null) u.deviceType = deviceType;
        return J.obj("token", st.issueToken(u), "openId", u.openId == null ? "" : u.openId, "userId", u.id);
    }

    private static Store.User newUser(Store st, String mobile, String name, String password) {
        Store.User u = new Store.User();
        u.id = st.nextId();
        u.mobile = mobile;
        u.password = password;
        u.name = name != null ? name : "用户" + mobile.substring(mobile.length() - 4);
        u.avatar = st.seedImage("avatar" + u.id);
        st.users.put(u.id, u);
        return u;
    }

    // ---- app/user/register ----
    private static Object registerUser(Call c) throws ApiException {
        Store st = c.store();
        String mobile = mobile(c);
        String password = c.text("password");
        String openId = c.text("openId");
        if (password != null || openId == null) checkPassword(password, c.text("confirmPassword"));
        if (st.userByMobile(mobile) != null) throw ApiException.fail("该手机号已注册");
        useCode(st, mobile, null, verifyCodeOf(c));
        Store.User u = newUser(st, mobile, c.text("name"), password);
        u.deviceNo = c.text("deviceNo");
        u.deviceType = c.text("deviceType");
        if (openId != null) {
            Store.User other = st.userByOpenId(openId);
            if (other != null) other.openId = null;
            u.openId = openId;
        }
        return J.obj("token", st.issueToken(u));
    }

    // ---- app/user/password/forget ----
    private static Object forgotPassword(Call c) throws ApiException {
        Store st = c.store();
        String mobile = mobile(c);
        Store.User u = st.userByMobile(mobile);
        if (u == null) throw ApiException.fail("该手机号未注册");
        String password = c.text("password");
        checkPassword(password, c.text("confirmPassword"));
        useCode(st, mobile, SCENE_CHANGE_PASSWORD, verifyCodeOf(c));
        u.password = password;
        return new JsonObject();
    }

    // ---- app/system/dict/list ----
    private static Object dictList(Call c) {
        Store st = c.store();
        List<String> types = c.strings("type");
        List<String> status = c.strings("status");
        String item = c.text("item");
        List<Store.Dict> found = new ArrayList<>();
        for (Store.Dict d : st.dicts) {
            if (!types.isEmpty() && !types.contains(d.type)) continue;
            if (!status.isEmpty() && !status.contains(String.valueOf(d.status))) continue;
            if (item != null && d.items.stream().noneMatch(it -> it[1].contains(item) || it[0].equals(item))) continue;
            found.add(d);
        }
        return c.page(found, d -> {
            JsonArray items = new JsonArray();
            for (int i = 0; i < d.items.size(); i++) {
                items.add(J.obj("id", (st.dicts.indexOf(d) + 1) * 100 + i, "sortOrder", i + 1,
                        "title", d.items.get(i)[1], "code", d.items.get(i)[0], "status", d.itemStatus.get(i)));
            }
            return J.obj("type", d.type, "title", d.title, "status", d.status, "items", items, "createBy", "admin");
        });
    }

    // ---- app/system/region/tree ----
    private static Object regionTree(Call c) {
        JsonArray ps = new JsonArray();
        for (Store.Region p : c.store().provinces) {
            JsonArray cs = new JsonArray();
            for (Store.Region city : p.children) {
                JsonArray xs = new JsonArray();
                for (Store.Region x : city.children) xs.add(J.obj("code", x.code, "name", x.name));
                cs.add(J.obj("code", city.code, "name", city.name, "countyList", xs));
            }
            ps.add(J.obj("code", p.code, "name", p.name, "cityList", cs));
        }
        return J.obj("provinceList", ps);
    }

    // ---- app/my/user/info ----
    static JsonObject userInfo(Store st, Store.User u) {
        return J.obj("id", u.id, "avatar", u.avatar, "avatarUrl", avatarUrl(st, u), "name", J.s(u.name),
                "sex", J.s(u.sex), "birthday", J.s(u.birthday), "mobile", J.s(u.mobile));
    }

    private static Object myUserInfo(Call c) {
        return userInfo(c.store(), c.user);
    }

    // ---- app/my/user/update ----
    private static Object myUserUpdate(Call c) throws ApiException {
        Store st = c.store();
        Store.User u = c.user;
        Integer id = c.integer("id");
        if (id != null && id != u.id) throw ApiException.fail("只能修改自己的信息");
        String mobile = c.text("mobile");
        if (mobile != null && !mobile.equals(u.mobile)) {
            if (!MOBILE.matcher(mobile).matches()) throw ApiException.fail("手机号格式不正确");
            Store.User other = st.userByMobile(mobile);
            if (other != null && other != u) throw ApiException.fail("该手机号已被其他账号使用");
            u.mobile = mobile;
        }
        String name = c.text("name");
        if (name != null) u.name = name;
        String sex = c.text("sex");
        if (sex != null) u.sex = sex;
        String birthday = c.text("birthday");
        if (birthday != null) {
            if (Store.parse(birthday) == null) throw ApiException.fail("生日格式不正确");
            u.birthday = birthday;
        }
        Integer avatar = c.integer("avatar");
        String avatarUrl = c.text("avatarUrl");
        if (avatar != null) {
            if (!st.uploads.containsKey(avatar)) throw ApiException.fail("头像文件不存在");
            u.avatar = avatar;
            u.avatarUrl = "";
        } else if (avatarUrl != null && !"null".equals(avatarUrl)) {
            u.avatarUrl = avatarUrl;
        }
        return userInfo(st, u);
    }

    // ---- app/my/password/update ----
    private static Object myPasswordUpdate(Call c) throws ApiException {
        Store.User u = c.user;
        Integer id = c.integer("id");
        if (id != null && id != u.id) throw ApiException.fail("只能修改自己的密码");
        String old = c.need("旧密码", "oldPassword");
        String pwd = c.need("新密码", "newPassword");
        if (u.password == null || !u.password.equals(old)) throw ApiException.fail("旧密码不正确");
        if (pwd.equals(old)) throw ApiException.fail("新密码不能与旧密码相同");
        checkPassword(pwd, c.text("confirmPassword"));
        u.password = pwd;
        return new JsonObject();
    }
}
