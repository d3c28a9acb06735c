/*
 * Logs in as the seeded player, routes through ARouter to the competition screen for matchId 1 and
 * taps its share menu item twice. The first tap must end with the 取消分享 toast. After
 * ShareSDK.completeNextAction(null), the second tap must end with 发送邀请成功. The server runs once for
 * the class, and begin/reset wrap the test.
 */
package com.welretra.middle;

import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import xyz.zenrino.match.ui.activity.MatchMainActivity;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * Sharing through the share service (/srv/social/wechat) from the competition screen's 分享: cancelled unless the
 * test lets the share complete.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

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
    public void reset() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void competitionShare_cancelledUnlessItCompletes() {
        Screens.login(Screens.PLAYER);
        // Navigation only records the start request, and openStarted then builds the activity from
        // the Intent that was sent.
        ARouter.getInstance().build("/match/main/aty").withInt("matchId", 1).navigation();
        MatchMainActivity match = Screens.openStarted(MatchMainActivity.class).get();

        // Clears the toasts recorded so far, including any from logging in, before the first
        // share.
        ShadowToast.reset();
        shadowOf(match).clickMenuItem(xyz.zenrino.match.R.id.menu_match_main_share);
        AppHarness.waitForToast("取消分享");

        // Arms the next share action to complete, so the second tap takes the success path.
        ShareSDK.completeNextAction(null);
        shadowOf(match).clickMenuItem(xyz.zenrino.match.R.id.menu_match_main_share);
        AppHarness.waitForToast("发送邀请成功");
    }
}
