/*
 * Drives a match sign-up screen: it loads sign-up content, builds and submits the entrant request,
 * creates payment orders and checks each entrant's eligibility, reporting every outcome to the
 * bound view on the main thread. getSignUpInfo has to succeed first, because it stores the
 * per-person fee that signUp uses to price the request. With a null pay id, signUp returns the
 * built request so that payExtra can attach it to a payment order; with a pay id, it posts the
 * request itself. Each Rx subscription is registered through addDisposable, and unbindView
 * disposes them and drops the view.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchSignUpAddReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpAddReq.MatchSignUpCustomList
import xyz.zenrino.libnet.http.bean.match.MatchSignUpAddReq.MatchSignUpUserList
import xyz.zenrino.libnet.http.bean.match.MatchSignUpCheckReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentRes
import xyz.zenrino.libnet.http.bean.system.PayReq
import xyz.zenrino.match.R
import xyz.zenrino.match.bean.SignUpParticipateBean

class MatchSignUpPresenter : BasePresenter(), IMatchSignUpContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; every callback uses safe calls, so once it is
     * null they do nothing.
     */
    var mView: IMatchSignUpContrast.IView? = null

    /**
     * Per-entrant fee from the last successful content response; it stays 0 until then, or when
     * the response carries no fee.
     */
    var mPreFee: Number = 0//单人费用
    /**
     * Group options from the last successful content response; null until one arrives.
     */
    var mGroupList:List<MatchSignUpContentRes.MatchSignUpGroupList>? = null

    /**
     * 比赛报名界面获取下方界面请求的信息
     * @param matchId 比赛ID
     */
    override fun getSignUpInfo(matchId: Int) {
        val disposable = HttpManager.instance.getHttpService()
            .matchSignUpContent(MatchSignUpContentReq(matchId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // Fee and groups are cached before the view is notified, so a signUp triggered
                    // from onSignUpInfo already sees them.
                    mPreFee = it.data?.signUpFee ?: 0
                    mGroupList = it.data?.groupList
                    mView?.onSignUpInfo(it.data!!)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * 报名提交
     * @param matchId 赛事id
     * @param payId 支付信息id (为null时不发请求，直接返回报名请求体)
     * @param ruleType 类型
     * @param l 参赛人员的信息
     */
    override fun signUp(matchId: Int, payId: Int?, ruleType: String, l: ArrayList<SignUpParticipateBean>): MatchSignUpAddReq? {
        // Total is the per-person fee times the entrant count, as a Float whatever the Number's
        // type: a fee of 50 with 3 entrants gives 150.0.
        val fee = mPreFee.toFloat() * l.size
        val userList = l.map {
            val groupId = it.groupId
            if (groupId == null) {
                mView?.onMsg("请选择分组")
                // Because map is inline, this return leaves signUp itself, so the first entrant
                // without a group aborts the whole call with null and nothing is built or sent.
                return null
            }
            val custom = it.custom
            var customList: List<MatchSignUpCustomList>? = custom?.map { cus ->
                MatchSignUpCustomList(cus.value, cus.id)
            }
            LOG.I("123","idType=${it.idType}")
            // Card type and sex labels are turned into dictionary item codes; without a view, the
            // dictionary name falls back to an empty string.
            val cardTypeCode = DictAction.getDictItemCode(mView?.getContext()?.getString(R.string.dict_card_type) ?: "", it.idType)
            val matchUserSexCode = DictAction.getDictItemCode(mView?.getContext()?.getString(R.string.dict_sex) ?: "", if (it.isMan) "男" else "女")
            MatchSignUpUserList(groupId, ruleType, null, it.name, cardTypeCode, it.idNo, matchUserSexCode, customList)
        }
        // Here the request is handed back to the caller, for example as the json argument of
        // payExtra, instead of being sent.
        if (payId == null) {//直接报名
            return MatchSignUpAddReq(matchId, payId, userList, fee)
        }
        val disposable = HttpManager.instance.getHttpService()
            .matchSignUpAdd(MatchSignUpAddReq(matchId, payId, userList, fee))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mView?.onSignUp(true)
                } else {
                    mView?.onSignUp(false)
                    mView?.onMsg(it.msg)
                }
            }, {
                it.printStackTrace()
                mView?.onMsg(ERROR_HTTP)
                mView?.onSignUp(false)
            })
        addDisposable(disposable)
        // The sent request reports its result later through onSignUp, so callers must tell the two
        // outcomes apart by payId, not by this return value.
        return null
    }

    /**
     * 创建支付订单
     * @param price  支付金额
     * @param payTypeCode  支付方式编码
     * @param matchId  赛事id
     */
    override fun pay(price: Number, payTypeCode: String, matchId: Int) {
        // The order is tagged "Android" and carries the current user id from Config.
        val disposable = HttpManager.instance.getHttpService()
            .pay(PayReq(price, payTypeCode, matchId, null, null, "Android", Config.sUserId.toInt()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // The view gets the pay info id and payment string together with the pay type,
                    // so it can start that payment method.
                    mView?.onPay(it.data!!.payInfoId!!, it.data!!.payString!!, payTypeCode)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                it.printStackTrace()
                mView?.onMsg(ERROR_HTTP)
            })
        addDisposable(disposable)
    }

    /**
     * Same order as pay, but the sign-up request is attached as extra JSON so entrants are
     * registered with the payment; payTypeCode may be null here.
     */
    override fun payExtra(price: Number, payTypeCode: String?, matchId: Int, json: MatchSignUpAddReq) {
        val disposable = HttpManager.instance.getHttpService()
            .pay(PayReq(price, payTypeCode, matchId, null, null, "Android", Config.sUserId.toInt()).setExtraJson(json))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // Only when both the id and the string are present is payment needed;
                    // otherwise the sign-up is treated as free and reported as done.
                    if(it.data!!.payInfoId!=null&&it.data!!.payString!=null) {//支付
                        mView?.onPay(it.data!!.payInfoId!!, it.data!!.payString!!, payTypeCode!!)
                    }else{//免费
                        mView?.onSignUp(true)
                    }
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                it.printStackTrace()
                mView?.onMsg(ERROR_HTTP)
            })
        addDisposable(disposable)
    }

    /**
     * 报名资格检查
     * @param matchId 赛事id
     * @param l 参赛人员信息
     * @param res true:所有人都可以报名 false:有某个或某些人无法报名
     */
    override fun check(matchId: Int, l: ArrayList<SignUpParticipateBean>, res: (Boolean) -> Unit) {
        // Every entrant starts as false, keyed by id number; the per-entrant requests all share
        // this map.
        val map = l.map { it.idNo to false }.toMap()
        val resMap: HashMap<String, Boolean> = HashMap(map)
        l.forEach {
            val groupId = it.groupId
            // An entrant without a group is checked with group id -1.
            matchSignUpCheck(matchId, groupId ?: -1, it.idNo, it.idType, resMap, res)
        }


    }

    private fun matchSignUpCheck(matchId: Int, groupId: Int, cardNo: String, cardType: String, map: HashMap<String, Boolean>, res: (Boolean) -> Unit) {
        val ct = DictAction.getDictItemCode(mView?.getContext()?.getString(R.string.dict_card_type) ?: "", cardType)
        LOG.I("123", "cardType=$cardType    ct=$ct")
        val disposable = HttpManager.instance.getHttpService()
            .matchSignUpCheck(MatchSignUpCheckReq(groupId, cardNo, ct, matchId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    LOG.E("123", "cardNo=$cardNo  map=$map")
                    // res(true) fires only when the last outstanding entrant passes: with 3
                    // entrants, the first two successes only mark their entries and the third
                    // triggers it. Each failing or erroring entrant calls res(false) on its own.
                    map[cardNo] = true
                    if (!map.values.contains(false)) {
                        res(true)
                    } else {
                        LOG.E("123", "resMap=$map")
                    }
                } else {
                    mView?.onMsg(it.msg)
                    res(false)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
                res(false)
            })
        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        // The cast throws if the view does not implement the contract's IView.
        mView = v as IMatchSignUpContrast.IView
    }

    override fun unbindView() {
        // Pending requests are disposed before the view is cleared, so none of their callbacks
        // reach a released view.
        dispose()
        mView = null
    }


}
