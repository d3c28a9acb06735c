/*
 * Drives the running phase of competitions under Robolectric. Judges, hosts and players open a
 * detail screen with Matches.openMatch or reach a screen by its ARouter path, then act through
 * rooms, dialogs and lists. Dialogs are found with ShadowDialog.getLatestDialog, which the helpers
 * dialogText and score read and fill, so each step waits for a new dialog before using it. Scenes
 * that span two phones run in one process: the test logs in as the second role, sets up the main
 * tab screen, posts an invite on RxBus, then inspects the screen that opens.
 */
package xyz.zenrino.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.welretra.middle.activity.MiddleMainTabActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import xyz.zenrino.libcommon.action.ActivityManager;
import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.libcommon.bean.Message;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.livemeeting.model.meet.TRTCMeeting;
import xyz.zenrino.livemeeting.ui.activity.MediaPlayerActivity;
import xyz.zenrino.livemeeting.ui.activity.MeetJuryActivity;
import xyz.zenrino.livemeeting.ui.activity.MeetPlayerActivity;
import xyz.zenrino.match.ui.activity.MatchMainActivity;
import xyz.zenrino.match.ui.activity.OfflineStartJuryActivity;
import xyz.zenrino.match.ui.activity.ScoreActivity;
import xyz.zenrino.match.ui.activity.SignInActivity;
import xyz.zenrino.match.ui.activity.StartJuryActivity;
import xyz.zenrino.match.ui.activity.StartPlayerActivity;
import xyz.zenrino.match.ui.activity.StartRecordActivity;
import xyz.zenrino.match.ui.activity.StartUploadActivity;
import xyz.zenrino.match.ui.fragment.PlayerListAllFragment;
import xyz.zenrino.match.ui.fragment.RecordListFragment;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * Running a competition: sign-in with a code, the judge's offline room and scoring, the online room a judge
 * and an invited player share, the waiting player's order, the score board, the record-mode works and upload, against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchRunTest {

    /**
     * Started once for the whole class and stopped after the last test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHarness.stopServer();
    }

    /**
     * Paired with reset after each test; the online invite test also calls begin a second time
     * mid-test to act as a second phone.
     */
    @Before
    public void begin() throws Exception {
        AppHarness.begin();
    }

    @After
    public void reset() throws Exception {
        AppHarness.reset();
    }

    /**
     * Reads a TextView's text by id; the cast throws ClassCastException if the id names a
     * different kind of view.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String dialogText() {
        // Returns every text in the latest dialog's view tree, or an empty string when no dialog
        // has been shown, so a wait can poll it before any dialog exists.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : Matches.texts(d.getWindow().getDecorView());
    }

    /**
     * Types into the latest dialog's input and presses its OK button. The test calls it twice in a
     * row, so after the refused value the same dialog is still the latest one.
     */
    static void score(String value) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et)).setText(value);
        d.findViewById(R.id.ok_button).performClick();
    }

    @Test
    public void judgeCallsTheNextPlayer_scoresInRange_andTheWaitingPlayerSeesTheOrder() {
        // Judge role on an offline competition; the start button opens the player list screen.
        MatchMainActivity m = Matches.openMatch(Matches.JUDGE, "青少年钢琴公开赛");
        m.findViewById(R.id.match_main_btn_start).performClick();
        StartJuryActivity jury = Matches.open(StartJuryActivity.class);
        TabLayout tabs = jury.findViewById(R.id.match_player_list_tab);
        // all four players, the three who signed in
        AppHarness.waitFor("the player counts", () -> "全部选手(4)".equals(((TextView) tabs.getTabAt(0).getCustomView()).getText().toString())
                && "已到场(3)".equals(((TextView) tabs.getTabAt(1).getCustomView()).getText().toString()));
        // The all-players fragment is found on the jury screen and its list is read as one text.
        // It must show both a not-signed-in player ("未签到") and a finished one ("已完赛").
        String all = Matches.rows(Matches.list(Matches.fragment(jury, PlayerListAllFragment.class).requireView()));
        assertTrue(all, all.contains("张晓明") && all.contains("未签到") && all.contains("吴敏") && all.contains("已完赛"));

        // an offline room: the judge enters it
        assertEquals("入场", text(jury, R.id.match_player_btn));
        // For an offline room the button reads "enter", and it opens the offline room screen
        // rather than a meeting.
        jury.findViewById(R.id.match_player_btn).performClick();
        OfflineStartJuryActivity room = Matches.open(OfflineStartJuryActivity.class);
        // The score button is visible to this judge.
        assertEquals(View.VISIBLE, room.findViewById(R.id.match_offline_score_btn).getVisibility());

        // nobody on stage yet: "next" calls the first signed-in player
        room.findViewById(R.id.match_offline_next_btn).performClick();
        // The called player is shown with order position 2 ("第2位").
        AppHarness.waitFor("the player on stage", () -> "张小红".equals(text(room, R.id.match_offline_player_name_tv))
                && "第2位".equals(text(room, R.id.match_offline_player_sort_tv)));

        // a score is 0 to the competition's unit (100)
        room.findViewById(R.id.match_offline_score_btn).performClick();
        // 120 exceeds the unit of 100 and is refused with the range toast ("enter a number between
        // 0 and 100"); 95 is then accepted and confirmed with "scored".
        score("120");
        assertEquals("请输入0-100之间的数字", AppHarness.toastText());
        score("95");
        AppHarness.waitForToast("打分成功");

        // the other judge of the room hasn't scored: "next" asks first
        room.findViewById(R.id.match_offline_next_btn).performClick();
        // The warning states that one judge has not scored yet.
        AppHarness.waitFor("the judges' warning", () -> dialogText().contains("还有1位评委没打分"));
        // 邀请 the player on stage again, picked from those signed in, past the same warning
        Dialog warning = ShadowDialog.getLatestDialog();
        // Unlike the online host flow, the warning comes before the list of signed-in players
        // here, and its OK opens that list.
        room.findViewById(R.id.match_offline_invite_btn).performClick();
        AppHarness.waitFor("the warning again", () -> ShadowDialog.getLatestDialog() != warning);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        AppHarness.waitFor("the signed-in players", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        Matches.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), "张小红").findViewById(R.id.invite_btn).performClick();
        // The toast confirms that the re-invite was sent.
        AppHarness.waitForToast("已发送重新邀请");

        // invited, player 周杰 (third) waits behind 张小红 (second, on stage)
        Matches.login(Matches.PLAYER);
        // The player's main tab screen is set up before the post; the invite posted on the bus
        // under the meet code then opens the waiting screen.
        Robolectric.buildActivity(MiddleMainTabActivity.class).setup();
        Message.MatchContent invite = new Message.MatchContent();
        invite.setMatchId("2");
        invite.setMatchUserId("5004");
        invite.setRoomId("2001");
        invite.setMatchUserName("周杰");
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_MEET(), invite);
        StartPlayerActivity wait = Matches.open(StartPlayerActivity.class);
        // The waiting screen reads "current: No. 2, ahead: 1" while the player on stage is number
        // 2 and this player is number 3.
        AppHarness.waitFor("the order", () -> "当前：第2位 前面还有：1位".equals(text(wait, R.id.match_player_wait_info2)));
        assertEquals("您的参赛顺序为：第3位", text(wait, R.id.match_player_wait_info1));

        // the score board shows my players' scores, the average of the judges' scores of each round
        MatchMainActivity mine = Matches.openMatch(Matches.PLAYER, "青少年钢琴公开赛");
        // Waits until the player's account id is applied to Config before asking for scores, so
        // the board is loaded for that user.
        AppHarness.waitFor("my account", () -> "1".equals(Config.INSTANCE.getSUserId()));
        mine.findViewById(R.id.match_main_btn_score).performClick();
        ScoreActivity board = Matches.open(ScoreActivity.class);
        // The 95 entered by the judge shows as 95.00 on the board, under the preliminary round
        // ("初赛").
        AppHarness.waitFor("my scores", () -> Matches.texts(board.findViewById(R.id.match_score_table)).contains("95.00"));
        String scores = Matches.texts(board.findViewById(R.id.match_score_table));
        assertTrue(scores, scores.contains("张小红") && scores.contains("初赛"));
        // Another player's name must not appear on this player's board.
        assertFalse("only my players", scores.contains("吴敏"));
    }

    /** From the hub's 开始比赛, with the meeting's permissions granted, into competition 7's online room 7001. */
    static ActivityController<MeetJuryActivity> enterOnlineRoom(MatchMainActivity m) {
        // Camera, audio and storage permissions are granted on the application shadow before the
        // room opens.
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        m.findViewById(R.id.match_main_btn_start).performClick();
        StartJuryActivity jury = Matches.open(StartJuryActivity.class);
        // For an online competition, the same button reads "enter meeting room" and starts the
        // meeting screen.
        assertEquals("进入会议室", text(jury, R.id.match_player_btn));
        jury.findViewById(R.id.match_player_btn).performClick();
        // Robolectric does not launch the meeting screen, so its intent is taken and built here.
        // The controller is returned so the caller can pause, stop and destroy the screen.
        Intent meet = Matches.started(MeetJuryActivity.class);
        assertEquals("7001", meet.getStringExtra("roomId"));
        return Robolectric.buildActivity(MeetJuryActivity.class, meet).setup();
    }

    /**
     * Runs on a 1000dp-tall screen configuration, as does the host test below.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    public void onlineMatch_judgeEntersTheRoomFromTheHub_andTheInvitedPlayerJoinsIt() throws Exception {
        ActivityController<MeetJuryActivity> judgeRoom = enterOnlineRoom(Matches.openMatch(Matches.JUDGE, "线上器乐邀请赛"));
        RecyclerView judges = judgeRoom.get().findViewById(R.id.live_meet_jury_list_ll).findViewById(R.id.base_list_rv);
        // The room must show one judge, and the status line must name the player now competing.
        AppHarness.waitFor("the judge in the room", () -> judges.getAdapter().getItemCount() == 1
                && "选手张晓明比赛中".equals(text(judgeRoom.get(), R.id.live_meet_player_tv)));

        // 张晓明's phone, a process of its own (bus, router, login) with its own meeting device and no jury screen:
        // the invite accepted (as XReceiver posts it) opens the player's room
        AppHarness.begin();
        // Removing the jury screen's entry from ActivityManager's map makes that screen absent for
        // the player side. sInstance is private and static, so reflection with a null target
        // clears it.
        ActivityManager.INSTANCE.getSActivityMap().remove(MeetJuryActivity.class.getName());
        Field device = TRTCMeeting.class.getDeclaredField("sInstance");
        device.setAccessible(true);
        device.set(null, null);
        Matches.login(Matches.PLAYER);
        Robolectric.buildActivity(MiddleMainTabActivity.class).setup();
        Message.MatchContent invite = new Message.MatchContent();
        invite.setMatchId("7");
        invite.setMatchUserId("5012");
        invite.setRoomId("7001");
        invite.setRoomName("线上三号房");
        invite.setMatchUserName("张晓明");
        invite.setMatchUserAvatar("");
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_MEET(), invite);
        // The started player-room intent is built into its own controller, which is kept for
        // teardown.
        ActivityController<MeetPlayerActivity> playerRoom =
                Robolectric.buildActivity(MeetPlayerActivity.class, Matches.started(MeetPlayerActivity.class)).setup();
        RecyclerView seen = playerRoom.get().findViewById(R.id.live_meet_player_list_ll).findViewById(R.id.base_list_rv);
        // the same room: the player sees the judge, the judge sees the player's camera
        AppHarness.waitFor("the judge in the player's room", () -> seen.getAdapter().getItemCount() == 1);
        AppHarness.waitFor("the player's camera in the judge's room",
                () -> !judgeRoom.get().findViewById(R.id.live_meet_player_camera_btn).isSelected());
        // Both screens are run through pause, stop and destroy before the test ends.
        playerRoom.pause().stop().destroy();
        judgeRoom.pause().stop().destroy();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    public void onlineMatch_hostCallsTheNextPlayer_andInvitesAgain_pastTheJudgesWarning() throws Exception {
        // Host role on the same online competition.
        MatchMainActivity m = Matches.openMatch(Matches.HOST, "线上器乐邀请赛");
        ActivityController<MeetJuryActivity> room = enterOnlineRoom(m);
        View next = room.get().findViewById(R.id.live_meet_next_btn);
        // The button's collected text, trimmed, must read "next".
        assertEquals("下一位", Matches.texts(next).trim());

        // 李老师 hasn't scored 张晓明: the host is asked first, then calls 王磊 anyway
        next.performClick();
        AppHarness.waitFor("the judges' warning", () -> dialogText().contains("还有1位评委没打分"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        AppHarness.waitForToast("已发送邀请");
        // 邀请 王磊 again, picked from the players signed in, past the same warning
        room.get().findViewById(R.id.live_meet_invite_btn).performClick();
        AppHarness.waitFor("the signed-in players", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv) != null);
        Dialog players = ShadowDialog.getLatestDialog();
        Matches.row(players.findViewById(R.id.rv), "王磊").findViewById(R.id.invite_btn).performClick();
        AppHarness.waitFor("the warning again", () -> ShadowDialog.getLatestDialog() != players);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        AppHarness.waitForToast("已发送重新邀请");

        // 张晓明 has finished, 王磊 is on
        m.findViewById(R.id.match_main_btn_start).performClick();
        StartJuryActivity list = Matches.open(StartJuryActivity.class);
        RecyclerView all = Matches.list(Matches.fragment(list, PlayerListAllFragment.class).requireView());
        AppHarness.waitFor("the players' states", () -> Matches.row(all, "张晓明") != null && Matches.row(all, "王磊") != null
                && Matches.texts(Matches.row(all, "张晓明")).contains("已完赛") && Matches.texts(Matches.row(all, "王磊")).contains("比赛中"));
        // The meeting screen is destroyed before the server restart below.
        room.pause().stop().destroy();
        // the class's other tests find the seeded order again
        AppHarness.startServer();
    }

    /** Opens the waiting screen as the player's invite does (/match/player/wait/aty). */
    static StartPlayerActivity waitAs(int matchId, int matchUserId) {
        // Navigates by ARouter path with the two ids as int extras and matchMode as the string
        // "3", then returns the started waiting screen.
        ARouter.getInstance().build("/match/player/wait/aty").withInt("matchId", matchId).withInt("matchUserId", matchUserId)
                .withString("matchMode", "3").navigation();
        return Matches.open(StartPlayerActivity.class);
    }

    @Test
    public void playerStatus_notSignedIn_finished_outsideTheMatchTime() {
        Matches.login(Matches.PLAYER);
        // Three sign-ups, each in a different state; each step waits for the status text in info2.
        StartPlayerActivity notSigned = waitAs(2, 5002);
        AppHarness.waitFor("status 0", () -> "您还未签到".equals(text(notSigned, R.id.match_player_wait_info2)));
        // For a player who has not signed in, the order line is hidden as INVISIBLE, so it keeps
        // its space.
        assertEquals(View.INVISIBLE, notSigned.findViewById(R.id.match_player_wait_info1).getVisibility());
        StartPlayerActivity done = waitAs(2, 5005);
        AppHarness.waitFor("status 3", () -> "您已完成比赛".equals(text(done, R.id.match_player_wait_info2)));
        // Competition 4's sign-up is past its match time, and its status reads "your competition
        // has ended".
        StartPlayerActivity over = waitAs(4, 5009);
        AppHarness.waitFor("status 4", () -> "您的比赛已结束".equals(text(over, R.id.match_player_wait_info2)));
    }

    @Test
    public void signInWithTheCodeSentToThePlayersPhone_aWrongCodeIsRefused_aMistypedPhoneGetsTheServersAnswer() {
        // the judge signs in a player of the competition about to start with the code sent to the player's phone
        Matches.login(Matches.JUDGE);
        // As judge, the sign-in screen for competition 6 is opened by its route.
        ARouter.getInstance().build("/match/signin/aty").withInt("matchId", 6).navigation();
        SignInActivity s = Matches.open(SignInActivity.class);
        ((EditText) s.findViewById(R.id.match_sign_in_phone_et)).setText("13800000001");
        ((EditText) s.findViewById(R.id.match_sign_in_code_et)).setText("000000");
        // An arbitrary code is refused with "code wrong or expired".
        s.findViewById(R.id.match_sign_in_btn).performClick();
        AppHarness.waitForToast("验证码错误或已过期");

        ((EditText) s.findViewById(R.id.match_sign_in_phone_et)).setText("1380000");
        // Requesting a code for a seven-digit number ends with the format toast ("phone number
        // format wrong").
        s.findViewById(R.id.match_sign_in_code_btn).performClick();
        AppHarness.waitForToast("手机号格式不正确");
        ((EditText) s.findViewById(R.id.match_sign_in_phone_et)).setText("13800000001");
        s.findViewById(R.id.match_sign_in_code_btn).performClick();
        AppHarness.waitForToast("已发送");
        ((EditText) s.findViewById(R.id.match_sign_in_code_et)).setText(AppHarness.server().lastCode("13800000001"));
        s.findViewById(R.id.match_sign_in_btn).performClick();
        AppHarness.waitForToast("签到成功");
        // A successful sign-in finishes the screen.
        assertTrue(s.isFinishing());
    }

    @Test
    public void recordMode_hostSeesTheWorksAndTheirScores_andOpensOne() {
        // Host role on a record-mode competition; start opens the record screen, which holds the
        // works and players fragments.
        MatchMainActivity m = Matches.openMatch(Matches.HOST, "街舞挑战赛");
        m.findViewById(R.id.match_main_btn_start).performClick();
        StartRecordActivity record = Matches.open(StartRecordActivity.class);
        RecyclerView works = Matches.list(Matches.fragment(record, RecordListFragment.class).requireView());
        AppHarness.waitFor("the works", () -> Matches.rows(works).contains("张晓明") && Matches.rows(works).contains("孙莉"));
        // Only the two players who handed in a work are listed, while the players fragment lists
        // three.
        assertEquals("the players who handed in a work", 2, works.getAdapter().getItemCount());
        // the host sees the judges' average score, with one decimal
        assertTrue(Matches.texts(Matches.row(works, "孙莉")).contains("85.0"));
        RecyclerView players = Matches.list(Matches.fragment(record, PlayerListAllFragment.class).requireView());
        AppHarness.waitFor("all players", () -> players.getAdapter().getItemCount() == 3);

        // Clicking a work starts the media player with that row's sign-up id and a video URL
        // containing "/files/".
        Matches.row(works, "孙莉").performClick();
        Intent play = Matches.started(MediaPlayerActivity.class);
        assertEquals(5007, play.getIntExtra("matchUserId", 0));
        assertTrue(play.getStringExtra("videoUrl").contains("/files/"));
    }

    @Test
    public void recordMode_playerSignInButtonOpensTheUpload_andUploadsAPickedWork() throws Exception {
        MatchMainActivity m = Matches.openMatch(Matches.PLAYER, "街舞挑战赛");
        // In record mode, the player's sign-in button is relabeled "start competition", while the
        // regular start button is GONE.
        TextView start = m.findViewById(R.id.match_main_btn_sign_in);
        AppHarness.waitFor("the player's 开始比赛", () -> start.getVisibility() == View.VISIBLE && "开始比赛".contentEquals(start.getText()));
        assertEquals(View.GONE, m.findViewById(R.id.match_main_btn_start).getVisibility());
        start.performClick();
        // The upload screen's intent carries the competition, sign-up and round ids. The screen is
        // built by hand, and its fields mPlayerId and mRoundId must match those ids.
        Intent upload = Matches.started(StartUploadActivity.class);
        assertEquals(3, upload.getIntExtra("matchId", 0));
        assertEquals(5006, upload.getIntExtra("matchUserId", 0));
        assertEquals(301, upload.getIntExtra("matchRoundId", 0));
        StartUploadActivity u = Robolectric.buildActivity(StartUploadActivity.class, upload).setup().get();
        assertEquals(5006, u.mPlayerId);
        assertEquals(301, u.mRoundId);
        // the screen first shows the work the player handed in before
        AppHarness.waitFor("the earlier work", () -> u.findViewById(R.id.match_upload_video_fl).getVisibility() == View.VISIBLE);

        // a video picked from the phone (the picker's answer), 1280x720, then uploaded from the menu
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
        // A few bytes are written to a cache file so the picked Uri points to a file that exists.
        File video = new File(AppHarness.app().getCacheDir(), "dance.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The transform maps any file descriptor given to the retriever to the key "picked", so
        // the width and height registered under that key are returned whatever file the screen
        // opens.
        DataSource.setFileDescriptorTransform((fd, offset) -> "picked");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("picked"), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("picked"), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // The upload button starts an ACTION_PICK for a result; settle(0) lets it run so the
        // shadow can report the intent.
        u.findViewById(R.id.match_upload_btn).performClick();
        AppHarness.settle(0);
        ShadowActivity.IntentForResult pick = shadowOf(u).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's answer is delivered with the file Uri, then the screen is settled again so
        // it handles the answer before the menu is used.
        shadowOf(u).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AppHarness.settle(0);
        shadowOf(u).clickMenuItem(R.id.menu_match_upload);
        // The upload succeeds when the latest dialog shows "upload succeeded".
        AppHarness.waitFor("the upload", () -> dialogText().contains("上传成功"));
        // A second upload of the same file is refused with the toast asking to choose a file
        // again.
        shadowOf(u).clickMenuItem(R.id.menu_match_upload);
        assertEquals("已经上传成功，请重新选择文件", AppHarness.toastText());
    }
}
