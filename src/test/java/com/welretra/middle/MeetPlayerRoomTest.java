/*
 * Follows an invited player from the main screen into the meeting room and through its controls. A
 * match invite posted on the message bus makes the main screen start the room, which the test then
 * drives: the player's own camera appears, a second meeting client acting as a judge joins and
 * leaves room 2002 and shows up in the jury grid, mic and camera are switched off, and leaving
 * goes through a confirm dialog. The room controller and the judge client are kept in fields so
 * end can log the judge out and destroy the room even when a step fails.
 */
package com.welretra.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import xyz.zenrino.libcommon.bean.Message;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.livemeeting.R;
import xyz.zenrino.livemeeting.model.meet.TRTCMeeting;
import xyz.zenrino.livemeeting.ui.activity.MeetPlayerActivity;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The player's meeting room (/live/meet/player/aty), opened by the main screen on a match invite: 张晓明's player
 * 张小红 (5003, signed in to the running competition 2) is invited to its online room 2002.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MeetPlayerRoomTest {
    /**
     * Set once the room starts; null if the test fails before that, which end checks.
     */
    private ActivityController<MeetPlayerActivity> room;
    private TRTCMeeting judge;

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
        // Granted before the room opens so its camera and microphone start without a permission
        // prompt.
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void end() throws Exception {
        // The judge logs out before the room is destroyed so its presence does not leak into the
        // next test's meeting.
        if (judge != null) {
            judge.logout((code, msg) -> { });
        }
        if (room != null) {
            // Drives the room through its remaining lifecycle so its meeting resources are
            // released; the settle lets their callbacks run before reset.
            room.pause().stop().destroy();
        }
        AppHarness.settle(0);
        AppHarness.reset();
    }

    @Test
    public void invitedPlayer_entersTheRoom_seesAJudgeComeAndGo_turnsMicAndCameraOff_leaves() {
        Screens.openMain(Screens.PLAYER);
        // Match 2, user 5003 and room 2002 describe a player signed in to a running competition,
        // so the main screen opens the room rather than refusing.
        Message.MatchContent invite = new Message.MatchContent();
        invite.setMatchId("2");
        invite.setMatchUserId("5003");
        invite.setRoomId("2002");
        invite.setRoomName("线上二号房");
        invite.setMatchUserName("张小红");
        invite.setMatchUserAvatar("");
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_MEET(), invite);
        // Picks up the activity the main screen started in answer to the bus message and brings it
        // to its started state.
        room = Screens.openStarted(MeetPlayerActivity.class);
        MeetPlayerActivity player = room.get();
        // The title joins the invite's user name into the player-in-match text.
        assertEquals("选手张小红比赛中", player.<TextView>findViewById(R.id.live_meet_player_tv).getText().toString());

        // in the meeting, mic and camera on
        TXCloudVideoView self = player.findViewById(R.id.live_meet_player_videoview);
        AppHarness.waitFor("the player's own camera", () -> self.getVideoView() != null);
        assertFalse(player.findViewById(R.id.live_meet_player_mic_btn).isSelected());

        // a judge of the room comes in with their camera on: shown in the jury grid
        judge = TRTCMeeting.newDevice(AppHarness.app());
        // A second client in the same process logs in as user 0001, sets a display name and turns
        // its camera on before entering, since the grid lists judges who show video.
        judge.login(0, "0001", "", (code, msg) -> { });
        judge.setSelfProfile("评委一", "", (code, msg) -> { });
        judge.startCameraPreview(true, new TXCloudVideoView(AppHarness.app()));
        // 2002 is the room id from the invite, so the judge joins the player's meeting.
        judge.enterMeeting(2002, (code, msg) -> { });
        RecyclerView grid = player.findViewById(R.id.live_meet_player_list_ll).findViewById(R.id.base_list_rv);
        // The grid counts one row while the judge is in the meeting and drops back to zero after
        // the judge leaves.
        AppHarness.waitFor("the judge in the grid", () -> grid.getAdapter().getItemCount() == 1);
        judge.leaveMeeting((code, msg) -> { });
        AppHarness.waitFor("the judge gone", () -> grid.getAdapter().getItemCount() == 0);

        // mic off, camera off
        player.findViewById(R.id.live_meet_ctrl_mic_btn).performClick();
        assertTrue(player.findViewById(R.id.live_meet_player_mic_btn).isSelected());
        // The mic control marks the player's mic button selected and swaps the control's label to
        // the mute-off string.
        assertEquals(player.getString(R.string.live_mute_off),
                player.<TextView>findViewById(R.id.live_meet_ctrl_mic_icon).getText().toString());
        player.findViewById(R.id.live_meet_ctrl_camera_btn).performClick();
        // Turning the camera off removes the video view from the player's own view.
        assertNull(self.getVideoView());
        assertTrue(player.findViewById(R.id.live_meet_player_camera_btn).isSelected());

        // leaving asks first
        player.onBackPressed();
        // Back does not close the room directly; it shows a dialog whose ok button finishes the
        // activity.
        AppHarness.waitFor("the leave dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        AppHarness.waitFor("the room closed", player::isFinishing);
    }
}
