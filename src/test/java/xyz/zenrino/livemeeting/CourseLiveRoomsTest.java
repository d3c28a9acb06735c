/*
 * Drives the live-class screens end to end. A login opens the course detail from the home tab, and
 * its live button opens either the anchor or the audience activity for the logged-in account. A
 * second TRTCMeeting instance, created through otherDevice, plays the other participant in the
 * same room. Messages reaching that device are collected into heard through a dynamic-proxy
 * delegate. What the app shows is read back by binding every chat row and joining its visible
 * texts. Teardown logs the other device out and destroys the room activity before the harness
 * settles and resets.
 */
package xyz.zenrino.livemeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.welretra.dscj.DscjCourseJobsTest;
import com.welretra.dscj.DscjHomeTabTest;
import com.welretra.dscj.activity.DscjDetailsActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.livemeeting.model.meet.TRTCMeeting;
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDef;
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDelegate;
import xyz.zenrino.livemeeting.ui.activity.LivingAnchorActivity;
import xyz.zenrino.livemeeting.ui.activity.LivingAudienceActivity;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The live class of course 6 (林老师's, room 90006), joined from the course detail's button: the teacher (account
 * 13800000005) gets the anchor room, a buyer (李老师, 13800000002) the audience room. The other side of the meeting is
 * another device in the same meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseLiveRoomsTest {
    /**
     * The room the other device enters. The course's live button has to put the app in this same
     * room, or the viewer count and chat assertions never come true.
     */
    private static final int ROOM = 90006;

    /**
     * Whichever room activity joinLiveClass opened, kept so end can drive it through pause, stop
     * and destroy.
     */
    private ActivityController<? extends Activity> room;
    /**
     * Null when a test never creates the other device, hence the null check in end.
     */
    private TRTCMeeting other;
    /** the text messages the other device got: "userId: text" */
    private final List<String> heard = new ArrayList<>();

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
    }

    @After
    public void end() throws Exception {
        // Each piece is torn down only if the test got far enough to create it; the harness reset
        // comes last, after the activity is destroyed.
        if (other != null) {
            other.logout((code, msg) -> { });
        }
        if (room != null) {
            room.pause().stop().destroy();
        }
        AppHarness.settle(0);
        AppHarness.reset();
    }

    /** Another user's device in the meeting; it keeps the text messages it gets. */
    private TRTCMeeting otherDevice(String userId, String name) {
        // A device separate from the one the app itself uses, so both sides can be in the meeting
        // at once.
        other = TRTCMeeting.newDevice(AppHarness.app());
        // Only onRecvRoomTextMsg is recorded, taking args[0] as the text and args[1] as the
        // sender, for example "5: 同学们好". Every other delegate call is answered with null.
        other.setDelegate((TRTCMeetingDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TRTCMeetingDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRecvRoomTextMsg")) {
                        heard.add(((TRTCMeetingDef.UserInfo) args[1]).getUserId() + ": " + args[0]);
                    }
                    return null;
                }));
        other.login(0, userId, "", (code, msg) -> { });
        other.setSelfProfile(name, "", (code, msg) -> { });
        // Starts at -99 so the wait can tell "no answer yet" from the success code 0. It is an
        // array so the callback lambda can write to it.
        int[] entered = {-99};
        other.enterMeeting(ROOM, (code, msg) -> entered[0] = code);
        // A failure code from enterMeeting leaves the condition false, so the wait runs until
        // AppHarness gives up.
        AppHarness.waitFor("the other device in the meeting", () -> entered[0] == 0);
        return other;
    }

    /** Logs in, opens course 6's detail from the courses tab (艺考课) and taps its live button. */
    private <T extends Activity> T joinLiveClass(String mobile, String userId, Class<T> roomClass) {
        // Page 1 of the home tab holds the courses list; the wait for its title means the list has
        // loaded before a row is tapped.
        Fragment artExam = DscjHomeTabTest.page(DscjHomeTabTest.openTab(mobile), 1);
        DscjHomeTabTest.waitForTitles(artExam, "播音主持艺考冲刺");
        // Holds until the login's profile has been stored under the expected user id, before the
        // course is opened.
        AppHarness.waitFor("the user's profile", () -> userId.equals(Config.INSTANCE.getSUserId()));
        DscjCourseJobsTest.tapRow(DscjHomeTabTest.courses(artExam), 0);
        DscjDetailsActivity detail = DscjCourseJobsTest.open(DscjDetailsActivity.class).get();
        DscjCourseJobsTest.waitForDetail(detail, "播音主持艺考冲刺");
        // The button must read "进入直播" before it is tapped.
        assertEquals("进入直播", DscjCourseJobsTest.text(detail, com.welretra.dscj.R.id.bt_Course));
        detail.findViewById(com.welretra.dscj.R.id.bt_Course).performClick();
        // The click starts the room activity, and open builds it from that start, so the resulting
        // controller is kept for teardown.
        room = DscjCourseJobsTest.open(roomClass);
        return roomClass.cast(room.get());
    }

    /** The chat rows the room shows, each row's texts joined, bound as the list binds them. */
    @SuppressWarnings("unchecked")
    private static List<String> chat(FragmentActivity a) {
        // The room's own chat list is found inside live_chat_fl first, since other lists in the
        // screen use the same base_list_rv id.
        RecyclerView rv = a.findViewById(R.id.live_chat_fl).findViewById(R.id.base_list_rv);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each adapter position, so every row is read
            // whether or not the list has laid it out.
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            StringBuilder row = new StringBuilder();
            // Produces one string per row with each visible text followed by '|', for example
            // "李老师|老师好|".
            texts(vh.itemView, row);
            rows.add(row.toString());
        }
        return rows;
    }

    private static void texts(View v, StringBuilder into) {
        // Visibility is checked on each TextView itself, not on its parents. Descent continues
        // through every ViewGroup, including hidden ones.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            into.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** Some chat row shows all these texts. */
    private static boolean shows(FragmentActivity a, String... parts) {
        // A row matches only when it alone contains every part, so parts split across two rows do
        // not count. With no rows the answer is false.
        for (String row : chat(a)) {
            boolean all = true;
            for (String p : parts) {
                all &= row.contains(p);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        // Calling onEditorAction with IME_ACTION_SEND runs the field's editor action listener, as
        // pressing send on the keyboard would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void teacher_opensTheAnchorRoom_isSeen_chatsBothWays_seesAMemberLeave() {
        LivingAnchorActivity anchor = joinLiveClass("13800000005", "5", LivingAnchorActivity.class);
        assertEquals("播音主持艺考冲刺", text(anchor, R.id.live_full_title));
        // The teacher's local preview counts as ready once the view holds a video view.
        AppHarness.waitFor("the teacher's own camera", () ->
                anchor.<TXCloudVideoView>findViewById(R.id.live_full_txvv).getVideoView() != null);

        anchor.findViewById(R.id.live_full_start_btn).performClick();
        // The room info text begins with "直播中" only after the start button has opened the room.
        AppHarness.waitFor("the room open", () -> text(anchor, R.id.live_room_info).startsWith("直播中"));

        // 李老师 comes in from their phone
        otherDevice("2", "李老师");
        // The viewer count in the room info rises to 1 when the other device enters.
        AppHarness.waitFor("one watching", () -> text(anchor, R.id.live_room_info).endsWith("观众：1人"));
        other.sendRoomTextMsg("老师好", (code, msg) -> { });
        AppHarness.waitFor("the member's message", () -> shows(anchor, "李老师", "老师好"));

        type(anchor.findViewById(R.id.live_full_chat_et), "同学们好");
        // The description includes heard, so a timeout shows which messages did arrive.
        AppHarness.waitFor("the teacher's message at the member " + heard, () -> heard.contains("5: 同学们好"));
        assertTrue(shows(anchor, "同学们好"));

        // the member leaves
        other.leaveMeeting((code, msg) -> { });
        // When the other device leaves, the count falls back to 0.
        AppHarness.waitFor("nobody watching", () -> text(anchor, R.id.live_room_info).endsWith("观众：0人"));

        anchor.findViewById(R.id.live_full_stop_btn).performClick();
        AppHarness.waitFor("the live class ends", anchor::isFinishing);
    }

    @Test
    public void member_entersTheAudienceRoom_watchesTheTeacher_chatsBothWays_seesTheLiveEnd() {
        // 林老师 is live on their phone
        otherDevice("5", "林老师");
        // Starts the other device's camera, so the audience room has a stream from the host to
        // show.
        other.startCameraPreview(true, new TXCloudVideoView(AppHarness.app()));

        LivingAudienceActivity audience = joinLiveClass("13800000002", "2", LivingAudienceActivity.class);
        // The host name comes from the profile the other device set in otherDevice.
        assertEquals("林老师", text(audience, R.id.live_host_name));
        TXCloudVideoView screen = audience.findViewById(R.id.live_txvv);
        AppHarness.waitFor("the teacher's camera", () -> screen.getVideoView() != null);

        other.sendRoomTextMsg("欢迎来到直播间", (code, msg) -> { });
        AppHarness.waitFor("the teacher's message", () -> shows(audience, "林老师", "欢迎来到直播间"));
        type(audience.findViewById(R.id.chat_et), "老师好");
        AppHarness.waitFor("the member's message at the teacher", () -> heard.contains("2: 老师好"));
        assertTrue(shows(audience, "老师好"));

        // the teacher ends the live class
        other.leaveMeeting((code, msg) -> { });
        AppHarness.waitFor("the live end shown", () -> "直播已结束".equals(text(audience, R.id.live_room_info)));
        // Once the live class has ended, the screen no longer holds a video view.
        assertNull(screen.getVideoView());

        audience.onBackPressed();
        AppHarness.waitFor("the room left", audience::isFinishing);
    }
}
