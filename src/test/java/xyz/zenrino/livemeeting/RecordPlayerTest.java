package xyz.zenrino.livemeeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.livemeeting.ui.activity.MediaPlayerActivity;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The record player (/live/mediaPlayer/aty) as the record list of the record-mode competition 3 opens it for judge
 * 李老师 (13800000002): the first work, scored within the unit, then the next works until there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordPlayerTest {
    private ActivityController<MediaPlayerActivity> controller;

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
        MeetJuryRoomTest.loginJudge();
    }

    @After
    public void end() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppHarness.reset();
    }

    private static void score(String value) {
        // Toasts are cleared before each try, so toastText reflects only this submission.
        ShadowToast.reset();
        // The latest dialog has to be the score dialog opened by the score button.
        Dialog d = ShadowDialog.getLatestDialog();
        d.<EditText>findViewById(R.id.et).setText(value);
        d.findViewById(R.id.ok_button).performClick();
    }

    @Test
    public void judge_scoresWithinTheUnit_thenGoesThroughTheWorks() {
        // as RecordListFragment opens the first row
        ARouter.getInstance().build("/live/mediaPlayer/aty")
                .withInt("matchId", 3)
                .withInt("matchUserId", 5006)
                .withInt("matchRecordIdx", 0)
                .withString("title", "张晓明作品")
                .withString("matchScoreUnit", "100")
                .withString("videoUrl", "")
                .withString("matchUserRole", "2")
                .navigation();
        AppHarness.waitFor("the player started", () -> shadowOf(AppHarness.app()).peekNextStartedActivity() != null);
        Intent intent = AppHarness.nextStarted();
        assertEquals(MediaPlayerActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
        MediaPlayerActivity player = controller.get();
        View scoreBtn = player.findViewById(R.id.live_player_score_btn);
        assertEquals("a judge scores", View.VISIBLE, scoreBtn.getVisibility());

        scoreBtn.performClick();
        AppHarness.waitFor("the score dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // 120 is above the unit of 100 and is refused. 95 is within it.
        score("120");
        AppHarness.waitForToast("请输入0-100之间的数字");
        score("95");
        // a judge who scores before the judge, work or round info has arrived is asked to try again (the app
        // fetches what it missed): press again as a judge would
        AppHarness.waitFor("toast 打分成功", () -> {
            String t = AppHarness.toastText();
            if (t != null && t.endsWith("请稍后再试一次")) {
                // Gives the app 300 ms to fetch what it missed before pressing again.
                AppHarness.settle(300);
                scoreBtn.performClick();
                score("95");
            }
            return "打分成功".equals(AppHarness.toastText());
        });

        // There are at most four next presses. The toast is cleared before each one, so only a
        // fresh "no next player" toast ends the loop.
        for (int i = 0; i < 4 && !"没有下一位选手了".equals(AppHarness.toastText()); i++) {
            ShadowToast.reset();
            player.findViewById(R.id.live_player_next_btn).performClick();
            AppHarness.settle(300);
        }
        assertEquals("没有下一位选手了", AppHarness.toastText());
        // the last work, 孙莉's, has no score of this judge: the label clears
        AppHarness.waitFor("孙莉's work", () -> "孙莉作品".equals(player.mTitle));
        // The score label is empty because this judge has no score for the last work.
        assertEquals("", player.<TextView>findViewById(R.id.live_player_score_tv).getText().toString());
    }
}
