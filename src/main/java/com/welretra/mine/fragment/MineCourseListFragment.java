/*
 * Shows one of three lists for the current user: their courses, their favourite courses or their
 * favourite products, chosen by Type. Requests go to one of two presenters, each with a first-page
 * and a next-page call. Each result is turned into ActivitiesCourseBean rows; a first page
 * replaces the adapter data and a next page is appended to it. Pull-to-refresh and load-more
 * repeat the request with the stored search text. A paid course goes through a payment-method
 * dialog, then courseBuy, then onPay, then the routed pay service, then getCourseByStatus;
 * onPayStatus then reloads the list.
 */
package com.welretra.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.welretra.mine.R;
import com.welretra.mine.module.MyCollectProductContrast;
import com.welretra.mine.module.MyCollectProductPresenter;
import com.welretra.mine.module.MyCourseContrast;
import com.welretra.mine.module.MyCoursePresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.service.IPayService;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.MyCollectProductListRes;
import xyz.zenrino.libnet.http.bean.mine.MyCourseListRes;

/**
 * @Description :我的课程列表
 */
public class MineCourseListFragment extends BaseActivitiesFragment implements MyCourseContrast.IView, MyCollectProductContrast.IView {

    /**
     * Decides which presenter and which list is used. It is set by the constructor and read back
     * from the arguments in onCreate, so it survives when the fragment is recreated.
     */
    private Type type;
    private IsSearch isSearch;
    private ActivitiesAdapter activitiesAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Pixel size of the 8sdp dimension. It is used as the left and right padding of the list.
     */
    private int _8sdp;

    private MyCourseContrast.IPresenter iPresenter;
    private MyCollectProductContrast.IPresenter myCollectProductPresenter;
    /**
     * Id of the course chosen for a paid purchase. It is set in the payment dialog and reported
     * again after a successful payment in onPay.
     */
    private int courseId;

    /**
     * Last search text used for favourite products. Refresh and load-more pass it back in, so
     * later pages keep the same filter. Only the MY_FAVORITE_COMMODITY branch updates it.
     */
    private String searchText;


    public MineCourseListFragment(Type type, IsSearch isSearch) {
        this(R.layout.base_smartrefresh_recyclerview, type, isSearch);
    }

    /**
     * Stores type and isSearch both in fields and in the arguments bundle. The no-argument
     * constructor path gets them back from the bundle in onCreate.
     */
    public MineCourseListFragment(@LayoutRes int layoutRes, Type type, IsSearch isSearch) {
        super(layoutRes);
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
    public MineCourseListFragment() {
        super(R.layout.base_smartrefresh_recyclerview);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = (Type) requireArguments().getSerializable("type");
        isSearch = (IsSearch) requireArguments().getSerializable("isSearch");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        _8sdp = getResources().getDimensionPixelSize(R.dimen._8sdp);
        // The views are looked up before super.onViewCreated runs. getListRecyclerView and
        // getListSwipeRefreshLayout therefore return them from that point on.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mRecyclerView.setPadding(_8sdp, 0, _8sdp, 0);
        super.onViewCreated(view, savedInstanceState);
        // The adapter is kept only when it is an ActivitiesAdapter. All result callbacks write
        // into this field.
        if (getAdapter() instanceof ActivitiesAdapter) {
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }
        initData();
    }

    private void initData() {
        bindPresenter();
        // In search mode no first request is sent. The list stays empty until requestSearch is
        // called with a query.
        if (isSearch.ordinal() == IsSearch.否.ordinal()) {
            requestCategory(type, null, false);
        }
    }

    /**
     * 获取列表
     *
     * @param type type 我的类型 课程 或者 收藏商品
     */
    @SuppressLint("CheckResult")
    public void requestCategory(Type type, String searchText, boolean isNext) {
        // When isNext is false, the first-page call runs and its result arrives in onCourseList or
        // onCollectProductList, which replace the rows. When isNext is true, the next-page call
        // runs and its result is appended. The two course types ignore searchText and differ only
        // in IsCollect: 否 gives own courses and 是 gives favourites.
        switch (type) {
            case MY_COURSES:
                if (isNext) {
                    iPresenter.nextCourseList(UserContainer.getInstance().getUserId(getContext()), MyCourseContrast.IsCollect.否);
                } else {
                    iPresenter.myCourseList(UserContainer.getInstance().getUserId(getContext()), MyCourseContrast.IsCollect.否);
                }
                break;
            case MY_FAVORITE_COURSES:
                if (isNext) {
                    iPresenter.nextCourseList(UserContainer.getInstance().getUserId(getContext()), MyCourseContrast.IsCollect.是);
                } else {
                    iPresenter.myCourseList(UserContainer.getInstance().getUserId(getContext()), MyCourseContrast.IsCollect.是);
                }
                break;
            case MY_FAVORITE_COMMODITY:
                if (isNext) {
                    this.searchText = searchText;
                    myCollectProductPresenter.nextCollectProductList(searchText);
                } else {
                    this.searchText = searchText;
                    myCollectProductPresenter.myCollectProductList(searchText);
                }
                break;
        }
    }

    public void requestSearch(String searchText) {
        requestCategory(type, searchText, false);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // A refresh asks for the first page again with the same type and the stored search text.
        requestCategory(type, searchText, false);
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        // Load-more asks for the next page with the same filter, so appended rows match the ones
        // already shown.
        requestCategory(type, searchText, true);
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
        // Both course types open the course detail route and favourite products open the product
        // detail route. In every case the row id is passed as detail_id.
        switch (type) {
            case MY_COURSES:
            case MY_FAVORITE_COURSES:
                ARouter.getInstance().build("/dscj/dscj_details/aty")
                        .withString("detail_id", item.getId())
                        .navigation();
                break;
            case MY_FAVORITE_COMMODITY:
                ARouter.getInstance().build("/ygbh/detail/aty")
                        .withString("detail_id", item.getId())
                        .navigation();
                break;
        }
    }

    @Override
    public void deinitView() {
        unbindPresenter();
    }

    private ArrayList<BaseActivitiesBean> getData(List<MyCourseListRes> listRes) {
        ArrayList<BaseActivitiesBean> beanList = new ArrayList<>();
        // A null or empty response gives an empty list, so setData clears the rows.
        if (CollectionUtils.isNotEmpty(listRes)) {
            for (MyCourseListRes listRe : listRes) {
                // A buyStatus of "0" marks the row as not bought; any other value, for example
                // "1", marks it as bought. The price becomes text by concatenation, so 9.9 gives
                // "9.9".
                if (listRe.getBuyStatus().equals("0")) {
                    beanList.add(new ActivitiesCourseBean(String.valueOf(listRe.getId()), listRe.getCourseImgUrl(), listRe.getCourseName(), listRe.getDescription(), "" + listRe.getPrice(), ActivitiesCourseBean.Companion.getBUY_STATUS_NO_BUY()));
                } else {
                    beanList.add(new ActivitiesCourseBean(String.valueOf(listRe.getId()), listRe.getCourseImgUrl(), listRe.getCourseName(), listRe.getDescription(), "" + listRe.getPrice(), ActivitiesCourseBean.Companion.getBUY_STATUS_HAS_BUY()));
                }
            }
        }
        return beanList;
    }

    private ArrayList<BaseActivitiesBean> getDataCollectProduct(List<MyCollectProductListRes> listRes) {
        ArrayList<BaseActivitiesBean> beanList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(listRes)) {
            for (MyCollectProductListRes listRe : listRes) {
                // Product rows always use the no-show buy status. The productId becomes the row
                // id, which item clicks pass to the product detail route.
                beanList.add(new ActivitiesCourseBean(String.valueOf(listRe.getProductId()), listRe.getResUrl(), listRe.getProductName(), listRe.getTitle(), "" + listRe.getSalePrice(), ActivitiesCourseBean.Companion.getBUY_STATUS_NO_SHOW()));
            }
        }
        return beanList;
    }

    /**
     * ****************************************
     * projectName：WELRETRA
     * packageName：com.welretra.mine.fragment
     * describe：获取我的课程列表
     * ****************************************
     */
    @Override
    public void onCourseList(ListBean<MyCourseListRes> listBean) {
        // A null result is ignored and the rows on screen stay unchanged. The other result
        // callbacks behave the same way.
        if (listBean == null) {
            return;
        }
        activitiesAdapter.setData(getData(listBean.getRecords()));
    }

    /**
     * ****************************************
     * projectName：WELRETRA
     * packageName：com.welretra.mine.fragment
     * describe： 获取更多我的课程列表
     * ****************************************
     */
    @Override
    public void onNextCourseList(ListBean<MyCourseListRes> listBean) {
        if (listBean == null) {
            return;
        }
        activitiesAdapter.addData(getData(listBean.getRecords()));
    }

    @Override
    public void onCollectProductList(ListBean<MyCollectProductListRes> listBean) {
        if (listBean == null) {
            return;
        }
        activitiesAdapter.setData(getDataCollectProduct(listBean.getRecords()));
    }

    @Override
    public void onNextCollectProductList(ListBean<MyCollectProductListRes> listBean) {
        if (listBean == null) {
            return;
        }
        activitiesAdapter.addData(getDataCollectProduct(listBean.getRecords()));
    }

    @Override
    public void onFinish(FinishStatus status) {
        // Maps the presenter's finish status to the base class's end-of-refresh, end-of-load or
        // no-more-data handling. Any other status does nothing.
        switch (status) {
            case REFRESH:
                LOG.INSTANCE.I("123", "Mine Course List fragment refishFinish");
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
     * ****************************************
     * projectName：WELRETRA
     * packageName：com.welretra.mine.fragment
     * describe：
     * ps 点击购买按钮，向后台请求线上或者不调用
     * ****************************************
     *
     * @param item 点击的当前item 的信息
     */
    @Override
    public void onItemBuyClick(BaseActivitiesBean item) {
        super.onItemBuyClick(item);
        ActivitiesCourseBean bean = (ActivitiesCourseBean) item;
        // The price text must parse as a float; text that is not a number throws
        // NumberFormatException. A price of "0" or "0.0" skips the dialog and reports the course
        // directly with price 0 and id -1.
        if (Float.parseFloat(bean.getPrice()) == 0) {
            iPresenter.getCourseByStatus(courseId, 0, -1);
        } else {
            //弹出选择支付宝或者微信对话框
            String[] bottomSelectData = new String[]{"支付宝", "微信"};
            // Position 0 in the dialog selects "alipay" and any other position selects "wechat".
            // courseId is taken from the row before courseBuy, so the success callback in onPay
            // can use it.
            DialogUtil.INSTANCE.showBottomDialog(getContext(), bottomSelectData, pos -> {
                String payTypeCode;
                if (pos == 0) {
                    payTypeCode = "alipay";
                } else {
                    payTypeCode = "wechat";
                }
                courseId = Integer.parseInt(bean.getId());
                iPresenter.courseBuy(Float.parseFloat(bean.getPrice()), payTypeCode, courseId);
            });
        }
    }

    /**
     * ****************************************
     * projectName：WELRETRA
     * packageName：com.welretra.mine.fragment
     * describe：线上支付
     * ****************************************
     *
     * @param id    获取到的线上购买的id
     * @param price 金额
     */
    @Override
    public void onPay(String payTypeCode, float price, int id, String info) {
        // A payTypeCode of "wechat" routes to the WeChat pay service; any other code routes to the
        // Alipay service.
        IPayService srv = (IPayService) ARouter.getInstance().build("wechat".equals(payTypeCode) ? "/srv/pay/wechat" : "/srv/pay/ali").navigation();
        // On success the purchase is reported with courseId and with the price and id given to
        // onPay. On failure the service's message is shown as a toast.
        srv.setCallback((success, msg) -> {
            if (success) {
                iPresenter.getCourseByStatus(courseId, price, id);
            } else {
                showToast(msg);
            }
        });

        // The callback is registered before doPay starts, so the payment result is not missed.
        srv.doPay(getActivity(), info);
    }

    /**
     * ****************************************
     * projectName：WELRETRA
     * packageName：com.welretra.mine.fragment
     * describe：线上支付之后需要调用的方法
     * ****************************************
     *
     * @param payStatus 支付状态
     */
    @Override
    public void onPayStatus(int payStatus) {
        // The payStatus value is not read here; any status reloads the first page.
        onRefresh();
    }

    @Override
    public void bindPresenter() {
        // Both presenters are created and bound on every call. requestCategory uses them, so this
        // has to run before the first request, and deinitView unbinds them.
        iPresenter = new MyCoursePresenter();
        iPresenter.bindView(this);
        myCollectProductPresenter = new MyCollectProductPresenter();
        myCollectProductPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
        myCollectProductPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    /**
     * 课程分类类型
     */
    public enum Type {
        MY_COURSES, //我的课程
        MY_FAVORITE_COURSES,   //我喜欢的课程
        MY_FAVORITE_COMMODITY  //我喜欢的商品
    }

    /**
     * Set to 是 when the fragment shows search results. In that mode the first load waits for
     * requestSearch.
     */
    public enum IsSearch {
        否,
        是
    }
}
