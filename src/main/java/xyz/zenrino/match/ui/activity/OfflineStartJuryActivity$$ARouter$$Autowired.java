/*
 * Fills an OfflineStartJuryActivity from its launch intent: matchId and roomJury are read with the
 * field's value as the default, and the five string extras are copied only when present.
 */
package xyz.zenrino.match.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class OfflineStartJuryActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        OfflineStartJuryActivity substitute = (OfflineStartJuryActivity) target;
        Intent i = substitute.getIntent();
        substitute.mMatchId = i.getIntExtra("matchId", substitute.mMatchId);
        substitute.mRoomJury = i.getBooleanExtra("roomJury", substitute.mRoomJury);
        // The null check keeps the field's empty string in place when an extra is missing, since
        // these Kotlin fields are non-null.
        if (i.getStringExtra("roomName") != null) substitute.mRoomName = i.getStringExtra("roomName");
        if (i.getStringExtra("roomId") != null) substitute.mRoomId = i.getStringExtra("roomId");
        if (i.getStringExtra("matchUserRole") != null) substitute.mUserRole = i.getStringExtra("matchUserRole");
        if (i.getStringExtra("matchName") != null) substitute.mMatchName = i.getStringExtra("matchName");
        if (i.getStringExtra("matchScoreUnit") != null) substitute.mScoreUnit = i.getStringExtra("matchScoreUnit");
    }
}
