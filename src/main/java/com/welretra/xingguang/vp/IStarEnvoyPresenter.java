/*
 * Loads pages of the envoy list, and single envoy details, for an IStarEnvoyContrast view. Each
 * request runs on the io scheduler, delivers its result on the Android main thread and registers
 * its Disposable with addDisposable. unbindView disposes them and drops the view, so bindView must
 * come before any request. Paging state lives in BaseListPresenter: starEnvoyList resets it,
 * nextStarEnvoyList advances it, and getStarEnvoyListList stores the server total and routes page
 * 1 to the refresh callbacks and later pages to the load-more ones.
 */
package com.welretra.xingguang.vp;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;
import com.lorleza.superutils.JsonUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyDetailReq;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyReq;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyRes;

public class IStarEnvoyPresenter extends BaseListPresenter implements IStarEnvoyContrast.IPresenter {
    /**
     * Set by bindView and cleared by unbindView; every response callback reports to it.
     */
    private IStarEnvoyContrast.IView iView;

    @Override
    public void starEnvoyList() {
        // Resets the base paging state before getMPage is read for the request.
        refreshPage();
        StarEnvoyReq req = new StarEnvoyReq(getMPage(), getMPageSize());
        getStarEnvoyListList(req);
    }

    @Override
    public void nextStarEnvoyList() {
        // nextPage decides whether another page is left; when it returns false, no request is sent
        // and the view gets a null list followed by LOAD_NO_MORE.
        if (nextPage()) {
            StarEnvoyReq req = new StarEnvoyReq(getMPage(), getMPageSize());
            getStarEnvoyListList(req);
        } else {
            iView.onNextStarEnvoyList(null);
            iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    @Override
    public void starEnvoyDetail(@NotNull String id) {
        StarEnvoyDetailReq starEnvoyDetailReq = new StarEnvoyDetailReq(id);
        JsonUtils.objectToJson(starEnvoyDetailReq);
        Disposable disposable = HttpManager.Companion.getInstance().getHttpService().starEnvoyDetail(starEnvoyDetailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<StarEnvoyDetailRes>>() {
                    @Override
                    public void accept(ResultBean<StarEnvoyDetailRes> resultBean) throws Exception {
                        // The view gets the detail only when checkCode accepts the code, but
                        // REFRESH is sent in both cases so the indicator stops.
                        if (checkCode(resultBean.getCode())) {
                            StarEnvoyDetailRes data = resultBean.getData();
                            iView.onStarEnvoyDetail(data);
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                });
        addDisposable(disposable);
    }

    private void getStarEnvoyListList(@NotNull StarEnvoyReq req) {
        JsonUtils.objectToJson(req);
        Disposable disposable = HttpManager.Companion.getInstance().getHttpService().starEnvoyList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<StarEnvoyRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<StarEnvoyRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())) {
                            // The server total is stored in the base paging state.
                            setMTotal(resultBean.getData().getTotal());
                            // Page 1 means a refresh, so its records replace the list; any later
                            // page, for example 2, goes to the load-more callback with LOAD_MORE.
                            if (req.getPageNo() == 1) {
                                iView.onStarEnvoyList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextStarEnvoyList(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        } else {
                            // A rejected code on page 1 shows the server message and ends the
                            // refresh; on later pages it goes to onNetError and ends loading with
                            // LOAD_NO_MORE.
                            if (req.getPageNo() == 1) {
                                iView.onMsg(resultBean.getMsg());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNetError(resultBean.getMsg());
                                iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors send REFRESH on page 1 and, like a failed code, LOAD_NO_MORE
                    // during load-more.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void bindView(@NotNull IBaseView view) {
        // The cast throws ClassCastException for a view that is not an IStarEnvoyContrast.IView.
        this.iView = (IStarEnvoyContrast.IView) view;
    }

    @Override
    public void unbindView() {
        // Disposing comes before clearing iView, because the subscribers above dereference iView
        // on every result.
        dispose();
        this.iView = null;
    }
}
