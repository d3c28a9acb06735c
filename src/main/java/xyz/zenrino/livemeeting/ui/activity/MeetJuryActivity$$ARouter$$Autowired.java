/*
 * Fills MeetJuryActivity's fields from its launch intent: inject casts the target, then reads each
 * extra under its key, with the field's current value as the fallback. String extras go through
 * the string helper, while matchId and roomJury use the typed int and boolean getters.
 */
package xyz.zenrino.livemeeting.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the intent extras of /live/meet/jury/aty into the activity fields; ARouter finds this
 * class by its name. A missing extra leaves the field's default.
 */
public class MeetJuryActivity$$ARouter$$Autowired implements ISyringe {
    @Override
    public void inject(Object target) {
        MeetJuryActivity substitute = (MeetJuryActivity) target;
        Intent intent = substitute.getIntent();
        substitute.mRoomName = string(intent, "roomName", substitute.mRoomName);
        substitute.mMatchId = intent.getIntExtra("matchId", substitute.mMatchId);
        substitute.mMatchName = string(intent, "matchName", substitute.mMatchName);
        // roomId is read as a string; getStringExtra gives null for an extra stored as another
        // type, such as an int, so the field then keeps its default.
        substitute.mRoomId = string(intent, "roomId", substitute.mRoomId);
        substitute.mMatchUserId = string(intent, "matchUserId", substitute.mMatchUserId);
        substitute.mRoomJury = intent.getBooleanExtra("roomJury", substitute.mRoomJury);
        // The key here is matchUserRole, not the field's name.
        substitute.mUserRole = string(intent, "matchUserRole", substitute.mUserRole);
        substitute.mScoreUnit = string(intent, "matchScoreUnit", substitute.mScoreUnit);
        substitute.mMatchMode = string(intent, "matchMode", substitute.mMatchMode);
    }

    private static String string(Intent intent, String key, String def) {
        String value = intent.getStringExtra(key);
        return value != null ? value : def;
    }
}
