/*
 * Contract for presenters to attach to and detach from an IBaseView.
 */
package xyz.zenrino.libcommon.base.mvp.modules

interface IBasePresenter {
    fun bindView(v: IBaseView)
    fun unbindView()
}
