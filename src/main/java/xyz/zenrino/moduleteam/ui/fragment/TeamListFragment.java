/*
 * Shows a refreshable, pageable list of teams of one type: the user's own, all, or search results.
 * When its view is created it binds a presenter and asks for the first page. Each request stores
 * its search text, type and area codes, so pull-to-refresh and load-more repeat the same query.
 * The presenter answers through onTeamList, which replaces the list, onNextTeamList, which appends
 * to it, and onFinish, which only ends the refresh or load state. Each TeamListRes is turned into
 * an ActivitiesTeamBean before it reaches the adapter.
 */
package xyz.zenrino.moduleteam.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesTeamBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.team.TeamDetailRes;
import xyz.zenrino.libnet.http.bean.team.TeamListRes;
import xyz.zenrino.moduleteam.R;
import xyz.zenrino.moduleteam.ui.vp.ITeamContrast;
import xyz.zenrino.moduleteam.ui.vp.ITeamPresenter;

/**
 * 社团列表
 *
 */
public class TeamListFragment extends BaseActivitiesFragment implements ITeamContrast.IView {

    /**
     * Requests send the ordinal as a string: MY is "0", ALL is "1", SEARCH is "2". Reordering
     * these constants changes what is sent.
     */
    public enum Type {
        MY, ALL, SEARCH;
    }

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private ActivitiesAdapter activitiesAdapter;
    private Type type;

    public TeamListFragment(Type type) {
        this(R.layout.base_smartrefresh_recyclerview, type);
    }

    /**
     * Puts the type in both the field and the arguments, so it survives when the fragment is
     * rebuilt through the no-argument constructor.
     */
    public TeamListFragment(int layoutId, Type type) {
        super(layoutId);
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
    }

    /**
     * Used by the fragment manager when it recreates this fragment; onCreate takes the type back
     * from the arguments.
     */
    public TeamListFragment() {
        super(R.layout.base_smartrefresh_recyclerview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if there are no arguments, so the no-argument constructor only
        // works when the system restores this fragment's saved arguments.
        type = (Type) requireArguments().getSerializable("type");
    }

    private ITeamContrast.IPresenter iPresenter;
    /**
     * The last query, reused by onRefresh and onLoad.
     */
    private String searchText = "";
    private Integer province;
    private Integer city;
    private Integer county;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        // The views are looked up before super, so getListRecyclerView and
        // getListSwipeRefreshLayout are already non-null when the base class's own setup runs.
        super.onViewCreated(view, savedInstanceState);

        // If the base adapter is some other type, activitiesAdapter stays null, and results are
        // dropped while loading still ends.
        if (getAdapter() instanceof ActivitiesAdapter) {
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }
        initData();
    }

    private void initData() {
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._10sdp);
        mRecyclerView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        bindPresenter();
        // The first load has empty search text and no area filter.
        getTeamList("", type, null, null, null);
    }

    /**
     * Records the whole query before sending it. iPresenter is set only in bindPresenter, which
     * runs from onViewCreated, so a call before the view exists fails.
     */
    public void getTeamList(String searchText, Type type, Integer province, Integer city, Integer county) {
        this.searchText = searchText;
        this.type = type;
        this.province = province;
        this.city = city;
        this.county = county;
        iPresenter.getTeamList(searchText, type == null ? null : String.valueOf(type.ordinal()), province, city, county);
    }

    public void getTeamList(String searchText, Integer province, Integer city, Integer county) {
        getTeamList(searchText, type, province, city, county);

    }

    /**
     * Area-only reload with null search text, keeping the current type.
     */
    public void getTeamList(Integer province, Integer city, Integer county) {
        getTeamList(null, type, province, city, county);
    }

    /**
     * Passes a null type, which also clears the stored type, so this search and any later refresh
     * or load send no type.
     */
    public void requestSearch(String searchText) {
        getTeamList(searchText, null, null, null, null);
    }

    private ArrayList<BaseActivitiesBean> getData(List<TeamListRes> records) {
        ArrayList<BaseActivitiesBean> beans = new ArrayList<>();
        for (TeamListRes record : records) {
            // An isGood of exactly 1 gives the excellent flag, and any other value gives the
            // normal one. The member label is built from the count, for example 12 becomes "共12人".
            if (record.getIsGood() == 1) {
                beans.add(new ActivitiesTeamBean(String.valueOf(record.getId()), record.getAssociationLogoUrl(), record.getAssociationName(), "共" + record.getAssociationUserCount() + "人", "负责人：" + record.getUserName(), ActivitiesTeamBean.Companion.getTEAM_FLAG_EXCELLENT()));
            } else {
                beans.add(new ActivitiesTeamBean(String.valueOf(record.getId()), record.getAssociationLogoUrl(), record.getAssociationName(), "共" + record.getAssociationUserCount() + "人", "负责人：" + record.getUserName(), ActivitiesTeamBean.Companion.getTEAM_FLAG_NORMAL()));
            }

        }
        return beans;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Repeats the stored query from the first page.
        getTeamList(searchText, type, province, city, county);
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        // Asks for the next page using the same stored query.
        iPresenter.getNextTeamList(searchText, type == null ? null : String.valueOf(type.ordinal()), province, city, county);
    }

    @Override
    public RecyclerView getListRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getListSwipeRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public void onItemClick(BaseActivitiesBean b) {
        super.onItemClick(b);
        ARouter.getInstance()
                .build("/team/detail/aty")
                .withString("detail_id", b.getId())
                .navigation();
    }

    @Override
    public void onTeamList(ListBean<TeamListRes> listBean) {
        // A null result leaves the current list in place, but refreshFinish still runs so the
        // refresh indicator stops.
        if (activitiesAdapter != null && listBean != null) {
            activitiesAdapter.setData(getData(listBean.getRecords()));
        }
        refreshFinish();
    }

    @Override
    public void onNextTeamList(ListBean<TeamListRes> listBean) {
        // A null page means there is nothing more to load. Any non-null page, even an empty one,
        // is appended and ends the load normally.
        if (listBean == null) {
            loadNoMore();
        } else {
            if (activitiesAdapter != null) activitiesAdapter.addData(getData(listBean.getRecords()));
            loadFinish();
        }
    }

    @Override
    public void onTeamDetail(TeamDetailRes teamDetailRes) {

    }

    @Override
    public void onFinish(FinishStatus finishStatus) {
        // Any status other than these three does nothing.
        switch (finishStatus) {
            case REFRESH:
                refreshFinish();
                break;
            case LOAD_MORE:
                loadFinish();
                break;
            case LOAD_NO_MORE:
                loadNoMore();
                break;
        }
    }

    @Override
    public void bindPresenter() {
        // A new presenter is made on each call, and this fragment is bound to it.
        iPresenter = new ITeamPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    public void onMsg(String s) {
        ToastUtil.toast(s);
    }

    @Override
    public void deinitView() {
        // Unbinds the presenter when the view is torn down.
        unbindPresenter();
    }
}
