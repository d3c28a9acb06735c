/*
 * Handles the current contestant's status when the jury screen moves on. With no current
 * contestant, it advances at once. Otherwise it shows a dialog whose choices either re-invite that
 * contestant through the activity's presenter or call doNext.
 */
package xyz.zenrino.match.ui.activity

import kotlin.jvm.internal.Lambda
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.match.R

internal class OfflineStartJuryInitView3Lambda (private val activity: OfflineStartJuryActivity) :
    Lambda<Unit>(1), ((MatchUserNowRes) -> Unit) {

    override fun invoke(now: MatchUserNowRes) {

        LOG.I("123", "显示提示框")

        when {
            // An empty status means no contestant is in progress, so the screen goes straight to
            // the next one.
            now.isEmpty() -> {
                activity.doNext()
            }
            // No judges are left to score, so the user chooses between re-inviting this contestant
            // and skipping to the next.
            now.matchJudgeCount == 0 -> {
                DialogUtil.showSelectTipDialog(
                    activity, R.mipmap.common_icon_popup_remind, "提示",
                    "是否重新邀请" + now.matchUserName, "重新邀请", "下一位",
                    { activity.mPresenter.inviteUserNow(
                        activity.mMatchId, now.matchUserId, activity.mMatchName,
                        now.matchUserName
                    ) },
                    { activity.doNext() })
            }
            else -> {
                // Some judges have not scored yet; a count of 2 shows "还有2位评委没打分". Waiting does
                // nothing, while "下一位" opens the same re-invite prompt before any doNext.
                DialogUtil.showSelectTipDialog(
                    activity, R.mipmap.common_icon_popup_remind, "提示",
                    "还有" + now.matchJudgeCount + "位评委没打分",
                    "等待", "下一位",
                    { },
                    { DialogUtil.showSelectTipDialog(
                        activity, R.mipmap.common_icon_popup_remind, "提示",
                        "是否重新邀请" + now.matchUserName, "重新邀请", "下一位",
                        { activity.mPresenter.inviteUserNow(
                            activity.mMatchId, now.matchUserId, activity.mMatchName,
                            now.matchUserName
                        ) },
                        { activity.doNext() }) })
            }
        }

    }
}
