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
