package xyz.zenrino.libcommon.rxbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.bean.BadgeNotify;

/**
 * Events reach only the receivers of their code, and only when the payload is of the class the
 * receiver asked for; a presenter's dispose() ends its bus subscriptions.
 */
public class RxBusTest {

    /**
     * Kotlin object constants, read through their getters.
     */
    private final int ORDER = RxConstants.INSTANCE.getVAL_MINE_ORDER();
    private final int BADGE = RxConstants.INSTANCE.getVAL_MESSAGE_BADGE_MINE();

    @Test
    public void deliversByCodeAndPayloadClass() {
        RxBus bus = RxBus.Companion.getDefault();
        List<String> orders = new ArrayList<>();
        List<BadgeNotify> badges = new ArrayList<>();
        bus.toObservableWithCode(ORDER, String.class).subscribe(orders::add);
        bus.toObservableWithCode(BADGE, BadgeNotify.class).subscribe(badges::add);

        bus.postWithCode(ORDER, "paid");
        bus.postWithCode(BADGE, new BadgeNotify("我的", true));
        // right code, wrong payload class: dropped for the String receiver
        bus.postWithCode(ORDER, new BadgeNotify("我的", false));
        // a code nobody listens to
        bus.postWithCode(RxConstants.INSTANCE.getVAL_APP_INIT(), "init");
        // the Kotlin form RxBus.default is the same bus
        RxBus.getDefault().postWithCode(ORDER, "refunded");

        assertSame(RxBus.Companion.getDefault(), RxBus.getDefault());
        // The BadgeNotify posted on ORDER and the "init" sent on an unheard code are both absent.
        assertEquals(Arrays.asList("paid", "refunded"), orders);
        assertEquals(1, badges.size());
        assertEquals(new BadgeNotify("我的", true), badges.get(0));
    }

    @Test
    public void eventsPostedBeforeSubscribingAreNotReplayed() {
        List<String> got = new ArrayList<>();
        // The bus keeps no past events, so this post is lost to a receiver that subscribes later.
        RxBus.getDefault().postWithCode(ORDER, "early");
        RxBus.getDefault().toObservableWithCode(ORDER, String.class).subscribe(got::add);
        RxBus.getDefault().postWithCode(ORDER, "late");
        assertEquals(Arrays.asList("late"), got);
    }

    @Test
    public void presenterDisposeEndsItsSubscriptions() {
        BasePresenter presenter = new BasePresenter();
        List<String> got = new ArrayList<>();
        presenter.addDisposable(RxBus.getDefault().toObservableWithCode(ORDER, String.class).subscribe(got::add));

        RxBus.getDefault().postWithCode(ORDER, "first");
        // Ends every subscription added through addDisposable.
        presenter.dispose();
        RxBus.getDefault().postWithCode(ORDER, "after unbind");
        assertEquals(Arrays.asList("first"), got);

        // the presenter takes new subscriptions after dispose(), as it does when bound again
        presenter.addDisposable(RxBus.getDefault().toObservableWithCode(ORDER, String.class).subscribe(got::add));
        RxBus.getDefault().postWithCode(ORDER, "rebound");
        assertEquals(Arrays.asList("first", "rebound"), got);
    }
}
