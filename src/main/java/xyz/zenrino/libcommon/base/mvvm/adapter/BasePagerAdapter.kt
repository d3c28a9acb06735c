/*
 * Serves a fixed list of fragments to a ViewPager, with optional page titles. Only the current
 * page's fragment is moved to the resumed state.
 */
package xyz.zenrino.libcommon.base.mvvm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BasePagerAdapter(fm: FragmentManager, var list: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var mTitle: Array<String>? = null
        set(mTitle) {
            field = mTitle
            notifyDataSetChanged()
        }

    override fun getItem(pos: Int): Fragment {
        return list[pos]
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (mTitle == null) {
            return null
        }
        // A missing title gives null. With two titles and three fragments, position 2 has no
        // title.
        return if (position >= mTitle!!.size) {
            null
        } else mTitle!![position]
    }
}
