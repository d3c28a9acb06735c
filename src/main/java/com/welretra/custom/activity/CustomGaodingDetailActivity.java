/*
 * Collects a premium-service request through a CustomGaoDingView form and sends it through
 * IHighServicePresenter. The listener opens a bottom dialog for each select row, filled from
 * SELECT_OPTIONS, and a province dialog for the input row's right icon, and each pick is written
 * back into the view. submit reads the view's two maps, stops at the first empty field with a
 * toast, and otherwise builds a HighRequireReq. onHighRequireAdd then shows the success dialog,
 * whose button closes the screen. The presenter is bound in initData and unbound in onDestroy.
 */
package com.welretra.custom.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;
import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.enums.FinishStatus;
import com.welretra.custom.R;
import com.welretra.custom.databinding.CustomGaodingDetailsActivityBinding;
import com.welretra.custom.dialog.SubmitSuccessDialog;
import com.welretra.custom.enums.GaoDingCustomInputCategory;
import com.welretra.custom.enums.GaoDingCustomSelectCategory;
import com.welretra.custom.model.InputCustomContent;
import com.welretra.custom.model.SelectCustomContent;
import com.welretra.custom.vp.IHighServiceContrast;
import com.welretra.custom.vp.IHighServicePresenter;
import com.welretra.custom.widget.CustomGaoDingView;

import java.util.ArrayList;
import java.util.Map;

import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.custom.HighRequireReq;
import xyz.zenrino.libnet.http.bean.custom.HighServiceRes;

/**
 * 高定服务 custom request: the CustomGaoDingView form (five selects, three inputs), every field
 * asked for before highRequireAdd sends it.
 */
@Route(path = "/custom/gaoding/detail/aty")
public class CustomGaodingDetailActivity extends BaseBarActivity implements IHighServiceContrast.IView {

    /** the options of each select, in GaoDingCustomSelectCategory order (getV() - 1) */
    private static final int[] SELECT_OPTIONS = {R.array.custom_gaoding_service_category,
            R.array.custom_gaoding_art_category, R.array.custom_gaoding_service_mode,
            R.array.custom_gaoding_service_project, R.array.custom_gaoding_service_level};

    /**
     * Set in getLayout; initView and listener read its llContainer and btSubmit through it.
     */
    private CustomGaodingDetailsActivityBinding inflate;

    private CustomGaoDingView customGaoDingView;

    private IHighServicePresenter iHighServicePresenter;

    @Override
    public Object getLayout() {
        inflate = CustomGaodingDetailsActivityBinding.inflate(LayoutInflater.from(this));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // The form view is built in code and added to the binding's container; listener and submit
        // read this field, so it is null until initView has run.
        customGaoDingView = new CustomGaoDingView(this);
        inflate.llContainer.addView(customGaoDingView);
    }

    @Override
    public void initData() {
        mTvTextBar.setText("高定服务");
        bindPresenter();
    }

    @Override
    public void listener() {
        super.listener();
        customGaoDingView.setOnCustomContentListener(new CustomGaoDingView.OnCustomContentListener() {
            @Override
            public void onClickCustomContent(View v, GaoDingCustomSelectCategory selectCategory,
                                             SelectCustomContent selectCustomContent, int position) {
                // getV() is treated as 1-based: a category whose getV() is 3 reads
                // SELECT_OPTIONS[2], the service-mode array. The same items array is captured by
                // the callback, so pos maps straight back to the shown text.
                String[] items = getResources().getStringArray(SELECT_OPTIONS[selectCategory.getV() - 1]);
                DialogUtil.INSTANCE.showBottomDialog(getContext(), items, new DialogUtil.OnBottomSelect() {
                    @Override
                    public void onItemClick(int pos) {
                        customGaoDingView.setSelectText(selectCategory, items[pos]);
                    }
                });
            }

            @Override
            public void onClickImageRight(ImageView imageView, GaoDingCustomInputCategory selectCategory,
                                          InputCustomContent inputCustomContent, int position) {
                // the location icon of the service area: pick a province
                String[] provinces = new ArrayList<>(DictAction.INSTANCE.getProvince().values()).toArray(new String[0]);
                // Provinces are listed in the iteration order of the map DictAction returns, and
                // pos indexes that same array.
                DialogUtil.INSTANCE.showBottomDialog(getContext(), provinces, new DialogUtil.OnBottomSelect() {
                    @Override
                    public void onItemClick(int pos) {
                        // The province name is written into the EditText of the tapped input's
                        // category, so submit reads it like any typed value.
                        customGaoDingView.getInputItemView().get(selectCategory).setText(provinces[pos]);
                    }
                });
            }
        });
        inflate.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        Map<GaoDingCustomSelectCategory, TextView> selects = customGaoDingView.getSelectItemView();
        Map<GaoDingCustomInputCategory, EditText> inputs = customGaoDingView.getInputItemView();
        // chosen and typed are indexed by enum ordinal, and the request takes them in that order,
        // so chosen[0] is the first declared select category. Both maps must hold a view for every
        // category, because get is dereferenced directly.
        String[] chosen = new String[GaoDingCustomSelectCategory.values().length];
        // Checks run in enum order and stop at the first blank field. If the second select is
        // empty, the toast reads 请选择 plus that category's getK() and nothing is sent, even when
        // inputs are blank too.
        for (GaoDingCustomSelectCategory category : GaoDingCustomSelectCategory.values()) {
            String text = selects.get(category).getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                onMsg("请选择" + category.getK());
                return;
            }
            chosen[category.ordinal()] = text;
        }
        String[] typed = new String[GaoDingCustomInputCategory.values().length];
        for (GaoDingCustomInputCategory category : GaoDingCustomInputCategory.values()) {
            String text = inputs.get(category).getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                onMsg("请输入" + category.getK());
                return;
            }
            typed[category.ordinal()] = text;
        }
        // The eight values are passed by position, five selects then three inputs. The reply
        // arrives in onHighRequireAdd or onNetError.
        iHighServicePresenter.highRequireAdd(new HighRequireReq(chosen[0], chosen[1], chosen[2], chosen[3], chosen[4],
                typed[0], typed[1], typed[2]));
    }

    @Override
    public void onHighRequireAdd() {
        // On success, the dialog's button dismisses it and finishes the activity.
        SubmitSuccessDialog dialog = new SubmitSuccessDialog(this);
        dialog.setData("提交成功", "我们将在三个工作日内联系您，\n为您度身定制专属服务。", "我知道了", null);
        dialog.setOkOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The list and pay callbacks of the contract are left empty, since this screen only adds a
     * request.
     */
    @Override
    public void onHighServiceList(ListBean<HighServiceRes> data) {
    }

    @Override
    public void onHighServiceListAdd(ListBean<HighServiceRes> data) {
    }

    @Override
    public void onPayStatus(int payStatus) {
    }

    @Override
    public void onPay(String code, float payPrice, int payInfoId, String payString) {
    }

    @Override
    public void onFinish(FinishStatus status) {
    }

    @Override
    public void onNetError(String msg) {
        onMsg(msg);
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
    protected void onDestroy() {
        // Releases the view bound in bindPresenter before the activity is torn down.
        unbindPresenter();
        super.onDestroy();
    }
}
