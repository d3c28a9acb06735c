/*
 * Shows a paged, pull-to-refresh list of courses for the id given at construction, and handles
 * buying them. When the view is created, the fragment binds an IStarShiningPresenter and requests
 * the first page. Results come back through onTeacherCourseList and onNextTeacherCourseList, where
 * getData turns the records into ActivitiesCourseBean rows, and through onFinish, which stops the
 * indicators. A buy tap either requests a free course directly or calls courseBuy; the onPay
 * callback hands the sign to a routed pay service, and a successful payment is passed back to the
 * presenter.
 */
package com.welretra.xingguang.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.welretra.xingguang.R;
import com.welretra.xingguang.vp.IStarShiningContrast;
import com.welretra.xingguang.vp.IStarShiningPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libcommon.service.IPayService;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarShiningRes;
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListRes;

public class XingGuangCourseListFragment extends BaseActivitiesFragment implements IStarShiningContrast.IView {

    /**
     * Id sent with every first-page and next-page course request; onCreate reads it back from the
     * arguments.
     */
    private String id_2;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Set in onViewCreated from the base adapter when that adapter is an ActivitiesAdapter; the
     * list callbacks write rows into it.
     */
    private ActivitiesAdapter activitiesAdapter;
    private IStarShiningContrast.IPresenter iPresenter;
    /**
     * Course picked in the last buy dialog, read back by the onPay payment callback as the first
     * argument of getCourseByStatus.
     */
    private int courseId;

    /**
     * Only this constructor sets id_2; the layoutRes constructor leaves it null, and it is then
     * passed to every course list request. The arguments keep it for a recreated fragment.
     */
    public XingGuangCourseListFragment(String id){
        super(R.layout.base_smartrefresh_recyclerview);
        id_2 = id;
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    /**
     * Used by the fragment manager when it recreates this fragment; onCreate takes the id back
     * from the arguments.
     */
    public XingGuangCourseListFragment() {
        super(R.layout.base_smartrefresh_recyclerview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id_2 = getArguments().getString("id");
        }
    }

    public XingGuangCourseListFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The views are found before super.onViewCreated so the two list getters already return
        // them during that call.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        super.onViewCreated(view, savedInstanceState);
        if (getAdapter() instanceof ActivitiesAdapter) {
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }
        initData();
    }

    private void initData() {
        int _8sdp = getResources().getDimensionPixelSize(R.dimen._8sdp);
        mRecyclerView.setPadding(_8sdp, 0, _8sdp, 0);

        // The presenter must exist before the first request, because iPresenter is only created in
        // bindPresenter.
        bindPresenter();
        iPresenter.starTeacherCourseList(id_2);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // A refresh asks for the first page again; the answer arrives in onTeacherCourseList,
        // which replaces the rows.
        iPresenter.starTeacherCourseList(id_2);
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        // Load-more answers arrive in onNextTeacherCourseList, which appends rows.
        iPresenter.nextTeacherCourseList(id_2);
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
    public void onItemClick(@NotNull BaseActivitiesBean item) {
        super.onItemClick(item);
        // Opens the detail page, passing the row id (the course id as a string) as detail_id.
        ARouter.getInstance().build("/dscj/dscj_details/aty")
                .withString("detail_id", item.getId())
                .navigation();
    }

    @Override
    public void deinitView() {
        unbindPresenter();
    }

    /**
     * A null or empty list gives an empty list; isBuy "1" marks a row bought, and any other value,
     * null included, marks it not bought. The price becomes a string, so 0.0 becomes "0.0", which
     * onItemBuyClick parses back.
     */
    private ArrayList<BaseActivitiesBean> getData(List<StarTeacherCourseListRes> starTeacherCourseListRes) {
        ArrayList<BaseActivitiesBean> data = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(starTeacherCourseListRes)) {
            for (StarTeacherCourseListRes res : starTeacherCourseListRes){
                if ("1".equals(res.isBuy())){
                    data.add(new ActivitiesCourseBean(String.valueOf(res.getId()),res.getCoverLogoUrl(),res.getCourseTitle(),res.getDescription(),"" + res.getPrice(),ActivitiesCourseBean.Companion.getBUY_STATUS_HAS_BUY()));
                } else {
                    data.add(new ActivitiesCourseBean(String.valueOf(res.getId()),res.getCoverLogoUrl(),res.getCourseTitle(),res.getDescription(),"" + res.getPrice(),ActivitiesCourseBean.Companion.getBUY_STATUS_NO_BUY()));
                }


            }
        }
        return data;
    }

    /**
     * The star list and detail callbacks do nothing in this course list.
     */
    @Override
    public void onStarShiningList(ListBean<StarShiningRes> listBean) {

    }

    @Override
    public void onNextStarShiningList(ListBean<StarShiningRes> listBean) {

    }

    @Override
    public void onTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean) {
        // A null page is ignored, which keeps the rows already shown.
        if (listBean != null) {
            activitiesAdapter.setData(getData(listBean.getRecords()));
        }
    }

    @Override
    public void onNextTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean) {
        if (listBean != null) {
            activitiesAdapter.addData(getData(listBean.getRecords()));
        }
    }

    @Override
    public void onStarShiningDetail(StarShiningDetailRes res) {

    }

    @Override
    public void onPay(String payType, float amount, int courseId, String sign) {
        // A payType of "wechat" routes to the WeChat service; any other value, such as "alipay",
        // routes to the Alipay one.
        IPayService srv = (IPayService) ARouter.getInstance().build("wechat".equals(payType) ? "/srv/pay/wechat" : "/srv/pay/ali").navigation();
        srv.setCallback((state, msg) -> {
            if (state) {
                // this.courseId is the course stored by the buy dialog; the plain courseId here is
                // the onPay parameter, which shadows the field inside the lambda.
                iPresenter.getCourseByStatus(this.courseId, amount, courseId);

            } else {
                showToast(msg);
            }
        });
        srv.doPay(getActivity(), sign);
    }

    @Override
    public void onPayStatus(int status) {
        // Any status reloads the first page, so the buy states are fetched again.
        onRefresh();
    }

    @Override
    public void onFinish(@NotNull FinishStatus status) {
        // Each finish status maps to its base method; any other status is ignored.
        switch (status) {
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
    public void onNetError(String msg) {
        super.onNetError(msg);
    }

    @Override
    public void onItemBuyClick(BaseActivitiesBean item) {
        super.onItemBuyClick(item);
        ActivitiesCourseBean activitiesCourseBean = (ActivitiesCourseBean)item;
        // A free course skips payment.
        if (Float.parseFloat(activitiesCourseBean.getPrice()) == 0){
            // Price 0 requests the course directly, with id -1 where a payment id would go; for
            // example, a price of "0.0" parses to 0 and takes this path.
            iPresenter.getCourseByStatus(Integer.parseInt(activitiesCourseBean.getId()),0,-1);
            return;
        }
        // Option 0 is Alipay and maps to "alipay"; option 1 maps to "wechat".
        String[] aLi = new String[]{"支付宝", "微信"};
        DialogUtil.INSTANCE.showBottomDialog(getContext(), aLi, pos -> {
            String type = pos == 0 ? "alipay" : "wechat";
            // Stored before courseBuy so that the onPay callback can still read this course id.
            courseId = Integer.parseInt(activitiesCourseBean.getId());
            iPresenter.courseBuy(Float.parseFloat(activitiesCourseBean.getPrice()),type,courseId);
        });
    }

    @Override
    public void bindPresenter() {
        iPresenter = new IStarShiningPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
