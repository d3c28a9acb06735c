/*
 * Copies the intent extras of a routed launch into the public fields of MediaPlayerActivity,
 * following ARouter's ISyringe contract. inject must run before the activity reads those fields,
 * since it overwrites them.
 */
package xyz.zenrino.livemeeting.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动装配
 */
class `MediaPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MediaPlayerActivity
        // Integer fields and the title keep their current values when the extra is missing; the
        // other strings become null, so a missing lastScore hides the score info.
        substitute.mMatchId = substitute.intent.getIntExtra("matchId", substitute.mMatchId)
        substitute.mPlayerId = substitute.intent.getIntExtra("matchUserId", substitute.mPlayerId)
        substitute.mRecordIdx = substitute.intent.getIntExtra("matchRecordIdx", substitute.mRecordIdx)
        substitute.mTitle = substitute.intent.getStringExtra("title") ?: substitute.mTitle
        substitute.mUrl = substitute.intent.getStringExtra("videoUrl")
        substitute.mLastScore = substitute.intent.getStringExtra("lastScore")
        substitute.mScoreUnit = substitute.intent.getStringExtra("matchScoreUnit")
        substitute.mRole = substitute.intent.getStringExtra("matchUserRole")
    }
}
