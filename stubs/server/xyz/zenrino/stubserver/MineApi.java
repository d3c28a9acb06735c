/*
 * Stand-in for the app's backend: the "mine" side of an account: messages and the support chat,
 * participants (参赛人), certificates, the questionnaire, my competitions, my courses and favourites.
 */
package xyz.zenrino.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        s.route("app/my/message/list", MineApi::messageList);
        s.route("app/my/message/detail", MineApi::chatList);
        s.route("app/my/session/message/add", MineApi::chatAdd);
        s.route("app/my/certificate/list", MineApi::certificateList);
        s.route("app/my/match/list", MineApi::myMatchList);
        s.route("app/my/match/user/list", MineApi::participantList);
        s.route("app/my/match/user/add", MineApi::participantAdd);
        s.route("app/my/match/user/update", MineApi::participantUpdate);
        s.route("app/my/match/user/delete", MineApi::participantDelete);
        s.route("app/my/question/record/list", MineApi::questionList);
        s.route("app/my/question/record/add", MineApi::questionRecordAdd);
    }

    // ---- app/my/certificate/list ----
    private static Object certificateList(Call c) {
        Store st = c.store();
        List<Store.Certificate> found = new ArrayList<>();
        for (Store.Certificate x : st.certificates) if (x.userId == c.user.id) found.add(x);
        return c.page(found, x -> J.obj("id", x.id, "certificateImg", x.img, "certificateImgUrl", st.urlOf(x.img),
                "certificateName", x.name, "matchName", x.matchName, "hostName", x.hostName, "grantDate", x.grantDate));
    }

    // ---- app/my/match/list: matches entered (type 0) or judged (type 1), or liked (isCollect 1) ----
    private static Object myMatchList(Call c) {
        Store st = c.store();
        int uid = c.user.id;
        Integer type = c.integer("type", "matchType");
        boolean liked = c.integer(0, "isCollect") == 1;
        String kw = c.text("keyword", "keywords", "searchText", "name", "matchName");
        List<Store.Match> found = new ArrayList<>();
        for (Store.Match m : st.matches) {
            List<String> roles = MatchApi.roles(st, m, uid);
            boolean mine;
            if (type != null && type == 1) mine = roles.contains(MatchApi.ROLE_JUDGE);
            else if (type != null && type == 0) mine = roles.contains(MatchApi.ROLE_PLAYER);
            else mine = !roles.isEmpty();
            if (liked) mine = m.collectedBy.contains(uid) && (type == null || mine);
            if (mine && HomeApi.hit(kw, m.name, m.hostName)) found.add(m);
        }
        found.sort(Comparator.comparingLong((Store.Match m) -> -m.matchStart));
        return c.page(found, m -> J.obj("id", m.id, "matchImg", String.valueOf(m.logo), "matchImgUrl", st.urlOf(m.logo),
                "matchMode", m.mode, "matchModeDesc", st.dictTitle(Seed.DICT_MATCH_MODE, m.mode), "matchName", m.name,
                "hostName", m.hostName, "signUpStartDate", Store.fmt(m.signUpStart), "signUpEndDate", Store.fmt(m.signUpEnd),
                "matchStatus", MatchApi.state(m)));
    }

    // ---- my participants (参赛人) ----
    private static Object participantView(Store st, Store.Participant p) {
        return J.obj("id", p.id, "memberId", p.memberId, "matchUserImg", p.img, "matchUserImgUrl", st.urlOf(p.img),
                "matchUserName", p.name, "matchUserIdCard", p.cardNo, "matchUserSex", p.sex, "cardType", p.cardType);
    }

    private static Object participantList(Call c) {
        Store st = c.store();
        List<Store.Participant> found = new ArrayList<>();
        for (Store.Participant p : st.participants) if (p.memberId == c.user.id) found.add(p);
        return c.page(found, p -> (com.google.gson.JsonElement) participantView(st, p));
    }

    private static void fillParticipant(Call c, Store.Participant p, boolean all) throws ApiException {
        Store st = c.store();
        String name = all ? c.need("姓名", "matchUserName") : c.text("matchUserName");
        String cardType = c.text("cardType");
        String cardNo = all ? c.need("证件号", "matchUserIdCard") : c.text("matchUserIdCard");
        String sex = c.text("matchUserSex");
        Integer img = c.integer("matchUserImg");
        String type = cardType != null ? cardType : p.cardType != null ? p.cardType : "0";
        String no = cardNo != null ? cardNo : p.cardNo;
        if ("0".equals(type) && no != null && !MatchApi.ID_CARD.matcher(no).matches()) {
            throw ApiException.fail("身份证号不正确");
        }
        if (no != null) {
            for (Store.Participant x : st.participants) {
                if (x != p && x.memberId == c.user.id && no.equalsIgnoreCase(x.cardNo)) throw ApiException.fail("该参赛人已存在");
            }
        }
        if (img != null && img != 0 && !st.uploads.containsKey(img)) throw ApiException.fail("照片文件不存在");
        if (name != null) p.name = name;
        p.cardType = type;
        if (cardNo != null) p.cardNo = cardNo;
        if (sex != null) p.sex = sex;
        if (img != null && img != 0) p.img = img;
    }

    private static Object participantAdd(Call c) throws ApiException {
        Store.Participant p = new Store.Participant();
        p.memberId = c.user.id;
        p.sex = "1";
        fillParticipant(c, p, true);
        p.id = c.store().nextId();
        c.store().participants.add(p);
        return participantView(c.store(), p);
    }

    private static Store.Participant ownParticipant(Call c) throws ApiException {
        int id = c.needInt("参赛人id", "id");
        for (Store.Participant p : c.store().participants) {
            if (p.id == id && p.memberId == c.user.id) return p;
        }
        throw ApiException.fail("参赛人不存在");
    }

    private static Object participantUpdate(Call c) throws ApiException {
        Store.Participant p = ownParticipant(c);
        fillParticipant(c, p, false);
        return participantView(c.store(), p);
    }

    private static Object participantDelete(Call c) throws ApiException {
        Store.Participant p = ownParticipant(c);
        c.store().participants.remove(p);
        return J.obj("id", p.id);
    }

    // ---- the questionnaire (测评): one question per page; answers give a score ----
    private static Object questionList(Call c) {
        Store st = c.store();
        return c.page(st.questions, q -> {
            com.google.gson.JsonArray opts = new com.google.gson.JsonArray();
            for (Object[] o : q.options) opts.add(J.obj("optionId", o[0], "optionName", o[1]));
            return J.obj("id", q.id, "questionTitle", q.title, "questionType", q.type, "optionList", opts);
        });
    }

    private static Object questionRecordAdd(Call c) throws ApiException {
        Store st = c.store();
        com.google.gson.JsonArray answers = c.array("questionList");
        if (answers.size() == 0) throw ApiException.fail("请选择选项");
        int score = 0;
        List<Store.QuestionRecord> records = new ArrayList<>();
        for (com.google.gson.JsonElement e : answers) {
            com.google.gson.JsonObject a = e.getAsJsonObject();
            int qid = a.get("questionId").getAsInt();
            Store.Question q = null;
            for (Store.Question x : st.questions) if (x.id == qid) q = x;
            if (q == null) throw ApiException.fail("题目不存在");
            List<Integer> chosen = new ArrayList<>();
            if (a.has("optionIdList") && a.get("optionIdList").isJsonArray()) {
                for (com.google.gson.JsonElement o : a.getAsJsonArray("optionIdList")) chosen.add(o.getAsInt());
            }
            if (chosen.isEmpty()) throw ApiException.fail("请选择选项");
            if ("0".equals(q.type) && chosen.size() > 1) throw ApiException.fail(q.title + "只能选一项");
            for (int oid : chosen) {
                Object[] opt = null;
                for (Object[] o : q.options) if ((Integer) o[0] == oid) opt = o;
                if (opt == null) throw ApiException.fail("选项不存在");
                score += (Integer) opt[2];
            }
            Store.QuestionRecord r = new Store.QuestionRecord();
            r.id = st.nextId();
            r.userId = c.user.id;
            r.questionId = qid;
            r.optionIds = chosen;
            records.add(r);
        }
        st.questionRecords.addAll(records);
        return J.obj("score", String.valueOf(score));
    }

    static boolean hasAllowedParticipant(Store st, Store.Match m, int userId) {
        for (Store.Participant p : st.participants) {
            if (p.memberId == userId && m.allowedCardNos.contains(p.cardNo)) return true;
        }
        return false;
    }

    // ---- app/my/message/list: the account's notices, newest first, by type ----
    private static Object messageList(Call c) {
        Store st = c.store();
        String type = c.text("msgType");
        Integer id = c.integer("id");
        List<Store.Message> found = new ArrayList<>();
        for (Store.Message m : st.messages) {
            if (m.userId != c.user.id) continue;
            if (type != null && !type.equals(m.msgType)) continue;
            if (id != null && id != m.id) continue;
            found.add(m);
        }
        found.sort(Comparator.comparing((Store.Message m) -> m.createTime).reversed().thenComparingInt(m -> -m.id));
        return c.page(found, m -> J.obj("id", m.id, "title", m.title, "content", m.content, "msgType", m.msgType,
                "createTime", m.createTime));
    }

    // ---- app/my/message/detail: the support chat, newest first ----
    private static Object chatList(Call c) {
        Store st = c.store();
        List<Store.ChatLine> found = new ArrayList<>();
        for (Store.ChatLine l : st.chat) if (l.userId == c.user.id) found.add(l);
        found.sort(Comparator.comparing((Store.ChatLine l) -> l.createTime).reversed().thenComparingInt(l -> -l.id));
        String mine = LoginApi.avatarUrl(st, c.user);
        return c.page(found, l -> J.obj("avatarUrl", l.isSystem == 1 ? st.urlOf(st.serviceAvatar) : mine,
                "content", l.content, "isSystem", l.isSystem, "createTime", l.createTime));
    }

    // ---- app/my/session/message/add: the account says something to support ----
    private static Object chatAdd(Call c) throws ApiException {
        String content = c.need("消息内容", "content");
        Store.ChatLine l = new Store.ChatLine();
        l.id = c.store().nextId();
        l.userId = c.user.id;
        l.isSystem = 0;
        l.content = content;
        l.createTime = Store.now();
        c.store().chat.add(l);
        return J.obj("id", l.id);
    }
}
