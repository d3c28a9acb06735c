/*
 * Runs the course requests for a bound CourseContrast.IView over RxJava: each call goes out
 * through HttpManager on the io scheduler, is registered with addDisposable and reports back on
 * the main thread. List requests use the base presenter's page counter, and getCourseList routes
 * page 1 to onCourseList and later pages to onNextCourseList, each followed by an onFinish status.
 * courseDetail and getCourseLive chain two requests, passing the first result to the second
 * through the shared mCourseUserRole and tmp fields. bindView must run before any request, and
 * unbindView disposes pending requests before dropping the view.
 */
package com.welretra.dscj.vp;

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
import xyz.zenrino.libnet.http.bean.course.CourseCollectReq;
import xyz.zenrino.libnet.http.bean.course.CourseDetailReq;
import xyz.zenrino.libnet.http.bean.course.CourseDetailRes;
import xyz.zenrino.libnet.http.bean.course.CourseListReq;
import xyz.zenrino.libnet.http.bean.course.CourseListRes;
import xyz.zenrino.libnet.http.bean.course.CourseLiveReq;
import xyz.zenrino.libnet.http.bean.course.CourseLiveRes;
import xyz.zenrino.libnet.http.bean.course.CoursePayReq;
import xyz.zenrino.libnet.http.bean.course.CourseUserRoleReq;
import xyz.zenrino.libnet.http.bean.course.CourseUserRoleRes;
import xyz.zenrino.libnet.http.bean.system.PayReq;

public class CoursePresenter extends BaseListPresenter implements CourseContrast.IPresenter {

    /**
     * Set by bindView and null after unbindView; every callback dereferences it, so requests may
     * only start while a view is bound.
     */
    private CourseContrast.IView iView;

    @Override
    public void courseList(String courseCategory, String courseType, String keywords, Integer province, Integer city, Integer county) {
        // getCourseList treats pageNo 1 as a refresh, so the request built here reaches
        // onCourseList only when refreshPage leaves the page at 1.
        refreshPage();
        getCourseList(new CourseListReq(courseCategory, courseType, keywords, province, city, county, getMPage(), getMPageSize()));
    }

    @Override
    public void nextCourseList(String courseCategory, String courseType, String keywords, Integer province, Integer city, Integer county) {
        // When nextPage reports no further page, no request is sent; the view gets a null list,
        // which lets it show its empty state, and then LOAD_NO_MORE.
        if (nextPage()) {
            getCourseList(new CourseListReq(courseCategory, courseType, keywords, province, city, county, getMPage(), getMPageSize()));
        } else {
            iView.onNextCourseList(null);
            iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    @Override
    public void courseDetail(String id) {
        CourseDetailReq matchCustomAddReq = new CourseDetailReq(Integer.parseInt(id));
        JsonUtils.objectToJson(matchCustomAddReq);
        // Fetches the user's role in the course first and the detail second; the role is kept in
        // mCourseUserRole and set on the detail before the detail reaches the view.
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .courseUserRole(new CourseUserRoleReq(Integer.parseInt(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(it -> {
                    // flatMap runs on the io scheduler, so the server's message is posted to the
                    // main thread before the exception ends the chain; the error handler below
                    // then also shows ERROR_HTTP.
                    if (checkCode(it.getCode())) {
                        mCourseUserRole = ((CourseUserRoleRes) it.getData()).getCourseUserRole();
                        return HttpManager.Companion.getInstance().getHttpService().courseDetail(matchCustomAddReq);
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect(() -> iView.onMsg(it.getMsg()));
                        throw new Exception(it.getMsg());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (checkCode(resultBean.getCode())) {
                        ((CourseDetailRes) resultBean.getData()).setCourseUserRole(mCourseUserRole);
                        iView.onCourseDetail(resultBean.getData());
                    } else {
                        iView.onMsg(resultBean.getMsg());
                    }
                    // The refresh state is ended whether the detail code passed or failed.
                    iView.onFinish(FinishStatus.REFRESH);
                }, throwable -> {
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    iView.onFinish(FinishStatus.REFRESH);
                }));
    }

    @Override
    public void courseCollect(String id, CourseCollectReq.Collect isCollect) {
        CourseCollectReq courseCollectReq = new CourseCollectReq(id, isCollect);
        JsonUtils.objectToJson(courseCollectReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .courseCollect(courseCollectReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> resultBean) throws Exception {
                        // The view learns only whether the call succeeded, with the requested
                        // collect state echoed back; the server's message is not shown.
                        if (checkCode(resultBean.getCode())) {
                            iView.onCourseCollect(isCollect, true);
                        } else {
                            iView.onCourseCollect(isCollect, false);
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

    private void getCourseList(CourseListReq req) {
        JsonUtils.objectToJson(req);
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .courseList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<CourseListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<CourseListRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())) {
                            // The server's total count is stored in the base presenter before the
                            // page is delivered.
                            setMTotal(resultBean.getData().getTotal());
                            // Page 1, as after courseList, replaces the list and ends the refresh;
                            // any later page is appended and ends the load.
                            if (req.getPageNo() == 1) {
                                iView.onCourseList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextCourseList(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        } else {
                            // A failed code on page 1 shows the message and ends the refresh; on a
                            // later page it reports onNetError and stops further loading with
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
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        // Network failures finish as REFRESH on page 1 and, like a failed code, as
                        // LOAD_NO_MORE on later pages.
                        iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                }));
    }

    @Override
    public void getCourseByStatus(int courseId, float price, int payId) {
        // Reports the course, price and pay record id to the server and passes the returned
        // payStatus to onPayStatus; neither the result nor the error calls onFinish.
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .coursePay(new CoursePayReq(courseId, price, payId))
                .subscribeOn(Schedulers.io())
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
                }));

    }

    @Override
    public void courseBuy(float price, String payTypeCode, int courseId) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .pay(new PayReq(price, payTypeCode, null, courseId, null, "Android", Integer.parseInt(Config.INSTANCE.getSUserId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        // On success, the view gets the pay record id and the pay string needed to
                        // start the chosen payment channel.
                        iView.onPay(payTypeCode, price, it.getData().getPayInfoId(), it.getData().getPayString());
                    } else {
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }

    /**
     * Carries the live response from the first step of getCourseLive to the final subscriber; the
     * field is shared, so overlapping calls read whichever response arrived last.
     */
    private CourseLiveRes tmp;
    /**
     * Carries the role from the first step of courseDetail to the detail object, shared in the
     * same way.
     */
    private int mCourseUserRole;

    @Override
    public void getCourseLive(int id) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .courseLive(new CourseLiveReq(id))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(it -> {
                    // tmp is set before the code is checked, so a failed response still replaces
                    // it even though the chain then ends with an exception.
                    tmp = it.getData();
                    if (checkCode(it.getCode())) {
                        return HttpManager.Companion.getInstance().getHttpService()
                                .courseUserRole(new CourseUserRoleReq(((CourseLiveRes) it.getData()).getId()));
                    } else {
                        throw new Exception(it.getMsg());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        // A role of 1 counts as master; any other value, such as 0, does not.
                        boolean isMaster = ((CourseUserRoleRes) it.getData()).getCourseUserRole() == 1;
                        iView.onLive(tmp, isMaster);
                    } else {
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }

    @Override
    public void bindView(IBaseView v) {
        iView = (CourseContrast.IView) v;
    }

    @Override
    public void unbindView() {
        // dispose cancels the requests registered through addDisposable, so their callbacks do not
        // run against the null view set next.
        dispose();
        iView = null;
    }
}
