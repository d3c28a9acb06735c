/*
 * Builds the certificate list for one match from its sign-up records and passes it to the bound
 * view. getCertificate requests page 1 with size 1000 and maps each record to a CertificateBean
 * with dictionary titles and a formatted time range. The request's Disposable is collected for
 * unbindView to release.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchSignUpListReq
import xyz.zenrino.match.R
import xyz.zenrino.match.bean.CertificateBean

class MatchCertificatePresenter : BasePresenter(), IMatchCertificateContrast.IPresenter {

    var mView: IMatchCertificateContrast.IView? = null

    override fun getCertificate(matchId: Int, title: String, subTitle: String) {
        val d = HttpManager.instance.httpService
            .matchSignUpList(MatchSignUpListReq(matchId, 1, 1000))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // Dictionary keys are read from the view's Context; with no view or Context
                    // bound, the key falls back to an empty string. The time text puts start and
                    // end on two lines as start + " - \n" + end. area is set after construction
                    // through also.
                    val lstItems = it.data?.records?.map { item ->
                        CertificateBean(
                            title, subTitle,
                            item.matchUserName,
                            DictAction.getDictItemTitle(
                                mView?.getContext()?.getString(R.string.dict_card_type)?:"",
                                item.cardType) ,
                            item.cardNo,
                            DictAction.getDictItemTitle(
                                mView?.getContext()?.getString(R.string.dict_sex)?:"",
                                item.matchUserSex),
                            item.matchAreaName,
                            TimeUtil.fmtYMDHm(item.matchStartDate) + " - \n" + TimeUtil.fmtYMDHm(item.matchEndDate),
                            item.qrCode,
                            item.group
                        ).also { b -> b.area = item.area }
                    }
                    // A null data or records value yields an empty list, so onCertificateList is
                    // still called.
                    mView?.onCertificateList(ArrayList(lstItems?: arrayListOf()))
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(d)
    }


    override fun bindView(v: IBaseView) {
        mView = v as IMatchCertificateContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
