/*
 * Lists the messages of one category given by the msg_type extra. The presenter fills the list
 * with a first page through onRefreshMessageList. Scrolling to the end asks for the next page,
 * which is appended through onLoadMessageList. Errors and messages become toasts.
 */
package com.welretra.middle.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welretra.base.activity.base.BaseActivity;
import com.welretra.base.impl.LoadMoreListener;
import com.welretra.middle.adapter.MessageNotificationDetailsListAdapter;
import com.welretra.middle.databinding.MiddleMessageNotificationDetaiLslistActivityBinding;
import com.welretra.middle.model.MessageNotificationFirst;
import com.welretra.middle.moudle.IMessageContrast;
import com.welretra.middle.moudle.MessagePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;

import kotlin.Pair;

import xyz.zenrino.libnet.http.bean.mine.MyMessageListRes;

/**
 * 消息列表：one category of the message centre (msg_type "1" 系统通知, "2" 报名通知, "3" 比赛开始通知,
 * "4" 获奖通知), newest first, the next page loading at the end of the list. Loading the first page
 * stores the category's total, which clears its red dot in the message centre.
 */
@Route(path = "/middle/message_notification/details_list/aty")
public class MiddleMessageNotificationDetailsListActivity extends BaseActivity implements IMessageContrast.IView {

    private MiddleMessageNotificationDetaiLslistActivityBinding mBinding;
    private MessageNotificationDetailsListAdapter<MyMessageListRes> mAdapter;
    private IMessageContrast.IPresenter mPresenter;
    /**
     * Read once in initView and passed unchanged to every page request; it is null if the extra is
     * missing.
     */
    private String mMsgType;

    @Override
    public Object getLayout() {
        mBinding = MiddleMessageNotificationDetaiLslistActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        mMsgType = getIntent().getStringExtra("msg_type");
        mAdapter = new MessageNotificationDetailsListAdapter<>();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        bindPresenter();
        // Binding has to come first, so the first-page result has a view to return to.
        mPresenter.refreshMessageList(mMsgType);
    }

    @Override
    public void listener() {
        mBinding.recyclerView.addOnScrollListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each scroll to the end asks the presenter for the next page of the same
                // category.
                mPresenter.loadMessageList(mMsgType);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds after the parent's teardown has run.
        unbindPresenter();
    }

    @Override
    public void onRefreshMessageList(ArrayList<MyMessageListRes> l) {
        // A first-page result replaces everything shown.
        mAdapter.replaceAll(l);
    }

    @Override
    public void onLoadMessageList(ArrayList<MyMessageListRes> l) {
        // null: every page is already shown
        if (l != null) {
            mAdapter.addItemsToLast(l);
        }
    }

    @Override
    public void onTotal(Pair<Integer, ? extends MessageNotificationFirst> system, Pair<Integer, ? extends MessageNotificationFirst> sign, Pair<Integer, ? extends MessageNotificationFirst> start, Pair<Integer, ? extends MessageNotificationFirst> score) {
    }

    @Override
    public void onNetError(String msg) {
        // Empty or null error texts are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toast(msg);
        }
    }

    @Override
    public void bindPresenter() {
        // Reuses an existing presenter, so calling bindPresenter again only rebinds the view.
        if (mPresenter == null) mPresenter = new MessagePresenter();
        mPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }
}
