/*
 * Collects a match-hosting application through a CustomMatchView and sends it through
 * MatchCustomAddPresenter. Three select rows start dialog chains for dates, category and area;
 * their results are kept in four fields and shown in the row. Text rows are read from the view
 * only at submit time. submit checks the required inputs and builds a MatchCustomAddReq from the
 * inputs, the dynamic lists and the stored picks. onMatchCustomAdd shows the success dialog that
 * finishes the screen. The presenter lives from initData to onDestroy.
 */
package com.welretra.custom.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;
import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.enums.FinishStatus;
import com.welretra.custom.R;
import com.welretra.custom.databinding.CustomMatchDetailsActivityBinding;
import com.welretra.custom.dialog.SubmitSuccessDialog;
import com.welretra.custom.enums.MatchCustomDynamicCategory;
import com.welretra.custom.enums.MatchCustomInputCategory;
import com.welretra.custom.enums.MatchCustomSelectCategory;
import com.welretra.custom.model.BaseCustomContent;
import com.welretra.custom.model.InputCustomContent;
import com.welretra.custom.model.SelectCustomContent;
import com.welretra.custom.utils.DataProvider;
import com.welretra.custom.vp.MatchCustomAddContrast;
import com.welretra.custom.vp.MatchCustomAddPresenter;
import com.welretra.custom.widget.CustomMatchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libnet.http.bean.match.MatchCustomAddReq;

/**
 * 我要办赛: the CustomMatchView form; its required inputs (isMust) are asked for, then
 * matchCustomAdd sends the application and SubmitSuccessDialog confirms it.
 */
@Route(path = "/custom/match/detail/aty")
public class CustomMatchDetailActivity extends BaseBarActivity implements MatchCustomAddContrast.IView {

    private CustomMatchDetailsActivityBinding inflate;

    private CustomMatchView customMatchView;

    private MatchCustomAddPresenter matchCustomAddPresenter;

    /**
     * These are filled only by the pick dialogs and are sent as they are, so a row never picked
     * leaves its field null in the request. matchCategory holds the dict code, not the label shown
     * in the row.
     */
    private String matchStartDate, matchEndDate, matchCategory, matchArea;

    @Override
    public Object getLayout() {
        inflate = CustomMatchDetailsActivityBinding.inflate(LayoutInflater.from(this));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        customMatchView = new CustomMatchView(this);
        inflate.llContainer.addView(customMatchView);
    }

    @Override
    public void initData() {
        mTvTextBar.setText("我要办赛");
        bindPresenter();
    }

    @Override
    public void listener() {
        super.listener();
        customMatchView.setOnCustomContentListener(new CustomMatchView.OnCustomContentListener() {
            @Override
            public void onClickCustomContent(View view, MatchCustomSelectCategory category,
                                             SelectCustomContent customContent, int position) {
                // Each select category starts its own dialog chain; any other category matches no
                // case and does nothing.
                switch (category) {
                    case CustomCategory1:
                        selectDates();
                        break;
                    case CustomCategory2:
                        selectCategory();
                        break;
                    case CustomCategory3:
                        selectArea();
                        break;
                }
            }
        });
        inflate.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** the start day, then the end day from the start on */
    private void selectDates() {
        String[] days = DataProvider.getTimePeriod();
        DialogUtil.INSTANCE.showBottomDialog(getContext(), days, new DialogUtil.OnBottomSelect() {
            @Override
            public void onItemClick(int pos) {
                // The end list is the tail that begins at the chosen start, so the end can equal
                // the start but never come before it. With 30 days and pos 5, ends has 25 entries
                // and ends[0] is days[5].
                String[] ends = Arrays.copyOfRange(days, pos, days.length);
                DialogUtil.INSTANCE.showBottomDialog(getContext(), ends, new DialogUtil.OnBottomSelect() {
                    @Override
                    public void onItemClick(int pos2) {
                        // Both dates are stored only once the second pick is made, so dismissing
                        // the end dialog keeps the previous range.
                        matchStartDate = days[pos];
                        matchEndDate = ends[pos2];
                        customMatchView.setSelectText(MatchCustomSelectCategory.CustomCategory1,
                                matchStartDate + " 至 " + matchEndDate);
                    }
                });
            }
        });
    }

    private void selectCategory() {
        String type = getString(R.string.dict_type_match_filter_type);
        String[] items = DictAction.INSTANCE.getDictItem(type, 0);
        DialogUtil.INSTANCE.showBottomDialog(getContext(), items, new DialogUtil.OnBottomSelect() {
            @Override
            public void onItemClick(int pos) {
                // The label is turned back into its code using the same dict type, while the row
                // shows the label.
                matchCategory = DictAction.INSTANCE.getDictItemCode(type, items[pos]);
                customMatchView.setSelectText(MatchCustomSelectCategory.CustomCategory2, items[pos]);
            }
        });
    }

    /** a province, then one of its cities */
    private void selectArea() {
        String[] provinces = new ArrayList<>(DictAction.INSTANCE.getProvince().values()).toArray(new String[0]);
        DialogUtil.INSTANCE.showBottomDialog(getContext(), provinces, new DialogUtil.OnBottomSelect() {
            @Override
            public void onItemClick(int pos) {
                // A province with a null or empty city list is taken alone. Otherwise the area is
                // the province and the city name joined by a space, so province P with city C
                // gives "P C".
                List<Pair<Integer, String>> cities = DictAction.INSTANCE.getCityList(provinces[pos]);
                if (cities == null || cities.isEmpty()) {
                    setArea(provinces[pos]);
                    return;
                }
                String[] names = new String[cities.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = cities.get(i).getSecond();
                }
                DialogUtil.INSTANCE.showBottomDialog(getContext(), names, new DialogUtil.OnBottomSelect() {
                    @Override
                    public void onItemClick(int pos2) {
                        setArea(provinces[pos] + " " + names[pos2]);
                    }
                });
            }
        });
    }

    /**
     * Keeps the stored area and the row's shown text equal.
     */
    private void setArea(String area) {
        matchArea = area;
        customMatchView.setSelectText(MatchCustomSelectCategory.CustomCategory3, area);
    }

    private void submit() {
        // the rows the view marks as required (isMust) must be filled
        for (BaseCustomContent content : customMatchView.getCustomContentList()) {
            // Only input rows flagged isMust are checked, in list order, and the first blank one
            // stops submission with 请输入 plus its title. Select rows are not checked here.
            if (content instanceof InputCustomContent && ((InputCustomContent) content).isMust()) {
                // The EditText is looked up by id et_Input inside the row view the form created
                // for this content.
                EditText et = customMatchView.getItemView(content).findViewById(R.id.et_Input);
                if (TextUtils.isEmpty(et.getText().toString().trim())) {
                    onMsg("请输入" + content.getTitle());
                    return;
                }
            }
        }
        Map<MatchCustomInputCategory, EditText> inputs = customMatchView.getInputItemView();
        Map<MatchCustomDynamicCategory, List<EditText>> dynamics = customMatchView.getDynamicItemViewChildAt();
        // Optional inputs left blank reach the request as null through text, and blank dynamic
        // rows are dropped through texts.
        MatchCustomAddReq req = new MatchCustomAddReq();
        req.setMatchName(text(inputs.get(MatchCustomInputCategory.CustomCategory1)));
        req.setDescription(text(inputs.get(MatchCustomInputCategory.CustomCategory2)));
        req.setHostUser(text(inputs.get(MatchCustomInputCategory.CustomCategory3)));
        req.setMobile(text(inputs.get(MatchCustomInputCategory.CustomCategory4)));
        req.setMode(text(inputs.get(MatchCustomInputCategory.CustomCategory5)));
        req.setHostList(texts(dynamics.get(MatchCustomDynamicCategory.CustomCategory1)));
        req.setOrganizerList(texts(dynamics.get(MatchCustomDynamicCategory.CustomCategory2)));
        req.setMatchStartDate(matchStartDate);
        req.setMatchEndDate(matchEndDate);
        req.setMatchCategory(matchCategory);
        req.setMatchArea(matchArea);
        // The outcome arrives in onMatchCustomAdd or onNetError.
        matchCustomAddPresenter.matchCustomAdd(req);
    }

    /**
     * Trims the text and maps an empty result to null, so a field holding only spaces counts as
     * absent.
     */
    private static String text(EditText et) {
        String s = et.getText().toString().trim();
        return s.isEmpty() ? null : s;
    }

    /**
     * Keeps only non-blank entries, in their order: rows "A", "  ", "B" give {"A", "B"}, and
     * all-blank rows give an empty array rather than null.
     */
    private static String[] texts(List<EditText> ets) {
        List<String> l = new ArrayList<>();
        for (EditText et : ets) {
            String s = text(et);
            if (s != null) {
                l.add(s);
            }
        }
        return l.toArray(new String[0]);
    }

    @Override
    public void onMatchCustomAdd() {
        // No texts are set on the dialog here; its button closes both the dialog and the activity.
        SubmitSuccessDialog dialog = new SubmitSuccessDialog(this);
        dialog.setOkOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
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
        matchCustomAddPresenter = new MatchCustomAddPresenter();
        matchCustomAddPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        matchCustomAddPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    protected void onDestroy() {
        // Releases the view bound in initData before the activity is torn down.
        unbindPresenter();
        super.onDestroy();
    }
}
