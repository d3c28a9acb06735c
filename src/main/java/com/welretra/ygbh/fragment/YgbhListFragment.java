/*
 * Shows a paged, refreshable product list for one type id, optionally filtered by search text.
 * onViewCreated finds the views, then initData binds a MoonlightPresenter and asks for the first
 * page. The presenter answers through the IView callbacks: a first page replaces the adapter's
 * data, a next page is appended, and onFinish ends the refresh or load state. Every request reuses
 * typeId and searchText, and the presenter must be bound before any request method runs.
 */
package com.welretra.ygbh.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.welretra.ygbh.R;
import com.welretra.ygbh.enums.DataType;
import com.welretra.ygbh.vp.MoonlightContrast;
import com.welretra.ygbh.vp.MoonlightPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListRes;

public class YgbhListFragment extends BaseActivitiesFragment implements MoonlightContrast.IView {

    private DataType type;
    private String typeId;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private ActivitiesAdapter activitiesAdapter;
    private String searchText = "";
    private String typeName;

    public YgbhListFragment(int contentLayoutId, DataType type, String typeId) {
        super(contentLayoutId);

        // The id is also put into the arguments because onCreate reads the fields back from there.
        // typeName is not put in, so it is null after onCreate.
        this.typeId = typeId;
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        setArguments(args);
    }

    public YgbhListFragment(DataType type, String typeId) {
        super(R.layout.ygbh_list_fragment);
        this.typeId = typeId;
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        setArguments(args);
    }

    public YgbhListFragment(String typeName, String typeId) {
        super(R.layout.ygbh_list_fragment);
        this.typeId = typeId;
        this.typeName = typeName;
        Bundle args = new Bundle();
        args.putString("typeId", typeId);
        args.putString("typeName", typeName);
        setArguments(args);
    }

    /**
     * Used by the fragment manager when it recreates this fragment; onCreate takes the
     * type id and name back from the arguments.
     */
    public YgbhListFragment() {
        super(R.layout.ygbh_list_fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments keeps typeId and typeName after the fragment is recreated.
        // requireArguments throws if no Bundle was set, as when the no-argument constructor is
        // used without setArguments.
        typeId = requireArguments().getString("typeId");
        typeName = requireArguments().getString("typeName");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both views are stored before super.onViewCreated, so getListRecyclerView and
        // getListSwipeRefreshLayout already return them if the base class asks during its setup.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        super.onViewCreated(view, savedInstanceState);
        // The field is set only when the base class supplies an ActivitiesAdapter. The
        // product-list callbacks write through it.
        if (getAdapter() instanceof ActivitiesAdapter) {
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }

        initData();
    }

    private void initData() {
        int _8sdp = getResources().getDimensionPixelSize(R.dimen._8sdp);
        mRecyclerView.setPadding(_8sdp, 0, _8sdp, 0);
        // The presenter must be bound before requestData, which calls it straight away.
        bindPresenter();
        requestData(false);

    }

    private ArrayList<BaseActivitiesBean> getData(List<ShopProductListRes> list) {
        ArrayList<BaseActivitiesBean> baseActivitiesBeans = new ArrayList<>();
        // Null or empty records give an empty list, so setData and addData receive no items.
        if (list == null || list.isEmpty()) {
            return baseActivitiesBeans;
        }
        for (ShopProductListRes temp : list) {
            // The sale price is formatted with two decimals in the default locale, so 12.5 becomes
            // "12.50". The numeric id becomes a string for the detail route.
            ActivitiesCourseBean acb = new ActivitiesCourseBean(String.valueOf(temp.getId()), temp.getResUrl(), temp.getName(), temp.getTitle(), String.format("%.2f", temp.getSaleprice()));
            baseActivitiesBeans.add(acb);
        }

        return baseActivitiesBeans;
    }

    private MoonlightContrast.IPresenter iPresenter;

    public void requestSearch(String text) {
        // The text is kept so later refresh and load-more requests keep the same filter. The
        // search itself restarts from the first page.
        searchText = text;
        iPresenter.shopProductList(typeId, text);
    }

    /**
     * true asks for the next page and false for the first; both use the current typeId and
     * searchText.
     */
    private void requestData(boolean b) {
        if (b)
            iPresenter.nextShopProductList(typeId, searchText);
        else
            iPresenter.shopProductList(typeId, searchText);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        iPresenter.shopProductList(typeId, searchText);
    }

    @Override
    protected void onLoad() {
        super.onLoad();
        iPresenter.nextShopProductList(typeId, searchText);
    }

    @Override
    public boolean isEnableRefresh() {
        return true;
    }

    @Override
    public boolean isEnableLoad() {
        return true;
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
    public void onItemClick(BaseActivitiesBean baseActivitiesBean) {
        super.onItemClick(baseActivitiesBean);
        // Opens the detail screen through ARouter, passing the item's id under "detail_id".
        ARouter.getInstance().build("/ygbh/detail/aty").withString("detail_id", baseActivitiesBean.getId()).navigation();
    }

    @Override
    public void deinitView() {
        unbindPresenter();
    }

    /**
     * The detail, cart, purchase and order callbacks belong to the shared IView contract and do
     * nothing in this list.
     */
    @Override
    public void onIsCollect(CommodityDetailRes.Collect isCollect, boolean isShopCollect) {

    }

    @Override
    public void onIsJoinShoppingCart(boolean isRes) {

    }

    @Override
    public void onShopBuy(ShopBuyRes res) {

    }

    @Override
    public void onShopOrderSubmit(ShopOrderSubmitRes res) {

    }

    @Override
    public void onShopProductList(ListBean<ShopProductListRes> res) {
        // A null response leaves the list as it is.
        if (res == null) {
            return;
        }
        activitiesAdapter.setData(getData(res.getRecords()));
    }

    @Override
    public void onNextShopProductList(ListBean<ShopProductListRes> res) {
        if (res == null) {
            return;
        }

        activitiesAdapter.addData(getData(res.getRecords()));
    }

    @Override
    public void onCommodityDetail(CommodityDetailRes res) {

    }

    @Override
    public void onFinish(FinishStatus status) {
        // Each status ends the matching base-class state; any other status does nothing.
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
    public void bindPresenter() {
        // Each call creates a new presenter and binds this fragment as its view; deinitView
        // unbinds it.
        iPresenter = new MoonlightPresenter();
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
