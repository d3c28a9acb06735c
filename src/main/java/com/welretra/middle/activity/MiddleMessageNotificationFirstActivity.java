package com.welretra.middle.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.middle.R;
import com.welretra.middle.adapter.MessageNotificationFirstAdapter;
import com.welretra.middle.model.MessageNotificationFirst;
import com.welretra.middle.moudle.IMessageContrast;
import com.welretra.middle.moudle.MessagePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lorleza.superui.core.other.adapter.impl.ItemListener;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libcommon.utils.SpUtil;
import xyz.zenrino.libnet.http.bean.mine.MyMessageListRes;

@Route(path = "/middle/message_notification/first/aty")
public class MiddleMessageNotificationFirstActivity extends BarSmartRefreshListActivity implements IMessageContrast.IView {

    private IMessageContrast.IPresenter mPresenter;

    @Override
    public Fragment getListFragment() {
        return null;
    }


    private MessageNotificationFirstAdapter messageNotificationFirstAdapter;

    @Override
    public void initData() {
        super.initData();
        mTvTextBar.setText("消息");

        messageNotificationFirstAdapter = new MessageNotificationFirstAdapter();
        getRecyclerView().setAdapter(messageNotificationFirstAdapter);
        bindPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.getMessageTotal();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unbindView();
    }

    @Override
    public void listener() {
        super.listener();
        //item点击
        messageNotificationFirstAdapter.setOnItemClickListener(new ItemListener.OnItemClickListener<MessageNotificationFirst>(){
            @Override
            public void onItemClick(View view, MessageNotificationFirst item, int position) {
                Object imgObject = item.getImg();
                if (imgObject instanceof Integer){
                    int img = (int) imgObject;
                    if (img == R.mipmap.middle_registration_passed_icon){
                        ARouter.getInstance().build("/middle/message_notification/details_list/aty").withString("msg_type","2").navigation();
                    } else if (img == R.mipmap.middle_start_notification_icon){
                        ARouter.getInstance().build("/middle/message_notification/details_list/aty").withString("msg_type","3").navigation();
                    } else if (img == R.mipmap.middle_award_notification_icon){
                        ARouter.getInstance().build("/middle/message_notification/details_list/aty").withString("msg_type","4").navigation();
                    } else if (img == R.mipmap.middle_start_system_icon){
                        ARouter.getInstance().build("/middle/message_notification/details_list/aty").withString("msg_type","1").navigation();
                    }
                }
            }
        });
    }

    @Override
    public boolean isEnableRefresh() {
        return false;
    }

    @Override
    public boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onNetError(String msg) {
        super.onNetError(msg);
    }
//net
    @Override
    public void bindPresenter() {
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

    @Override
    public void onRefreshMessageList(ArrayList<MyMessageListRes> recyclerData) {}

    @Override
    public void onLoadMessageList(ArrayList<MyMessageListRes> recyclerData) {}

    @Override
    public void onTotal(Pair<Integer, ? extends MessageNotificationFirst> total, Pair<Integer, ? extends MessageNotificationFirst> signTotal, Pair<Integer, ? extends MessageNotificationFirst> startTotal, Pair<Integer, ? extends MessageNotificationFirst> scoreTotal) {
        List<MessageNotificationFirst> messageNotificationFirstList = new ArrayList<>();
        MessageNotificationFirst first;
        LOG.INSTANCE.E("123","system="+total+"  sign="+ signTotal+" start="+ startTotal +"  score="+ scoreTotal);
        if (total.getFirst() > 0){
            first = new MessageNotificationFirst(R.mipmap.middle_start_system_icon,"系统通知",total.getSecond().getText(),total.getSecond().getTime(), total.getFirst() != SpUtil.INSTANCE.getMsgTotal(this, "1"));
            messageNotificationFirstList.add(first);
        }

        if (signTotal.getFirst() > 0){
            first = new MessageNotificationFirst(R.mipmap.middle_registration_passed_icon,"报名通知",signTotal.getSecond().getText(),signTotal.getSecond().getTime(), signTotal.getFirst() != SpUtil.INSTANCE.getMsgTotal(this, "2"));
            messageNotificationFirstList.add(first);
        }

        if (startTotal.getFirst() > 0){
            first = new MessageNotificationFirst(R.mipmap.middle_start_notification_icon,"比赛开始通知",startTotal.getSecond().getText(),startTotal.getSecond().getTime(), startTotal.getFirst() != SpUtil.INSTANCE.getMsgTotal(this, "3"));
            messageNotificationFirstList.add(first);
        }

        if (scoreTotal.getFirst() > 0){
            first = new MessageNotificationFirst(R.mipmap.middle_award_notification_icon,"获奖通知",scoreTotal.getSecond().getText(),scoreTotal.getSecond().getTime(), scoreTotal.getFirst() !=  SpUtil.INSTANCE.getMsgTotal(this, "4"));
            messageNotificationFirstList.add(first);
        }

        messageNotificationFirstAdapter.replaceAll(messageNotificationFirstList);

        int i = 0;
        if (total.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "1") > 0)i += total.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "1");
        if (signTotal.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "2") > 0)i += signTotal.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "2");
        if (startTotal.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "3") > 0)i += startTotal.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "3");
        if (scoreTotal.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "4") > 0)i += scoreTotal.getFirst() - SpUtil.INSTANCE.getMsgTotal(this, "4");
        if (i > 0) {
            mTvTextBar.setText("消息(" +i+ ")");
        } else {
            mTvTextBar.setText("消息");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
