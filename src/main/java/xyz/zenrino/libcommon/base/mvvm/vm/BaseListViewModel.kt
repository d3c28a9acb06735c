package xyz.zenrino.libcommon.base.mvvm.vm

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

/**
 * 列表 ViewModel (添加支持列表刷新列表以及加载更多数据操作)
 *
 * @property mList ObservableArrayList<T>
 * @property mIsRefresh ObservableField<Boolean>
 */
open class BaseListViewModel<T>(app: Application) : BaseViewModel(app) {
    /**
     * 列表数据集合
     */
    val mList = ObservableArrayList<T>()

    /**
     * 是否刷新状态
     */
    val mIsRefresh = ObservableField(false)

    /**
     * 加载更多, 由子类实现
     */
    open fun onLoad() {}

    /**
     * 刷新数据, 由子类实现
     */
    open fun onRefresh() {}

    /**
     * Empty override: the base class lifecycle hook does nothing here, so subclasses override it
     * to start their first load.
     */
    override fun onCreate() {}

    /**
     * Empty override: nothing is released here, and mList keeps its items.
     */
    override fun onDestroy() {}
}
