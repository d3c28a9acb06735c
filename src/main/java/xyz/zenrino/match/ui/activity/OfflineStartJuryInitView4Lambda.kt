/*
 * Gates an invitation on the current contestant's status. doInvite runs at once when the status is
 * empty or no judge is pending. Otherwise it runs only after the user picks the second choice in a
 * pending-judges warning.
 */
package xyz.zenrino.match.ui.activity

import kotlin.jvm.internal.Lambda
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.match.R

internal class OfflineStartJuryInitView4Lambda(
    private val activity: OfflineStartJuryActivity
) : Lambda<Unit>(1), ((MatchUserNowRes) -> Unit) {

    override fun invoke(now: MatchUserNowRes) {

        // 还有评委未打分时弹窗提示，否则直接邀请

        when {
            now.isEmpty() -> {
                activity.doInvite()
            }
            now.matchJudgeCount == 0 -> {
                activity.doInvite()
            }
            else -> {
                // The first button's handler is empty, so choosing to wait leaves the current
                // contestant in place.
                DialogUtil.showSelectTipDialog(
                    activity, R.mipmap.common_icon_popup_remind, "提示",
                    "还有" + now.matchJudgeCount + "位评委没打分",
                    "等待", "下一位",
                    { },
                    { activity.doInvite() })
            }
        }
    }
}
