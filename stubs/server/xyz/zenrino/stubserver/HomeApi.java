/*
 * Stand-in for the app's backend: the home screen (banners and the hot lists of competitions,
 * courses, teams and teachers, searchable by keyword).
 */
package xyz.zenrino.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    /** How many entries each hot list of the home screen holds. */
    static final int HOT_SIZE = 4;

    static void register(StubServer s) {
        s.route("app/home/banner/list", HomeApi::bannerList);
        s.route("app/home", HomeApi::home);
    }

    private static Object bannerList(Call c) {
        Store st = c.store();
        List<Store.Banner> all = new ArrayList<>(st.banners);
        all.sort(Comparator.comparingInt(b -> b.sort));
        return c.page(all, b -> J.obj("id", b.id, "type", b.type, "matchOrCourseId", b.targetId,
                "redirectionUrl", b.redirectionUrl, "sort", b.sort, "logo", b.logo, "logoUrl", st.urlOf(b.logo)));
    }

    static boolean hit(String keywords, String... texts) {
        if (keywords == null) return true;
        for (String t : texts) if (t != null && t.contains(keywords)) return true;
        return false;
    }

    private static Object home(Call c) {
        Store st = c.store();
        String kw = c.text("keywords");
        int uid = c.user.id;

        // competitions: open for sign-up first, then running, not yet open, over
        List<Store.Match> ms = new ArrayList<>();
        for (Store.Match m : st.matches) if (hit(kw, m.name, m.hostName)) ms.add(m);
        ms.sort(Comparator.comparingInt((Store.Match m) -> hotRank(MatchApi.state(m))).thenComparingInt(m -> m.id));
        JsonArray matchList = new JsonArray();
        for (Store.Match m : ms.subList(0, Math.min(HOT_SIZE, ms.size()))) {
            matchList.add(J.obj("matchId", m.id, "matchLogo", m.logo, "matchLogoUrl", st.urlOf(m.logo),
                    "matchMode", m.mode, "matchModeDesc", st.dictTitle(Seed.DICT_MATCH_MODE, m.mode),
                    "matchName", m.name, "matchStartDate", Store.fmt(m.matchStart), "matchEndDate", Store.fmt(m.matchEnd),
                    "hostName", m.hostName));
        }

        JsonArray courseList = new JsonArray();
        for (Store.Course co : st.courses) {
            if (courseList.size() >= HOT_SIZE) break;
            if ("2".equals(co.category) || !hit(kw, co.title, co.teacherName)) continue;
            courseList.add(J.obj("courseId", co.id, "coverLogo", co.coverLogo, "coverLogoUrl", st.urlOf(co.coverLogo),
                    "courseTitle", co.title, "courseDescription", co.description, "price", co.price,
                    "isBuy", co.buyers.contains(uid) ? 1 : 0));
        }

        List<Store.Team> ts = new ArrayList<>();
        for (Store.Team t : st.teams) if (hit(kw, t.name, t.leader)) ts.add(t);
        ts.sort(Comparator.comparingInt((Store.Team t) -> -t.isGood).thenComparingInt(t -> t.id));
        JsonArray associationList = new JsonArray();
        for (Store.Team t : ts.subList(0, Math.min(HOT_SIZE, ts.size()))) {
            associationList.add(J.obj("associationId", t.id, "associationLogo", t.logo,
                    "associationLogoUrl", st.urlOf(t.logo), "associationName", t.name,
                    "associationMemberCount", t.members.size(), "associationUser", t.leader, "isGood", t.isGood));
        }

        // teachers: the star lists (type 0 judges, 1 teachers, 2 hopes) and the ambassadors (type 3)
        JsonArray teacherList = new JsonArray();
        for (Store.Star x : st.stars) {
            if (!hit(kw, x.name)) continue;
            teacherList.add(J.obj("teacherId", x.id, "avatar", x.image, "avatarUrl", st.urlOf(x.image),
                    "teacherName", x.name, "type", String.valueOf(x.type), "description", x.description));
        }
        for (Store.Envoy e : st.envoys) {
            if (e.status != 1 || !hit(kw, e.name)) continue;
            teacherList.add(J.obj("teacherId", e.id, "avatar", e.img, "avatarUrl", st.urlOf(e.img),
                    "teacherName", e.name, "type", "3", "description", e.description));
        }
        JsonObject o = new JsonObject();
        o.add("matchList", matchList);
        o.add("courseList", courseList);
        o.add("associationList", associationList);
        o.add("teacherList", teacherList);
        return o;
    }

    private static int hotRank(String state) {
        switch (state) {
            case MatchApi.STATE_SIGN_UP_ING:
                return 0;
            case MatchApi.STATE_MATCH_ING:
                return 1;
            case MatchApi.STATE_SIGN_UP_END:
                return 2;
            case MatchApi.STATE_NO_OPEN:
                return 3;
            default:
                return 4;
        }
    }
}
