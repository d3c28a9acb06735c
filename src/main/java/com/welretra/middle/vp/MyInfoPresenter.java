/*
 * Drives the personal info screen: it loads the user's profile, counts messages and forwards
 * message events. getMyInfo caches the profile in Config and the avatar URL in UserContainer
 * before handing it to the view. checkMessageTotal starts five independent requests that write
 * their totals into one shared map under keys "1" to "5", and whichever response completes the set
 * reports all five at once. bindView must run first, as it stores the view used by every callback
 * and subscribes to two RxBus event codes.
 */
package com.welretra.middle.vp;

import com.lorleza.superutils.manager.SuperUtilsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libcommon.bean.Message;
import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.mine.MyMessageDetailReq;
import xyz.zenrino.libnet.http.bean.mine.MyMessageListReq;
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes;

public class MyInfoPresenter extends BasePresenter implements IMyInfoContrast.IPresenter {
    private IMyInfoContrast.IView mView;
    /**
     * Totals keyed by message type "1" to "4", plus "5" for chat. The map is reused across rounds,
     * so overlapping calls to checkMessageTotal write into the same map.
     */
    HashMap<String, Integer> resultArr = new HashMap<>();

    @Override
    public void getMyInfo() {
        addDisposable(HttpManager.Companion.getInstance()
                .getHttpService()
                .myUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<MyUserInfoRes>>() {
                    @Override
                    public void accept(ResultBean<MyUserInfoRes> it) throws Exception {
                        if (checkCode(it.getCode())) {
                            Config.INSTANCE.updateInfo(it.getData());
                            UserContainer.getInstance().saveAvatarUrl(SuperUtilsManager.getApplication(), it.getData().getAvatarUrl());
                            mView.onInfo(it.getData());
                        } else {
                            mView.onMsg(it.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    }
                }));
    }

    @Override
    public void checkMessageTotal() {
        // Clearing first makes the completeness check wait for five fresh totals. Otherwise an old
        // round's values would let the first new reply report at once.
        resultArr.clear();
        getMessageTotal("1",resultArr);
        getMessageTotal("2",resultArr);
        getMessageTotal("3",resultArr);
        getMessageTotal("4",resultArr);
        getChatTotal(resultArr);
    }

    /**
     * Only getTotal() of the reply is used; the listed records themselves are ignored.
     */
    private void getMessageTotal(String msgType,HashMap<String,Integer> resultArr){
        addDisposable(HttpManager.Companion.getInstance()
                .getHttpService()
                .myMessageList(new MyMessageListReq(null, Config.INSTANCE.getSUserId(), msgType, 1, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        resultArr.put(msgType,it.getData().getTotal());
                        // Replies arrive in any order, and each one checks all five keys, so only
                        // the last to arrive calls onMessageTotal. Example: replies in the order
                        // 3, 1, 5, 2, 4 report once, after 4. If any request fails, that round
                        // never reports.
                        if(resultArr.get("1") != null && resultArr.get("2") != null && resultArr.get("3") != null && resultArr.get("4") != null && resultArr.get("5") != null){
                            mView.onMessageTotal(resultArr.get("1"), resultArr.get("2"), resultArr.get("3"), resultArr.get("4"), resultArr.get("5"));
                        }
                    } else {
                        mView.onMsg(it.getMsg());
                    }
                }, e->{
                    mView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }

    private void getChatTotal(HashMap<String,Integer> resultArr){
        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric. That
        // happens synchronously inside checkMessageTotal, after the four message requests have
        // started.
        MyMessageDetailReq req = new MyMessageDetailReq(Integer.parseInt(Config.INSTANCE.getSUserId()),1,1);
        addDisposable(HttpManager.Companion.getInstance()
                .getHttpService()
                .myMessageDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    if (checkCode(it.getCode())) {
                        // The chat total uses key "5", which becomes the last argument of
                        // onMessageTotal.
                        resultArr.put("5",it.getData().getTotal());
                        if(resultArr.get("1") != null && resultArr.get("2") != null && resultArr.get("3") != null && resultArr.get("4") != null && resultArr.get("5") != null){
                            mView.onMessageTotal(resultArr.get("1"), resultArr.get("2"), resultArr.get("3"), resultArr.get("4"), resultArr.get("5"));
                        }
                    } else {
                        mView.onMsg(it.getMsg());
                    }
                }, e->{
                    mView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }

    @Override
    public void bindView(IBaseView view) {
        mView = (IMyInfoContrast.IView)view;
        // mView is assigned above, before these subscriptions, which call it on each event; both
        // event codes lead to the same onMessageRec.
        addDisposable(RxBus.Companion.getDefault()
                .toObservableWithCode(RxConstants.INSTANCE.getVAL_MINE_COMMUNICATE(), Message.MsgContent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> mView.onMessageRec(), Throwable::printStackTrace));
        addDisposable(RxBus.Companion.getDefault()
                .toObservableWithCode(RxConstants.INSTANCE.getVAL_MINE_MESSAGE(), Message.MsgContent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> mView.onMessageRec(), Throwable::printStackTrace));
    }

    @Override
    public void unbindView() {
        // The RxBus subscriptions went through addDisposable like the requests, and bindView adds
        // fresh ones on each bind.
        dispose();
        mView = null;
    }
}
