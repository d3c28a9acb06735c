/*
 * Pages the user's courses and drives course payment requests against the HTTP service, with
 * network work on the io scheduler and view callbacks on the main thread. myCourseList and
 * nextCourseList build MyCourseListReq from the id, the IsCollect ordinal and the base class's
 * paging state, and one callback routes each page by its page number. courseBuy creates a payment
 * and passes its pay info id and pay string to the view. getCourseByStatus takes a course, a price
 * and a pay id and reports the resulting pay status.
 */
package com.welretra.mine.module;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.course.CoursePayReq;
import xyz.zenrino.libnet.http.bean.mine.MyCourseListReq;
import xyz.zenrino.libnet.http.bean.mine.MyCourseListRes;
import xyz.zenrino.libnet.http.bean.system.PayReq;

public class MyCoursePresenter extends BaseListPresenter implements MyCourseContrast.IPresenter {

    /**
     * Set in bindView and cleared in unbindView; all callbacks use it.
     */
    private MyCourseContrast.IView iView;

    @Override
    public void myCourseList(String id, MyCourseContrast.IsCollect isCollect) {
        refreshPage();
        // isCollect must be non-null because its ordinal is read here; for example, the second
        // constant sends 1.
        getCourseListList(new MyCourseListReq(id, isCollect.ordinal(), getMPage(), getMPageSize()));
    }

    @Override
    public void nextCourseList(String id, MyCourseContrast.IsCollect isCollect) {
        // With no further page no request goes out; the view receives null and LOAD_NO_MORE.
        if (nextPage()){
            getCourseListList(new MyCourseListReq(id, isCollect.ordinal(), getMPage(), getMPageSize()));
        }else {
            iView.onNextCourseList(null);
            iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    @Override
    public void courseBuy(float price, String payTypeCode, int courseId) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .pay(new PayReq(
                        price, payTypeCode, null, courseId, null, "Android", Integer.parseInt(Config.INSTANCE.getSUserId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())){
                        // On success the view gets back the same payTypeCode and price it started
                        // with, plus the server's pay info id and pay string, so it can continue
                        // the payment from this one callback.
                        iView.onPay(payTypeCode, price, it.getData().getPayInfoId(), it.getData().getPayString());
                    }else {
                        // Both a failed code and a transport error end in onMsg; the view gets no
                        // onPay call in those cases.
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                })
        );
    }

    @Override
    public void getCourseByStatus(int courseId, float price, int payId) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .coursePay(new CoursePayReq(courseId, price, payId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())){
                        // Only the payStatus field of the response reaches the view; a failed code
                        // shows the server message instead.
                        iView.onPayStatus(it.getData().getPayStatus());
                    }else {
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                })
        );
    }

    /**
     * The captured req's page number chooses the path: page 1 replaces the list and finishes as
     * REFRESH, while a later page is appended and finishes as LOAD_MORE.
     */
    private void getCourseListList(MyCourseListReq req){
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .myCourseList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<MyCourseListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<MyCourseListRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())){
                            // The total is recorded in the paging state before the view is called.
                            setMTotal(resultBean.getData().getTotal());
                            if (req.getPageNo() == 1) {
                                iView.onCourseList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextCourseList(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        }else {
                            // On a failed code, page 1 shows the message, while a later page is
                            // reported as a network error ending in LOAD_NO_MORE.
                            if (req.getPageNo()==1){
                                iView.onMsg(resultBean.getMsg());
                                iView.onFinish(FinishStatus.REFRESH);
                            }else {
                                iView.onNetError(resultBean.getMsg());
                                iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A transport error finishes as a refresh on page 1 and, like a failed code,
                    // as LOAD_NO_MORE on a later page.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                })
        );
    }

    @Override
    public void bindView(IBaseView iBaseView) {
        // The cast requires a MyCourseContrast.IView or throws ClassCastException.
        iView = (MyCourseContrast.IView) iBaseView;
    }

    @Override
    public void unbindView() {
        // Disposing before iView is cleared stops callbacks that would read it.
        dispose();
        iView = null;
    }
}
