/*
 * Shows a paged, refreshable list of purchasable services and handles buying them. The presenter
 * bound in initData fetches pages and reports them through onHighServiceList and
 * onHighServiceListAdd, which convert the records into course beans for the adapter. A HOME
 * instance loads at once, while a SEARCH instance waits for requestSearch; refresh and load-more
 * then reuse the last search text. Free items go straight to getCourseByStatus. Paid items go
 * through a payment picker, courseBuy and onPay, and onPayStatus then reloads the list.
 */
package com.welretra.custom.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.welretra.custom.R;
import com.welretra.custom.vp.IHighServiceContrast;
import com.welretra.custom.vp.IHighServicePresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libcommon.service.IPayService;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.custom.HighServiceRes;

public class CustomGaoDingListFragment extends BaseActivitiesFragment
        implements IHighServiceContrast.IView {
    public enum Type {
        HOME,   //首页
        SEARCH  //搜索页
    }

    /**
     * Holds the last query. It stays empty until requestSearch and is reused by onRefresh and
     * onLoad, so later pages match the same query.
     */
    private String searchText = "";

    private CustomGaoDingListFragment.Type type;//首页 或 搜索页

    private ActivitiesAdapter activitiesAdapter;

    private IHighServicePresenter iHighServicePresenter;

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    public CustomGaoDingListFragment(Type type) {
        this(R.layout.base_smartrefresh_recyclerview, type);
    }

    /**
     * The type is also stored in the arguments. That way the no-argument constructor used on
     * recreation can get it back in onCreate.
     */
    public CustomGaoDingListFragment(int contentLayoutId, Type type) {
        super(contentLayoutId);
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
    }

    /**
     * Used by the fragment manager when it recreates this fragment; onCreate takes the type back
     * from the arguments.
     */
    public CustomGaoDingListFragment() {
        super(R.layout.base_smartrefresh_recyclerview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type from the arguments, so both a new and a recreated fragment keep the type
        // they were first built with.
        type = (Type) requireArguments().getSerializable("type");
    }

    private ArrayList<BaseActivitiesBean> getData(List<HighServiceRes> records) {
        ArrayList<BaseActivitiesBean> beanList = new ArrayList<>();
        for (HighServiceRes record : records) {
            // Only the string "0" marks an item as not bought; any other value, null included,
            // shows it as bought. Prices use Locale.US so that, for example, 12.5 becomes "12.50"
            // with a dot, which Float.parseFloat reads back in onItemBuyClick.
            if("0".equals(record.isBuy())){
                beanList.add(new ActivitiesCourseBean(
                        String.valueOf(record.getId()),
                        record.getCoverLogoUrl(),
                        record.getCourseTitle(),
                        record.getDescription(),
                        String.format(Locale.US, "%.2f",record.getPrice().floatValue()),
                        ActivitiesCourseBean.Companion.getBUY_STATUS_NO_BUY()
                ));
            }else {
                beanList.add(new ActivitiesCourseBean(
                        String.valueOf(record.getId()),
                        record.getCoverLogoUrl(),
                        record.getCourseTitle(),
                        record.getDescription(),
                        String.format(Locale.US, "%.2f",record.getPrice().floatValue()),
                        ActivitiesCourseBean.Companion.getBUY_STATUS_HAS_BUY()
                ));
            }
        }
        return beanList;
    }

    /**
     * Holds the id of the item whose buy button was tapped last. The payment callback in onPay
     * reads it after the payment returns.
     */
    int mCurDetailId;

    @Override
    public void onHighServiceList(ListBean<HighServiceRes> listBean) {
        activitiesAdapter.setData(getData(listBean.getRecords()));
        refreshFinish();
    }

    @Override
    public void onHighServiceListAdd(ListBean<HighServiceRes> listBean) {
        // A null page means there is no more data, so load-more is closed instead of adding items.
        if (listBean == null) {
            loadNoMore();
        } else {
            activitiesAdapter.addData(getData(listBean.getRecords()));
            loadFinish();
        }
    }

    @Override
    public void onHighRequireAdd() {

    }

    @Override
    public void onPay(String payTypeCode, float price, int id, String info) {
        IPayService srv;
        // Any other code, such as "alipay", selects the /srv/pay/ali service.
        if ("wechat".equals(payTypeCode)) {
            srv = (IPayService) ARouter.getInstance().build("/srv/pay/wechat").navigation();
        } else {
            srv = (IPayService) ARouter.getInstance().build("/srv/pay/ali").navigation();
        }

        srv.setCallback(new IPayService.ICallback() {
            @Override
            public void onResult(boolean success, String msg) {
                if (success) {
                    // After a successful payment, the stored item id is sent together with this
                    // payment's price and id.
                    iHighServicePresenter.getCourseByStatus(mCurDetailId,price,id);
                } else {
                    // A failure without a message shows no toast.
                    if (msg == null || msg.isEmpty()) return;
                    showToast(msg);
                }
            }
        });
        srv.doPay(getActivity(), info);
    }

    @Override
    public void onPayStatus(int payStatus) {
        // Reloads the list with the current search text so the item's bought state is redrawn.
        onRefresh();
    }

    @Override
    public void bindPresenter() {
        iHighServicePresenter = new IHighServicePresenter();
        iHighServicePresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iHighServicePresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void onFinish(FinishStatus status) {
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are found before super.onViewCreated, so getListRecyclerView and
        // getListSwipeRefreshLayout already return them if the base class asks during that call.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);

        super.onViewCreated(view, savedInstanceState);
        // activitiesAdapter stays null if the base class supplies another adapter type.
        if (getAdapter() instanceof ActivitiesAdapter) {
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }
        initData();
    }

    private void initData() {
        // The presenter is bound once the view exists, and deinitView undoes the binding.
        bindPresenter();
        int _10sdp = getResources().getDimensionPixelSize(R.dimen._10sdp);
        mRecyclerView.setPadding(_10sdp, 0, _10sdp, 0);
        // HOME loads the first page at once with an empty search; SEARCH loads nothing until
        // requestSearch supplies a query.
        switch (type) {
            case HOME:
                iHighServicePresenter.highServiceList(2, "");
                break;
            case SEARCH:
                break;
        }
    }

    /**
     * Stores the query before the request, so later refresh and load-more calls keep using it.
     */
    public void requestSearch(String searchText){
        this.searchText = searchText;
        iHighServicePresenter.highServiceList(2, searchText);
    }

    @Override
    protected void onRefresh(){
        super.onRefresh();
        iHighServicePresenter.highServiceList(2, searchText);
    }

    @Override
    protected void onLoad(){
        super.onLoad();
        iHighServicePresenter.nextHighServiceList(2, searchText);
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
    public void onItemClick(BaseActivitiesBean bean){
        super.onItemClick(bean);

        ARouter.getInstance().build("/dscj/dscj_details/aty")
                .withString("detail_id", bean.getId())
                .navigation();
    }

    @Override
    public void onItemBuyClick(BaseActivitiesBean bean) {
        super.onItemBuyClick(bean);
        LOG.INSTANCE.I("123", "onItemBuy" + bean);
        // The cast holds for items from getData, which creates only ActivitiesCourseBean. The
        // price and id strings it formatted are parsed back here.
        ActivitiesCourseBean res = ((ActivitiesCourseBean) bean);
        float price = Float.parseFloat(res.getPrice());
        int id = Integer.parseInt(res.getId());
        mCurDetailId = id;
        // A price string such as "0.00" parses to 0 and takes the free path, which skips the
        // payment picker.
        if(price == 0){
            iHighServicePresenter.getCourseByStatus(id, 0, -1);
        }else {
            String[] info = new String[]{"支付宝", "微信"};
            DialogUtil.INSTANCE.showBottomDialog(getContext(), info, new DialogUtil.OnBottomSelect() {
                @Override
                public void onItemClick(int pos) {
                    // Positions follow the info array: 0 maps to "alipay" and 1 to "wechat", the
                    // code that onPay checks.
                    String payTypeCode = pos == 0 ? "alipay" : "wechat";
                    iHighServicePresenter.courseBuy(price, payTypeCode, id);
                }
            });
        }

    }

    @Override
    public void deinitView() {
        unbindPresenter();
    }

}
