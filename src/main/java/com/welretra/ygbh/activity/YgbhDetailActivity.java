/*
 * Shows one product, loaded by the id in the intent through MoonlightPresenter and drawn in
 * onCommodityDetail. The screen keeps two values between taps: the collect state, which is updated
 * only after the presenter confirms a change, and the chosen count (1 to 9). The cart and buy
 * buttons send that count. The presenter answers each request through an IView callback, and a buy
 * result is passed on as JSON to the place-order screen. getLayout must run before the other
 * methods, because each of them reads mBinding.
 */
package com.welretra.ygbh.activity;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorleza.superutils.JsonUtils;
import com.lorleza.superutils.ToastUtil;
import com.welretra.base.activity.base.BaseActivity;
import com.welretra.base.adapter.BannerAdapter;
import com.welretra.base.enums.FinishStatus;
import com.welretra.ygbh.R;
import com.welretra.ygbh.databinding.YgbhDetailActivityBinding;
import com.welretra.ygbh.vp.MoonlightContrast;
import com.welretra.ygbh.vp.MoonlightPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListRes;

/**
 * 商品详情 (detail_id: the product's id): pictures, price and the rich-text details; collect, put the
 * chosen count in the shopping cart, or buy it now, which opens place order with the order review.
 */
@Route(path = "/ygbh/detail/aty")
public class YgbhDetailActivity extends BaseActivity implements MoonlightContrast.IView {

    private YgbhDetailActivityBinding mBinding;
    private MoonlightContrast.IPresenter iPresenter;
    private String productId;
    /**
     * Starts as 否 until the detail arrives, so a like tap made before onCommodityDetail asks for
     * 是.
     */
    private CommodityDetailRes.Collect collect = CommodityDetailRes.Collect.否;
    /**
     * The quantity sent by the cart and buy buttons; the picker only offers 1 to 9.
     */
    private int count = 1;

    @Override
    public Object getLayout() {
        mBinding = YgbhDetailActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // May be null if the extra is missing; it is passed unchanged to every presenter call.
        productId = getIntent().getStringExtra("detail_id");
        mBinding.tb.setNavigationIcon(R.mipmap.common_back);
        mBinding.bannerViewPager.setCanLoop(true)
                .setIndicatorView(mBinding.indicatorView)
                .setAdapter(new BannerAdapter(ImageView.ScaleType.CENTER_CROP, 0));
    }

    @Override
    public void initData() {
        // Runs before any choice is made, so the label reads x1 from the start.
        showCount();
        // iPresenter is null until this call, so the first request and every click handler depend
        // on it having run.
        bindPresenter();
        iPresenter.commodityDetail(productId);
    }

    @Override
    public void listener() {
        mBinding.tb.setNavigationOnClickListener(v -> finish());
        // Sends the opposite of the current state, but collect itself changes only in onIsCollect;
        // two quick taps before the reply therefore send the same request twice.
        mBinding.ygbhDetailLikeBtn.setOnClickListener(v -> iPresenter.isCollect(productId,
                collect == CommodityDetailRes.Collect.是 ? CommodityDetailRes.Collect.否 : CommodityDetailRes.Collect.是));
        mBinding.ybghDetailCountTv.setOnClickListener(v -> {
            // Builds the labels "1" to "9" for the bottom picker.
            String[] counts = new String[9];
            for (int i = 0; i < counts.length; i++) {
                counts[i] = String.valueOf(i + 1);
            }
            DialogUtil.INSTANCE.showBottomDialog(getContext(), counts, pos -> {
                // pos is zero-based, so tapping the third entry (pos 2) gives count 3 and the
                // label x3.
                count = pos + 1;
                showCount();
            });
        });
        mBinding.ygbhDetailAddShoppingBtn.setOnClickListener(v -> iPresenter.joinShoppingCart(productId, count));
        mBinding.ybghDetailBuyBtn.setOnClickListener(v -> iPresenter.shopBuy(productId, count));
        mBinding.bottomBtn.setOnClickListener(v -> ARouter.getInstance().build("/mine/my/shoppingCart/aty").navigation());
    }

    private void showCount() {
        mBinding.ybghDetailCountTv.setText("x" + count);
    }

    private void showCollect() {
        mBinding.ygbhDetailLikeBtn.setText(collect == CommodityDetailRes.Collect.是 ? "已收藏" : "收藏");
    }

    @Override
    public void onCommodityDetail(CommodityDetailRes res) {
        if (res == null) {
            return;
        }
        mBinding.toolbarTitle.setText(res.getName());
        // Two decimals, so a sale price of 12.5 shows as ￥12.50.
        mBinding.ygbhDetailPriceTv.setText("￥" + String.format("%.2f", res.getSaleprice()));
        mBinding.richTextContent.setHtml(res.getDetail());
        if (res.getResUrl() != null) {
            // The banner gets a single image; when resUrl is null it is left unfilled.
            mBinding.bannerViewPager.create(new ArrayList<>(Collections.singletonList(res.getResUrl())));
        }
        // The server's value replaces the local one, so later toggles start from it.
        collect = res.getIsCollect();
        showCollect();
    }

    @Override
    public void onIsCollect(CommodityDetailRes.Collect res, boolean bool) {
        // When bool is false, the state, the label and the toast are all left unchanged.
        if (bool) {
            collect = res;
            showCollect();
            ToastUtil.toast(res == CommodityDetailRes.Collect.是 ? "收藏成功" : "已取消收藏");
        }
    }

    @Override
    public void onIsJoinShoppingCart(boolean bool) {
        if (bool) {
            ToastUtil.toast("已加入购物车");
        }
    }

    @Override
    public void onShopBuy(ShopBuyRes res) {
        // A null result opens nothing.
        if (res != null) {
            // place order shows this review of the product bought now
            ARouter.getInstance().build("/ygbh/place_order/aty")
                    .withString("shop_buy", JsonUtils.objectToJson(res))
                    .navigation();
        }
    }

    /**
     * This and the next three empty callbacks exist because the interface requires them; the
     * requests shown here never use them.
     */
    @Override
    public void onShopProductList(ListBean<ShopProductListRes> res) {
    }

    @Override
    public void onNextShopProductList(ListBean<ShopProductListRes> res) {
    }

    @Override
    public void onShopOrderSubmit(ShopOrderSubmitRes res) {
    }

    @Override
    public void onFinish(FinishStatus status) {
    }

    @Override
    public void onNetError(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void bindPresenter() {
        // A new presenter for each activity instance, released in onDestroy.
        iPresenter = new MoonlightPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    protected void onDestroy() {
        // The presenter is unbound before super.onDestroy, so it stops calling back into a
        // destroyed view.
        unbindPresenter();
        super.onDestroy();
    }
}
