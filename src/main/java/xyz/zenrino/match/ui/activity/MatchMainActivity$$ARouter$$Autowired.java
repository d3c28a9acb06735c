/*
 * Fills a MatchMainActivity's mMatchId from the matchId intent extra, keeping the current value
 * when the extra is missing.
 */
package xyz.zenrino.match.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class MatchMainActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        MatchMainActivity substitute = (MatchMainActivity) target;
        substitute.mMatchId = substitute.getIntent().getIntExtra("matchId", substitute.mMatchId);
    }
}
