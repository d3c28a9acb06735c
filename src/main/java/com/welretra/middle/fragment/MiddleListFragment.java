package com.welretra.middle.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.utils.TimeUtil;
import com.welretra.middle.R;
import com.welretra.middle.vp.IMatchHomeContrast;
import com.welretra.middle.vp.MatchHomePresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;
import xyz.zenrino.libcommon.bean.ActivitiesMatchBean;
import xyz.zenrino.libcommon.bean.ActivitiesStarBean;
import xyz.zenrino.libcommon.bean.ActivitiesTeamBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeBannerRes;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeRes;

/**
 * describe: 首页列表（赛事、课程、社团、明星）
 */
public class MiddleListFragment extends BaseActivitiesFragment implements IMatchHomeContrast.IView {

    /**
     * The view fields are looked up in onViewCreated before the superclass call, so
     * getListRecyclerView and getListSwipeRefreshLayout can return them while the base class sets
     * up the list.
     */
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private ActivitiesAdapter activitiesAdapter;
    private IMatchHomeContrast.IPresenter iPresenter;
    private List<MiddleHomeRes.TeacherList> teacherList;

    public MiddleListFragment() {
        super(R.layout.base_smartrefresh_recyclerview);
    }

    public MiddleListFragment(int resourceId) {
        super(resourceId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // These lookups must stay ahead of super.onViewCreated; moving them after it would hand
        // the base class null views.
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        super.onViewCreated(view, savedInstanceState);

        // activitiesAdapter stays null if the base adapter is of another type, and onHomeList
        // would then throw when it sets data.
        if (getAdapter() instanceof ActivitiesAdapter) {
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }
        initData();
    }

    private void initData() {
        // Side padding only, so items keep a small horizontal inset while the top and bottom edges
        // stay flush.
        int _6sdp = getResources().getDimensionPixelSize(R.dimen._6sdp);
        mRecyclerView.setPadding(_6sdp, 0, _6sdp, 0);
        bindPresenter();
    }

    /**
     * Requires bindPresenter to have run, which happens in onViewCreated; calling this earlier
     * throws on a null presenter.
     */
    public void onSearch(String editTextString) {
        iPresenter.getMatchList(editTextString);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void onLoad() {
        super.onLoad();
    }

    /**
     * Pull-to-refresh and load-more are both turned off, so content comes only from onHomeList.
     */
    @Override
    public boolean isEnableRefresh() {
        return false;
    }

    @Override
    public boolean isEnableLoad() {
        return false;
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
    public void onItemClick(BaseActivitiesBean item) {
        super.onItemClick(item);
        if (item instanceof ActivitiesMatchBean) {
            // Match ids are numeric strings built from getMatchId, so parseInt succeeds for items
            // this class creates.
            ARouter.getInstance().build("/match/main/aty").withInt("matchId", Integer.parseInt(item.getId())).navigation();
        } else if (item instanceof ActivitiesStarBean) {
            // The star item carries only its id, so the type is looked up in the teacher list from
            // the last onHomeList. If no teacher matches, type "0" is sent.
            MiddleHomeRes.TeacherList bean = null;
            // teacherList is null until onHomeList has run, and a null teacher list in the
            // response keeps it null, so this loop throws in that case.
            for (MiddleHomeRes.TeacherList handler : teacherList) {
                if (item.getId().equals(String.valueOf(handler.getTeacherId()))) {
                    bean = handler;
                    break;
                }
            }
            ARouter.getInstance().build("/xingguang/self_introduction/aty").withString("type", bean == null ? "0" : String.valueOf(bean.getType())).withString("detail_id", item.getId()).navigation();
        } else if (item instanceof ActivitiesTeamBean) {
            ARouter.getInstance().build("/team/detail/aty").withString("detail_id", item.getId()).navigation();
        } else if (item instanceof ActivitiesCourseBean) {
            ARouter.getInstance().build("/dscj/dscj_details/aty").withString("detail_id", item.getId()).navigation();
        }
    }

    @Override
    public void deinitView() {
        unbindPresenter();
    }

    @Override
    public void onBanner(ListBean<MiddleHomeBannerRes> bannerResListBean) {

    }

    @Override
    public void onHomeList(MiddleHomeRes res) {

        // Items appear in a fixed order: matches, courses, teams, then stars. Empty or null
        // sections add nothing.
        ArrayList<BaseActivitiesBean> beanList = new ArrayList<>();

        List<MiddleHomeRes.MatchList> matchList = res.getMatchList();
        List<MiddleHomeRes.CourseList> courseList = res.getCourseList();
        List<MiddleHomeRes.AssociationList> associationList = res.getAssociationList();
        // Kept in a field because onItemClick needs each teacher's type, which the star bean does
        // not hold.
        teacherList = res.getTeacherList();

        if (matchList != null && !matchList.isEmpty()) {
            for (MiddleHomeRes.MatchList bean : matchList) {

                // hasEnroll is true while the match start date has not yet passed, per
                // TimeUtil.isBefore.
                boolean hasEnroll = TimeUtil.isBefore(bean.getMatchStartDate());

                ActivitiesMatchBean activitiesMatchBean = new ActivitiesMatchBean(String.valueOf(bean.getMatchId()), bean .getMatchLogoUrl(), bean.getMatchName(), "主办：" + bean.getHostName() + "\n报名：" + bean .getMatchStartDate() + "-" + bean.getMatchEndDate(), hasEnroll);
                beanList.add(activitiesMatchBean);
            }
        }

        if (courseList != null && !courseList.isEmpty()) {
            for (MiddleHomeRes.CourseList bean : courseList) {

                // isBuy is 0 when the course is not bought; any other value counts as bought.
                if (bean.isBuy() == 0) {//未购买
                    ActivitiesCourseBean activitiesCourseBean = new ActivitiesCourseBean(String.valueOf(bean .getCourseId()), bean.getCoverLogoUrl(), bean.getCourseTitle(), bean .getCourseDescription(), "￥" + bean.getPrice(), ActivitiesCourseBean.Companion .getBUY_STATUS_NO_BUY());
                    beanList.add(activitiesCourseBean);

                } else {
                    ActivitiesCourseBean activitiesCourseBean = new ActivitiesCourseBean(String.valueOf(bean .getCourseId()), bean.getCoverLogoUrl(), bean.getCourseTitle(), bean .getCourseDescription(), "￥" + bean.getPrice(), ActivitiesCourseBean.Companion .getBUY_STATUS_HAS_BUY());
                    beanList.add(activitiesCourseBean);
                }

            }
        }

        if (associationList != null && !associationList.isEmpty()) {
            for (MiddleHomeRes.AssociationList bean : associationList) {

                // Only isGood equal to 1 marks a team as excellent; any other value gives the
                // normal flag.
                if (bean.isGood() == 1) {
                    ActivitiesTeamBean activitiesTeamBean = new ActivitiesTeamBean(String.valueOf(bean .getAssociationId()), bean.getAssociationLogoUrl(), bean .getAssociationName(), "共" + bean.getAssociationMemberCount() + "人", "负责人：" + bean.getAssociationUser(), ActivitiesTeamBean.Companion .getTEAM_FLAG_EXCELLENT());
                    beanList.add(activitiesTeamBean);

                } else {
                    ActivitiesTeamBean activitiesTeamBean = new ActivitiesTeamBean(String.valueOf(bean .getAssociationId()), bean.getAssociationLogoUrl(), bean .getAssociationName(), "共" + bean.getAssociationMemberCount() + "人", "负责人：" + bean.getAssociationUser(), ActivitiesTeamBean.Companion .getTEAM_FLAG_NORMAL());
                    beanList.add(activitiesTeamBean);
                }

            }
        }

        //明星介绍
        if (teacherList != null && !teacherList.isEmpty()) {
            for (MiddleHomeRes.TeacherList bean : teacherList) {

                ActivitiesStarBean activitiesStarBean = new ActivitiesStarBean(String.valueOf(bean .getTeacherId()), bean.getAvatarUrl(), bean.getTeacherName(), bean .getDescription());
                beanList.add(activitiesStarBean);
            }
        }

        // Replaces the whole list, so each response overwrites the earlier one rather than
        // appending.
        activitiesAdapter.setData(beanList);
    }

    @Override
    public void bindPresenter() {
        iPresenter = new MatchHomePresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

}
