/*
 * Checks BasePresenter's reply handling through a small presenter wired like the app's.
 * MatchPresenter sends one match-list request through HttpManager on the io scheduler and observes
 * it on the main thread. A reply whose code passes goes to onMatchList, and anything else goes to
 * onMsg. MatchView records whatever arrives. Each test gets a fresh StubServer on a free port,
 * with HttpManager pointed at it, the token cleared and the presenter bound; tearDown undoes all
 * of this. Replies land on Robolectric's main looper, so await polls while idling it.
 */
package xyz.zenrino.libcommon.base.mvp.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.login.LoginReq;
import xyz.zenrino.libnet.http.bean.login.LoginRes;
import xyz.zenrino.libnet.http.bean.match.MatchListReq;
import xyz.zenrino.libnet.http.bean.match.MatchListRes;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;
import xyz.zenrino.stubserver.StubServer;

/**
 * The presenters' rule: a reply whose code passes checkCode (200) hands its data to the view; any
 * other code hands the server's msg to the view's onMsg; a failed transport shows ERROR_HTTP; and
 * after unbindView (dispose) nothing reaches the view. Checked with a presenter written the way
 * the app's presenters are, through HttpManager, against the server stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    interface IMatchView extends IBaseView {
        void onMatchList(List<MatchListRes> l);
    }

    /**
     * addDisposable registers each subscription, so the dispose() in unbindView cancels requests
     * still in flight.
     */
    static class MatchPresenter extends BasePresenter implements IBasePresenter {
        IMatchView iView;

        void getMatchList() {
            // Asks for page 1 with 20 per page and every filter null.
            addDisposable(HttpManager.Companion.getInstance().getHttpService()
                    .matchList(new MatchListReq(null, null, null, null, null, null, null, 1, 20))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultBean -> {
                        // checkCode picks the branch: in these tests a 200 code passes and 401
                        // does not.
                        if (checkCode(resultBean.getCode())) {
                            iView.onMatchList(resultBean.getData().getRecords());
                        } else {
                            iView.onMsg(resultBean.getMsg());
                        }
                    }, throwable -> iView.onMsg(BasePresenter.Companion.getERROR_HTTP())));
        }

        @Override
        public void bindView(IBaseView v) {
            iView = (IMatchView) v;
        }

        @Override
        public void unbindView() {
            // Disposes first, so the subscription is cancelled before the view it writes to is
            // cleared.
            dispose();
            iView = null;
        }
    }

    static class MatchView implements IMatchView {
        /**
         * null until a successful reply arrives, which is what the success test waits on.
         */
        List<MatchListRes> list;
        final List<String> msgs = new ArrayList<>();

        @Override public void onMatchList(List<MatchListRes> l) { list = l; }
        @Override public void onMsg(String msg) { msgs.add(msg); }
        @Override public void bindPresenter() { }
        @Override public void unbindPresenter() { }
    }

    private StubServer server;
    private final MatchPresenter presenter = new MatchPresenter();
    private final MatchView view = new MatchView();

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // Port 0 lets the system pick a free port, and baseUrl() then reports the address to use.
        server.start(0);
        HttpManager.Companion.getInstance().setMBaseUrl(server.baseUrl());
        // Clears any token left by an earlier test, so requests made without login() go out
        // unauthenticated.
        HeaderInterceptor.Companion.setTOKEN(null);
        presenter.bindView(view);
    }

    @After
    public void tearDown() {
        presenter.unbindView();
        HeaderInterceptor.Companion.setTOKEN(null);
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times at 20 ms each, about 10 s. Each round idles the main looper so
        // that observeOn(mainThread) deliveries run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails with this message.
        assertTrue("no reply reached the view", done.getAsBoolean());
    }

    private void login() {
        // blockingFirst runs the login synchronously on the test thread, without the looper.
        ResultBean<LoginRes> r = HttpManager.Companion.getInstance().getHttpService()
                .login(new LoginReq("13800000001", null, "abc123", "test-device")).blockingFirst();
        assertTrue(presenter.checkCode(r.getCode()));
        // The token set here is the one used for the following matchList request.
        HeaderInterceptor.Companion.setTOKEN(r.getData().getToken());
    }

    @Test
    public void successfulReplyHandsItsDataToTheView() throws Exception {
        login();
        presenter.getMatchList();
        await(() -> view.list != null);
        assertFalse(view.list.isEmpty());
        assertNotNull(view.list.get(0).getMatchName());
        assertTrue(view.msgs.isEmpty());
    }

    @Test
    public void failedResultBeanHandsTheServersMessageToTheView() throws Exception {
        // no token: the server answers with a non-200 code and a message
        presenter.getMatchList();
        await(() -> !view.msgs.isEmpty());
        assertEquals("登录已失效，请重新登录", view.msgs.get(0));
        assertNull(view.list);
        assertFalse(presenter.checkCode(401));
    }

    @Test
    public void transportFailureShowsErrorHttp() throws Exception {
        // The server is stopped before the request, so the connection fails and the error branch
        // runs.
        server.stop();
        presenter.getMatchList();
        await(() -> !view.msgs.isEmpty());
        assertEquals(BasePresenter.Companion.getERROR_HTTP(), view.msgs.get(0));
        assertNull(view.list);
    }

    @Test
    public void nothingReachesTheViewAfterUnbind() throws Exception {
        login();
        presenter.getMatchList();
        presenter.unbindView();
        // Half a second plus an idle gives a reply time to arrive had dispose() not stopped it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.list);
        assertTrue(view.msgs.isEmpty());
        // Binds the view again so tearDown's unbindView runs on a bound presenter, as in the other
        // tests.
        presenter.bindView(view);
    }
}
