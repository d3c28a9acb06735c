/*
 * Declares a test presenter that moves to the next or previous question list, each returning a
 * Boolean, and a view that shows a list at an index, shows a result and supplies the chosen
 * answers by question id.
 */
package com.welretra.mine.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.mine.MyTestListRes
import xyz.zenrino.libnet.http.bean.mine.MyTestRecordAddRes

interface IMyTestContrast {
    interface IPresenter : IBasePresenter {
        fun getNextTestList() : Boolean
        fun getLastTestList() : Boolean
    }

    interface IView : IBaseView {
        fun onTestList(info: MyTestListRes, curIndex: Int)
        fun onTestResult(info: MyTestRecordAddRes)
        /**
         * @return first  题目id
         *         second 0-选项ABCD或正确unsure  1-错误unsure>
         */
        fun getTestSel(): ArrayList<Pair<Int, ArrayList<Int>>>
    }
}
