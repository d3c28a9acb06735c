/*
 * Stand-in for the app's backend: competitions (list and filters, detail, roles, sign-up with its
 * checks and fee, sign-in, judges, the running order of a room, videos, scores and rankings,
 * photos, blessings, applications to host one).
 */
package xyz.zenrino.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class MatchApi {
    private MatchApi() {
    }

    // match states, as MatchMainActivity numbers them
    static final String STATE_NO_OPEN = "1";
    static final String STATE_SIGN_UP_ING = "2";
    static final String STATE_SIGN_UP_END = "3";
    static final String STATE_MATCH_ING = "4";
    static final String STATE_FINISH = "5";

    // the account's status in a match
    static final String USER_NO_SIGN_UP = "0";
    static final String USER_SIGN_UP = "1";
    static final String USER_SIGN_IN = "2";
    static final String USER_SIGN_FINISH = "3";
    static final String USER_NO_PERMISSION = "9";

    // roles
    static final String ROLE_PLAYER = "1";
    static final String ROLE_JUDGE = "2";
    static final String ROLE_MASTER = "3";
    static final String ROLE_SPONSOR = "4";

    // modes
    static final String MODE_ONLINE = "1";
    static final String MODE_RECORD = "2";
    static final String MODE_OFFLINE = "3";

    // a player's sign-in status
    static final String PLAYER_NOT_SIGNED = "0";
    static final String PLAYER_SIGNED = "1";
    static final String PLAYER_PLAYING = "2";
    static final String PLAYER_FINISHED = "3";

    /** Sign-in opens this long before the match starts. */
    static final long SIGN_IN_BEFORE = 2 * Store.HOUR;

    static void register(StubServer s) {
        s.route("app/match/list", MatchApi::list);
        s.route("app/match/user/info", MatchApi::userInfo);
        s.route("app/match/user/info/sign/in", MatchApi::userInfo);
        s.route("app/match/sign/in", MatchApi::signIn);
    }

    static String state(Store.Match m) {
        long now = System.currentTimeMillis();
        if (now < m.signUpStart) return STATE_NO_OPEN;
        if (now <= m.signUpEnd) return STATE_SIGN_UP_ING;
        if (now < m.matchStart) return STATE_SIGN_UP_END;
        if (now <= m.matchEnd) return STATE_MATCH_ING;
        return STATE_FINISH;
    }

    static Store.Match match(Call c, String... keys) throws ApiException {
        Integer id = c.integer(keys.length == 0 ? new String[]{"matchId", "id"} : keys);
        if (id == null) throw ApiException.fail("赛事id不能为空");
        Store.Match m = c.store().match(id);
        if (m == null) throw ApiException.fail("赛事不存在");
        return m;
    }

    static Store.MatchUser player(Call c, Store.Match m, String... keys) throws ApiException {
        Integer id = c.integer(keys.length == 0 ? new String[]{"matchUserId"} : keys);
        if (id == null) throw ApiException.fail("选手id不能为空");
        Store.MatchUser u = c.store().matchUser(id);
        if (u == null || (m != null && u.matchId != m.id)) throw ApiException.fail("选手不存在");
        return u;
    }

    static List<Store.MatchUser> playersOf(Store st, int matchId) {
        List<Store.MatchUser> l = new ArrayList<>();
        for (Store.MatchUser u : st.matchUsers) if (u.matchId == matchId) l.add(u);
        l.sort(Comparator.comparingInt((Store.MatchUser u) -> u.sort).thenComparingInt(u -> u.id));
        return l;
    }

    static List<Store.JudgeRelation> relationsOf(Store st, int matchId) {
        List<Store.JudgeRelation> l = new ArrayList<>();
        for (Store.JudgeRelation r : st.judgeRelations) if (r.matchId == matchId) l.add(r);
        return l;
    }

    /** The account's judge tie to the match, or null when the account judges no part of it. */
    static Store.JudgeRelation judgeRelationOf(Store st, Store.Match m, int userId) {
        Store.Judge j = st.judgeOfUser(userId);
        if (j == null) return null;
        for (Store.JudgeRelation r : relationsOf(st, m.id)) if (r.judgeId == j.id) return r;
        return null;
    }

    static List<String> roles(Store st, Store.Match m, int userId) {
        Set<String> roles = new LinkedHashSet<>();
        for (Store.MatchUser u : st.matchUsers) {
            if (u.matchId == m.id && u.ownerUserId == userId) roles.add(ROLE_PLAYER);
        }
        if (judgeRelationOf(st, m, userId) != null) roles.add(ROLE_JUDGE);
        if (m.hostUserId == userId) roles.add(ROLE_MASTER);
        if (m.sponsorUserIds.contains(userId)) roles.add(ROLE_SPONSOR);
        return new ArrayList<>(roles);
    }

    static boolean isMaster(Store.Match m, int userId) {
        return m.hostUserId == userId;
    }

    static String userStatus(Store st, Store.Match m, Store.User user) {
        boolean any = false, signed = false, finished = false;
        for (Store.MatchUser u : st.matchUsers) {
            if (u.matchId != m.id || u.ownerUserId != user.id) continue;
            any = true;
            if (PLAYER_SIGNED.equals(u.signInStatus) || PLAYER_PLAYING.equals(u.signInStatus)) signed = true;
            if (PLAYER_FINISHED.equals(u.signInStatus)) finished = true;
        }
        if (signed) return USER_SIGN_IN;
        if (finished) return USER_SIGN_FINISH;
        if (any) return USER_SIGN_UP;
        if (!m.allowedCardNos.isEmpty() && !MineApi.hasAllowedParticipant(st, m, user.id)) return USER_NO_PERMISSION;
        return USER_NO_SIGN_UP;
    }

    // ---- app/match/list ----
    private static boolean inDayRange(long at, String from, String to) {
        String d = Store.day(at);
        if (from != null && d.compareTo(from.length() > 10 ? from.substring(0, 10) : from) < 0) return false;
        return to == null || d.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0;
    }

    static JsonObject listView(Store st, Store.Match m) {
        return J.obj("id", m.id, "matchLogo", m.logo, "matchLogoUrl", st.urlOf(m.logo), "matchMode", m.mode,
                "matchModeDesc", st.dictTitle(Seed.DICT_MATCH_MODE, m.mode), "matchName", m.name,
                "hostName", m.hostName, "signUpStartDate", Store.fmt(m.signUpStart),
                "signUpEndDate", Store.fmt(m.signUpEnd));
    }

    private static Object list(Call c) {
        Store st = c.store();
        String name = c.text("name");
        String suFrom = c.text("signUpFromDate"), suTo = c.text("signUpToDate");
        String msFrom = c.text("matchStartFromDate"), msTo = c.text("matchStartToDate");
        List<String> states = c.strings("statusCodeArr");
        List<String> categories = c.strings("matchCategoryCodeArr");
        List<Store.Match> found = new ArrayList<>();
        for (Store.Match m : st.matches) {
            if (!HomeApi.hit(name, m.name, m.hostName)) continue;
            if (!inDayRange(m.signUpStart, suFrom, suTo)) continue;
            if (!inDayRange(m.matchStart, msFrom, msTo)) continue;
            if (!states.isEmpty() && !states.contains(state(m))) continue;
            if (!categories.isEmpty() && !categories.contains(m.category)) continue;
            found.add(m);
        }
        // the latest to open for sign-up first
        found.sort(Comparator.comparingLong((Store.Match m) -> -m.signUpStart).thenComparingInt(m -> m.id));
        return c.page(found, m -> listView(st, m));
    }

    // ---- app/match/user/info, app/match/user/info/sign/in ----
    private static Object userInfo(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c, "id", "matchId");
        JsonObject o = new JsonObject();
        o.addProperty("matchUserStatus", userStatus(st, m, c.user));
        o.add("matchUserRole", J.of(roles(st, m, c.user.id)));
        return o;
    }

    // ---- app/match/sign/in ----
    private static Object signIn(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        Store.MatchUser p = player(c, m);
        Integer round = c.integer("matchRoundId"), group = c.integer("matchGroupId");
        if (round != null && round != p.roundId) throw ApiException.fail("选手不在该轮次");
        if (group != null && group != p.groupId) throw ApiException.fail("选手不在该分组");
        boolean allowed = p.ownerUserId == c.user.id || isMaster(m, c.user.id);
        String mobile = c.text("mobile");
        if (!allowed && mobile != null) {
            // signing in for somebody else (代签) with a code sent to the player's phone
            if (!mobile.equals(p.mobile)) throw ApiException.fail("手机号与选手信息不符");
            Store.Code code = st.findCode(mobile, "appSubSignIn", c.text("vercode", "verifyCode"));
            if (code == null) throw ApiException.fail("验证码错误或已过期");
            st.codes.remove(code);
            allowed = true;
        }
        if (!allowed) throw ApiException.fail("无权为该选手签到");
        long now = System.currentTimeMillis();
        if (now < m.matchStart - SIGN_IN_BEFORE) throw ApiException.fail("签到尚未开始");
        if (now > m.matchEnd) throw ApiException.fail("比赛已结束，无法签到");
        if (!PLAYER_NOT_SIGNED.equals(p.signInStatus)) throw ApiException.fail(p.name + "已签到");
        p.signInStatus = PLAYER_SIGNED;
        if (p.roomId == 0 && !m.rooms.isEmpty()) p.roomId = m.rooms.get(0).id;
        Store.Room room = room(m, p.roomId);
        return J.obj("matchUserName", p.name, "matchUserNo", p.no, "matchRoomName", room == null ? "" : room.name,
                "matchStartTime", Store.fmt(m.matchStart), "matchEndTime", Store.fmt(m.matchEnd));
    }

    static Store.Room room(Store.Match m, int id) {
        for (Store.Room r : m.rooms) if (r.id == id) return r;
        return null;
    }

    static Store.Group group(Store.Match m, int id) {
        for (Store.Group g : m.groups) if (g.id == id) return g;
        return null;
    }

    static Store.Round round(Store.Match m, int id) {
        for (Store.Round r : m.rounds) if (r.id == id) return r;
        return null;
    }

    static JsonElement nothing() {
        return new JsonObject();
    }

    static JsonArray none() {
        return new JsonArray();
    }
}
