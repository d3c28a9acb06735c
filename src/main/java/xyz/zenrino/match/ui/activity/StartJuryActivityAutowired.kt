/*
 * Copies the launching intent's extras into a StartJuryActivity's fields when inject is called
 * with that activity. The keys match the extras that this screen's own routes pass.
 */
package xyz.zenrino.match.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `StartJuryActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StartJuryActivity
    substitute.mMatchMode = substitute.intent.getStringExtra("matchMode")
    // Int and Boolean extras fall back to the field's current value when missing, while missing
    // String extras set the field to null.
    substitute.mMatchId = substitute.intent.getIntExtra("matchId", substitute.mMatchId)
    substitute.mMatchName = substitute.intent.getStringExtra("matchName")
    substitute.mScoreUnit = substitute.intent.getStringExtra("matchScoreUnit")
    substitute.mUserRole = substitute.intent.getStringExtra("matchUserRole")
    substitute.mFromMeet = substitute.intent.getBooleanExtra("fromMeet", substitute.mFromMeet)

  }

}
