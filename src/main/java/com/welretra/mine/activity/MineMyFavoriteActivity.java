/*
 * Shows the user's favourites in one list fragment chosen from the "type" extra. getLayout
 * inflates the binding, and initData builds the fragment and places it in the container. initView
 * and listener do nothing.
 */
package com.welretra.mine.activity;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welretra.base.activity.base.BaseActivity;
import com.welretra.mine.R;
import com.welretra.mine.databinding.MineMyFavoriteActivityBinding;
import com.welretra.mine.fragment.MineCourseListFragment;
import com.welretra.mine.fragment.MineMyMatchListFragment;

/**
 * File  MineMyFavoriteActivity.java
 * Desc  我的收藏：type 1 课程，2 比赛，3 商品
 */
@Route(path = "/mine/my_favorite/aty")
public class MineMyFavoriteActivity extends BaseActivity {

    private MineMyFavoriteActivityBinding inflate;

    @Override
    public Object getLayout() {
        inflate = MineMyFavoriteActivityBinding.inflate(LayoutInflater.from(getContext()));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Fragment fragment;
        // type is a string. "2" gives matches, "3" gives goods, and anything else, null or "1"
        // included, gives courses. Calling equals on the literal keeps a null extra from throwing.
        String type = getIntent().getStringExtra("type");
        if ("2".equals(type)) {
            fragment = new MineMyMatchListFragment(MineMyMatchListFragment.Type.MY_FAVORITE_MATCH, MineMyMatchListFragment.IsSearch.否);
        } else if ("3".equals(type)) {
            fragment = new MineCourseListFragment(MineCourseListFragment.Type.MY_FAVORITE_COMMODITY, MineCourseListFragment.IsSearch.否);
        } else {
            fragment = new MineCourseListFragment(MineCourseListFragment.Type.MY_FAVORITE_COURSES, MineCourseListFragment.IsSearch.否);
        }
        showFragment(R.id.ll_Container, fragment);
    }

    @Override
    public void listener() {
    }
}
