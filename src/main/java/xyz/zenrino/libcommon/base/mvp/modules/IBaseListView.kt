/*
 * Adds a network-error callback, with a possibly null message, to IBaseView.
 */
package xyz.zenrino.libcommon.base.mvp.modules

interface IBaseListView : IBaseView{
    fun onNetError(msg: String?)

}
