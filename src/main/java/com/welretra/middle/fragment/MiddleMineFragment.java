package com.welretra.middle.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.welretra.base.fragment.BaseFragment;
import com.welretra.middle.R;
import com.welretra.middle.enums.MineItem;
import com.welretra.middle.vp.IMyInfoContrast;
import com.welretra.middle.vp.MyInfoPresenter;
import com.welretra.middle.widget.MineListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;
import com.lorleza.superutils.ToastUtil;

import xyz.zenrino.libcommon.bean.BadgeNotify;
import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libcommon.utils.SpUtil;
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes;

/**
 * describe: 我的
 */
public class MiddleMineFragment extends BaseFragment implements IMyInfoContrast.IView {

    private ImageView mIvImage;
    private TextView mTvName;
    private SuperRippleLinearLayout mLlHead;
    private LinearLayout mLlContainer;
    private NestedScrollView mNestedScrollView;
    private MineListView mineListView;
    /**
     * Created in initData; onStart and the visibility callback both use it, so initData must run
     * before either.
     */
    private IMyInfoContrast.IPresenter iPresenter;//P层代理

    @Override
    public int getLayoutId() {
        return R.layout.middle_mine_fragment;
    }

    @Override
    public void initView(View mRootView) {
        mIvImage = (ImageView) findViewById(R.id.iv_Image);
        mTvName = (TextView) findViewById(R.id.tv_Name);
        mLlHead = (SuperRippleLinearLayout) findViewById(R.id.ll_Head);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_Container);
        mNestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        // Repeats the lookup two lines above and returns the same view.
        mLlContainer = (LinearLayout) findViewById(R.id.ll_Container);

        //添加自定义列表布局
        mineListView = new MineListView(getContext());
        // The list is built in code, so listener() must run after initView or mineListView is
        // null.
        mLlContainer.addView(mineListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * Reloads the user info when this tab becomes visible again, so edits made on other screens
     * show up.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            iPresenter.getMyInfo();//Tab切换回来，刷新用户信息
        }
    }

    @Override
    public void initData() {
        mIvImage.setImageResource(R.mipmap.middle_head_icon);
        bindPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        iPresenter.getMyInfo();//onStart刷新一次
    }

    @Override
    public void listener() {

        mLlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/mine/my/info").navigation();
            }
        });

        mineListView.setOnCustomContentListener(new MineListView.OnCustomContentListener() {
            @Override
            public void onClickItem(View view, MineItem mineItem, int position) {
                // Item9, Item10 and Item11 open the same favorites page and differ only by type
                // "2", "1" and "3". The Item11 case is last and has no break, which is harmless
                // because nothing follows it.
                switch (mineItem) {
                    case Item1://电子证书
                        ARouter.getInstance().build("/mine/e_cert_list/aty").navigation();
                        break;
                    case Item2://我的课程
                        ARouter.getInstance().build("/mine/my_courses_list/aty").navigation();
                        break;
                    case Item3://我的比赛
                        ARouter.getInstance().build("/mine/my_match_list/aty").navigation();
                        break;
                    case Item4://我的订单
                        ARouter.getInstance().build("/mine/historical_orders_list/aty").navigation();
                        break;
                    case Item5://购物车
                        ARouter.getInstance().build("/mine/my/shoppingCart/aty").navigation();
                        break;
                    case Item7://我的邀请
                        ARouter.getInstance().build("/mine/invite/aty").navigation();
                        break;
                    case Item6://我的测试
                        ARouter.getInstance().build("/mine/test/aty").navigation();
                        break;
                    case Item8://我的参与
                        ARouter.getInstance().build("/mine/my_participants_list/aty").navigation();
                        break;
                    case Item9://收藏 type=2
                        ARouter.getInstance().build("/mine/my_favorite/aty").withString("type", "2").navigation();
                        break;
                    case Item10://收藏 type=1
                        ARouter.getInstance().build("/mine/my_favorite/aty").withString("type", "1").navigation();
                        break;
                    case Item12://我的明星
                        ARouter.getInstance().build("/mine/my/xingguang/aty").navigation();
                        break;
                    case Item13://消息通知
                        ARouter.getInstance().build("/middle/message_notification/first/aty").navigation();
                        break;
                    case Item14://沟通
                        ARouter.getInstance().build("/mine/communicate/aty").navigation();
                        break;
                    case Item15://设置
                        ARouter.getInstance().build("/mine/setting/aty").navigation();
                        break;
                    case Item11://收藏 type=3
                        ARouter.getInstance().build("/mine/my_favorite/aty").withString("type", "3").navigation();
                }
            }
        });
    }

    /**
     * Unbinds before the superclass tears down the views, so later presenter callbacks are not
     * delivered to views that are gone.
     */
    @Override
    public void onDestroyView() {
        unbindPresenter();
        super.onDestroyView();
    }

    @Override
    public void onInfo(MyUserInfoRes res) {
        // With a null response the name and avatar stay as they were, but the message count is
        // still checked.
        if (res != null) {

            //保存UserId
            UserContainer.getInstance().saveUserId(getContext(), String.valueOf(res.getId()));

            mTvName.setText(res.getName());

            //Glide加载
            RequestOptions opt = new RequestOptions().placeholder(R.mipmap.middle_head_icon).error(R.mipmap .middle_head_icon);
            Glide.with(this).load(res.getAvatarUrl()).apply(opt).into(mIvImage);

        }

        iPresenter.checkMessageTotal();
    }

    @Override
    public void onMessageRec() {
        iPresenter.checkMessageTotal();
    }

    /**
     * These flags feed postBadge, which combines them into one badge for the "我的" tab. isScore is
     * never set in this class, so it stays false.
     */
    boolean isMessage, isScore, isChat;

    @Override
    public void onMessageTotal(int msgCountSystem, int msgCountSign, int msgCountStart, int msgCountScore, int msgCountChart) {

        // Keys "1" to "5" hold the stored counts for system, sign, start, score and chat messages,
        // matched by position to the parameters.
        int spCountSystem = SpUtil.INSTANCE.getMsgTotal(getContext(), "1");
        int spCountSign = SpUtil.INSTANCE.getMsgTotal(getContext(), "2");
        int spCountStart = SpUtil.INSTANCE.getMsgTotal(getContext(), "3");
        int spCountScore = SpUtil.INSTANCE.getMsgTotal(getContext(), "4");
        int spCountChart = SpUtil.INSTANCE.getMsgTotal(getContext(), "5");

        LOG.INSTANCE.I("123", "红点: spSign:" + spCountSign + " sign=" + msgCountSign);
        LOG.INSTANCE.I("123", "红点: startTotal:" + spCountStart + " sign=" + msgCountStart);
        LOG.INSTANCE.I("123", "红点: score:" + spCountScore + " sign=" + msgCountScore);
        LOG.INSTANCE.I("123", "红点: chat:" + spCountChart + " sign=" + msgCountChart);

        // The badge shows whenever a stored count differs from the server count, in either
        // direction, not only when the server count is larger. Chat is checked separately for
        // Item14.
        if (spCountSign != msgCountSign || spCountStart != msgCountStart || spCountScore != msgCountScore || spCountSystem != msgCountSystem) {
            isMessage = true;
            mineListView.showBadge(MineItem.Item13, true);
            // Posted in both branches so the tab badge is recomputed after every check, including
            // when it clears.
            postBadge();
        } else {
            isMessage = false;
            mineListView.showBadge(MineItem.Item13, false);
            postBadge();
        }

        if (spCountChart != msgCountChart) {
            isChat = true;
            mineListView.showBadge(MineItem.Item14, true);
            postBadge();
        } else {
            isChat = false;
            mineListView.showBadge(MineItem.Item14, false);
            postBadge();
        }
    }

    private void postBadge() {
        // The tab badge stays on while any single item badge is on, e.g. isMessage false and
        // isChat true still posts true.
        boolean hasMessage = isMessage || isScore || isChat;
        BadgeNotify n = new BadgeNotify("我的", hasMessage);
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_BADGE_MINE(), n);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void bindPresenter() {
        iPresenter = new MyInfoPresenter();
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
