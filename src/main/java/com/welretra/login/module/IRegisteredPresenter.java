/*
 * Registers a user, then runs a chain of follow-up requests before the view is told that
 * registration is done. registered posts the form, saves the openId if one was given, and then
 * calls login with the same mobile and password. login stores the token and credentials, then
 * either goes through saveuserWechatInfo, which copies WeChat profile fields onto the user record,
 * or straight to getDict. getDict loads dictionary entries and calls onRegistered, while getRegion
 * fetches the region tree alongside it. Each step sends a failed code or error to the view.
 */
package com.welretra.login.module;

import com.welretra.login.R;
import com.google.gson.Gson;
import com.lorleza.superutils.manager.SuperUtilsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.login.LoginReq;
import xyz.zenrino.libnet.http.bean.login.RegRes;
import xyz.zenrino.libnet.http.bean.login.req.RegisterReq;
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes;
import xyz.zenrino.libnet.http.bean.mine.MyUserUpdateReq;
import xyz.zenrino.libnet.http.bean.system.DictReq;
import xyz.zenrino.libnet.http.bean.system.DictRes;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;

public class IRegisteredPresenter extends BasePresenter implements IRegisteredContrast.IPresenter {
    /**
     * registered reads this synchronously for its Context, so bindView must come before
     * registered; unbindView sets it back to null.
     */
    private IRegisteredContrast.IView iView;

    /**
     * 注册
     *
     * @param mobile
     * @param nickName
     * @param passWord
     * @param confirmPassWord
     */
    @Override
    public void registered(String mobile, String verificatCode, String nickName, String passWord, String confirmPassWord, String openId,String wechatInfoJson) {
        // The device type is the dictionary item code for "Android" in the dictionary named by the
        // dict_device_type string resource; the push code comes from Config.
        RegisterReq registerReq = new RegisterReq(
                mobile, verificatCode, nickName, passWord,
                confirmPassWord, Config.INSTANCE.getSJPushCode(),
                DictAction.INSTANCE.getDictItemCode(iView.getContext().getString(R.string.dict_device_type), "Android"),
                openId);
        addDisposable(
                HttpManager.Companion.getInstance().getHttpService().register(registerReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<ResultBean<RegRes>>() {
                                    @Override
                                    public void accept(ResultBean<RegRes> userRegisterRes) throws Exception {
                                        if (checkCode(userRegisterRes.getCode())) {
                                            // A null openId skips the save; any non-null value is
                                            // stored through UserContainer.
                                            if (openId != null) {
                                                UserContainer.getInstance().saveOpenId(SuperUtilsManager.getApplication(), openId);
                                            }
                                            // On success the flow logs in with the mobile and
                                            // password just registered, and passes wechatInfoJson
                                            // on to choose the next step.
                                            login(mobile, passWord,wechatInfoJson);
                                        } else {
                                            iView.onMsg(userRegisterRes.getMsg());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.printStackTrace();
                                        // The stack trace is only printed; the user sees the
                                        // generic HTTP error text.
                                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                                    }
                                }
                        )
        );
    }

    @Override
    public void bindView(IBaseView v) {
        iView = (IRegisteredContrast.IView) v;
    }

    @Override
    public void unbindView() {
        dispose();
        iView = null;
    }


    /**
     * 登陆
     *
     * @param mobile
     * @param pwd
     * @param wechatInfo
     */
    private void login(String mobile, String pwd, String wechatInfo) {
        addDisposable(
                HttpManager.Companion.getInstance()
                        .getHttpService()
                        .login(new LoginReq(mobile, null, pwd, Config.INSTANCE.getSJPushCode()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                it -> {
                                    if (checkCode(it.getCode())) {
                                        // The token reaches HeaderInterceptor before any follow-up
                                        // request (myUserInfo, myUserUpdate, dictList) is made.
                                        // Mobile, password, token and login time are then saved in
                                        // UserContainer.
                                        HeaderInterceptor.Companion.setTOKEN(it.getData().getToken());
                                        UserContainer.getInstance().saveMobile(SuperUtilsManager.getApplication(), mobile);
                                        UserContainer.getInstance().saveToken(SuperUtilsManager.getApplication(), it.getData().getToken());
                                        UserContainer.getInstance().savePassword(SuperUtilsManager.getApplication(), pwd);
                                        UserContainer.getInstance().saveLoginTime(SuperUtilsManager.getApplication(), System.currentTimeMillis());
                                        // Null or empty text skips the profile update and goes to
                                        // getDict. Any other text, even "{}", is parsed and sent;
                                        // with "{}" every profile field in the update is null.
                                        if (wechatInfo != null && !wechatInfo.isEmpty()) {
                                            saveuserWechatInfo(wechatInfo, mobile);
                                        } else getDict();
                                    } else {
                                        iView.onMsg(it.getMsg());
                                    }

                                }, e -> {
                                    e.printStackTrace();
                                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                                }
                        )
        );
    }

    /**
     * 保存微信信息
     *
     * @param wechatJson
     */
    private void saveuserWechatInfo(String wechatJson, String mobile) {
        // Only headimgurl, nickname and sex are read from this map later, and a missing key puts
        // null into the update request.
        Map<String, String> map = new Gson().fromJson(wechatJson, Map.class);
        LOG.INSTANCE.I("123", "wechatJson=" + wechatJson);
        // The update needs the current user's id, so flatMap waits for myUserInfo before it sends
        // myUserUpdate.
        addDisposable(
                HttpManager.Companion.getInstance()
                        .getHttpService()
                        .myUserInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(it -> {
                            // flatMap runs on an IO thread, so the failure message is posted to
                            // the main thread explicitly. Throwing then ends the chain:
                            // myUserUpdate is skipped and the error consumer runs, which also
                            // shows the generic HTTP error.
                            if (!checkCode(it.getCode())) {
                                AndroidSchedulers.mainThread().scheduleDirect(() -> iView.onMsg(it.getMsg()));
                                throw new Exception(it.getMsg());
                            } else
                                return HttpManager.Companion.getInstance().getHttpService()
                                        .myUserUpdate(new MyUserUpdateReq(((MyUserInfoRes) it.getData()).getId(), null, map.get("headimgurl"), map.get("nickname"), map.get("sex"), null, mobile));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                                    // A successful update joins the non-WeChat path at getDict.
                                    if (checkCode(it.getCode()))
                                        getDict();
                                    else
                                        iView.onMsg(it.getMsg());
                                },
                                e -> {
                                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                                    e.printStackTrace();
                                }));


    }

    /**
     * Only the dictionary result decides whether onRegistered fires; the region tree has no effect
     * on it.
     */
    private void getDict() {
        addDisposable(HttpManager.Companion.getInstance()
                .getHttpService()
                .dictList(new DictReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        // Every returned record is added to DictAction before the view is told
                        // that registration finished.
                        for (DictRes dictRes : it.getData().getRecords()) {
                            DictAction.INSTANCE.addDict(dictRes);
                        }
                        iView.onRegistered();
                    } else
                        iView.onMsg(it.getMsg());
                }, e -> {
                    e.printStackTrace();
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                }));
        // getRegion starts right after the dictionary request is subscribed, not after it
        // completes, so the two requests run side by side.
        getRegion();
    }

    private void getRegion() {
        // Results go only to DictAction, never to the view; a failed code is ignored and an error
        // only prints its stack trace.
        HttpManager.Companion.getInstance()
                .getHttpService()
                .regionTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        // A null data payload leaves DictAction's region tree untouched.
                        if(it.getData()!=null)
                        DictAction.INSTANCE.setRegionTree(it.getData());
                    }
                }, e -> e.printStackTrace());
    }
}
