/*
 * Tests XReceiver by building JPush notifications, delivering them to the app through
 * JPushInterface, and watching what comes out on RxBus and in dialogs. begin subscribes four lists
 * to the RxBus codes for messages, chat, sort and meet events; reset disposes those subscriptions
 * and clears XReceiver's stored dialog, so neither carries into the next test. notification builds
 * the extras in the format the receiver parses, deliver hands a notification over, and later
 * advances the main looper's clock so posts delayed by the receiver can run.
 */
package xyz.zenrino.libcommon.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import io.reactivex.disposables.CompositeDisposable;
import xyz.zenrino.libcommon.R;
import xyz.zenrino.libcommon.bean.Message;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * Push (job 1.5): a notification the push stand-in delivers reaches the manifest's XReceiver, which hands each kind
 * on: messages of types 1 to 4 and chat (5) as RxBus events, a match invite as the 比赛开始 dialog whose 同意 posts
 * the meet event, a sort as a delayed event; opening a message of types 1 to 4 opens the message centre.
 */
@RunWith(RobolectricTestRunner.class)
public class XReceiverTest {
    /**
     * clear disposes every subscription but leaves the container usable, so the same one serves
     * each test in turn.
     */
    private final CompositeDisposable mSubs = new CompositeDisposable();
    /**
     * Copy-on-write lists let the RxBus callbacks add events while the test's waits read the
     * sizes.
     */
    private final List<Object> mMessages = new CopyOnWriteArrayList<>();
    private final List<Object> mChats = new CopyOnWriteArrayList<>();
    private final List<Object> mSorts = new CopyOnWriteArrayList<>();
    private final List<Object> mMeets = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHarness.stopServer();
    }

    @Before
    public void begin() throws Exception {
        AppHarness.begin();
        RxBus bus = RxBus.Companion.getDefault();
        // Each subscription takes only events with its code and payload class, so one delivery can
        // be counted in exactly one list.
        mSubs.add(bus.toObservableWithCode(RxConstants.INSTANCE.getVAL_MINE_MESSAGE(), Message.MsgContent.class).subscribe(mMessages::add));
        mSubs.add(bus.toObservableWithCode(RxConstants.INSTANCE.getVAL_MINE_COMMUNICATE(), Message.MsgContent.class).subscribe(mChats::add));
        mSubs.add(bus.toObservableWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_SORT(), Message.SortContent.class).subscribe(mSorts::add));
        mSubs.add(bus.toObservableWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_MEET(), Message.MatchContent.class).subscribe(mMeets::add));
    }

    @After
    public void reset() throws Exception {
        mSubs.clear();
        // The receiver keeps its dialog in a static companion field, which would otherwise outlive
        // the test.
        XReceiver.Companion.setMDialog(null);
        AppHarness.reset();
    }

    /** A notification as the server pushes it: its extras hold {"content": "<the message JSON>"}. */
    public static NotificationMessage notification(String... contentKv) {
        JsonObject content = new JsonObject();
        // Arguments come in key-value pairs; an odd count makes contentKv[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < contentKv.length; i += 2) {
            content.addProperty(contentKv[i], contentKv[i + 1]);
        }
        JsonObject extras = new JsonObject();
        // The message is nested as a JSON string, not as an object: notification("type", "1")
        // gives extras of {"content":"{\"type\":\"1\"}"}.
        extras.addProperty("content", content.toString());
        NotificationMessage n = new NotificationMessage();
        n.notificationExtras = extras.toString();
        return n;
    }

    public static void deliver(NotificationMessage n) {
        JPushInterface.deliverNotification(AppHarness.app(), n);
    }

    static void later(long millis) {
        // Runs every main-looper task that falls due within the given time, which is how a delayed
        // post is made to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void messagesAndChat_postTheirEvents_aSortAfterASecond() {
        // Message types 2 to 4 under type 1 each post one message event, so three events are
        // awaited.
        for (String type : new String[]{"2", "3", "4"}) {
            deliver(notification("type", "1", "msgType", type, "title", "通知" + type));
        }
        AppHarness.waitFor("three messages", () -> mMessages.size() == 3);
        // Type 5 goes to chat only, so the message count is still 3 afterwards.
        deliver(notification("type", "1", "msgType", "5", "content", "你好"));
        AppHarness.waitFor("the chat", () -> mChats.size() == 1);
        assertEquals("你好", ((Message.MsgContent) mChats.get(0)).getContent());
        assertEquals(3, mMessages.size());

        // a system message of type2 3 also asks for a sort refresh, a second later
        deliver(notification("type", "1", "msgType", "1", "type2", "3"));
        AppHarness.waitFor("the fourth message", () -> mMessages.size() == 4);
        assertTrue(mSorts.isEmpty());
        later(1000);
        assertEquals(1, mSorts.size());

        // Type 3 is a sort on its own; settle lets the delivery reach the receiver before the
        // clock is advanced for the delayed post.
        deliver(notification("type", "3", "matchId", "2", "sort", "5"));
        AppHarness.settle(50);
        later(1000);
        AppHarness.waitFor("the sort", () -> mSorts.size() == 2);
        assertEquals("5", ((Message.SortContent) mSorts.get(1)).getSort());
    }

    @Test
    public void matchInvite_showsTheDialog_agreeingPostsTheMeet() {
        Dialog before = ShadowDialog.getLatestDialog();
        // Type 2 is a match invite, whose text is built from matchUserName and matchName; roomId
        // travels on to the meet event.
        deliver(notification("type", "2", "matchId", "2", "matchName", "钢琴大赛", "matchUserName", "张晓明", "roomId", "7"));
        AppHarness.waitFor("the invite dialog", () -> ShadowDialog.getLatestDialog() != before);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("比赛开始", ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals("邀请张晓明进入钢琴大赛比赛", ((TextView) d.findViewById(R.id.msg)).getText().toString());
        assertTrue(mMeets.isEmpty());

        // Agreeing posts the meet event carrying the invite's roomId and closes the dialog.
        d.findViewById(R.id.ok_button).performClick();
        AppHarness.waitFor("the meet event", () -> mMeets.size() == 1);
        assertEquals("7", ((Message.MatchContent) mMeets.get(0)).getRoomId());
        assertFalse(d.isShowing());
    }

    @Test
    public void openingAMessage_opensTheMessageCentre() {
        // Opening a notification, rather than delivering it, routes a type-1 message to the
        // message centre, which waitForRoute checks by route and activity name.
        JPushInterface.openNotification(AppHarness.app(), notification("type", "1", "msgType", "3"));
        AppHarness.waitForRoute("/middle/message_notification/first/aty",
                "com.welretra.middle.activity.MiddleMessageNotificationFirstActivity");
    }
}
