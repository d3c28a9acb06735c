/*
 * Fills a JudgeDetailActivity's mJudgesId from the judgesId intent extra, keeping the current
 * value when the extra is missing.
 */
package xyz.zenrino.match.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class JudgeDetailActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        JudgeDetailActivity substitute = (JudgeDetailActivity) target;
        substitute.mJudgesId = substitute.getIntent().getIntExtra("judgesId", substitute.mJudgesId);
    }
}
