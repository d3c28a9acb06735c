/*
 * Pairs a presenter that fetches certificates for a match, given a title and subtitle, with a view
 * that receives the resulting list.
 */
package xyz.zenrino.match.module

import android.content.Context

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.match.bean.CertificateBean

interface IMatchCertificateContrast {
    interface IPresenter : IBasePresenter {
        fun getCertificate(
            matchId: Int,
            title: String,
            subTitle: String
        )
    }

    interface IView : IBaseView {
        fun onCertificateList(l: ArrayList<CertificateBean>)
        /**
         * Exposes a Context to whoever holds the view.
         */
        fun getContext(): Context
    }
}
