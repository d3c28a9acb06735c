/*
 * Fills a StartPlayerActivity from its launch intent: matchId, matchUserId and matchRoundId are
 * read with each field's value as the default.
 */
package xyz.zenrino.match.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class StartPlayerActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        StartPlayerActivity substitute = (StartPlayerActivity) target;
        Intent i = substitute.getIntent();
        substitute.mMatchId = i.getIntExtra("matchId", substitute.mMatchId);
        substitute.mMatchUserId = i.getIntExtra("matchUserId", substitute.mMatchUserId);
        substitute.mMatchRoundId = i.getIntExtra("matchRoundId", substitute.mMatchRoundId);
        // Avatar, name and mode are copied only when the extra is non-null, so a missing one
        // leaves the field as it was.
        if (i.getStringExtra("matchUserAvatar") != null) substitute.mMatchUserAvatar = i.getStringExtra("matchUserAvatar");
        if (i.getStringExtra("matchUserName") != null) substitute.mMatchUserName = i.getStringExtra("matchUserName");
        if (i.getStringExtra("matchMode") != null) substitute.mMatchMode = i.getStringExtra("matchMode");
    }
}
