/*
 * Loads and shows one ambassador's details for the "detail_id" extra. initData binds a fresh
 * presenter and then requests the detail. onStarEnvoyDetail fills the image, name, honours, short
 * description and an HTML detail. The list and finish callbacks of the shared view interface do
 * nothing here, and errors and messages are shown as toasts.
 */
package com.welretra.xingguang.activity;

import android.view.LayoutInflater;

import androidx.core.text.HtmlCompat;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.enums.FinishStatus;
import com.welretra.base.utils.GlideUtil;
import com.welretra.xingguang.databinding.XingGuangDsDetailsActivityBinding;
import com.welretra.xingguang.vp.IStarEnvoyContrast;
import com.welretra.xingguang.vp.IStarEnvoyPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;

import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyRes;

/**
 * @Desc $星光大使详情Activity: an ambassador's profile, honours and introduction.
 */
@Route(path = "/xingguang/xgds_details/aty")
public class XingGuangDSDetailsActivity extends BaseBarActivity implements IStarEnvoyContrast.IView {

    private XingGuangDsDetailsActivityBinding inflate;
    private IStarEnvoyContrast.IPresenter iPresenter;

    @Override
    public Object getLayout() {
        inflate = XingGuangDsDetailsActivityBinding.inflate(LayoutInflater.from(this));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        mTvTextBar.setText("星光大使");
        // bindPresenter creates iPresenter, so it has to run before starEnvoyDetail uses it.
        bindPresenter();
        iPresenter.starEnvoyDetail(getIntent().getStringExtra("detail_id"));
    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onStarEnvoyDetail(StarEnvoyDetailRes res) {
        GlideUtil.loadImg(inflate.ivImage, res.getStarMemberImgUrl());
        inflate.tvName.setText(res.getStarMemberName());
        inflate.tvHonor.setText(res.getCertificateInfo());
        inflate.tvBriefIntroduction.setText(res.getDescription());
        // A null detail becomes an empty string so fromHtml always gets text. Legacy mode
        // separates block elements with blank lines.
        inflate.tvRichText.setText(HtmlCompat.fromHtml(res.getDetail() == null ? "" : res.getDetail(), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onStarEnvoyList(ListBean<StarEnvoyRes> listBean) {

    }

    @Override
    public void onNextStarEnvoyList(ListBean<StarEnvoyRes> listBean) {

    }

    @Override
    public void onFinish(FinishStatus status) {

    }

    @Override
    public void onNetError(String msg) {
        onMsg(msg);
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void bindPresenter() {
        // A new presenter is made on each bind.
        iPresenter = new IStarEnvoyPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    protected void onDestroy() {
        // Unbinds before the base teardown runs.
        unbindPresenter();
        super.onDestroy();
    }
}
