/*
 * Hosts a search screen made of a toolbar with a back arrow and a menu, a SearchView, and a list
 * fragment placed into a container. The fragment is created through ARouter. A query reaches the
 * fragment's doSearch in two ways. Submitting from the keyboard sends it only when it is
 * non-empty. The toolbar menu item sends the current text without any check.
 */
package xyz.zenrino.match.ui.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.match.databinding.ActivityMatchDiscoverSearchBinding
import xyz.zenrino.match.ui.fragment.DiscoverListFragment

/**
 * 赛事搜索 activity
 */
@Route(path = "/match/discover/search/aty")
class DiscoverSearchActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also calls setContentView. Whichever of getView or
     * the init methods touches it first installs the layout, and later accesses reuse the same
     * binding.
     */
    private val mBinding: ActivityMatchDiscoverSearchBinding by lazy {
        ActivityMatchDiscoverSearchBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var mSearchView: SearchView? = null

    /**
     * Built once on first access and cast to the concrete type. The same instance is committed
     * into the container and used by both search paths, so doSearch reaches the fragment on
     * screen.
     */
    private val mFragment: DiscoverListFragment by lazy {
            ARouter.getInstance().build("/match/discover/list/fgt").navigation() as DiscoverListFragment
    }

    override fun getView(): View {
        return mBinding.root
    }

    override fun initView() {
        initToolbar()
        initSearchBar()

        initFragment()
    }

    private fun initToolbar() {
        mBinding.tb.setNavigationIcon(xyz.zenrino.match.R.mipmap.common_back)
        mBinding.tb.showOverflowMenu()
        // The toolbar has to become the support action bar for onCreateOptionsMenu to put the
        // search menu into it.
        setSupportActionBar(mBinding.tb)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mBinding.tb.setNavigationOnClickListener {
            finish()
        }
        setStateBarColor(resources.getColor(xyz.zenrino.match.R.color.white))
    }

    private fun initSearchBar() {
        mSearchView = mBinding.matchDiscoverSearchView
        mSearchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                // Null or empty submissions are dropped. Returning false leaves SearchView's
                // default submit handling in place.
                if (!p0.isNullOrEmpty()) {
                    mFragment.doSearch(p0);
                }
                return false
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                LOG.I("123", "len= ${p0?.length}")
                // The selected state follows whether there is text: "" gives false and "ab" gives
                // true. A null query also gives true, because null != 0.
                mSearchView?.isSelected = p0?.length != 0
                return false
            }

        })
    }

    private fun initFragment() {
        supportFragmentManager.beginTransaction()
            .replace(xyz.zenrino.match.R.id.match_discover_search_fl, mFragment)
            .commit()
    }

    override fun deinitView() {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(xyz.zenrino.match.R.menu.menu_match_discover_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            xyz.zenrino.match.R.id.menu_match_discover_search -> {
                // Unlike the submit path, this passes the current query without an empty check, so
                // "" can reach doSearch.
                mFragment.doSearch(mBinding.matchDiscoverSearchView.query.toString())
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
