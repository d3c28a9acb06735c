/*
 * Loads banner, home and match-list data for the match home screen. Each request runs on the IO
 * scheduler, delivers on the Android main thread and is registered with addDisposable. bindView
 * must run before any load, since every callback calls the stored view. A success code routes data
 * to onBanner or onHomeList; anything else goes to onMsg with the server text or the generic HTTP
 * message.
 */
package com.welretra.middle.vp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.match.MatchListReq;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeBannerReq;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeBannerRes;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeReq;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeRes;

public class MatchHomePresenter extends BasePresenter implements IMatchHomeContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; callbacks use it without a null check.
     */
    private IMatchHomeContrast.IView iView;

    @Override
    public void getBanner() {
        addDisposable(HttpManager.Companion.getInstance()
                .getHttpService()
                .middleHomeBanner(new MiddleHomeBannerReq(1,999))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<MiddleHomeBannerRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<MiddleHomeBannerRes>> res) throws Exception {
                        // A success code with null data is reported through onMsg, the same as a
                        // failed code.
                        if(checkCode(res.getCode()) && res.getData() != null){
                            iView.onBanner(res.getData());
                        }else{
                            iView.onMsg(res.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the stream shows the shared ERROR_HTTP text rather than the
                        // exception's own message.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    }
                }));
    }

    @Override
    public void getHomeList(String keywords) {
        addDisposable(HttpManager.Companion.getInstance()
                .getHttpService()
                .middleHome(new MiddleHomeReq(keywords))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<MiddleHomeRes>>() {
                    @Override
                    public void accept(ResultBean<MiddleHomeRes> middleHomeResResultBean) {
                        if(checkCode(middleHomeResResultBean.getCode()) && middleHomeResResultBean.getData() != null){
                            iView.onHomeList(middleHomeResResultBean.getData());
                        }else{
                            iView.onMsg(middleHomeResResultBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    }
                }));
    }

    @Override
    public void getMatchList(String keywords) {
        // Fetches matches by keyword, with only the keyword and the fixed values 1 and 1000 set,
        // then reshapes them into the home-list form.
        addDisposable(HttpManager.Companion.getInstance()
                .getHttpService()
                .matchList(new MatchListReq(keywords, null, null, null, null,null, null, 1,1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    // Data is not null-checked here, so a success reply must carry records. If
                    // getRecords throws, RxJava routes the exception to the error consumer below,
                    // which shows ERROR_HTTP.
                    if(checkCode(it.getCode())){
                        List<MiddleHomeRes.MatchList> l = it.getData().getRecords().stream()
                                .map(s->new MiddleHomeRes.MatchList(s.getId(), s.getMatchLogo(), s.getMatchLogoUrl(),
                                        s.getMatchMode(), s.getMatchModeDesc(), s.getMatchName(),
                                        s.getSignUpStartDate(), s.getSignUpEndDate(), s.getHostName())).collect(Collectors.toList());
                        // Only the match list is filled and the other three MiddleHomeRes fields
                        // are null, so the view gets the same onHomeList callback as getHomeList,
                        // holding just matches.
                        MiddleHomeRes res = new MiddleHomeRes(l,null,null,null);
                        iView.onHomeList(res);
                    }else{
                        iView.onMsg(it.getMsg());
                    }
                }, e->{
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }

    @Override
    public void bindView(IBaseView view) {
        iView = (IMatchHomeContrast.IView) view;
    }

    @Override
    public void unbindView() {
        // Runs dispose() before clearing iView; any response still delivered after that would hit
        // the null reference.
        dispose();
        iView = null;
    }
}
