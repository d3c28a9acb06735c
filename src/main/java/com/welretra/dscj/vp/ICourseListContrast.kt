/*
 * Pairs a presenter that asks for a category's course types with a view that receives the
 * resulting list.
 */
package com.welretra.dscj.vp

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.course.CourseTypeListRes

interface ICourseListContrast {
    interface IView : IBaseView{
        fun onCourseType(l: List<CourseTypeListRes>)
    }
    interface IPresenter : IBasePresenter{
        fun getCourseType(courseCategory: String)
    }
}
