package xyz.zenrino.libcommon.base.mvp.modules

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenters keep their requests and bus subscriptions here, so unbindView can cancel them all
 * with dispose().
 */
open class BasePresenter {

    private val mDisposables = CompositeDisposable()

    fun addDisposable(d: Disposable) {
        mDisposables.add(d)
    }

    /**
     * `request.subscribe(...).addDisposable()`; renamed on the JVM, where it would clash with
     * addDisposable(d).
     */
    @JvmName("addDisposableExt")
    fun Disposable.addDisposable() {
        mDisposables.add(this)
    }

    /**
     * Cancels everything added so far; the presenter can still add new work afterwards.
     */
    fun dispose() {
        // clear(), not dispose(): a disposed CompositeDisposable would at once dispose anything
        // added to it later.
        mDisposables.clear()
    }

    /**
     * A ResultBean succeeded only when its code is 200; any other code carries an error msg.
     */
    fun checkCode(code: Int): Boolean {
        return code == 200
    }

    companion object {
        /**
         * Shown when a request fails in transport (no connection, timeout, bad reply).
         */
        val ERROR_HTTP = "网络异常，请稍后重试"
    }
}
