/*
 * Requests course types for a category over HTTP, subscribing on the io scheduler and handling
 * results on the main thread. A passing code hands the records to the bound view, and other cases
 * send a message instead. unbindView disposes the tracked requests and nulls the view, so later
 * callbacks do nothing.
 */
package com.welretra.dscj.vp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.course.CourseTypeListReq

class CourseListPresenter : BasePresenter(), ICourseListContrast.IPresenter {
    private var mView : ICourseListContrast.IView? = null


    override fun getCourseType(courseCategory: String) {
        val http = HttpManager.instance.getHttpService().courseTypeList(CourseTypeListReq(courseCategory))
        addDisposable(http
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // data!! throws inside the callback when the response carries no data.
                    mView?.onCourseType(it.data!!.records)
                } else {
                    mView?.onMsg(it.msg)
                }
            },{
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            } )
        )

    }
    override fun bindView(v: IBaseView) {
        // The view must implement ICourseListContrast.IView, or the cast throws.
        mView = v as ICourseListContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
