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
        s.route("app/match/detail", MatchApi::detail);
        s.route("app/match/collect", MatchApi::collect);
        s.route("app/match/judges/list", MatchApi::judgesList);
        s.route("app/match/judges/detail", MatchApi::judgesDetail);
        s.route("app/match/user/get/judges/id", MatchApi::judgesId);
        s.route("app/match/judges/blessing/list", MatchApi::blessingList);
        s.route("app/match/sign/in/user/list", MatchApi::playerList);
        s.route("app/match/sign/up/content", MatchApi::signUpContent);
        s.route("app/match/sign/up/check", MatchApi::signUpCheck);
        s.route("app/match/sign/up/add", MatchApi::signUpAdd);
        s.route("app/match/sign/up/list", MatchApi::signUpList);
        s.route("app/match/user/status", MatchApi::playerStatus);
        s.route("app/match/user/status/update", MatchApi::playerStatusUpdate);
        s.route("app/match/room/detail", MatchApi::roomDetail);
        s.route("app/match/user/now", MatchApi::userNow);
        s.route("app/match/user/next", MatchApi::userNext);
        s.route("app/match/user/now/invite", MatchApi::userNowInvite);
        s.route("app/match/user/sort", MatchApi::userSort);
        s.route("app/match/user/sort/update", MatchApi::userSortUpdate);
        s.route("app/match/user/list", MatchApi::userList);
        s.route("app/match/user/video/url", MatchApi::videoUrl);
        s.route("app/match/video/add", MatchApi::videoAdd);
        s.route("app/match/person/assign/info", MatchApi::personAssignInfo);
        s.route("app/match/round/info", MatchApi::roundInfo);
        s.route("app/match/judges/play/score", MatchApi::playScore);
        s.route("app/match/score/list", MatchApi::scoreList);
        s.route("app/match/image/add", MatchApi::imageAdd);
        s.route("app/match/image/list", MatchApi::imageList);
        s.route("app/match/host/apply", MatchApi::hostApply);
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

    // ---- app/match/detail ----
    static String shareUrl(Call c, String path) {
        return c.server.shareHost() + path;
    }

    private static JsonObject label(String field, String label, String content, int sort) {
        return J.obj("matchLabelField", field, "matchLabel", label, "matchLabelContent", content, "isVisible", 1,
                "sortOrder", sort);
    }

    private static Object detail(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c, "id", "matchId");
        List<String> judgeNames = new ArrayList<>();
        for (Store.JudgeRelation r : relationsOf(st, m.id)) {
            Store.Judge j = st.judge(r.judgeId);
            if (j != null && !judgeNames.contains(j.name)) judgeNames.add(j.name);
        }
        JsonArray groups = new JsonArray();
        for (Store.Group g : m.groups) groups.add(J.obj("groupId", g.id, "groupName", g.name));
        String fee = String.format(java.util.Locale.ROOT, "%.2f", m.signUpFee);
        JsonArray labels = new JsonArray();
        labels.add(label("matchMode", "比赛形式", m.mode, 1));
        labels.add(label("ruleType", "赛制", st.dictTitle(Seed.DICT_RULE_TYPE, m.ruleType), 2));
        labels.add(label("signUpFee", "报名费用", fee + "元/人", 3));
        labels.add(label("signUpDate", "报名时间", Store.fmt(m.signUpStart) + " 至 " + Store.fmt(m.signUpEnd), 4));
        labels.add(label("matchDate", "比赛时间", Store.fmt(m.matchStart) + " 至 " + Store.fmt(m.matchEnd), 5));
        labels.add(label("judgesUsers", "评委", String.join(" ", judgeNames), 6));
        labels.add(label("hostName", "主办方", m.hostName, 7));
        JsonObject o = J.obj("id", m.id, "matchLogo", m.logo, "matchLogoUrl", st.urlOf(m.logo), "matchMode", m.mode,
                "matchName", m.name, "hostName", m.hostName, "judgesUsers", String.join(" ", judgeNames),
                "signUpFee", fee, "signUpStartDate", Store.fmt(m.signUpStart), "signUpEndDate", Store.fmt(m.signUpEnd),
                "matchStartDate", Store.fmt(m.matchStart), "matchEndDate", Store.fmt(m.matchEnd),
                "ruleType", m.ruleType, "groupList", groups, "imgConfigDetail", m.imgConfigDetail,
                "isCollect", m.collectedBy.contains(c.user.id) ? 1 : 0, "qrCode", String.valueOf(m.qrCode),
                "qrCodeUrl", shareUrl(c, "competition-detail?id=" + m.id), "matchLabelArr", labels,
                "scoreRuleMode", m.scoreRuleMode, "algorithmMode", m.algorithmMode, "matchStatus", state(m),
                "description", m.description);
        return o;
    }

    // ---- app/match/collect ----
    private static Object collect(Call c) throws ApiException {
        Store.Match m = match(c, "id", "matchId");
        if (c.integer(0, "isCollect") == 1) m.collectedBy.add(c.user.id);
        else m.collectedBy.remove(c.user.id);
        return J.obj("isCollect", m.collectedBy.contains(c.user.id) ? 1 : 0);
    }

    // ---- judges ----
    private static Object judgesList(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        return c.page(relationsOf(st, m.id), r -> {
            Store.Judge j = st.judge(r.judgeId);
            return J.obj("id", j.id, "judgesRelationId", r.id, "avatar", j.avatar, "avatarUrl", st.urlOf(j.avatar),
                    "judgesName", j.name, "judgesType", j.type, "majorRealm", j.majorRealm, "coverUrl", st.urlOf(j.cover));
        });
    }

    private static Object judgesDetail(Call c) throws ApiException {
        Store st = c.store();
        Integer id = c.integer("judgesRelationId", "judgesId", "id");
        if (id == null) throw ApiException.fail("评委id不能为空");
        Store.JudgeRelation r = st.judgeRelation(id);
        Store.Judge j = r != null ? st.judge(r.judgeId) : st.judge(id);
        if (j == null) throw ApiException.fail("评委不存在");
        return J.obj("id", j.id, "avatar", j.avatar, "avatarUrl", st.urlOf(j.avatar), "judgesName", j.name,
                "province", st.regionName(j.province), "city", st.regionName(j.city), "county", st.regionName(j.county),
                "description", j.description, "detail", j.detail);
    }

    private static Object judgesId(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        Store.JudgeRelation r = judgeRelationOf(st, m, c.user.id);
        // judgesId 0: the account judges nothing in this match
        return J.obj("judgesId", r == null ? 0 : r.judgeId, "judgesRelationId", r == null ? null : r.id);
    }

    private static Object blessingList(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        List<Store.Blessing> l = new ArrayList<>();
        for (Store.Blessing b : st.blessings) if (b.matchId == m.id) l.add(b);
        return c.page(l, b -> {
            Store.Judge j = st.judge(b.judgeId);
            return J.obj("id", b.id, "judgesBlessingId", b.videoId, "judgesBlessingUrl", st.urlOf(b.videoId),
                    "judgesName", j == null ? "" : j.name);
        });
    }

    // ---- app/match/sign/in/user/list ----
    private static Object playerList(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        String mobile = c.text("mobile");
        boolean staff = isMaster(m, c.user.id) || judgeRelationOf(st, m, c.user.id) != null;
        List<Store.MatchUser> l = new ArrayList<>();
        for (Store.MatchUser u : playersOf(st, m.id)) {
            if (mobile != null) {
                if (mobile.equals(u.mobile)) l.add(u);
            } else if (staff || u.ownerUserId == c.user.id) {
                l.add(u);
            }
        }
        return c.page(l, u -> J.obj("id", u.id, "matchUserName", u.name, "matchUserImg", u.avatar,
                "matchUserImgUrl", st.urlOf(u.avatar), "matchUserIdCard", u.cardNo, "mobile", u.mobile,
                "signInStatus", u.signInStatus, "matchRoundId", u.roundId, "matchGroupId", u.groupId));
    }

    // ---- sign-up ----
    private static Object signUpContent(Call c) throws ApiException {
        Store.Match m = match(c);
        JsonArray groups = new JsonArray();
        Set<String> areas = new LinkedHashSet<>();
        for (Store.Group g : m.groups) {
            groups.add(J.obj("groupId", g.id, "ruleType", g.ruleType, "groupName", g.name));
            areas.add(g.area);
        }
        JsonArray areaList = new JsonArray();
        if (areas.size() > 1) {
            for (String a : areas) {
                JsonArray gs = new JsonArray();
                for (Store.Group g : m.groups) {
                    if (a.equals(g.area)) gs.add(J.obj("groupId", g.id, "ruleType", g.ruleType, "groupName", g.name));
                }
                areaList.add(J.obj("area", a, "groupList", gs));
            }
        }
        JsonArray customs = new JsonArray();
        for (Store.Custom x : m.customs) {
            customs.add(J.obj("customId", x.id, "fieldLabel", x.label, "fieldDescription", x.description,
                    "isRequired", x.isRequired, "fieldType", x.fieldType));
        }
        return J.obj("groupList", groups, "areaList", areaList, "customList", customs, "signUpFee", m.signUpFee);
    }

    static final java.util.regex.Pattern ID_CARD = java.util.regex.Pattern.compile("^\\d{17}[\\dXx]$");

    /** The rules one person's sign-up must pass; throws the reason it doesn't. */
    static void checkEntry(Store st, Store.Match m, Integer groupId, String cardType, String cardNo) throws ApiException {
        if (!STATE_SIGN_UP_ING.equals(state(m))) throw ApiException.fail("不在报名时间内");
        if (groupId == null || groupId < 0) throw ApiException.fail("请选择分组");
        if (group(m, groupId) == null) throw ApiException.fail("分组不存在");
        if (cardNo == null || cardNo.isEmpty()) throw ApiException.fail("证件号不能为空");
        if ("0".equals(cardType) && !ID_CARD.matcher(cardNo).matches()) throw ApiException.fail("身份证号不合法");
        if (!m.allowedCardNos.isEmpty() && !m.allowedCardNos.contains(cardNo)) throw ApiException.fail("非允许报名人员");
        for (Store.MatchUser u : st.matchUsers) {
            if (u.matchId == m.id && cardNo.equalsIgnoreCase(u.cardNo)) {
                throw ApiException.fail("证件号" + cardNo + "已报名本赛事");
            }
        }
    }

    private static Object signUpCheck(Call c) throws ApiException {
        Store.Match m = match(c);
        checkEntry(c.store(), m, c.integer("matchGroupId", "groupId"), c.text("cardType"), c.text("cardNo"));
        return new JsonObject();
    }

    /** Checks every person of a MatchSignUpAddReq against the sign-up rules; returns them. */
    static JsonArray checkPeople(Store st, Store.Match m, JsonObject req) throws ApiException {
        JsonArray people = req.has("matchUserList") && req.get("matchUserList").isJsonArray()
                ? req.getAsJsonArray("matchUserList") : new JsonArray();
        if (people.size() == 0) throw ApiException.fail("请添加参赛人员");
        Set<String> cards = new LinkedHashSet<>();
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            String name = str(p, "matchUserName");
            if (name == null) throw ApiException.fail("姓名不能为空");
            String cardNo = str(p, "cardNo");
            checkEntry(st, m, p.has("groupId") && !p.get("groupId").isJsonNull() ? p.get("groupId").getAsInt() : null,
                    str(p, "cardType"), cardNo);
            if (!cards.add(cardNo.toUpperCase())) throw ApiException.fail("证件号不能重复");
            for (Store.Custom x : m.customs) {
                if ("1".equals(x.isRequired) && customValue(p, x.id) == null) throw ApiException.fail(x.label + "不能为空");
            }
        }
        return people;
    }

    /**
     * Signs up the people of a MatchSignUpAddReq for the account: checks every one first, then
     * adds them all. The fee must be the match's fee for that many people.
     */
    static List<Store.MatchUser> signUpPeople(Store st, Store.User user, Store.Match m, JsonObject req) throws ApiException {
        JsonArray people = checkPeople(st, m, req);
        List<Store.MatchUser> added = new ArrayList<>();
        int sort = 0;
        for (Store.MatchUser u : st.matchUsers) if (u.matchId == m.id) sort = Math.max(sort, u.sort);
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            Store.MatchUser u = new Store.MatchUser();
            u.id = st.nextId();
            u.matchId = m.id;
            u.groupId = p.get("groupId").getAsInt();
            u.roundId = m.rounds.isEmpty() ? 0 : m.rounds.get(0).id;
            u.ownerUserId = user.id;
            u.name = str(p, "matchUserName");
            u.sex = J.s(str(p, "matchUserSex"));
            u.cardType = J.s(str(p, "cardType"));
            u.cardNo = str(p, "cardNo");
            u.mobile = J.s(user.mobile);
            u.avatar = user.avatar;
            for (Store.Participant x : st.participants) {
                if (x.memberId == user.id && x.cardNo.equalsIgnoreCase(u.cardNo)) u.avatar = x.img;
            }
            u.no = String.format("M%03d%04d", m.id, u.id % 10000);
            u.sort = ++sort;
            for (Store.Custom x : m.customs) {
                String v = customValue(p, x.id);
                if (v != null) u.customValues.put(x.id, v);
            }
            st.matchUsers.add(u);
            added.add(u);
        }
        Store.Message msg = new Store.Message();
        msg.id = st.nextId();
        msg.userId = user.id;
        msg.msgType = "2";
        msg.title = "报名成功";
        msg.content = "您已成功报名" + m.name + "（" + added.size() + "人）。";
        msg.createTime = Store.now();
        st.messages.add(msg);
        return added;
    }

    static double feeOf(Store.Match m, int people) {
        return Math.round(m.signUpFee * people * 100) / 100.0;
    }

    private static String customValue(JsonObject p, int customId) {
        if (!p.has("customList") || !p.get("customList").isJsonArray()) return null;
        for (JsonElement e : p.getAsJsonArray("customList")) {
            JsonObject x = e.getAsJsonObject();
            if (x.has("customId") && x.get("customId").getAsInt() == customId) {
                String v = str(x, "fieldDescription");
                return v == null || v.trim().isEmpty() ? null : v.trim();
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        String s = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        return s.isEmpty() ? null : s;
    }

    private static Object signUpAdd(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        int people = c.array("matchUserList").size();
        double fee = feeOf(m, people);
        Integer payId = c.integer("payId");
        Store.Payment pay = null;
        if (fee > 0) {
            // a paid sign-up confirms its payment order, made by app/tool/pay for this match and fee
            if (payId == null) throw ApiException.fail("请先支付报名费");
            pay = st.payment(payId);
            if (pay == null || pay.userId != c.user.id || pay.matchId == null || pay.matchId != m.id) {
                throw ApiException.fail("支付信息不存在");
            }
            if (pay.status == ToolApi.PAY_USED) throw ApiException.fail("该支付已使用");
            if (Math.abs(pay.price - fee) > 0.001) throw ApiException.fail("支付金额与报名费不符");
        }
        List<Store.MatchUser> added = signUpPeople(st, c.user, m, c.body);
        if (pay != null) {
            pay.status = ToolApi.PAY_USED;
            for (Store.MatchUser u : added) u.payId = pay.id;
        }
        return J.obj("count", added.size());
    }

    private static Object signUpList(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        List<Store.MatchUser> l = new ArrayList<>();
        for (Store.MatchUser u : playersOf(st, m.id)) if (u.ownerUserId == c.user.id) l.add(u);
        return c.page(l, u -> {
            Store.Group g = group(m, u.groupId);
            Store.Room r = room(m, u.roomId);
            return J.obj("id", u.id, "matchGroupArea", g == null ? "" : g.area, "matchGroupName", g == null ? "" : g.name,
                    "matchUserName", u.name, "matchUserSex", u.sex, "cardType", u.cardType, "cardNo", u.cardNo,
                    "matchAreaName", r != null ? r.name : g == null ? "" : g.area,
                    "matchStartDate", Store.fmt(m.matchStart), "matchEndDate", Store.fmt(m.matchEnd),
                    "qrCode", ticket(c, m, u), "matchUserNo", u.no);
        });
    }

    /** What the sign-up proof's QR code holds; the host scans it to sign the player in. */
    static String ticket(Call c, Store.Match m, Store.MatchUser u) {
        return shareUrl(c, "ticket?matchId=" + m.id + "&matchUserId=" + u.id + "&matchUserName=" + u.name);
    }

    // ---- a player's status during the match ----
    private static Object playerStatus(Call c) throws ApiException {
        Store.Match m = match(c);
        Store.MatchUser u = player(c, m);
        long now = System.currentTimeMillis();
        // 4: outside the match time (sign-in opens two hours before the start)
        int status = now < m.matchStart - SIGN_IN_BEFORE || now > m.matchEnd ? 4 : Integer.parseInt(u.signInStatus);
        return J.obj("status", status);
    }

    static boolean isStaff(Store st, Store.Match m, int userId) {
        return isMaster(m, userId) || judgeRelationOf(st, m, userId) != null;
    }

    private static Object playerStatusUpdate(Call c) throws ApiException {
        Store st = c.store();
        Store.MatchUser u = st.matchUser(c.needInt("id", "id"));
        if (u == null) throw ApiException.fail("选手不存在");
        Store.Match m = st.match(u.matchId);
        String status = c.need("状态", "status");
        if (!status.matches("[0-3]")) throw ApiException.fail("状态不正确");
        boolean staff = isStaff(st, m, c.user.id);
        // a player may only start a record-mode match (by handing in the work); the rest is for staff
        if (!staff && !(u.ownerUserId == c.user.id && MODE_RECORD.equals(m.mode) && PLAYER_PLAYING.equals(status))) {
            throw ApiException.fail("无权修改选手状态");
        }
        if (PLAYER_NOT_SIGNED.equals(u.signInStatus) && !PLAYER_NOT_SIGNED.equals(status)) {
            throw ApiException.fail(u.name + "未签到");
        }
        if (PLAYER_FINISHED.equals(status) && !PLAYER_FINISHED.equals(u.signInStatus)) {
            int finished = 0;
            for (Store.MatchUser x : st.matchUsers) if (x.matchId == m.id && PLAYER_FINISHED.equals(x.signInStatus)) finished++;
            u.finishSort = finished + 1;
            if (m.currentMatchUserId == u.id) m.currentMatchUserId = 0;
        }
        if (PLAYER_PLAYING.equals(status) && !MODE_RECORD.equals(m.mode)) m.currentMatchUserId = u.id;
        u.signInStatus = status;
        return J.obj("id", u.id, "status", status);
    }

    // ---- the room and its running order ----
    private static Object roomDetail(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c, "matchId");
        Integer id = c.integer("id", "roomId");
        Store.Room r = id == null || id == 0 ? (m.rooms.isEmpty() ? null : m.rooms.get(0)) : room(m, id);
        if (r == null) throw ApiException.fail("房间不存在");
        JsonArray judges = new JsonArray();
        for (Store.JudgeRelation x : relationsOf(st, m.id)) {
            if (x.roomId != 0 && x.roomId != r.id) continue;
            Store.Judge j = st.judge(x.judgeId);
            judges.add(J.obj("judgesRelationId", x.id, "judgesName", j == null ? "" : j.name));
        }
        return J.obj("id", r.id, "roomName", r.name, "roomHostName", r.hostName, "judgesList", judges,
                "roomType", r.roomType);
    }

    /** The judges of the player's room that haven't scored the player in the player's round. */
    static int judgesToScore(Store st, Store.Match m, Store.MatchUser u) {
        int n = 0;
        for (Store.JudgeRelation r : relationsOf(st, m.id)) {
            if (r.roomId != 0 && u.roomId != 0 && r.roomId != u.roomId) continue;
            boolean scored = false;
            for (Store.Score s : st.scores) {
                if (s.matchUserId == u.id && s.roundId == u.roundId && s.judgeRelationId == r.id) scored = true;
            }
            if (!scored) n++;
        }
        return n;
    }

    private static Store.MatchUser current(Store st, Store.Match m) {
        Store.MatchUser u = m.currentMatchUserId == 0 ? null : st.matchUser(m.currentMatchUserId);
        if (u == null) {
            for (Store.MatchUser x : playersOf(st, m.id)) if (PLAYER_PLAYING.equals(x.signInStatus)) return x;
        }
        return u;
    }

    private static Object userNow(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        Store.MatchUser u = current(st, m);
        if (u == null) {
            return J.obj("matchUserId", 0, "matchRoundId", 0, "matchUserImgUrl", "", "matchUserImg", 0,
                    "matchUserName", "", "matchJudgeCount", 0, "matchPersonAssignId", 0, "sort", 0);
        }
        return J.obj("matchUserId", u.id, "matchRoundId", u.roundId, "matchUserImgUrl", st.urlOf(u.avatar),
                "matchUserImg", u.avatar, "matchUserName", u.name, "matchJudgeCount", judgesToScore(st, m, u),
                "matchPersonAssignId", u.id, "sort", u.sort);
    }

    private static void needStaff(Store st, Store.Match m, Store.User user) throws ApiException {
        if (!isStaff(st, m, user.id)) throw ApiException.fail("只有主持人或评委可以操作");
    }

    private static Object userNext(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        needStaff(st, m, c.user);
        if (!STATE_MATCH_ING.equals(state(m))) throw ApiException.fail("不在比赛时间内");
        boolean force = c.integer(0, "isForceInvite") == 1;
        Integer wanted = c.integer("matchUserId");
        Store.MatchUser next = null;
        for (Store.MatchUser u : playersOf(st, m.id)) {
            if (!PLAYER_SIGNED.equals(u.signInStatus) || u.id == m.currentMatchUserId) continue;
            if (wanted != null && wanted != u.id) continue;
            next = u;
            break;
        }
        if (next == null && wanted != null) {
            for (Store.MatchUser u : playersOf(st, m.id)) {
                if (PLAYER_SIGNED.equals(u.signInStatus) && u.id != m.currentMatchUserId) {
                    next = u;
                    break;
                }
            }
        }
        if (force) {
            m.currentMatchUserId = next == null ? 0 : next.id;
            if (next != null) m.invites.add(next.id);
        }
        if (next == null) {
            return J.obj("matchId", 0, "matchUserId", 0, "matchUserName", "", "matchName", "", "matchJudgeCount", 0,
                    "matchPersonAssignId", 0, "matchUserAvatarUrl", "", "roomId", 0, "roomName", "", "type", "");
        }
        Store.Room r = room(m, next.roomId);
        return J.obj("matchId", m.id, "matchUserId", next.id, "matchUserName", next.name, "matchName", m.name,
                "matchJudgeCount", judgesToScore(st, m, next), "matchPersonAssignId", next.id,
                "matchUserAvatarUrl", st.urlOf(next.avatar), "roomId", r == null ? 0 : r.id,
                "roomName", r == null ? "" : r.name, "type", r == null ? "" : r.roomType);
    }

    private static Object userNowInvite(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        needStaff(st, m, c.user);
        Store.MatchUser u = player(c, m);
        Store.MatchUser now = current(st, m);
        if (now == null || now.id != u.id) throw ApiException.fail(u.name + "不是当前选手");
        m.invites.add(u.id);
        return J.obj("matchUserId", u.id);
    }

    private static Object userSort(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        Store.MatchUser u = player(c, m);
        List<Store.MatchUser> order = new ArrayList<>();
        for (Store.MatchUser x : playersOf(st, m.id)) if (x.roomId == u.roomId) order.add(x);
        Store.MatchUser now = current(st, m);
        int finished = 0;
        for (Store.MatchUser x : order) if (PLAYER_FINISHED.equals(x.signInStatus)) finished++;
        return J.obj("avatar", u.avatar, "avatarUrl", st.urlOf(u.avatar), "matchUserName", u.name,
                "matchUserSort", order.indexOf(u) + 1, "sort", now == null ? 0 : order.indexOf(now) + 1,
                "matchUserFinishSort", finished);
    }

    private static Object userSortUpdate(Call c) throws ApiException {
        Store st = c.store();
        Store.MatchUser a = st.matchUser(c.needInt("选手", "matchPersonAssignId"));
        Store.MatchUser b = st.matchUser(c.needInt("选手", "matchPersonAssignIdNext"));
        if (a == null || b == null || a.matchId != b.matchId) throw ApiException.fail("选手不存在");
        Store.Match m = st.match(a.matchId);
        if (!isMaster(m, c.user.id)) throw ApiException.fail("只有主持人可以调整顺序");
        a.sort = c.needInt("顺序", "sort");
        b.sort = c.needInt("顺序", "nextSort");
        return new JsonObject();
    }

    // ---- players with their works and scores ----
    /** The caller's score for the player in its round if the caller judges, else the average. */
    static Double scoreFor(Store st, Store.Match m, Store.MatchUser u, int userId) {
        Store.JudgeRelation mine = judgeRelationOf(st, m, userId);
        double sum = 0;
        int n = 0;
        for (Store.Score s : st.scores) {
            if (s.matchUserId != u.id || s.roundId != u.roundId) continue;
            if (mine != null && s.judgeRelationId == mine.id) return s.score;
            sum += s.score;
            n++;
        }
        return mine != null || n == 0 ? null : sum / n;
    }

    private static Object userList(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        String status = c.text("status");
        List<Store.MatchUser> l = new ArrayList<>();
        for (Store.MatchUser u : playersOf(st, m.id)) {
            // "1": players who signed in; "3": players who handed in a work (record mode)
            if ("1".equals(status) && PLAYER_NOT_SIGNED.equals(u.signInStatus)) continue;
            if ("3".equals(status) && u.videoId == 0) continue;
            l.add(u);
        }
        return c.page(l, u -> J.obj("id", u.id, "avatar", u.avatar, "avatarUrl", st.urlOf(u.avatar),
                "matchUserName", u.name, "matchUserId", u.id, "score", scoreFor(st, m, u, c.user.id),
                "date", u.videoTime.isEmpty() ? u.createTime : u.videoTime, "mobile", u.mobile, "videoId", u.videoId,
                "videoUrl", st.urlOf(u.videoId), "matchRoomId", u.roomId, "sort", u.sort,
                "matchUserStatus", Integer.parseInt(u.signInStatus)));
    }

    private static Object videoUrl(Call c) throws ApiException {
        Store.Match m = match(c);
        Store.MatchUser u = player(c, m);
        return J.obj("matchVideoUrl", c.store().urlOf(u.videoId));
    }

    private static Object videoAdd(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        Store.MatchUser u = player(c, m);
        if (u.ownerUserId != c.user.id) throw ApiException.fail("只能上传自己的作品");
        if (!MODE_RECORD.equals(m.mode)) throw ApiException.fail("该赛事不需要上传作品");
        if (!STATE_MATCH_ING.equals(state(m))) throw ApiException.fail("不在比赛时间内");
        if (PLAYER_NOT_SIGNED.equals(u.signInStatus)) throw ApiException.fail("请先签到");
        int videoId = c.needInt("作品", "videoId");
        Store.Upload up = st.uploads.get(videoId);
        if (up == null || up.userId != c.user.id) throw ApiException.fail("作品文件不存在");
        Integer round = c.integer("matchRoundId");
        if (round != null && round != 0 && round != u.roundId) throw ApiException.fail("选手不在该轮次");
        u.videoId = videoId;
        u.videoTime = Store.now();
        return J.obj("videoUrl", st.urlOf(videoId));
    }

    private static Object personAssignInfo(Call c) throws ApiException {
        Store.Match m = match(c);
        Store.MatchUser u = player(c, m);
        return J.obj("id", u.id, "matchId", m.id, "matchUserId", u.id, "matchRoundId", u.roundId,
                "matchRoomId", u.roomId, "sort", u.sort, "status", u.signInStatus);
    }

    /** The round being played: the first round holding a player not yet finished, else the last. */
    static Store.Round currentRound(Store st, Store.Match m) {
        for (Store.Round r : m.rounds) {
            for (Store.MatchUser u : st.matchUsers) {
                if (u.matchId == m.id && u.roundId == r.id && !PLAYER_FINISHED.equals(u.signInStatus)) return r;
            }
        }
        return m.rounds.isEmpty() ? null : m.rounds.get(m.rounds.size() - 1);
    }

    private static Object roundInfo(Call c) throws ApiException {
        Store.Match m = match(c);
        Store.Round r = currentRound(c.store(), m);
        return J.obj("matchRoundId", r == null ? 0 : r.id, "matchRoundName", r == null ? "" : r.name);
    }

    private static Object playScore(Call c) throws ApiException {
        Store st = c.store();
        Store.MatchUser u = st.matchUser(c.needInt("选手", "matchUserId"));
        if (u == null) throw ApiException.fail("选手不存在");
        Store.Match m = st.match(u.matchId);
        Store.JudgeRelation rel = st.judgeRelation(c.needInt("评委", "judgesRelationId"));
        Store.Judge j = rel == null ? null : st.judge(rel.judgeId);
        if (rel == null || rel.matchId != m.id || j == null || j.userId != c.user.id) {
            throw ApiException.fail("您不是本赛事的评委");
        }
        int round = c.integer(u.roundId, "matchRoundId");
        if (round != u.roundId) throw ApiException.fail("选手不在该轮次");
        Double score = c.number("judgesScore");
        if (score == null) throw ApiException.fail("分数不能为空");
        if (score < 0 || score > m.scoreUnit()) throw ApiException.fail("请输入0-" + m.scoreUnit() + "之间的数字");
        if (!STATE_MATCH_ING.equals(state(m))) throw ApiException.fail("不在比赛时间内");
        if (PLAYER_NOT_SIGNED.equals(u.signInStatus)) throw ApiException.fail(u.name + "未签到");
        if (MODE_RECORD.equals(m.mode) && u.videoId == 0) throw ApiException.fail(u.name + "还未上传作品");
        Store.Score s = null;
        for (Store.Score x : st.scores) {
            if (x.matchUserId == u.id && x.roundId == round && x.judgeRelationId == rel.id) s = x;
        }
        if (s == null) {
            s = new Store.Score();
            s.matchUserId = u.id;
            s.roundId = round;
            s.judgeRelationId = rel.id;
            st.scores.add(s);
        }
        s.score = score;
        return J.obj("score", score);
    }

    /**
     * One record per player and round, the round's score being the judges' average, ranked by
     * score within the match (best first). With userId, only that account's players.
     */
    private static Object scoreList(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        Integer userId = c.integer("userId");
        List<Object[]> rows = new ArrayList<>(); // {matchUser, round, score}
        for (Store.MatchUser u : playersOf(st, m.id)) {
            for (Store.Round r : m.rounds) {
                double sum = 0;
                int n = 0;
                for (Store.Score s : st.scores) {
                    if (s.matchUserId == u.id && s.roundId == r.id) {
                        sum += s.score;
                        n++;
                    }
                }
                if (n > 0) rows.add(new Object[]{u, r, Math.round(sum / n * 100) / 100.0});
            }
        }
        rows.sort(Comparator.comparingDouble((Object[] x) -> -(Double) x[2]));
        List<Object[]> shown = new ArrayList<>();
        for (Object[] x : rows) {
            if (userId == null || ((Store.MatchUser) x[0]).ownerUserId == userId) shown.add(x);
        }
        return c.page(shown, x -> {
            Store.MatchUser u = (Store.MatchUser) x[0];
            Store.Round r = (Store.Round) x[1];
            Store.Group g = group(m, u.groupId);
            int rank = 1;
            for (Object[] y : rows) if (y[1] == r && (Double) y[2] > (Double) x[2]) rank++;
            return J.obj("id", u.id * 1000 + r.id % 1000, "matchUserName", u.name, "cardType", u.cardType,
                    "cardNo", u.cardNo, "score", x[2], "matchGroupId", u.groupId, "matchGroupName", g == null ? "" : g.name,
                    "matchRoundId", r.id, "matchRoundName", r.name, "isFinal", r.isFinal, "matchUserId", u.id,
                    "rank", rank);
        });
    }

    // ---- photos ----
    private static Object imageAdd(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        if (roles(st, m, c.user.id).isEmpty()) throw ApiException.fail("无权上传赛事照片");
        int imgId = c.needInt("照片", "imgId");
        Store.Upload up = st.uploads.get(imgId);
        if (up == null || up.userId != c.user.id) throw ApiException.fail("照片文件不存在");
        Store.MatchImage im = new Store.MatchImage();
        im.id = st.nextId();
        im.matchId = m.id;
        im.imgId = imgId;
        im.userId = c.user.id;
        st.matchImages.add(im);
        return J.obj("id", im.id);
    }

    private static Object imageList(Call c) throws ApiException {
        Store st = c.store();
        Store.Match m = match(c);
        List<Store.MatchImage> l = new ArrayList<>();
        for (int i = st.matchImages.size() - 1; i >= 0; i--) {
            if (st.matchImages.get(i).matchId == m.id) l.add(st.matchImages.get(i));
        }
        return c.page(l, im -> J.obj("id", im.id, "imgId", im.imgId, "imgUrl", st.urlOf(im.imgId)));
    }

    // ---- app/match/host/apply: asking to host a competition (我要办赛) ----
    private static Object hostApply(Call c) throws ApiException {
        Store.HostApply a = new Store.HostApply();
        a.id = c.store().nextId();
        a.userId = c.user.id;
        a.fields.put("matchName", c.need("赛事名称", "matchName"));
        a.fields.put("hostUser", c.need("联系人", "hostUser"));
        String mobile = c.need("联系电话", "mobile");
        if (!LoginApi.MOBILE.matcher(mobile).matches()) throw ApiException.fail("联系电话格式不正确");
        a.fields.put("mobile", mobile);
        String from = c.text("matchStartDate"), to = c.text("matchEndDate");
        if (from != null && to != null && Store.parse(from) != null && Store.parse(to) != null
                && Store.parse(from) > Store.parse(to)) {
            throw ApiException.fail("结束日期不能早于开始日期");
        }
        for (String k : new String[]{"matchStartDate", "matchEndDate", "matchCategory", "matchArea", "description", "mode"}) {
            String v = c.text(k);
            if (v != null) a.fields.put(k, v);
        }
        c.store().hostApplies.add(a);
        return J.obj("id", a.id);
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

}
