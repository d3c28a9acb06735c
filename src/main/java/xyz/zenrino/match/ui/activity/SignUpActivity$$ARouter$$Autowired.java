/*
 * Fills a SignUpActivity from its launch intent: matchId is read with the field's value as the
 * default, and matchName, matchHost and matchRoleType are copied into mMatchName, mMatchHost and
 * mRoleType only when the intent has that key.
 */
package xyz.zenrino.match.ui.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class SignUpActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        SignUpActivity substitute = (SignUpActivity) target;
        android.content.Intent i = substitute.getIntent();
        substitute.mMatchId = i.getIntExtra("matchId", substitute.mMatchId);
        if (i.hasExtra("matchName")) substitute.mMatchName = i.getStringExtra("matchName");
        if (i.hasExtra("matchHost")) substitute.mMatchHost = i.getStringExtra("matchHost");
        if (i.hasExtra("matchRoleType")) substitute.mRoleType = i.getStringExtra("matchRoleType");
    }
}
