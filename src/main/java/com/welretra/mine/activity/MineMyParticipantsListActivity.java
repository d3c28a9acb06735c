/*
 * Lists the signed-in user's participants in a list that can be refreshed and paged, and lets the
 * user add, edit or delete them. The activity is the view side of a presenter contract. It binds
 * the presenter in initData and unbinds it in onDestroy. It asks for data in onStart, onRefresh
 * and onLoadMore, each time passing the user id parsed from Config. Results come back through
 * onParticipantsList, which replaces all rows, and onParticipantsLoad, which appends rows; each
 * MyMatchUserListRes is mapped to a MyParticipants item for the adapter. Editing goes the other
 * way and packs an item back into MyMatchUserListRes JSON for the edit screen.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.mine.R;
import com.welretra.mine.adapter.MyParticipantsAdapter;
import com.welretra.mine.model.MyParticipants;
import com.welretra.mine.module.IMyParticipantsContrast;
import com.welretra.mine.module.MyParticipantsPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lorleza.superutils.ToastUtil;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.libcommon.bean.FLag;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserDelReq;
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserListRes;

/**
 * 我的参赛人员列表
 */
@Route(path = "/mine/my_participants_list/aty")
public class MineMyParticipantsListActivity extends BarSmartRefreshListActivity implements IMyParticipantsContrast.IView {
    /**
     * Created in initData; listener calls methods on it, so initData must run before listener.
     */
    private MyParticipantsAdapter myParticipantsAdapter;
    /**
     * Created with the activity, but it has a view to call back only between bindPresenter and
     * unbindPresenter.
     */
    private IMyParticipantsContrast.IPresenter mPresenter = new MyParticipantsPresenter();
    private ExtendedFloatingActionButton mBtSubmit;
    private Dialog dialog = null;



    @Override
    public Object getLayout() {
        return R.layout.mine_my_participants_list_activity;
    }

    @Override
    public void initView() {
        super.initView();
        mBtSubmit = findViewById(R.id.bt_Submit);
    }

    @Override
    public void initData() {
        super.initData();
        mTvTextBar.setText("我的参赛人");
        myParticipantsAdapter = new MyParticipantsAdapter();
        getRecyclerView().setAdapter(myParticipantsAdapter);
        // The presenter is bound after the adapter exists, so any result it delivers has somewhere
        // to go.
        bindPresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is unbound so it no longer calls back into a destroyed activity.
        unbindPresenter();
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LOG.INSTANCE.I("123","refreshParticipantsList");
        // onStart runs each time the screen becomes visible, including on return from the edit
        // screen, so additions and edits appear after a full refresh. Integer.parseInt throws
        // NumberFormatException if the stored id is not a decimal integer.
        mPresenter.refreshParticipantsList(Integer.parseInt(Config.INSTANCE.getSUserId()));
    }

    @Override
    public void listener() {
        super.listener();
        myParticipantsAdapter.setOnOperatingListener(new MyParticipantsAdapter.OnOperatingListener() {
            @Override
            public void onDelete(View view, MyParticipants item, int position) {
                DialogUtil.INSTANCE.showMsgDialog(getContext(), "是否要删除？", "取消", "确定", new Action() {
                    @Override
                    public void run() throws Exception {
                        //cancel
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The row leaves the adapter at once, and then the presenter is asked to
                        // delete that id on the server.
                        myParticipantsAdapter.remove(item);
                        mPresenter.participantsDel(new MyMatchUserDelReq((int) item.getId()));
                    }
                });
            }

            @Override
            public void onEdit(View view, MyParticipants item, int position) {
                // Rebuilds the response object from the item, using the same fields that
                // onParticipantsList reads when it maps in the other direction.
                MyMatchUserListRes userListRes = new MyMatchUserListRes((int) item.getId(), item.getImageResId(), (String) item.getImage(), item.getName(), item.getIdentity(), item.getSexCode(), item.getCardType());
                // The edit screen receives the id both as userId and inside the userInfo JSON.
                ARouter.getInstance().build("/mine/my_participants_edit/aty").withInt("userId", (int) item.getId()).withString("userInfo", userListRes.toJson()).navigation();
            }
        });

        mBtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens the edit screen with no extras, which is the path for adding a new
               // participant.
               ARouter.getInstance().build("/mine/my_participants_edit/aty").navigation();
            }
        });
    }

    @Override
    public Fragment getListFragment() {
        // No fragment is supplied; the list is shown through getRecyclerView in this activity.
        return null;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // After the base handling, requests the next page for the same user id used by refresh.
        mPresenter.loadParticipantsList(Integer.parseInt(Config.INSTANCE.getSUserId()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.refreshParticipantsList(Integer.parseInt(Config.INSTANCE.getSUserId()));
    }

    @Override
    public void onParticipantsList(ArrayList<MyMatchUserListRes> myMatchUserList) {
        List<MyParticipants> myParticipantsList = new ArrayList<>();
        for (int i = 0; i < myMatchUserList.size(); i++) {
            MyMatchUserListRes matchUserListRes = myMatchUserList.get(i);
            // The constructor takes the id, image URL, name and ID card number, and the chained
            // setters add the image resource id, sex code and card type.
            myParticipantsList.add(new MyParticipants(matchUserListRes.getId(), matchUserListRes.getMatchUserImgUrl(), matchUserListRes.getMatchUserName(), matchUserListRes.getMatchUserIdCard()).setImageResId(matchUserListRes.getMatchUserImg()).setSexCode(matchUserListRes.getMatchUserSex()).setCardType(matchUserListRes.getCardType()));
        }
        // replaceAll drops every earlier row, which suits a refresh; refreshFinish then ends the
        // refresh state.
        myParticipantsAdapter.replaceAll(myParticipantsList);
        refreshFinish();
    }

    @Override
    public void onParticipantsLoad(ArrayList<MyMatchUserListRes> myMatchUserList) {
        // A null page ends the loading state and appends nothing.
        if (myMatchUserList == null) {
            loadFinish();
            return;
        }
        List<MyParticipants> myParticipantsList = new ArrayList<>();
        for (int i = 0; i < myMatchUserList.size(); i++) {
            MyMatchUserListRes matchUserListRes = myMatchUserList.get(i);
            myParticipantsList.add(new MyParticipants(matchUserListRes.getId(), matchUserListRes.getMatchUserImgUrl(), matchUserListRes.getMatchUserName(), matchUserListRes.getMatchUserIdCard()).setImageResId(matchUserListRes.getMatchUserImg()).setSexCode(matchUserListRes.getMatchUserSex()).setCardType(matchUserListRes.getCardType()));
        }
        // New rows go after the existing ones, and then the loading state ends.
        myParticipantsAdapter.addItemsToLast(myParticipantsList);
        loadFinish();
    }

    /**
     * These two contract callbacks are not used on this list screen and do nothing.
     */
    @Override
    public void onPictureUpload(int place, String result) {

    }

    @Override
    public void onSave(boolean isUpdate) {

    }

    @Override
    public void onNetError(String  msg) {
        super.onNetError(msg);
    }

    @Override
    public void bindPresenter() {
        mPresenter.bindView(this);
    }


    @Override
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    @Override
    public void onMsg(String message) {
        // Messages from the presenter are shown as toasts.
        ToastUtil.toast(message);
    }

    @Override
    public void onShowProgressBar(FLag flag) {

    }
}
