/*
 * Serves a fixed list of fragments to a view pager, mapping each page position to the fragment at
 * that list index.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager的Adapter
 */
open class BasePagerAdapter(
    fm: FragmentManager?,
    var list: List<Fragment>
): FragmentPagerAdapter(fm!!) {

    override fun getItem(pos: Int): Fragment {
        return list[pos]
    }

    override fun getCount(): Int {
        return list.size
    }

}
