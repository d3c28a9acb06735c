/*
 * When ARouter injects StartUploadActivity, copies the intent extras matchId, matchUserId,
 * matchRoundId and matchUserAvatar into its matching fields.
 */
package xyz.zenrino.match.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StartUploadActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StartUploadActivity
    // Integer extras fall back to the field's current value, while the avatar string becomes null
    // if the extra is absent.
    substitute.mMatchId = substitute.intent.getIntExtra("matchId", substitute.mMatchId)
    substitute.mPlayerId = substitute.intent.getIntExtra("matchUserId", substitute.mPlayerId)
    substitute.mRoundId = substitute.intent.getIntExtra("matchRoundId", substitute.mRoundId)
    substitute.mMatchUserAvatar = substitute.intent.getStringExtra("matchUserAvatar")
  }
}
