/*
 * Screen at route /match/certificate/aty that lists a match's registration certificates, with the
 * base list's refresh and scroll switches both returned as false. Its match id, name and host are
 * public fields that the ARouter injector sets from Intent extras. initView builds the toolbar,
 * binds the presenter and asks it for certificates. Results return through onCertificateList into
 * the adapter, messages through onMsg as toasts, and deinitView unbinds the presenter.
 */
package xyz.zenrino.match.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libcommon.base.mvp.BaseListActivity
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.match.R
import xyz.zenrino.match.bean.CertificateBean
import xyz.zenrino.match.databinding.ActivityMatchCertificateBinding
import xyz.zenrino.match.databinding.ItemMatchCertificateBinding
import xyz.zenrino.match.module.IMatchCertificateContrast
import xyz.zenrino.match.module.MatchCertificatePresenter
import xyz.zenrino.match.ui.adapter.CertificateAdapter

@Route(path = "/match/certificate/aty")
class CertificateActivity:BaseListActivity<CertificateBean,ItemMatchCertificateBinding>(),
    IMatchCertificateContrast.IView {


    // Inflates the binding reflectively and sets it as the content view on first access
    private val mBinding by lazy {
        val binding = ActivityMatchCertificateBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMatchCertificateBinding
        setContentView(binding.root)
        binding
    }
    private val mAdapter by lazy {
        CertificateAdapter()
    }
    private val mPresenter by lazy {
        MatchCertificatePresenter()
    }
    private val mLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    @JvmField
    var mMatchId: Int=0

    @JvmField
    var mMatchName: String=""

    @JvmField
    var mMatchHost: String=""

    /**
     * Reads through mBinding, so the first call inflates the layout and sets it as the content
     * view.
     */
    override fun getListRecyclerView(): RecyclerView {
        return mBinding.matchCertificateListLayout.baseListRv
    }

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout {
        return mBinding.matchCertificateListLayout.baseListSrl
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return mLayoutManager
    }

    override fun getAdapter(): BaseListAdapter<CertificateBean, ItemMatchCertificateBinding> {
        return mAdapter
    }

    override fun isEnableRefresh(): Boolean {
        return false
    }

    override fun isEnableScroll(): Boolean {
        return false
    }

    override fun getView(): View = mBinding.root

    override fun initView() {
        super.initView()
        setStateBarColor(getColor(R.color.white))
        mBinding.matchCertificateTbLayout.tb
            .setNavigationIcon(R.mipmap.common_back)
        mBinding.matchCertificateTbLayout.tb
            .setNavigationOnClickListener {finish()}
        mBinding.matchCertificateTbLayout.tbTitle.text="赛事报名凭证"
        bindPresenter()
        // The arguments go in the order id, host, name, which is not the order the fields are
        // declared in.
        mPresenter.getCertificate(mMatchId,mMatchHost,mMatchName)

    }

    override fun deinitView() {
        super.deinitView()
        unbindPresenter()
    }



    /**
     * Returns the activity itself as the view's Context.
     */
    override fun getContext(): Context {
        return this
    }

    override fun onCertificateList(l: ArrayList<CertificateBean>) {
        mAdapter.setData(l)
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }


    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun onMsg(msg: String) {
        showToast(msg)
    }

}
