package com.lorleza.superui.core.other.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Stand-in for com.lorleza.superui.core.other.adapter.FragmentStatePageAdapter (the superui
 * library, served by no registry). A ViewPager adapter over a fixed list of fragments. With
 * setDestroyItem(false) a page swiped out of reach is kept instead of destroyed, so it keeps its
 * views and state; by default (true) it is destroyed as usual.
 */
public class FragmentStatePageAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragmentList;
    private boolean destroyItem = true;

    public FragmentStatePageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public void setDestroyItem(boolean destroyItem) {
        this.destroyItem = destroyItem;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (destroyItem) {
            super.destroyItem(container, position, object);
        }
    }
}
