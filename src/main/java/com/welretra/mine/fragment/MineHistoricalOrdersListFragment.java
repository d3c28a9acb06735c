/*
 * Shows the user's orders filtered by Type, loading pages through HistoricalOrdersPresenter. Each
 * HistoryOrderListRes becomes a HistoricalOrders with two-decimal price text and a state taken
 * from its payment status. A first page replaces the adapter contents and a next page is appended.
 * Pay taps from the adapter either report a free order directly through payNotify, or go through
 * toolPay, then onToolPay and the routed pay service, then payNotify. onPayNotify then posts an
 * RxBus order event. orderId and payName carry the chosen order and payment method from the dialog
 * to the asynchronous callbacks.
 */
package com.welretra.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.fragment.simple.SmartRefreshListFragment;
import com.welretra.mine.R;
import com.welretra.mine.adapter.HistoricalOrdersAdapter;
import com.welretra.mine.enums.HistoricalOrdersState;
import com.welretra.mine.model.HistoricalOrders;
import com.welretra.mine.module.HistoricalOrdersContrast;
import com.welretra.mine.module.HistoricalOrdersPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lorleza.superui.core.other.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libcommon.service.IPayService;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.HistoryOrderListRes;
import xyz.zenrino.libnet.http.bean.moonlight.PayNotifyReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayRes;

/**
 * @Description :我的历史订单
 */
public class MineHistoricalOrdersListFragment extends SmartRefreshListFragment implements HistoricalOrdersContrast.IView {

    private HistoricalOrdersAdapter historicalOrdersAdapter;
    private HistoricalOrdersContrast.IPresenter iPresenter;
    private Type type;
    /**
     * Id of the order being paid. It is set when Pay is tapped and read when building the
     * PayNotifyReq, so only one payment is tracked at a time.
     */
    private String orderId ;
    /**
     * Label chosen in the payment dialog. onToolPay reads it to choose the pay service route.
     */
    private String payName = "";

    /**
     * Stores the type in the arguments as well, so onCreate can restore it when the system
     * recreates the fragment through the no-argument constructor.
     */
    public MineHistoricalOrdersListFragment(Type type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
    }

    /**
     * Used by the fragment manager when it recreates this fragment; onCreate takes the type back
     * from the arguments.
     */
    public MineHistoricalOrdersListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = (Type) requireArguments().getSerializable("type");
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
    }


    @Override
    public void initData() {
        super.initData();
        getSmartRefreshLayout().setBackgroundResource(R.color.base_gray_background_light);
        // Uses half of _8sdp as padding on the left, top and right of the list.
        getRecyclerView().setPadding(_8sdp / 2, _8sdp / 2, _8sdp / 2, 0);
        // The presenter is bound before the first request, because requestCategory calls it.
        bindPresenter();
        requestCategory(type, false);
    }

    @Override
    public void listener() {
        super.listener();
        historicalOrdersAdapter.setOnOperatingListener(new HistoricalOrdersAdapter.OnOperatingListener() {

            @Override
            public void onCancel(View view, HistoricalOrders item, int position) {
                // The order id must parse as an int; otherwise NumberFormatException is thrown.
                iPresenter.cancelOrder(Integer.parseInt(item.getId()));
            }

            @Override
            public void onPay(View view, HistoricalOrders item, int position) {
                orderId = item.getId();
                // getData formats prices with Locale.US, so the text parses with a '.' separator.
                // For example, "0.00" parses to 0 and the order is reported as paid with pay info
                // id "-1", with no dialog.
                if (Float.parseFloat(item.getPaymentPrice()) == 0) {
                    iPresenter.payNotify(new PayNotifyReq(orderId, "-1"));
                } else {
                    //弹出选择支付宝或者微信对话框
                    String[] bottomSelectData = new String[]{"支付宝", "微信"};
                    DialogUtil.INSTANCE.showBottomDialog(getContext(), bottomSelectData, new DialogUtil.OnBottomSelect() {
                        @Override
                        public void onItemClick(int pos) {
                            payName= bottomSelectData[pos];
                            // Position 0 sends "alipay" and any other position sends "wechat". The
                            // price text goes into the request unchanged, together with orderId
                            // and the current user id.
                            iPresenter.toolPay(new ToolPayReq(item.getPaymentPrice(), pos == 0 ? "alipay" : "wechat", null, null, orderId, "Android", UserContainer.getInstance().getUserId(getContext())));
                        }
                    });
                }
            }
        });
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        Paint paint = new Paint();
        // The divider is a transparent stroke _8sdp wide, so it only adds a gap. showLastDivider
        // adds the same gap after the last order.
        paint.setStrokeWidth(_8sdp);
        paint.setColor(Color.TRANSPARENT);
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(getContext())
                .paint(paint)
                .showLastDivider()
                .build();
        return build;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Each call creates a new adapter and stores it in the field. The listener and the result
        // callbacks use that field.
        historicalOrdersAdapter = new HistoricalOrdersAdapter();
        return historicalOrdersAdapter;
    }

    @Override
    public boolean isEnableRefresh() {
        return true;
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public boolean isEnableOverScrollMode() {
        return false;
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestCategory(type, true);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestCategory(type, false);
    }


    /**
     * 获取列表
     *
     * @param type type 订单类型
     */
    @SuppressLint("CheckResult")
    public void requestCategory(Type type, boolean isNext) {
        // The CANCEL type has no case here, so no request is sent for it. ALL passes null in place
        // of a payment type.
        switch (type) {
            case AWAIT:
                if (isNext) {
                    iPresenter.nextHistoricalOrdersList(HistoricalOrdersContrast.Type.未支付);
                } else {
                    iPresenter.historicalOrdersList(HistoricalOrdersContrast.Type.未支付);
                }
                break;
            case AFTERWARD:
                if (isNext) {
                    iPresenter.nextHistoricalOrdersList(HistoricalOrdersContrast.Type.已支付);
                } else {
                    iPresenter.historicalOrdersList(HistoricalOrdersContrast.Type.已支付);
                }
                break;
            case ALL:
                if (isNext) {
                    iPresenter.nextHistoricalOrdersList(null);
                } else {
                    iPresenter.historicalOrdersList(null);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }

    private List<HistoricalOrders> getData(List<HistoryOrderListRes> res) {
        List<HistoricalOrders> list = new ArrayList<>();
        // A null or empty response gives an empty list, so replaceAll clears the rows.
        if (CollectionUtils.isNotEmpty(res)) {
            for (HistoryOrderListRes order : res) {
                List<HistoricalOrders.OrderItem> newOrderItems = new ArrayList<>();
                List<HistoryOrderListRes.OrderItem> orderItems = order.getOrderItems();
                if (CollectionUtils.isNotEmpty(orderItems)) {
                    for (HistoryOrderListRes.OrderItem item : orderItems) {
                        // Quantity is narrowed to int, and both item prices are formatted to two
                        // decimals; for example, 12.5 gives "12.50".
                        newOrderItems.add(new HistoricalOrders.OrderItem(item.getOrderId(), item.getProductId() + "", item.getQuantity().intValue(), item.getName(), String.format("%.2f", item.getPayPrice()), String.format("%.2f", item.getPrice()), item.getResUrl()));
                    }
                }

                // A payment status of 0 becomes AWAIT and a status of 1 becomes AFTERWARD. Orders
                // with any other status are dropped, so the list can be shorter than the records
                // received.
                if (order.getPaymentStatus() == 0) {
                    list.add(new HistoricalOrders(order.getId(), order.getSn(), String.format(Locale.US, "%.2f", order.getPaymentPrice().floatValue()), newOrderItems, HistoricalOrdersState.AWAIT));
                } else if (order.getPaymentStatus() == 1) {
                    list.add(new HistoricalOrders(order.getId(), order.getSn(), String.format(Locale.US, "%.2f", order.getPaymentPrice().floatValue()), newOrderItems, HistoricalOrdersState.AFTERWARD));
                }
            }
        }
        LOG.INSTANCE.I("123","list="+list);
        return list;
    }

    /**
     * ****************************************
     * projectName：WELRETRA
     * packageName：com.welretra.mine.fragment
     * describe：获取历史订单列表
     * ****************************************
     */
    @Override
    public void onHistoricalOrdersList(ListBean<HistoryOrderListRes> listBean) {
        if (listBean != null) {
            // A null result leaves the rows unchanged; otherwise the first page replaces them.
            // onNextHistoricalOrdersList appends instead.
            historicalOrdersAdapter.replaceAll(getData(listBean.getRecords()));
        }
    }

    /**
     * ****************************************
     * projectName：WELRETRA
     * packageName：com.welretra.mine.fragment
     * describe： 获取更多历史订单列表
     * ****************************************
     */
    @Override
    public void onNextHistoricalOrdersList(ListBean<HistoryOrderListRes> listBean) {
        LOG.INSTANCE.I("123", "listBean=" + listBean);
        if (listBean != null) {
            historicalOrdersAdapter.addItemsToLast(getData(listBean.getRecords()));
        }
    }

    @Override
    public void onRefreshList() {
        // Reloads the first page of the current type.
        requestCategory(type, false);
    }

    @Override
    public void onToolPay(ToolPayRes res) {
        if(res != null){
            IPayService srv = (IPayService)ARouter.getInstance().build(payName == "支付宝" ? "/srv/pay/ali" : "/srv/pay/wechat").navigation();
            // On success the order is reported with the stored orderId and the pay info id from
            // this response. On failure the message is shown as a toast.
            srv.setCallback((success, msg) -> {
                if (success) {
                    iPresenter.payNotify(new PayNotifyReq(orderId, res.getPayInfoId()));
                } else {
                    onMsg(msg);
                }
            });

            // Starts the payment with the pay string from the toolPay response, after the callback
            // has been set.
            srv.doPay(getActivity(), res.getPayString());
        }
    }

    @Override
    public void onPayNotify(Integer res) {
        if(res != null){
            // A non-null result posts an empty payload under the mine-order code so RxBus
            // subscribers can react. The list is not reloaded here.
            RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MINE_ORDER(), "");
        }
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
                // Ends loading and marks the list as having no more data.
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onNetError(String msg) {
        super.onNetError(msg);
    }

    @Override
    public void bindPresenter() {
        iPresenter = new HistoricalOrdersPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        LOG.INSTANCE.E("123", "onMsg " + msg);
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * 订单类型
     */
    public enum Type {
        /**
         * Only ALL, AWAIT and AFTERWARD send a request in requestCategory.
         */
        ALL,  //全部订单
        AWAIT,  //待付款
        AFTERWARD, //已付款
        CANCEL //取消订单
    }
}
