/*
 * Loads the user's match list page by page for a list view. myMatchList builds a request after
 * refreshPage, and nextMatchList builds one only when nextPage allows. Both hand the request to
 * getMatchListList, which runs the HTTP call on an io thread and delivers the result on the main
 * thread. On success it stores the total, then routes the data to onMatchList or onNextMatchList
 * by whether page 1 was requested. Every path, including a refused next page, ends with an
 * onFinish status. bindView must run before any request, and unbindView disposes pending calls
 * before clearing the view.
 */
package com.welretra.mine.module;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.mine.MyMatchListReq;
import xyz.zenrino.libnet.http.bean.mine.MyMatchListRes;

public class MyMatchPresenter extends BaseListPresenter implements MyMatchContrast.IPresenter {
    /**
     * View set by bindView and cleared by unbindView; every request path and callback calls it
     * directly, so bindView has to come first.
     */
    private MyMatchContrast.IView iView;

    @Override
    public void myMatchList(String userId, MyMatchContrast.MatchType type,
                            MyMatchContrast.IsCollect isCollect, String searchText) {
        // Called before the request reads getMPage and getMPageSize, so the page number sent
        // reflects the refresh.
        refreshPage();
        // Enum filters are sent as their ordinal, e.g. the second MatchType constant becomes 1,
        // and a null filter is sent as null rather than a default.
        MyMatchListReq req=new MyMatchListReq(userId,type==null?null:type.ordinal(),
                isCollect!=null?isCollect.ordinal():null,searchText,getMPage(),
                getMPageSize());
        getMatchListList(req);
    }

    @Override
    public void nextMatchList(String userId, MyMatchContrast.MatchType type,
                              MyMatchContrast.IsCollect isCollect, String searchText) {
        // nextPage gates the request; when it returns false no call is made, and the view gets a
        // null page plus LOAD_NO_MORE so it can end its load.
        if (nextPage()){
            MyMatchListReq req=new MyMatchListReq(userId,type==null?null:type.ordinal(),
                    isCollect!=null?isCollect.ordinal():null,searchText,getMPage(),
                    getMPageSize());
            getMatchListList(req);
        }
        else{
            iView.onNextMatchList(null);
            iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    private void getMatchListList(MyMatchListReq req) {
        // The subscription goes through addDisposable so unbindView's dispose() can cancel it; the
        // call runs on Schedulers.io() and both consumers run on the Android main thread, where
        // the view may be touched.
        addDisposable(HttpManager.Companion.getInstance().getHttpService().myMatchList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<MyMatchListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<MyMatchListRes>> res) throws Exception {
                        if (checkCode(res.getCode())){
                            // On a passing code the total from the response data is stored via
                            // setMTotal before the view is told, for first and later pages alike.
                            setMTotal(res.getData().getTotal());
                            // Page 1 counts as a refresh: data goes to onMatchList and finishes
                            // with REFRESH; any other page goes to onNextMatchList with LOAD_MORE.
                            if (req.getPageNo()==1){
                                iView.onMatchList(res.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            }
                            else{
                                iView.onNextMatchList(res.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        }
                        else{
                            // A failing code on page 1 shows the server message through onMsg and
                            // ends the refresh; on a later page it goes to onNetError and ends
                            // with LOAD_NO_MORE, the same status as having no more pages.
                            if (req.getPageNo()==1){
                                iView.onMsg(res.getMsg());
                                iView.onFinish(FinishStatus.REFRESH);
                            }
                            else{
                                iView.onNetError(res.getMsg());
                                iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error finishes with REFRESH on page 1 and, like a failed code,
                        // with LOAD_NO_MORE when a later page was requested.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                }));
    }

    @Override
    public void bindView(IBaseView iView) {
        // The cast is unchecked, so a view that does not implement MyMatchContrast.IView throws
        // ClassCastException here.
        this.iView= (MyMatchContrast.IView) iView;
    }

    @Override
    public void unbindView() {
        // Pending requests are disposed first, so no callback arrives after iView becomes null.
        dispose();
        this.iView=null;
    }
}
