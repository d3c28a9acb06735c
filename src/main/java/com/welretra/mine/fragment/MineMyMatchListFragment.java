/*
 * Shows the current user's matches as a paged list with pull-to-refresh and load-more. The list is
 * filtered either by the Type given at construction or by a keyword search. The constructors put
 * Type and IsSearch into the arguments Bundle and onCreate reads them back. onViewCreated wires
 * the views, lets the base class set up, then binds a MyMatchPresenter and, outside search mode,
 * sends the first request. Each request records its filter in matchType, isCollect and keywords so
 * refresh and load-more can repeat it. Presenter callbacks turn MyMatchListRes records into
 * ActivitiesMatchBean rows for the adapter, and onFinish closes the matching refresh or load
 * state.
 */
package com.welretra.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.welretra.mine.R;
import com.welretra.mine.module.MyMatchContrast;
import com.welretra.mine.module.MyMatchPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesMatchBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.utils.TimeUtil;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.MyMatchListRes;

/**
 *
 * 我参赛的
 * 我担任评委的
 *
 * 模版 列表类Fragment
 */
public class MineMyMatchListFragment extends BaseActivitiesFragment
        implements MyMatchContrast.IView {

    /**
     * Set in onViewCreated only when the base class's adapter is an ActivitiesAdapter, otherwise
     * it stays null; onMatchList and onNextMatchList write rows through it.
     */
    private ActivitiesAdapter activitiesAdapter;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Pixel size of R.dimen._8sdp, used as the RecyclerView's left and right padding while top and
     * bottom stay zero.
     */
    private int _8sdp;

    private Type type;
    /**
     * Filter of the last request, assigned inside the presenter call arguments in requestCategory
     * and requestSearch; onRefresh and onLoad resend these three fields so later pages use the
     * same filter as the current list.
     */
    private MyMatchContrast.MatchType matchType;
    private MyMatchContrast.IsCollect isCollect;
    /**
     * Only requestSearch assigns this; requestCategory passes null to the presenter but does not
     * change this field.
     */
    private String keywords;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        _8sdp = getResources().getDimensionPixelSize(R.dimen._8sdp);

        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);

        mRecyclerView.setPadding(_8sdp, 0, _8sdp, 0);

        super.onViewCreated(view, savedInstanceState);

        // The adapter is read only after super.onViewCreated has returned.
        if(getAdapter() instanceof ActivitiesAdapter){
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }

        // initData binds the presenter, and requestCategory, requestSearch, onRefresh and onLoad
        // all call iPresenter, so none of them can run before this point.
        initData();
    }

    private IsSearch isSearch;

    public MineMyMatchListFragment(Type type, IsSearch isSearch) {
        this(R.layout.base_smartrefresh_recyclerview,type, isSearch);
    }

    /**
     * Both values go into the fields for immediate use and into the arguments Bundle as
     * Serializable enums, so an instance rebuilt through the no-argument constructor gets them
     * back in onCreate.
     */
    public MineMyMatchListFragment(@LayoutRes int res, Type type, IsSearch isSearch) {
        super(res);
        this.type = type;
        this.isSearch = isSearch;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("isSearch", isSearch);
        setArguments(args);
    }

    /**
     * Used by the fragment manager when it recreates this fragment; onCreate takes the
     * type and search mode back from the arguments.
     */
    public MineMyMatchListFragment() {
        super(R.layout.base_smartrefresh_recyclerview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments Bundle is set.
        type = (Type) requireArguments().getSerializable("type");
        isSearch = (IsSearch) requireArguments().getSerializable("isSearch");
    }

    private void initData() {
        // In search mode no request is sent here, so the list stays empty until requestSearch is
        // called. The mode test compares ordinals with MineCourseListFragment.IsSearch.否, so this
        // enum's 否 must stay at the same position as that enum's 否 for the check to match.
        bindPresenter();

        //下拉搜索 有查询的，通过 requestSearch 替代
        if (isSearch.ordinal() == MineCourseListFragment.IsSearch.否.ordinal()) {
            //第一次初始化请求网络
            requestCategory(type, false);
        }
    }

    /**
     * Chosen at construction; requestCategory maps each constant to a MatchType and IsCollect pair
     * for the presenter.
     */
    public enum Type {
        //我参赛的
        MY_PARTICIPATE,
        //我担任评委的
        ASSUME_JUDGES,
        //我收藏的比赛
        MY_FAVORITE_MATCH
    }

    /**
     * 是 means nothing loads on start and the list waits for requestSearch.
     */
    public enum IsSearch{
        否,
        是
    }

    /**
     * 请求
     * @param type 请求数据需要的类型
     * @param isNext 是否是下一页
     */
    public void requestCategory(Type type, boolean isNext){
        // Each branch assigns matchType and isCollect inside the argument list, so the fields keep
        // this filter for onRefresh and onLoad. MY_PARTICIPATE and ASSUME_JUDGES send their own
        // MatchType with IsCollect.否, while MY_FAVORITE_MATCH sends a null matchType with
        // IsCollect.是. isNext picks nextMatchList over myMatchList, and a null type throws
        // NullPointerException at the switch.
        switch (type){
            case MY_PARTICIPATE:
                if(isNext){
                    iPresenter.nextMatchList(
                            UserContainer.getInstance().getUserId(getContext()),
                            matchType = MyMatchContrast.MatchType.我参赛的,
                            isCollect = MyMatchContrast.IsCollect.否,
                            null);
                }else{
                    iPresenter.myMatchList(
                            UserContainer.getInstance().getUserId(getContext()),
                            matchType = MyMatchContrast.MatchType.我参赛的,
                            isCollect = MyMatchContrast.IsCollect.否,
                            null);
                }
            break;
            case ASSUME_JUDGES:
                if(isNext){
                    iPresenter.nextMatchList(
                            UserContainer.getInstance().getUserId(getContext()),
                            matchType = MyMatchContrast.MatchType.我担任评委的,
                            isCollect = MyMatchContrast.IsCollect.否,
                            null);
                }else{
                    iPresenter.myMatchList(
                            UserContainer.getInstance().getUserId(getContext()),
                            matchType = MyMatchContrast.MatchType.我担任评委的,
                            isCollect = MyMatchContrast.IsCollect.否,
                            null);
                }
            break;
            case MY_FAVORITE_MATCH:
                if(isNext){
                    iPresenter.nextMatchList(
                            UserContainer.getInstance().getUserId(getContext()),
                            matchType = null,
                            isCollect = MyMatchContrast.IsCollect.是,
                            null);
                }else{
                    iPresenter.myMatchList(
                            UserContainer.getInstance().getUserId(getContext()),
                            matchType = null,
                            isCollect = MyMatchContrast.IsCollect.是,
                            null);
                }
            break;
        }
    }

    /**
     * 查询
     * @param name 关键字
     */
    public void requestSearch(String name){
        // Searches with a null matchType and IsCollect.否 whatever Type this fragment was built
        // with. It stores name in keywords so refresh and load-more keep the search.
        iPresenter.myMatchList(
                UserContainer.getInstance().getUserId(getContext()),
                matchType = null,
                isCollect = MyMatchContrast.IsCollect.否,
                keywords = name);
    }

    /**
     * 刷新
     */
    @Override
    protected void onRefresh() {
        // Reloads from the first page with the last recorded filter; before any request has been
        // sent, all three fields are still null.
        super.onRefresh();

        iPresenter.myMatchList(
                UserContainer.getInstance().getUserId(getContext()),
                matchType,
                isCollect,
                keywords);
    }

    /**
     * 加载
     */
    @Override
    protected void onLoad() {
        super.onLoad();

        // Asks for the next page with the same filter; the presenter answers through
        // onNextMatchList.
        iPresenter.nextMatchList(
                UserContainer.getInstance().getUserId(getContext()),
                matchType,
                isCollect,
                keywords);
    }

    /**
     * 返回 RecyclerView
     * @return
     */
    @Override
    public RecyclerView getListRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 返回 SwipeRefreshLayout
     * @return
     */
    @Override
    public SmartRefreshLayout getListSwipeRefreshLayout() {
        return mSmartRefreshLayout;
    }

    /**
     * 条目点击
     * @param bean
     */
    @Override
    public void onItemClick(BaseActivitiesBean bean) {
        super.onItemClick(bean);
        // For rows built by getData the id is String.valueOf of the record id, and
        // Integer.parseInt throws NumberFormatException if the text is not a number or lies
        // outside int range.
        ARouter.getInstance().build("/match/main/aty")
                .withInt("matchId", Integer.parseInt(bean.getId()))
                .navigation();
    }

    /**
     * 销毁 UI 资源
     */
    @Override
    public void deinitView() {
        // Detaches this view from the presenter created in bindPresenter.
        unbindPresenter();
    }

//================= P层操作 =================

    private MyMatchContrast.IPresenter iPresenter;

    /**
     * 跟P层绑定关系
     */
    @Override
    public void bindPresenter() {
        // Each call creates a new MyMatchPresenter and binds this fragment to it as the view.
        iPresenter = new MyMatchPresenter();
        iPresenter.bindView(this);
    }

    /**
     * Builds one ActivitiesMatchBean per record, in order, and a null or empty list gives an empty
     * result. The third text has two lines: with host H and signup dates that fmtYMD formats as A
     * and B, it reads 主办：H, a newline, then 报名：A-B. The last argument is the result of isBefore on
     * the signup start date.
     */
    private ArrayList<BaseActivitiesBean> getData(List<MyMatchListRes> listRes){
        ArrayList<BaseActivitiesBean> listBeans = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(listRes)){
            for (MyMatchListRes res:listRes){
                listBeans.add(new ActivitiesMatchBean(
                    String.valueOf(res.getId()),
                    res.getMatchImgUrl(),
                    res.getMatchName(),
                    "主办："+res.getHostName()+"\n"
                            +"报名："
                            +TimeUtil.INSTANCE.fmtYMD(res.getSignUpStartDate())
                            +"-"
                            +TimeUtil.INSTANCE.fmtYMD(res.getSignUpEndDate()),
                        com.welretra.base.utils.TimeUtil.isBefore(res.getSignUpStartDate())
                        ));
            }
        }
        return listBeans;
    }

    /**
     * P请求回调
     * @param listBean
     */
    @Override
    public void onMatchList(ListBean<MyMatchListRes> listBean) {
        // Replaces the list contents with the returned page.
        activitiesAdapter.setData(getData(listBean.getRecords()));
    }

    @Override
    public void onNextMatchList(ListBean<MyMatchListRes> listBean) {
        // A null page is skipped and the rows already shown are kept; otherwise the new rows are
        // appended after them.
        if(listBean == null){
            return;
        }
        activitiesAdapter.addData(getData(listBean.getRecords()));
    }

    /**
     * 请求结束
     * @param status
     */
    @Override
    public void onFinish(FinishStatus status) {
        // Maps the presenter's finish status to the base class's end-of-refresh or end-of-load
        // call; any other FinishStatus value makes no call.
        switch (status){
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

    /**
     * 解绑
     */
    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }


    @Override
    public void onMsg(String msg) {
        // Presenter messages are shown to the user as a toast.
        ToastUtil.toast(msg);
    }
}
