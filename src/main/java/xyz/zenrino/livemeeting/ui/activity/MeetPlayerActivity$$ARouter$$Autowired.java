/*
 * Reads five string extras from the launching intent into the matching public fields of the player
 * activity. The router calls inject with that activity as its target, so the room and match-user
 * values are set on its fields.
 */
package xyz.zenrino.livemeeting.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extras into the activity fields; ARouter finds this class by its name.
 */
public class MeetPlayerActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a MeetPlayerActivity; any other object makes this cast throw
        // ClassCastException.
        MeetPlayerActivity substitute = (MeetPlayerActivity) target;
        substitute.mRoomName = substitute.getIntent().getStringExtra("roomName");
        substitute.mRoomId = substitute.getIntent().getStringExtra("roomId");
        substitute.mMatchUserId = substitute.getIntent().getStringExtra("matchUserId");
        substitute.mMatchUserAvatar = substitute.getIntent().getStringExtra("matchUserAvatar");
        substitute.mMatchUserName = substitute.getIntent().getStringExtra("matchUserName");
    }
}
