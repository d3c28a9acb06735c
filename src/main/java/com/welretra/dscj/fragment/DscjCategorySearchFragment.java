/*
 * Shows a horizontal strip of course-type tabs above a container that hosts a course-list child
 * fragment. initData binds the presenter, sets up the strip, and for 私教课 or 艺考课 requests course
 * types with code "0" or "1". When the presenter answers through onCourseType, the strip is filled
 * and a new list fragment is shown. Tab taps and getCourseList then reload that list using the
 * stored region. getCourseList needs onCourseType to have run first, because dscjListFragment is
 * only created there. listener uses categoryAdapter, so it also depends on initData having run.
 */
package com.welretra.dscj.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.fragment.BaseFragment;
import com.welretra.dscj.R;
import com.welretra.dscj.adapter.CategoryAdapter;
import com.welretra.dscj.enums.CourseCategory;
import com.welretra.dscj.enums.CourseType;
import com.welretra.dscj.model.CategoryTab;
import com.welretra.dscj.vp.CourseListPresenter;
import com.welretra.dscj.vp.ICourseListContrast;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.bean.course.CourseTypeListRes;

public class DscjCategorySearchFragment extends BaseFragment implements ICourseListContrast.IView {

    private LinearLayout mLlSearch;
    private RecyclerView mRecyclerViewSearchCategory;
    private LinearLayout mLlContainer;
    private DscjHomeFragment dscjHomeFragment;
    private DscjListFragment dscjListFragment;

    private CourseCategory courseCategory;
    private Integer province; //地址id
    private Integer city; //地址id
    private Integer county; //地址id
    private ICourseListContrast.IPresenter mPresenter;

    /**
     * Must be called before initData, because the category decides which course types are
     * requested; returns this so it can be chained.
     */
    public BaseFragment setTabName(CourseCategory courseCategory) {
        this.courseCategory = courseCategory;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dscj_category_search_fragment;
    }

    @Override
    public void initView(View mRootView) {
        mLlSearch = (LinearLayout) findViewById(R.id.ll_Search);
        mRecyclerViewSearchCategory = (RecyclerView) findViewById(R.id.recyclerViewSearchCategory);
        mLlContainer = (LinearLayout) findViewById(R.id.ll_Container);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }

    @Override
    public void initData() {
        bindPresenter();

        Fragment parentFragment = getParentFragment();
        // Stored only when the parent is a DscjHomeFragment; otherwise the field stays null.
        if (parentFragment instanceof DscjHomeFragment)
            dscjHomeFragment = (DscjHomeFragment) parentFragment;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSearchCategory.setLayoutManager(linearLayoutManager);
        mRecyclerViewSearchCategory.setOverScrollMode(View.OVER_SCROLL_NEVER);
        categoryAdapter = new CategoryAdapter();
        mRecyclerViewSearchCategory.setAdapter(categoryAdapter);

        // For 高定课 or a null category nothing is requested, so the strip stays empty and no list
        // fragment is created.
        if (courseCategory == CourseCategory.私教课) {
            mPresenter.getCourseType("0");
        } else if (courseCategory == CourseCategory.艺考课) {
            mPresenter.getCourseType("1");
        }
    }

    @Override
    public void onCourseType(List<CourseTypeListRes> res) {
        LOG.INSTANCE.I("123", "onCourseType" + res);
        List<CategoryTab> imgTexts = new ArrayList<>();
        // Each response item becomes one tab carrying its selected icon URL, normal icon URL,
        // description text and type code, in response order.
        res.forEach(b -> imgTexts.add(new CategoryTab(b.getIconSelUrl(),
                b.getIconUrl(), b.getCourseTypeDesc(), b.getCourseType())));
        categoryAdapter.replaceAll(imgTexts);

        // Each response creates a fresh list fragment and shows it in ll_Container, always
        // starting on 文学 whichever tab appears first.
        dscjListFragment = new DscjListFragment(DscjListFragment.Type.CATEGORY, courseCategory, CourseType.文学);
        showFragment(R.id.ll_Container, dscjListFragment);
    }

    @Override
    public void listener() {
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/dscj/dscj_search/aty")
                        .navigation(); //跳转到搜索
            }
        });

        categoryAdapter.setOnSelectListener(new CategoryAdapter.OnSelectListener() {
            @Override
            public void onSelect(View view, CategoryTab item, int position) {
                String text = item.getText();
                String type = item.getType();
                // 切换课程类型
                CourseType courseType = CourseType.其他;
                // Writes the tapped tab's code into the shared 其他 constant, so the list is loaded
                // by code rather than by a named constant.
                courseType.setTypeValue(type);
                getCourseList(courseCategory,
                        courseType, province, city, county);
            }
        });
    }

    // 按当前选中的分类和地区重新加载课程列表
    public void getCourseList(Integer province, Integer city, Integer county) {
        // Resolves the selected tab's text to a constant by name; valueOf throws
        // IllegalArgumentException if the text matches no CourseType name.
        int select = categoryAdapter.getSelect();
        CategoryTab data = categoryAdapter.getData(select);
        String text = data.getText();

        CourseType courseType = CourseType.valueOf(text);
        getCourseList(courseCategory,
                courseType, province, city, county);
    }

    public void getCourseList(CourseCategory courseCategory, CourseType courseType, Integer province, Integer city, Integer county) {
        // The region is stored so that later tab taps reuse the same province, city and county.
        this.province = province;
        this.city = city;
        this.county = county;
        dscjListFragment.getCourseList(courseCategory,
                courseType, ""
                , province, city, county, false);
    }

    private CategoryAdapter categoryAdapter;

    @Override
    public void bindPresenter() {
        // Creates the presenter only once; later calls rebind the same instance to this view.
        if (mPresenter == null)
            mPresenter = new CourseListPresenter();
        mPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        // Called from onDestroy, so the presenter stops calling back into this fragment once it is
        // destroyed.
        mPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        // Shows each presenter message as a short toast.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
