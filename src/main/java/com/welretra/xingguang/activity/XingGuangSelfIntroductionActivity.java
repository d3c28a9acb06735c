/*
 * Shows the profile of one star, named by the "detail_id" and "type" extras, and on request the
 * star's courses under it. initData maps the type string to the presenter's Type by ordinal, binds
 * a fresh presenter and requests the detail. onStarShiningDetail fills the picture, name, region,
 * description and HTML text. Tapping the course row shows XingGuangCourseListFragment for the same
 * detail id in the container and hides the row. The list, pay and finish callbacks of the shared
 * view interface do nothing here.
 */
package com.welretra.xingguang.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.text.HtmlCompat;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.enums.FinishStatus;
import com.welretra.base.utils.GlideUtil;
import com.welretra.xingguang.R;
import com.welretra.xingguang.databinding.XingGuangSelfIntroductionActivityBinding;
import com.welretra.xingguang.fragment.XingGuangCourseListFragment;
import com.welretra.xingguang.vp.IStarShiningContrast;
import com.welretra.xingguang.vp.IStarShiningPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;

import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarShiningRes;
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListRes;

/**
 * @Desc $星光熠熠 个人简介Activity: a star's (评委/教师/希望星球, by type) profile; 查看课程 shows the
 * star's courses (XingGuangCourseListFragment) under it.
 */
@Route(path = "/xingguang/self_introduction/aty")
public class XingGuangSelfIntroductionActivity extends BaseBarActivity implements IStarShiningContrast.IView {

    private XingGuangSelfIntroductionActivityBinding inflate;
    private IStarShiningContrast.IPresenter iPresenter;
    /**
     * Kept when the "type" extra is missing or matches no ordinal.
     */
    private IStarShiningPresenter.Type type = IStarShiningPresenter.Type.评委;
    private String detailId;
    private XingGuangCourseListFragment courseListFragment;

    @Override
    public Object getLayout() {
        inflate = XingGuangSelfIntroductionActivityBinding.inflate(LayoutInflater.from(this));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        mTvTextBar.setText("个人简介");
        // Kept in a field because the course fragment is built later, in the click handler, with
        // the same id.
        detailId = getIntent().getStringExtra("detail_id");
        String typeExtra = getIntent().getStringExtra("type");
        // Compares each constant's ordinal, as a decimal string, with the extra. For example, "1"
        // selects the second constant, and an unknown value leaves the default.
        for (IStarShiningPresenter.Type value : IStarShiningPresenter.Type.values()) {
            if (String.valueOf(value.ordinal()).equals(typeExtra)) {
                type = value;
            }
        }
        // The presenter must exist before the detail request; bindPresenter creates it.
        bindPresenter();
        iPresenter.starShiningDetail(detailId, type);
    }

    @Override
    public void listener() {
        super.listener();
        inflate.llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built only on the first tap and kept in the field for later calls to
                // showFragment.
                if (courseListFragment == null) {
                    courseListFragment = new XingGuangCourseListFragment(detailId);
                }
                showFragment(R.id.ll_Container, courseListFragment);
                // Hides the row once the list is shown, so the list opens at most once from here.
                inflate.llCourse.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStarShiningDetail(StarShiningDetailRes res) {
        GlideUtil.loadImg(inflate.ivImage, res.getImageUrl());
        inflate.tvName.setText(res.getName());
        // Joins province, city and county with no separator, skipping any that are null or empty.
        // A record with only province and county shows those two run together.
        StringBuilder area = new StringBuilder();
        for (String part : new String[]{res.getProvinceDesc(), res.getCityDesc(), res.getCountyDesc()}) {
            if (!TextUtils.isEmpty(part)) {
                area.append(part);
            }
        }
        inflate.tvArea.setText(area);
        inflate.tvBriefIntroduction.setText(res.getDescription());
        // A null detail becomes an empty string before HTML parsing.
        inflate.tvRichText.setText(HtmlCompat.fromHtml(res.getDetail() == null ? "" : res.getDetail(), HtmlCompat.FROM_HTML_MODE_LEGACY));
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
        iPresenter = new IStarShiningPresenter();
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

    @Override
    public void onStarShiningList(ListBean<StarShiningRes> listBean) {

    }

    @Override
    public void onNextStarShiningList(ListBean<StarShiningRes> listBean) {

    }

    @Override
    public void onTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean) {

    }

    @Override
    public void onNextTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean) {

    }

    @Override
    public void onPay(String type, float amount, int id, String sign) {

    }

    @Override
    public void onPayStatus(int status) {

    }
}
