/*
 * Shows the My Courses screen. Its list is a MineCourseListFragment for the user's own courses,
 * created in non-search mode.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import androidx.fragment.app.Fragment;

import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.mine.fragment.MineCourseListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * File  MineMyCoursesListActivity.java
 * Desc  我的课程
 */
@Route(path = "/mine/my_courses_list/aty")
public class MineMyCoursesListActivity extends BarSmartRefreshListActivity {

  @Override
  public void initData() {
    super.initData();
    mTvTextBar.setText("我的课程");
  }

  @Override
  public void listener() {
    super.listener();
  }


  @Override
  public Fragment getListFragment() {
    return new MineCourseListFragment(MineCourseListFragment.Type.MY_COURSES, MineCourseListFragment.IsSearch.否);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Both load-more and refresh only end the indicators. This activity requests no data itself.
    onFinishRefreshAndLoadMore();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    onFinishRefreshAndLoadMore();
  }


}
