/*
 * Loads two paged lists, a star list and one teacher's course list, plus a single detail item, and
 * also creates course payments and checks their status, all through the shared HttpService. Each
 * public call builds a request, runs it on io threads, delivers the result on the Android main
 * thread and registers the subscription with addDisposable. Paging state lives in
 * BaseListPresenter: first-page calls reset it with refreshPage, next-page calls advance it with
 * nextPage, and successful list responses store the total with setMTotal. Results and finish
 * states go to the view set by bindView, which must run before any request; unbindView disposes
 * the subscriptions and drops the view.
 */
package com.welretra.xingguang.vp;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;
import com.lorleza.superutils.JsonUtils;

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
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailReq;
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarShiningReq;
import xyz.zenrino.libnet.http.bean.star.StarShiningRes;
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListReq;
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListRes;
import xyz.zenrino.libnet.http.bean.system.PayReq;

public class IStarShiningPresenter extends BaseListPresenter implements IStarShiningContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; every callback reads it, so it is null before
     * binding and after unbinding.
     */
    private IStarShiningContrast.IView iView;

    /**
     * Only the ordinal is sent to the server, so declaration order fixes the values: 评委 is 0, 教师
     * is 1, 希望 is 2. Reordering or inserting constants changes what every request carries.
     */
    public enum Type {
        /** 评委 */
        评委,
        /** 老师 */
        教师,
        /** 希望 */
        希望
    }

    @Override
    public void starShiningList(Type type) {
        // Resets the paging state before the request reads getMPage() and getMPageSize(), so these
        // two lines must stay in this order.
        refreshPage();
        getStarShiningListList(new StarShiningReq(type.ordinal(), this.getMPage(), this.getMPageSize()));
    }

    @Override
    public void nextStarShiningList(Type type) {
        // When nextPage() reports no further page, no request is made; the view gets a null batch
        // and LOAD_NO_MORE so its footer stops loading.
        if (nextPage()) {
            getStarShiningListList(new StarShiningReq(type.ordinal(), this.getMPage(), this.getMPageSize()));
        } else {
            this.iView.onNextStarShiningList(null);
            this.iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }



    @Override
    public void starTeacherCourseList(String id) {
        refreshPage();
        // The id string is parsed here; a null or non-numeric id throws NumberFormatException
        // before any request starts.
        getStarTeacherCourseList(new StarTeacherCourseListReq(
                Integer.parseInt(id),
                this.getMPage(),
                this.getMPageSize()
        ));
    }

    @Override
    public void nextTeacherCourseList(String id) {
        // Same pattern as nextStarShiningList, but the null batch goes to onNextTeacherCourseList.
        if (nextPage()) {
            getStarTeacherCourseList(new StarTeacherCourseListReq(
                    Integer.parseInt(id),
                    this.getMPage(),
                    this.getMPageSize()));
        } else {
            this.iView.onNextTeacherCourseList(null);
            this.iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    @Override
    public void starShiningDetail(String id, Type type) {
        // Not paged: the parsed id and type.ordinal() are sent, and every outcome ends with
        // FinishStatus.REFRESH.
        this.addDisposable(
                HttpManager.Companion.getInstance().getHttpService().starShiningDetail(
                        new StarShiningDetailReq(
                                Integer.parseInt(id),
                                type.ordinal()
                        )
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResultBean<StarShiningDetailRes>>() {
                            @Override
                            public void accept(ResultBean<StarShiningDetailRes> resultBean) throws Exception {
                                // A failing code skips onStarShiningDetail and shows no message;
                                // only the finish below reaches the view.
                                if (IStarShiningPresenter.this.checkCode(resultBean.getCode())) {
                                    StarShiningDetailRes data = resultBean.getData();
                                    iView.onStarShiningDetail(data);

                                }
                                iView.onFinish(FinishStatus.REFRESH);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Transport errors show the shared ERROR_HTTP text rather than any
                                // server message.
                                iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.REFRESH);
                            }
                        }));
    }

    /**
     * Shared by the first-page and next-page star calls. The response is routed only by
     * req.getPageNo(), so page 1 is handled as a refresh whichever public method sent it.
     */
    private void getStarShiningListList(StarShiningReq req) {
        this.addDisposable(HttpManager.Companion.getInstance().getHttpService().starShiningList(
                req
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<StarShiningRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<StarShiningRes>> resultBean) throws Exception {
                        if (IStarShiningPresenter.this.checkCode(resultBean.getCode())) {
                            // Stored in the base class on each successful page, replacing the
                            // earlier value.
                            IStarShiningPresenter.this.setMTotal(resultBean.getData().getTotal());
                            if (req.getPageNo() == 1) {  // 第一页
                                // On the star list, page 1 goes to onStarShiningList and later
                                // pages go to onNextStarShiningList.
                                IStarShiningPresenter.this.iView.onStarShiningList(resultBean.getData());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                IStarShiningPresenter.this.iView.onNextStarShiningList(resultBean.getData());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        } else {
                            // A failing code on page 1 shows the server message and ends the
                            // refresh; on a later page, for example page 3, it goes to onNetError
                            // and ends loading with LOAD_NO_MORE.
                            if (req.getPageNo() == 1) {  // 第一页
                                IStarShiningPresenter.this.iView.onMsg(resultBean.getMsg());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                IStarShiningPresenter.this.iView.onNetError(resultBean.getMsg());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        IStarShiningPresenter.this.iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        // A transport error finishes as REFRESH on page 1 and, like a failed code,
                        // as LOAD_NO_MORE if a later page was being loaded.
                        IStarShiningPresenter.this.iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                }));
    }


    /**
     * Mirrors getStarShiningListList for the course list, with the same page-1 routing and the
     * same finish states; its error handler also prints the stack trace.
     */
    private void getStarTeacherCourseList(StarTeacherCourseListReq req) {
        JsonUtils.objectToJson(req);
        this.addDisposable(HttpManager.Companion.getInstance().getHttpService().starTeacherCourseList(
                req
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<StarTeacherCourseListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<StarTeacherCourseListRes>> resultBean) throws Exception {
                        if (IStarShiningPresenter.this.checkCode(resultBean.getCode())) {
                            IStarShiningPresenter.this.setMTotal(resultBean.getData().getTotal());
                            if (req.getPageNo() == 1) {  // 第一页
                                IStarShiningPresenter.this.iView.onTeacherCourseList(resultBean.getData());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                // As on the star list, later pages of the course list go to
                                // onNextTeacherCourseList.
                                IStarShiningPresenter.this.iView.onNextTeacherCourseList(resultBean.getData());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        } else {
                            if (req.getPageNo() == 1) {  // 第一页
                                IStarShiningPresenter.this.iView.onMsg(resultBean.getMsg());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                IStarShiningPresenter.this.iView.onNetError(resultBean.getMsg());
                                IStarShiningPresenter.this.iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        IStarShiningPresenter.this.iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        IStarShiningPresenter.this.iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                }));
    }



    /**
     * Creates a payment order for one course. The user id is parsed from the string held in
     * Config, the platform is sent as "Android" and two fields are left null.
     */
    @Override
    public void courseBuy(float price, String payTypeCode, int courseId) {
        // 付款
        addDisposable(
                HttpManager.Companion.getInstance().getHttpService().pay(
                        new PayReq(
                                price,
                                payTypeCode,
                                null,
                                courseId,
                                null,
                                "Android",
                                Integer.parseInt(Config.INSTANCE.getSUserId())
                        )
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            if (checkCode(it.getCode())) {
                                // Success returns the caller's own payTypeCode and price together
                                // with the server's payInfoId and payString. Unlike the list
                                // calls, neither outcome here or in getCourseByStatus calls
                                // onFinish.
                                iView.onPay(payTypeCode, price, it.getData().getPayInfoId(), it.getData().getPayString());
                            } else {
                                iView.onMsg(it.getMsg());
                            }
                        }, e -> {
                            iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                            e.printStackTrace();
                        })
        );
    }

    /**
     * Asks for the payment status by course id, price and payId and passes only getPayStatus() of
     * the reply to the view; failing codes and transport errors surface as messages.
     */
    @Override
    public void getCourseByStatus(int courseId, float price, int payId) {
        addDisposable(
                HttpManager.Companion.getInstance().getHttpService().coursePay(
                        new CoursePayReq(
                                courseId,
                                price,
                                payId
                        )
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            if (checkCode(it.getCode())) {
                                iView.onPayStatus(it.getData().getPayStatus());
                            } else {
                                iView.onMsg(it.getMsg());
                            }
                        }, e -> {
                            iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                            e.printStackTrace();
                        })
        );
    }




    @Override
    public void bindView(IBaseView v) {
        // A view that does not implement IStarShiningContrast.IView fails here with
        // ClassCastException.
        this.iView = (IStarShiningContrast.IView) v;
    }

    @Override
    public void unbindView() {
        // Subscriptions registered through addDisposable are disposed before the view reference is
        // dropped.
        this.dispose();
        this.iView = null;
    }
}
