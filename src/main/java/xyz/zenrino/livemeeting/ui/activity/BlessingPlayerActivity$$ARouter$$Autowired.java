/*
 * Fills the activity's mMatchId from the "matchId" int extra of its intent, keeping the field's
 * current value, 0 unless set before, when the extra is absent.
 */
package xyz.zenrino.livemeeting.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class BlessingPlayerActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        BlessingPlayerActivity substitute = (BlessingPlayerActivity) target;
        substitute.mMatchId = substitute.getIntent().getIntExtra("matchId", substitute.mMatchId);
    }
}
