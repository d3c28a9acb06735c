/*
 * Declares the contract for signing up to a match. The presenter checks a participant list, builds
 * a sign-up request, loads sign-up info and starts payment. The view receives the sign-up outcome,
 * payment data and sign-up content, and exposes a Context.
 */
package xyz.zenrino.match.module

import android.content.Context

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchSignUpAddReq
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentRes
import xyz.zenrino.match.bean.SignUpParticipateBean

interface IMatchSignUpContrast {
    interface IPresenter : IBasePresenter {
        /**
         * The check outcome is returned through the res callback rather than the view.
         */
        fun check(
            matchId: Int,
            l: ArrayList<SignUpParticipateBean>,
            res: (Boolean) -> Unit
        )

        /**
         * Returns a MatchSignUpAddReq or null, and payId may be null.
         */
        fun signUp(
            matchId: Int,
            payId: Int?,
            ruleType: String,
            l: ArrayList<SignUpParticipateBean>
        ): MatchSignUpAddReq?

        fun getSignUpInfo(matchId: Int)
        fun pay(
            price: Number,
            payTypeCode: String,
            matchId: Int
        )

        /**
         * Unlike pay, this takes an already built MatchSignUpAddReq, such as one returned by
         * signUp, and its payTypeCode may be null.
         */
        fun payExtra(
            price: Number,
            payTypeCode: String?,
            matchId: Int,
            json: MatchSignUpAddReq
        )
    }

    interface IView : IBaseView {
        fun onSignUp(b: Boolean)
        fun onPay(payId: Int, payInfo: String, payTypeCode: String)
        fun onSignUpInfo(b: MatchSignUpContentRes)
        fun getContext(): Context
    }
}
