/*
 * Sets up a detail screen with a collapsing app bar. The toolbar becomes the action bar, and its
 * back button finishes the activity. An offset listener switches the toolbar background,
 * navigation icon and status bar colour between the expanded and fully collapsed states.
 * mIsCollapsing records that state as false when expanded, true when collapsed and null in
 * between, so each end state is applied once per arrival and the options menu is rebuilt on each
 * switch. addInfoDetail inflates one label and value row into a given LinearLayout, which can be
 * made clickable.
 */
package xyz.zenrino.libcommon.base.mvp.ui

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.bean.DetailInfoBean
import xyz.zenrino.libcommon.databinding.LayoutCommonMainDetailBinding

abstract class BaseDetailActivity : BaseActivity(){

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.gray_100))
        val toolbar = getToolbar()
        val appBar = getAppBar()
        val collapsingToolbar = getCollapsingToolbar()
        toolbar.showOverflowMenu()
        toolbar.setNavigationIcon(R.mipmap.common_icon_card_back2)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        collapsingToolbar.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD)
        collapsingToolbar.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD)
        // Offset 0 means fully expanded; an absolute offset of at least totalScrollRange means
        // fully collapsed. For example, with a range of 300, an offset of -300 collapses and -150
        // counts as in between.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                if (mIsCollapsing == false) return@OnOffsetChangedListener
                toolbar.background = ColorDrawable(resources.getColor(R.color.transparent))
                toolbar.setNavigationIcon(R.mipmap.common_icon_card_back2)
                mIsCollapsing = false
                setStateBarColor(resources.getColor(R.color.gray_100))
                // Rebuilds the options menu after the state flips, so later menu callbacks see the
                // new mIsCollapsing.
                this@BaseDetailActivity.invalidateOptionsMenu()
            } else if (Math.abs(verticalOffset) >= appBar.totalScrollRange) {
                if (mIsCollapsing == true) return@OnOffsetChangedListener
                toolbar.background = ColorDrawable(resources.getColor(R.color.white))
                toolbar.setNavigationIcon(R.mipmap.common_back)
                mIsCollapsing = true
                setStateBarColor(resources.getColor(R.color.white))
                this@BaseDetailActivity.invalidateOptionsMenu()
            } else {
                // Clearing to null lets the next arrival at either end pass its guard, so that
                // end's look is applied again after any partial scroll.
                mIsCollapsing = null
                toolbar.background = ColorDrawable(resources.getColor(R.color.transparent))
                onCollapsing()
            }
        })
        // Marks the start as expanded, so a first offset of 0 is stopped by the guard and changes
        // nothing.
        mIsCollapsing = false
    }

    protected open fun onCollapsing() {

    }

    abstract fun getAppBar(): AppBarLayout

    abstract fun getCollapsingToolbar(): CollapsingToolbarLayout

    abstract fun getToolbar(): Toolbar

    var mIsCollapsing: Boolean? = false

    protected fun addInfoDetail(parent: LinearLayout, b: DetailInfoBean, onClick: (String) -> Unit) {
        // Together with the blank check below, no row is added when infoContent is null, empty or
        // only whitespace.
        b.infoContent?.let {info->
            if (info.isNullOrEmpty()) return
        }?:return
        if (b.infoContent.isNullOrBlank()) return

        // attachToRoot is true, so the inflated row is added to parent at once.
        val binding = LayoutCommonMainDetailBinding.inflate(LayoutInflater.from(this), parent, true)
        binding.apply {
            // one label per character, spread out by weighted spaces
            val name = b.propName
            // One zero-size params object with weight 1 is shared by every Space, so leftover room
            // is split evenly between the gaps; a four-character name, for example, gets three
            // equal gaps.
            val lp = LinearLayout.LayoutParams(0, 0, 1.0f)
            for (i in name.indices) {
                val text = name[i].toString()
                val tv = TextView(this@BaseDetailActivity)
                tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                tv.setTextColor(resources.getColor(R.color.black_500))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._13sdp))
                tv.text = text
                commonPropLl.addView(tv)
                if (i < name.length - 1){
                    val sp = Space(this@BaseDetailActivity)
                    sp.layoutParams = lp
                    commonPropLl.addView(sp)
                }

            }

            commonContent.text = b.infoContent
            if (b.canClicked) {
                // A clickIconRes of zero or less keeps the arrow image set in the layout.
                if (b.clickIconRes > 0)
                    commonArrow.setImageResource(b.clickIconRes)
                commonArrow.visibility = View.VISIBLE
                commonDetailLl.isClickable = true
                commonDetailLl.setOnClickListener {
                    // The callback receives propName, not the displayed content.
                    onClick(b.propName)
                }
            } else {
                commonArrow.visibility = View.GONE
                commonDetailLl.isClickable = false
            }
        }

    }

}
