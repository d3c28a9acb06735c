/*
 * Builds a list fragment on BaseActivitiesFragment with a presenter on BaseListPresenter. Data
 * comes from matchList, an in-memory source of 45 names, and the test drives the list with
 * SmartRefreshLayout's refresh and load calls. BaseListPresenter's refreshPage, nextPage, mPage,
 * mPageSize and mTotal choose the page. Page 1 replaces the adapter's data and later pages append
 * to it. When nextPage returns false the fragment gets onMatchAdd(null) and shows the no-more
 * footer. Setting failWith makes every request return that reply instead. Each test opens a fresh
 * activity and fragment, and idle() advances the main looper so the layout's callbacks run.
 */
package xyz.zenrino.libcommon.base.mvp.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.reactivex.Observable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import xyz.zenrino.libcommon.R;
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder;
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libcommon.bean.ActivitiesMatchBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libcommon.databinding.ItemMatchBinding;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;

/**
 * A list screen built the way the app's list fragments are (BaseActivitiesFragment, a presenter on
 * BaseListPresenter): opening it loads page 1, pulling up appends the next page of 20, the page
 * that reaches the total ends paging with the "到底了" footer, pulling down starts again from page
 * 1, and a failed reply shows the server's message and the error text in place of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivitiesFragmentPagingTest {

    /** The matches behind the list: 45 of them, so pages of 20, 20 and 5. */
    static final List<String> MATCHES = new ArrayList<>();
    /**
     * This field is static and so shared by every test; open() sets it back to null before each
     * one.
     */
    static ResultBean<ListBean<String>> failWith;

    static {
        for (int i = 1; i <= 45; i++) MATCHES.add("赛事" + i);
    }

    /**
     * Slices MATCHES by page, and the total is always 45. For example, page 3 with size 20 gives
     * from = min(40, 45) = 40 and to = min(60, 45) = 45, so 5 records. Page 4 gives from = to =
     * 45, an empty page.
     */
    static Observable<ResultBean<ListBean<String>>> matchList(int pageNo, int pageSize) {
        if (failWith != null) return Observable.just(failWith);
        // Both min calls keep subList's bounds inside the list for pages past the end.
        int from = Math.min((pageNo - 1) * pageSize, MATCHES.size());
        int to = Math.min(from + pageSize, MATCHES.size());
        // The reply carries a copy of the slice, so it does not share MATCHES's backing list.
        return Observable.just(new ResultBean<>(200, "", new ListBean<>(MATCHES.size(), new ArrayList<>(MATCHES.subList(from, to)))));
    }

    interface IMatchListView extends IBaseListView {
        void onMatchList(ArrayList<String> l);

        /** null: there is no further page. */
        void onMatchAdd(ArrayList<String> l);
    }

    static class MatchListPresenter extends BaseListPresenter implements IBasePresenter {
        IMatchListView iView;

        /**
         * refreshPage resets the page number before the request, so getMatchList sees page 1 and
         * replaces the data.
         */
        void refreshMatchList() {
            refreshPage();
            getMatchList(getMPage());
        }

        void nextMatchList() {
            // false means the total is already reached. The test's fourth pull after 45 rows takes
            // this path and sends no request.
            if (!nextPage()) {
                iView.onMatchAdd(null);
            } else {
                getMatchList(getMPage());
            }
        }

        private void getMatchList(int page) {
            addDisposable(matchList(page, getMPageSize()).subscribe(resultBean -> {
                if (checkCode(resultBean.getCode())) {
                    setMTotal(resultBean.getData().getTotal());
                    // Pages below 2 replace the list, and later pages append to it.
                    if (page < 2) {
                        iView.onMatchList(new ArrayList<>(resultBean.getData().getRecords()));
                    } else {
                        iView.onMatchAdd(new ArrayList<>(resultBean.getData().getRecords()));
                    }
                } else {
                    // A non-passing code goes to onNetError with the server's message. The failure
                    // test shows this empties the list, shows the message as a toast and shows the
                    // common_error_net text.
                    iView.onNetError(resultBean.getMsg());
                }
            }, throwable -> iView.onNetError(null)));
        }

        @Override
        public void bindView(IBaseView v) {
            iView = (IMatchListView) v;
        }

        @Override
        public void unbindView() {
            dispose();
            iView = null;
        }
    }

    public static class MatchListFragment extends BaseActivitiesFragment implements IMatchListView {
        final MatchListPresenter presenter = new MatchListPresenter();

        public MatchListFragment() {
            super(R.layout.layout_base_list);
        }

        @Override
        public void initView() {
            super.initView();
            // Binds before the first request, because matchList's Observable.just delivers
            // synchronously inside refreshMatchList and writes to iView at once.
            bindPresenter();
            presenter.refreshMatchList();
        }

        @Override
        public void deinitView() {
            unbindPresenter();
        }

        @Override
        protected void onRefresh() {
            // The base handler runs first, and then page 1 is requested again.
            super.onRefresh();
            presenter.refreshMatchList();
        }

        @Override
        protected void onLoad() {
            super.onLoad();
            presenter.nextMatchList();
        }

        private static ArrayList<BaseActivitiesBean> beans(ArrayList<String> l) {
            ArrayList<BaseActivitiesBean> beans = new ArrayList<>();
            // Each name fills two of the bean's fields, one of which is the title the adapter
            // binds and title(pos) reads.
            for (String name : l) beans.add(new ActivitiesMatchBean(name, "", name, "", true));
            return beans;
        }

        @Override
        public void onMatchList(ArrayList<String> l) {
            getMAdapter().setData(beans(l));
            // Ends the pull-down state once the data is set.
            refreshFinish();
        }

        @Override
        public void onMatchAdd(ArrayList<String> l) {
            if (l == null) {
                // Puts the footer into the state whose text the test checks as "到底了".
                loadNoMore();
            } else {
                getMAdapter().addData(beans(l));
                loadFinish();
            }
        }

        @Override public void bindPresenter() { presenter.bindView(this); }
        @Override public void unbindPresenter() { presenter.unbindView(); }
        @Override public void onMsg(String msg) { showToast(msg); }
    }

    private MatchListFragment fragment;
    private SmartRefreshLayout srl;

    @Before
    public void open() {
        failWith = null;
        // the Application does this at start
        ARouter.init(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MatchListFragment();
        // commitNow runs the transaction at once, so getView() is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        srl = fragment.getView().findViewById(R.id.base_list_srl);
    }

    private void idle() {
        // Advances the main looper by 3 s, long enough for the refresh layout's animations and the
        // handlers they end in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The user pulls the list up past its end. */
    private void pullUp() {
        // autoLoadMore starts a load as a pull-up would, which reaches onLoad.
        srl.autoLoadMore();
        idle();
    }

    /** The user pulls the list down. */
    private void pullDown() {
        srl.autoRefresh();
        idle();
    }

    private int rows() {
        return fragment.getMAdapter().getItemCount();
    }

    private String footerText() {
        return ((TextView) srl.getRefreshFooter().getView()
                .findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)).getText().toString();
    }

    /** The title row pos shows, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private String title(int pos) {
        RecyclerView rv = fragment.getView().findViewById(R.id.base_list_rv);
        // Binds a fresh holder directly, so reading a row's title does not depend on RecyclerView
        // layout.
        BindingViewHolder<ViewBinding> h = fragment.getMAdapter().createViewHolder(rv, fragment.getMAdapter().getItemViewType(pos));
        fragment.getMAdapter().bindViewHolder(h, pos);
        return ((ItemMatchBinding) h.getBinding()).listItemMatchTitleTv.getText().toString();
    }

    @Test
    public void refreshLoadMoreAndLastPage() {
        idle();
        assertEquals(20, rows());
        assertEquals("赛事1", title(0));

        // Page 2: rows 21 to 40 are appended.
        pullUp();
        assertEquals(40, rows());
        assertEquals("赛事21", title(20));
        assertNotEquals("到底了", footerText());

        // Page 3 brings the last 5 rows, and the total is reached.
        pullUp();
        assertEquals(45, rows());
        assertEquals("赛事45", title(44));

        // the total is reached: no request, the footer says so and stays
        pullUp();
        assertEquals(45, rows());
        assertEquals("到底了", footerText());

        // pulling down starts again from page 1
        pullDown();
        // A refresh resets to page 1 and replaces the 45 rows with 20, which also takes the footer
        // out of its no-more state.
        assertEquals(20, rows());
        assertEquals("赛事1", title(0));
        assertNotEquals("到底了", footerText());
    }

    @Test
    public void failedReplyShowsTheMessageInsteadOfTheList() {
        idle();
        assertEquals(20, rows());
        // Set only after page 1 has loaded, so the failure hits a pull-up.
        failWith = new ResultBean<>(500, "服务器繁忙，请稍后再试", null);

        pullUp();
        // The failed reply leaves no rows even though it came from a pull-up and not a refresh.
        assertEquals(0, rows());
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        TextView missing = fragment.getView().findViewById(R.id.base_list_missing_tv);
        assertEquals(View.VISIBLE, missing.getVisibility());
        assertEquals(fragment.getString(R.string.common_error_net), missing.getText().toString());

        // the next pull-down that succeeds brings the list back
        failWith = null;
        // With failWith cleared, a refresh loads page 1 again and hides the error text.
        pullDown();
        assertEquals(20, rows());
        assertEquals(View.GONE, missing.getVisibility());
    }
}
