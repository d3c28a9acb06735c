/*
 * Fills a ScoreActivity's mMatchId and mMatchName from the launch intent; each field keeps its
 * current value when its extra is missing.
 */
package xyz.zenrino.match.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class ScoreActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        ScoreActivity substitute = (ScoreActivity) target;
        substitute.mMatchId = substitute.getIntent().getIntExtra("matchId", substitute.mMatchId);
        String name = substitute.getIntent().getStringExtra("matchName");
        if (name != null) substitute.mMatchName = name;
    }
}
