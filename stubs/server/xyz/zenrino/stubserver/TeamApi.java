/*
 * Stand-in for the app's backend: teams (协会/社团): my teams and all teams by name and region, the
 * detail, joining, the daily punch-in, and the team album.
 */
package xyz.zenrino.stubserver;

import java.util.ArrayList;
import java.util.List;

final class TeamApi {
    private TeamApi() {
    }

    static void register(StubServer s) {
        s.route("app/association/list", TeamApi::list);
        s.route("app/association/detail", TeamApi::detail);
        s.route("app/association/member/add", TeamApi::join);
        s.route("app/association/punch/record/add", TeamApi::punch);
        s.route("app/association/image/add", TeamApi::imageAdd);
        s.route("app/association/image/list", TeamApi::imageList);
    }

    static Store.TeamMember memberOf(Store.Team t, int userId) {
        for (Store.TeamMember m : t.members) if (m.userId == userId) return m;
        return null;
    }

    private static Store.Team team(Call c, String... keys) throws ApiException {
        Integer id = c.integer(keys);
        if (id == null) throw ApiException.fail("社团id不能为空");
        Store.Team t = c.store().team(id);
        if (t == null) throw ApiException.fail("社团不存在");
        return t;
    }

    // type: TeamListFragment.Type ordinal, 0 my teams, 1 all, 2 or none a search of all
    private static Object list(Call c) {
        Store st = c.store();
        String type = c.text("type");
        String name = c.text("associationName", "name");
        Integer province = c.integer("province"), city = c.integer("city"), county = c.integer("county");
        List<Store.Team> l = new ArrayList<>();
        for (Store.Team t : st.teams) {
            if ("0".equals(type) && memberOf(t, c.user.id) == null) continue;
            if (!HomeApi.hit(name, t.name, t.leader)) continue;
            if (!CourseApi.inRegion(province, t.province) || !CourseApi.inRegion(city, t.city)
                    || !CourseApi.inRegion(county, t.county)) continue;
            l.add(t);
        }
        return c.page(l, t -> J.obj("id", t.id, "associationLogo", t.logo, "associationLogoUrl", st.urlOf(t.logo),
                "associationName", t.name, "associationUserCount", t.members.size(), "userName", t.leader,
                "isGood", t.isGood));
    }

    private static int punchedToday(Store.Team t) {
        String today = Store.day(System.currentTimeMillis());
        int n = 0;
        for (Object[] p : t.punches) if (today.equals(p[1])) n++;
        return n;
    }

    private static boolean punchedToday(Store.Team t, Store.TeamMember m) {
        String today = Store.day(System.currentTimeMillis());
        for (Object[] p : t.punches) if ((Integer) p[0] == m.id && today.equals(p[1])) return true;
        return false;
    }

    private static Object detail(Call c) throws ApiException {
        Store st = c.store();
        Store.Team t = team(c, "id", "associationId");
        Store.TeamMember me = memberOf(t, c.user.id);
        return J.obj("id", t.id, "associationLogo", t.logo, "associationLogoUrl", st.urlOf(t.logo),
                "associationUserCount", t.members.size(), "todayPunchCount", punchedToday(t),
                "associationName", t.name, "userName", t.leader, "actArea", t.actArea, "recentActivityPlan", t.plan,
                "detail", t.detail, "isJoin", me == null ? 0 : 1, "isPunch", me != null && punchedToday(t, me) ? "1" : "0",
                "qrCode", c.server.shareHost() + "team-detail?id=" + t.id, "associationMemberId", me == null ? 0 : me.id);
    }

    private static Object join(Call c) throws ApiException {
        Store st = c.store();
        Store.Team t = team(c, "associationId", "id");
        if (memberOf(t, c.user.id) != null) throw ApiException.fail("您已加入该社团");
        String name = c.need("姓名", "associationMemberName");
        String mobile = c.need("手机号", "mobile");
        if (!LoginApi.MOBILE.matcher(mobile).matches()) throw ApiException.fail("手机号格式不正确");
        Store.TeamMember m = new Store.TeamMember();
        m.id = st.nextId();
        m.userId = c.user.id;
        m.name = name;
        m.mobile = mobile;
        Integer img = c.integer("associationMemberImg");
        m.img = img != null && st.uploads.containsKey(img) ? img : c.user.avatar;
        t.members.add(m);
        return J.obj("associationMemberId", m.id);
    }

    private static Object punch(Call c) throws ApiException {
        Store.Team t = team(c, "associationId", "id");
        // the member is named by its member id or, as the app sends it, by the account id
        Integer who = c.integer("associationMemberId");
        Store.TeamMember m = null;
        for (Store.TeamMember x : t.members) if (who != null && x.id == who) m = x;
        if (m == null) m = memberOf(t, who != null ? who : c.user.id);
        if (m == null || m.userId != c.user.id) throw ApiException.fail("请先加入社团");
        if (punchedToday(t, m)) throw ApiException.fail("今天已经打过卡了");
        t.punches.add(new Object[]{m.id, Store.day(System.currentTimeMillis())});
        return J.obj("todayPunchCount", punchedToday(t));
    }

    private static Object imageAdd(Call c) throws ApiException {
        Store st = c.store();
        Store.Team t = team(c, "associationId", "id");
        if (memberOf(t, c.user.id) == null) throw ApiException.fail("请先加入社团");
        List<String> ids = c.strings("imageIds", "imgIds", "imgId");
        if (ids.isEmpty()) throw ApiException.fail("请选择图片");
        List<Integer> added = new ArrayList<>();
        for (String s : ids) {
            int imgId = (int) Double.parseDouble(s);
            Store.Upload up = st.uploads.get(imgId);
            if (up == null || up.userId != c.user.id) throw ApiException.fail("图片文件不存在");
            int id = st.nextId();
            t.images.add(new int[]{id, imgId});
            added.add(id);
        }
        return J.obj("ids", added);
    }

    private static Object imageList(Call c) throws ApiException {
        Store st = c.store();
        Store.Team t = team(c, "associationId", "id");
        List<int[]> l = new ArrayList<>();
        for (int i = t.images.size() - 1; i >= 0; i--) l.add(t.images.get(i));
        return c.page(l, im -> J.obj("id", im[0], "imgId", im[1], "imgUrl", st.urlOf(im[1])));
    }
}
