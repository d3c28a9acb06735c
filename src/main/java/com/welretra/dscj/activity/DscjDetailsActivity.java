/*
 * Shows one course, loaded by the detail_id extra, and drives its collect toggle and its single
 * action button through CoursePresenter. onCourseDetail stores the reply in detail, which every
 * click handler reads, so clicks made before it arrives do nothing. The button enrols directly in
 * a free course, pays for a paid one through a pay-method dialog, onPay and a pay service, opens
 * the live room, or opens the player. A successful payment is confirmed with getCourseByStatus,
 * and onPayStatus reloads the detail so the labels and button are redrawn.
 */
package com.welretra.dscj.activity;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorleza.superutils.ToastUtil;
import com.lorleza.superutils.glide.GlideUtil;
import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.enums.FinishStatus;
import com.welretra.dscj.R;
import com.welretra.dscj.databinding.DscjDetailsActivityBinding;
import com.welretra.dscj.vp.CourseContrast;
import com.welretra.dscj.vp.CoursePresenter;

import xyz.zenrino.libcommon.service.IPayService;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.course.CourseCollectReq;
import xyz.zenrino.libnet.http.bean.course.CourseDetailRes;
import xyz.zenrino.libnet.http.bean.course.CourseListRes;
import xyz.zenrino.libnet.http.bean.course.CourseLiveRes;

/**
 * 课程详情: the course of extra detail_id with its collect toggle (the bar's right icon) and one
 * button that buys it, or, once it is open to the user, plays its video or joins its live class.
 */
@Route(path = "/dscj/dscj_details/aty")
public class DscjDetailsActivity extends BaseBarActivity implements CourseContrast.IView {

    /** CourseDetailRes.classMode of a live course */
    private static final String CLASS_MODE_LIVE = "2";

    private DscjDetailsActivityBinding binding;
    private CourseContrast.IPresenter iPresenter;
    /**
     * The bar's right icon is reused as the collect toggle; its image and selected state follow
     * detail's isCollect.
     */
    private ImageView mIvCollect;

    private String detailId;
    private CourseDetailRes detail;

    @Override
    public Object getLayout() {
        binding = DscjDetailsActivityBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTextBar.setText("课程详情");
        mIvCollect = findViewById(R.id.iv_Right);
        mIvCollect.setImageResource(R.mipmap.common_icon_card_dislike2);
        // The button area stays hidden until onCourseDetail has filled the page.
        binding.flCourse.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        detailId = getIntent().getStringExtra("detail_id");
        bindPresenter();
        iPresenter.courseDetail(detailId);
    }

    @Override
    public void listener() {
        super.listener();
        mIvCollect.setOnClickListener(v -> {
            if (detail != null) {
                // Asks for the opposite of the current state: isCollect 1 sends 否, and any other
                // value sends 是.
                iPresenter.courseCollect(detailId,
                        detail.getIsCollect() == 1 ? CourseCollectReq.Collect.否 : CourseCollectReq.Collect.是);
            }
        });
        binding.btCourse.setOnClickListener(v -> onCourseClick());
    }

    /** Not yet the user's: neither bought nor taught by them. */
    private boolean toBuy() {
        // For example, isBuy 0 with courseUserRole 2 gives true, while courseUserRole 1 or isBuy 1
        // gives false.
        return detail.getIsBuy() == 0 && detail.getCourseUserRole() != 1;
    }

    private void onCourseClick() {
        if (detail == null) {
            return;
        }
        if (toBuy()) {
            // A price of 0 or less skips payment: getCourseByStatus is called with price 0 and -1
            // as the pay info id.
            if (detail.getPrice() <= 0) {
                // free: no payment record
                iPresenter.getCourseByStatus(detail.getId(), 0, -1);
            } else {
                DialogUtil.INSTANCE.showBottomDialog(this, new String[]{"支付宝", "微信"}, pos -> {
                    // The dialog's first row maps to alipay and the second to wechat; onPay later
                    // picks the pay service from this code.
                    iPresenter.courseBuy(detail.getPrice(), pos == 0 ? "alipay" : "wechat", detail.getId());
                });
            }
        } else if (CLASS_MODE_LIVE.equals(detail.getClassMode())) {
            iPresenter.getCourseLive(detail.getId());
        } else {
            ARouter.getInstance().build("/dscj/dscj_play/aty")
                    .withString("title", detail.getCourseTitle())
                    .withString("videoUrl", detail.getCourseVideoUrl())
                    .navigation(this);
        }
    }

    //region CourseContrast.IView
    @Override
    public void onCourseDetail(CourseDetailRes res) {
        detail = res;
        GlideUtil.loadImg(binding.ivImage, res.getCoverLogoUrl(), false);
        binding.tvName.setText(res.getCourseTitle());
        binding.tvTeacher.setText("授课老师：" + res.getTeacherName());
        binding.tvTime.setText("课程时间：" + res.getCourseStartDate() + " ~ " + res.getCourseEndDate());
        binding.tvMode.setText("授课方式：" + res.getClassModeDesc());
        // Bought shows 已购买 and a price of 0 or less shows 免费; otherwise the price is shown to two
        // decimals, so 12.5 shows ¥12.50.
        binding.tvSignUp.setText(res.getIsBuy() == 1 ? "已购买"
                : res.getPrice() <= 0 ? "免费" : "¥" + String.format("%.2f", res.getPrice()));
        binding.tvCourseIntroduction.setText(res.getDescription());
        // A null detail would be passed to Html.fromHtml, so it is replaced by empty text.
        binding.tvRichText.setText(res.getDetail() == null ? "" : Html.fromHtml(res.getDetail()));
        showCollect(res.getIsCollect() == 1);
        if (toBuy()) {
            // The button text uses the same toBuy and classMode checks as onCourseClick, so the
            // label matches what a click does.
            binding.btCourse.setText(res.getPrice() <= 0 ? "免费报名" : "购买课程");
        } else {
            binding.btCourse.setText(CLASS_MODE_LIVE.equals(res.getClassMode()) ? "进入直播" : "观看课程");
        }
        binding.flCourse.setVisibility(View.VISIBLE);
    }

    private void showCollect(boolean collected) {
        mIvCollect.setSelected(collected);
        mIvCollect.setImageResource(collected ? R.mipmap.common_icon_card_like2 : R.mipmap.common_icon_card_dislike2);
    }

    @Override
    public void onCourseCollect(CourseCollectReq.Collect isCollect, boolean isOk) {
        if (isOk) {
            // The flag is stored as the enum's ordinal, and toggling and showCollect later treat
            // it as collected only when it equals 1.
            detail.setIsCollect(isCollect.ordinal());
            showCollect(isCollect == CourseCollectReq.Collect.是);
            ToastUtil.toast(isCollect == CourseCollectReq.Collect.是 ? "收藏成功" : "已取消收藏");
        } else {
            ToastUtil.toast("操作失败");
        }
    }

    @Override
    public void onPay(String payTypeCode, float price, int id, String info) {
        // The service is looked up by route: wechat goes to /srv/pay/wechat, and any other code
        // goes to /srv/pay/ali.
        IPayService srv = (IPayService) ARouter.getInstance()
                .build("wechat".equals(payTypeCode) ? "/srv/pay/wechat" : "/srv/pay/ali")
                .navigation();
        // after the pay SDK reports success the server confirms the purchase (onPayStatus)
        srv.setCallback((b, msg) -> {
            if (b) {
                // price and id come from the pay reply and are passed on for confirmation; detail
                // is read again here, so it must still be set.
                iPresenter.getCourseByStatus(detail.getId(), price, id);
            } else {
                ToastUtil.toast(msg);
            }
        });
        srv.doPay(this, info);
    }

    @Override
    public void onPayStatus(int payStatus) {
        // Reloads the course instead of patching detail, so the whole page is redrawn from the
        // server's reply.
        iPresenter.courseDetail(detailId);
    }

    /**
     * Both routes get the same five extras taken from the live reply.
     */
    @Override
    public void onLive(CourseLiveRes res, boolean isMaster) {
        // the teacher opens the live room, everyone else watches it
        ARouter.getInstance().build(isMaster ? "/live/anchor/aty" : "/live/audience/aty")
                .withInt("courseId", res.getId())
                .withInt("roomId", res.getRoomId())
                .withString("courseTitle", res.getCourseTitle())
                .withString("teacherName", res.getTeacherName())
                .withString("avatarUrl", res.getAvatarUrl())
                .navigation(this);
    }

    /**
     * The list callbacks of the shared course contract are not used on this screen.
     */
    @Override
    public void onCourseList(ListBean<CourseListRes> listBean) {
    }

    @Override
    public void onNextCourseList(ListBean<CourseListRes> listBean) {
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
    //endregion

    @Override
    public void bindPresenter() {
        iPresenter = new CoursePresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }

    @Override
    protected void onDestroy() {
        // Releases the view bound in initData.
        unbindPresenter();
        super.onDestroy();
    }
}
