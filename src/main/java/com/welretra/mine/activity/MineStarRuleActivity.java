/*
 * Shows the fixed rules text for the star ambassador program. getLayout inflates the binding,
 * initView sets the bar title and puts ruleText into the text view, and back navigation finishes
 * the activity.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.LayoutInflater;
import android.view.View;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.mine.databinding.MineActivityRuleBinding;

@Route(path = "/mine/my/xingguang/rule/aty")
public class MineStarRuleActivity extends BaseBarActivity {

    /**
     * Set in getLayout and read in initView, so getLayout must run first.
     */
    private MineActivityRuleBinding loginActivityAgreementBinding;


    @Override
    public Object getLayout() {
        loginActivityAgreementBinding = MineActivityRuleBinding.inflate(LayoutInflater.from(this));
        return loginActivityAgreementBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mTvTextBar.setText("用户规则");
        loginActivityAgreementBinding.tvText.setText(ruleText);
    }

    @Override
    public void initData() {

    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onNavigationBackClick(View v) {
        finish();
    }

    /**
     * Field initializers run when the activity is constructed, so this is ready before initView
     * reads it. Lines are joined with \n, and \t indents the body paragraphs.
     */
    final String ruleText = "星光大使规则说明\n" +
            "星光大使的职责\n" +
            "\t星光大使负责推广爱赛爱赢软件的使用，协助和推广赛事的举办，课程纪念品等的营销等等\n" +
            "如果申请成为星光大使\n" +
            "\t您可以在“我的-星光大使”中点击成为大使，申请成为星光大使，填写姓名和身份证号，并上传身份证照片，通过审核后可以成为星光大使。\n" +
            "星光大使的权利\n" +
            "\t星光大使可以通过销售的商品获得一定比例的销售奖励，积累一定的额度后可以发起提现申请，工作人员会与您联系，安排发放事宜。\n" +
            "规则\n" +
            "\uf06c成为大使才有资格获得销售奖励；\n" +
            "\uf06c赛事的销售以参赛人完成比赛作为结算条件；\n" +
            "\uf06c销售的商品以完成销售为结算条件，若发生退货等情况则需扣除相关奖励。\n" +
            "\uf06c可以发展下级大使，最多三级；\n" +
            "\uf06c上级大使可以获得下级大使的销售额中一定比例的奖励；\n" +
            "具体比例以示例机构的规定为准";

}
