/*
 * Shows the shop home screen: a looping banner carousel, a five-column category grid and a product
 * list, inside a pull-to-refresh layout. initView finds the views and initData configures them,
 * binds two presenters with this activity as their view, and fires three requests: banners and
 * category types on the home presenter, products on the shop presenter. Pull-to-refresh repeats
 * those three requests. The presenters answer through onBnnner, onShopTypeList and
 * onShopProductList, which fill the views, and through the onFinish variants, which stop the
 * refresh animation. The banner list is shared between onBnnner and the banner click handler.
 */
package com.welretra.ygbh.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.adapter.BannerAdapter;
import com.welretra.base.enums.FinishStatus;
import com.welretra.ygbh.R;
import com.welretra.ygbh.adapter.CategoryAdapter;
import com.welretra.ygbh.model.ShopType;
import com.welretra.ygbh.vp.MoonlightContrast;
import com.welretra.ygbh.vp.MoonlightHomeContrast;
import com.welretra.ygbh.vp.MoonlightHomePresenter;
import com.welretra.ygbh.vp.MoonlightPresenter;
import com.welretra.ygbh.widget.AllProductsView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.lorleza.superui.core.other.adapter.impl.ItemListener;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBannerListRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopTypeListRes;

@Route(path = "/ygbh/home/aty")
public class YgbhHomeActivity extends BaseBarActivity implements MoonlightHomeContrast.IView, MoonlightContrast.IView {

    private BannerViewPager mBannerViewPager;
    private IndicatorView mIndicatorView;
    private RecyclerView mRecyclerViewCategory;
    private CategoryAdapter categoryAdapter;
    private AllProductsView mAllProductsView;
    private NestedScrollView mNestedScrollView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LinearLayout mLlSearch;

    /**
     * Both presenters are created in bindPresenter with this activity as their view and are
     * released in unbindPresenter.
     */
    private MoonlightHomeContrast.IPresenter iPresenter;
    private MoonlightContrast.IPresenter iShopPresenter;

    /**
     * Holds the banners in the same sorted order as the carousel pages, so a click position
     * indexes it directly; null until the first non-empty banner response.
     */
    private List<ShopBannerListRes> banner;

    @Override
    public Object getLayout() {
        return R.layout.ygbh_home_activity;
    }

    @Override
    public void initView() {
        super.initView();
        mBannerViewPager = findViewById(R.id.bannerViewPager);
        mIndicatorView = findViewById(R.id.indicatorView);
        mRecyclerViewCategory = findViewById(R.id.recyclerViewCategory);
        mAllProductsView = findViewById(R.id.allProductsView);
        mNestedScrollView = findViewById(R.id.nestedScrollView);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mLlSearch = findViewById(R.id.ll_Search);
    }

    @Override
    public void initData() {
        mTvTextBar.setText("月光宝盒");

        ClassicsHeader classicsHeader = new ClassicsHeader(this.getActivity());
        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this.getActivity()));
        mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the home screen loads no further pages.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);//刷新时禁止内容操作
        mSmartRefreshLayout.setDisableContentWhenLoading(true);//加载时禁止内容操作


        // 轮播配置项
        int mDoubleHalfMargin = (int) getResources().getDimension(R.dimen._6sdp);
        int mOuterLeftOffset = (int) getResources().getDimension(R.dimen._8sdp);
        int mOuterRightOffset = (int) getResources().getDimension(R.dimen._10sdp);
        // Pages advance every 5000 ms and wrap from the last back to the first.
        mBannerViewPager.setInterval(5000) // 自动轮播间隔时间(毫秒)
                .setCanLoop(true) // 允许循环轮播
                .setAutoPlay(true) // 允许自动播放
                .setIndicatorSlideMode(2)
                .setIndicatorVisibility(0)
                .setIndicatorStyle(4)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderRadius(mDoubleHalfMargin) // 指示器属性滑块半径
                .setIndicatorHeight(mDoubleHalfMargin) // 指示器属性滑块高度
                .setIndicatorSliderWidth(mDoubleHalfMargin, mDoubleHalfMargin) // 指示器属性滑块宽度
                .setIndicatorSliderColor(Color.parseColor("#4Dffffff"), Color.WHITE) // 指示器属性滑块颜色
                .setIndicatorGravity(0)
                .setIndicatorView(mIndicatorView)
                .setAdapter(new BannerAdapter(
                        ImageView.ScaleType.CENTER_CROP
                        , mDoubleHalfMargin
                        , mOuterLeftOffset
                        , mOuterLeftOffset
                        , 0
                        , 0))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Works only after onBnnner has filled banner; the position matches
                        // because the carousel pages were built from that same sorted list.
                        ShopBannerListRes shopBannerListRes = banner.get(position);
                        //点击跳转产品列表详情
                        ARouter.getInstance().build("/ygbh/detail/aty").withString("detail_id", shopBannerListRes.getProductId()).navigation();
                    }
                });


        // Categories are laid out five per row, and the grid's own nested scrolling and overscroll
        // glow are turned off.
        mRecyclerViewCategory.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRecyclerViewCategory.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mRecyclerViewCategory.setNestedScrollingEnabled(false);
        mRecyclerViewCategory.setAdapter(categoryAdapter = new CategoryAdapter());


        //bindPresenter初始化数据必须放到下面 否则bindView为空
        bindPresenter();
        // These requests must follow bindPresenter. The product request passes empty strings for
        // both arguments, the same as the refresh handler.
        iPresenter.getBnnner();
        iPresenter.shopTypeList();
        iShopPresenter.shopProductList("", "");





    }

    @Override
    public void listener() {
        super.listener();

        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ygbh/search/aty").navigation();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新全部数据
                iPresenter.getBnnner();
                iPresenter.shopTypeList();
                iShopPresenter.shopProductList("", "");
                // Schedules the end of the refresh 200 ms later without waiting for the responses;
                // the presenters' onFinish callbacks may also end it.
                onFinishRefreshAndLoadMore(200);
            }
        });

        categoryAdapter.setOnItemClickListener(new ItemListener.OnItemClickListener<ShopType>() {
            @Override
            public void onItemClick(View view, ShopType item, int position) {
                //点击跳转产品列表页
                ARouter.getInstance().build("/ygbh/list/aty")
                        .withString("list_data_type", item.getTypeName())
                        .withString("typeId", String.valueOf(item.getId()))
                        .navigation();
            }
        });
    }



    /**
     * Ends both the refresh and the load-more animation after the given delay in milliseconds.
     */
    public void onFinishRefreshAndLoadMore(int delayed) {
        mSmartRefreshLayout.finishRefresh(delayed);
        mSmartRefreshLayout.finishLoadMore(delayed);
    }

    @Override
    public void onDestroy() {
        // Presenters are unbound before the activity itself is torn down.
        unbindPresenter();
        super.onDestroy();
    }

    @Override
    public void onBnnner(ListBean<ShopBannerListRes> listBean) {
        // A null or empty response returns early and leaves the current carousel and banner list
        // unchanged.
        if (listBean == null || listBean.getRecords() == null || listBean.getRecords().isEmpty()) {
            return;
        }

        // Sorts ascending by getSort(); for example, banners with sort values 3 and 1 appear as 1
        // then 3.
        List<ShopBannerListRes> collect = listBean.getRecords().stream().sorted((it, next) -> it.getSort() - next.getSort()).collect(Collectors.toList());
        banner = collect;

        // Builds the carousel pages from the image URLs in the same order that banner holds.
        mBannerViewPager.create(
                collect.stream()
                        .map(it -> it.getResUrl())
                        .collect(Collectors.toList()));

    }

    @Override
    public void onShopTypeList(ListBean<ShopTypeListRes> listBean) {
        List<ShopTypeListRes> records = listBean.getRecords();
        // An empty type list returns early, so the grid keeps its previous categories.
        if (records==null || records.isEmpty()){
            return;
        }

        List<ShopType> imgTextList = new ArrayList<>();
        for (ShopTypeListRes record : records) {
            // Only records whose isEnable is 1 become categories; replaceAll then swaps out the
            // whole grid content.
            if (record.getIsEnable()==1){
                imgTextList.add(new ShopType(record.getId(), record.getResUrl(), record.getTypeName()));
            }
        }
        categoryAdapter.replaceAll(imgTextList);
    }

    @Override
    public void onFinish() {
        onFinishRefreshAndLoadMore(300);
    }










    @Override
    public void bindPresenter() {
        iPresenter = new MoonlightHomePresenter();
        iPresenter.bindView(this);
        iShopPresenter = new MoonlightPresenter();
        iShopPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
        iShopPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void onShopProductList(ListBean<ShopProductListRes> listBean) {
        // Replaces the product list with the converted records; null or empty records give an
        // empty list.
        mAllProductsView.setData(getData(listBean.getRecords()));

    }


    private List<ActivitiesCourseBean> getData(List<ShopProductListRes> shopProductListRes) {
        List<ActivitiesCourseBean> data = new ArrayList<>();
        if (shopProductListRes != null && !shopProductListRes.isEmpty()) {
            for (ShopProductListRes res : shopProductListRes) {
                // The id becomes a string and the sale price gets a "￥" prefix, so a sale price of
                // 99 shows as "￥99".
                data.add(new ActivitiesCourseBean(String.valueOf(res.getId()),
                        res.getResUrl(), res.getName(), res.getTitle(), "￥" + res.getSaleprice()));
            }
        }
        return data;
    }

    /**
     * This callback and the four below come from MoonlightContrast.IView and do nothing on this
     * screen.
     */
    @Override
    public void onNextShopProductList(ListBean<ShopProductListRes> listBean) {

    }

    @Override
    public void onCommodityDetail(CommodityDetailRes res) {

    }

    @Override
    public void onIsCollect(CommodityDetailRes.Collect isCollect, boolean isOk) {

    }

    @Override
    public void onIsJoinShoppingCart(boolean isOk) {

    }

    @Override
    public void onShopBuy(ShopBuyRes res) {

    }

    @Override
    public void onShopOrderSubmit(ShopOrderSubmitRes res) {

    }

    @Override
    public void onFinish(FinishStatus status) {
        // REFRESH and LOAD_MORE end both animations after 300 ms, LOAD_NO_MORE marks the footer as
        // having no more data, and any other status is ignored.
        switch (status) {
            case REFRESH:
            case LOAD_MORE:
                onFinishRefreshAndLoadMore(300);
                break;
            case LOAD_NO_MORE:
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetError(String msg) {
        // Network errors get the same toast as plain messages.
        ToastUtil.toast(msg);
    }
}
