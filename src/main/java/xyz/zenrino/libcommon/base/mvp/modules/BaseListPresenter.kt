package xyz.zenrino.libcommon.base.mvp.modules

open class BaseListPresenter : BasePresenter() {
    protected val mPageSize: Int = 20
    protected var mPage : Int = 1
    protected var mTotal : Int = -1

    /**
      * return true can refresh, otherwise return false.
     */
    protected fun refreshPage():Boolean{
        mPage =1
        return true
    }

    /**
     * return true can load more, otherwise return false.
     */
    protected fun nextPage():Boolean{
        // Paging stops once fetched rows reach the total, e.g. page 3 × 20 = 60 ≥ total 55. With
        // mTotal still -1 this always returns false.
        if (mPage*mPageSize >= mTotal) return false
        mPage++
        return true
    }
}
