/*
 * Copies the arguments in a RecordListFragment's Bundle into its fields by key. A missing key
 * leaves its field at the current value, which serves as the default. A fragment with no Bundle
 * returns unchanged. The cast throws if the target is any other type.
 */
package xyz.zenrino.match.ui.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class RecordListFragment$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        RecordListFragment substitute = (RecordListFragment) target;
        Bundle a = substitute.getArguments();
        if (a == null) return;
        substitute.mMatchId = a.getInt("matchId", substitute.mMatchId);
        substitute.mMatchRoundId = a.getInt("matchRoundId", substitute.mMatchRoundId);
        substitute.mMatchMode = a.getString("matchMode", substitute.mMatchMode);
        substitute.mUserRole = a.getString("matchUserRole", substitute.mUserRole);
        substitute.mScoreUnit = a.getString("matchScoreUnit", substitute.mScoreUnit);
    }
}
