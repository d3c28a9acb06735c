/*
 * Fills a StartRecordActivity from its launch intent: matchId and matchRoundId are read with each
 * field's value as the default.
 */
package xyz.zenrino.match.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class StartRecordActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        StartRecordActivity substitute = (StartRecordActivity) target;
        android.content.Intent i = substitute.getIntent();
        substitute.mMatchId = i.getIntExtra("matchId", substitute.mMatchId);
        substitute.mMatchRoundId = i.getIntExtra("matchRoundId", substitute.mMatchRoundId);
        // The mode, role and score unit are copied only when the intent has that key;
        // matchUserRole lands in mUserRole and matchScoreUnit in mScoreUnit.
        if (i.hasExtra("matchMode")) substitute.mMatchMode = i.getStringExtra("matchMode");
        if (i.hasExtra("matchUserRole")) substitute.mUserRole = i.getStringExtra("matchUserRole");
        if (i.hasExtra("matchScoreUnit")) substitute.mScoreUnit = i.getStringExtra("matchScoreUnit");
    }
}
