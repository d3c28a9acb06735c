/*
 * Sends a custom-match request over HTTP, with the network call on the io scheduler and the result
 * handled on the Android main thread. When the response code passes checkCode, the view gets
 * onMatchCustomAdd. Both the result path and the error path end with onFinish(REFRESH), so the
 * view leaves its waiting state whatever happens.
 */
package com.welretra.custom.vp;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;
import com.lorleza.superutils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.match.MatchCustomAddReq;

public class MatchCustomAddPresenter extends BaseListPresenter implements MatchCustomAddContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; the response callbacks dereference it.
     */
    private MatchCustomAddContrast.IView iView;

    @Override
    public void matchCustomAdd(MatchCustomAddReq matchCustomAddReq) {
        JsonUtils.objectToJson(matchCustomAddReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().matchCustomAdd(matchCustomAddReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> resultBean) throws Exception {
                        // A failed code is not reported to the view; only a network error shows
                        // the generic HTTP error message.
                        if (checkCode(resultBean.getCode())) {
                            iView.onMatchCustomAdd();
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }));
    }

    @Override
    public void bindView(IBaseView v) {
        // The cast throws ClassCastException if the view does not implement
        // MatchCustomAddContrast.IView.
        iView = (MatchCustomAddContrast.IView) v;
    }

    @Override
    public void unbindView() {
        // Dispose runs before iView is cleared, since a callback that still ran after the clear
        // would hit a null view.
        dispose();
        iView = null;
    }
}
