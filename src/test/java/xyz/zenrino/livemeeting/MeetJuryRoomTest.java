/*
 * Opens the jury meeting activity through its ARouter path with the extras its entry screen
 * passes, then checks what the room shows. Before each test the judge logs in through the HTTP
 * service. openRoom only catches the Intent ARouter starts and then builds the activity from it
 * with Robolectric, so the activity runs its lifecycle under the controller kept for teardown.
 * begin resets AppHarness itself first, so earlier test classes in the same JVM leave no state
 * behind, and grants camera, audio and storage permissions up front.
 */
package xyz.zenrino.livemeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import xyz.zenrino.libcommon.action.ActivityManager;
import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.login.LoginReq;
import xyz.zenrino.libnet.http.bean.login.LoginRes;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;
import xyz.zenrino.livemeeting.ui.activity.MeetJuryActivity;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The jury side of an online match's meeting room, opened through its route as the match's player list opens it,
 * for judge 李老师 (seeded account 13800000002, judge of match 1, room 1001).
 */
@RunWith(RobolectricTestRunner.class)
// the room's layout stacks player, controls and jury grid: the grid gets the height left on a tall screen
@Config(qualifiers = "h1000dp")
public class MeetJuryRoomTest {
    /**
     * Null if openRoom never ran; otherwise torn down in end.
     */
    private ActivityController<MeetJuryActivity> controller;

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
        // a new process's state, whatever test classes ran before in this JVM; ARouter set up as the App does
        AppHarness.reset();
        // ARouter is initialised after the reset, so it works against the freshly reset app.
        ARouter.init(AppHarness.app());
        loginJudge();
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs 李老师 in through the API and keeps the token and user id as the app's login does. */
    static void loginJudge() {
        ResultBean<LoginRes> login = HttpManager.Companion.getInstance().getHttpService()
                .login(new LoginReq("13800000002", "abc123", null, null, null, "test-device", "2")).blockingFirst();
        // The server's msg is the failure message, so a refused login shows the server's reason
        // rather than a bare code.
        assertEquals(login.getMsg(), 200, login.getCode());
        // Later requests, including those the room makes, take their token from this static field.
        HeaderInterceptor.Companion.setTOKEN(login.getData().getToken());
        UserContainer.getInstance().saveUserId(AppHarness.app(), String.valueOf(login.getData().getUserId()));
    }

    @After
    public void end() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppHarness.reset();
    }

    /** As StartJuryActivity's "进入会议室" builds it. */
    private MeetJuryActivity openRoom(String roomId) {
        // roomId is the only extra that varies: "1001" enters the meeting, while "0" makes the
        // activity refuse and close.
        ARouter.getInstance().build("/live/meet/jury/aty")
                .withString("roomName", "线上一号房")
                .withInt("matchId", 1)
                .withString("matchName", "2021少儿声乐大赛")
                .withString("roomId", roomId)
                .withString("matchUserId", "0")
                .withBoolean("roomJury", true)
                .withString("matchUserRole", "2")
                .withString("matchScoreUnit", "100")
                .withString("matchMode", "1")
                .navigation();
        // navigation only asks for the activity to start; this waits until Robolectric has
        // recorded that start.
        AppHarness.waitFor("the jury room to be started", () -> shadowOf(AppHarness.app()).peekNextStartedActivity() != null);
        Intent intent = AppHarness.nextStarted();
        assertEquals(MeetJuryActivity.class.getName(), intent.getComponent().getClassName());
        // setup carries the activity through create, start and resume, as a real launch would.
        controller = Robolectric.buildActivity(MeetJuryActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void judgeEntersTheMeetingAndSeesThemselves() {
        MeetJuryActivity room = openRoom("1001");
        // While open, the activity is registered in ActivityManager under its class name, which
        // the main screen reads.
        assertSame("the main screen sees a meeting open", room, ActivityManager.INSTANCE.getSActivityMap().get(MeetJuryActivity.class.getName()));
        assertEquals("线上一号房", room.<androidx.appcompat.widget.Toolbar>findViewById(R.id.live_meet_tb).getTitle().toString());

        RecyclerView grid = room.findViewById(R.id.base_list_rv);
        // The grid's first item exists only after layout, and its video view only once the camera
        // has started, so both are polled.
        AppHarness.waitFor("the judge's own camera in the grid", () -> {
            View item = grid.getLayoutManager() == null ? null : grid.getLayoutManager().findViewByPosition(0);
            return item != null && item.<TXCloudVideoView>findViewById(R.id.live_item_jury_videoview).getVideoView() != null;
        });
        assertEquals(1, grid.getAdapter().getItemCount());
        View self = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("评委", self.<TextView>findViewById(R.id.live_item_jury_name).getText().toString());
        assertEquals(View.VISIBLE, self.findViewById(R.id.live_item_is_jury).getVisibility());
        // isSelected false on the camera and mic marks means they are on; the camera click below
        // flips the camera mark to true.
        assertFalse("camera shown on", self.findViewById(R.id.live_item_jury_camera).isSelected());
        assertFalse("mic shown on", self.findViewById(R.id.live_item_jury_mic).isSelected());
        assertEquals(room.getString(R.string.live_mute_on), room.<TextView>findViewById(R.id.live_meet_ctrl_mic_icon).getText().toString());
        assertEquals(room.getString(R.string.live_camera_on), room.<TextView>findViewById(R.id.live_meet_ctrl_camera_icon).getText().toString());
        // a judge scores; inviting and sending players out is the host's
        assertEquals(View.VISIBLE, room.findViewById(R.id.live_meet_score_btn).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.live_meet_next_btn).getVisibility());

        // turning the camera off takes the picture away
        room.findViewById(R.id.live_meet_ctrl_camera_btn).performClick();
        // Turning the camera off removes the video view from the judge's own tile.
        assertNull(self.<TXCloudVideoView>findViewById(R.id.live_item_jury_videoview).getVideoView());
        assertTrue(self.findViewById(R.id.live_item_jury_camera).isSelected());
        assertEquals(room.getString(R.string.live_camera_off), room.<TextView>findViewById(R.id.live_meet_ctrl_camera_icon).getText().toString());

        // leaving asks first, then the meeting is left and the screen closes
        room.onBackPressed();
        // The back press only shows a confirmation dialog; the activity finishes after its ok
        // button is tapped.
        AppHarness.waitFor("the leave dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        AppHarness.waitFor("the room to close", room::isFinishing);
    }

    @Test
    public void aRoomTheMeetingCannotEnterClosesWithTheReason() {
        MeetJuryActivity room = openRoom("0");
        // Room "0" is rejected, and the toast carries the reason. The activity finishes without
        // ever adding anyone to the grid.
        AppHarness.waitForToast("invalid room id 0");
        assertTrue(room.isFinishing());
        RecyclerView grid = room.findViewById(R.id.base_list_rv);
        assertEquals("nobody shown", 0, grid.getAdapter().getItemCount());
    }
}
