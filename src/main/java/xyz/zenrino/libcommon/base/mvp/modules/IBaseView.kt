/*
 * Contract for views to bind and unbind a presenter and show messages.
 */
package xyz.zenrino.libcommon.base.mvp.modules

interface IBaseView {
    fun bindPresenter()
    fun unbindPresenter()
    fun onMsg(msg: String)

}
