/*
 * Search screen registered under the ARouter path below. It inflates its view binding as the
 * layout and puts one DscjListFragment in search mode into the ll_Container view. Each search
 * string from the base search bar is passed on to that fragment's getCourseList.
 */
package com.welretra.dscj.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.welretra.base.activity.base.bar.BaseSearchBarActivity;
import com.welretra.dscj.R;
import com.welretra.dscj.databinding.DscjSearchActivityBinding;
import com.welretra.dscj.fragment.DscjListFragment;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/dscj/dscj_search/aty")
public class DscjSearchActivity extends BaseSearchBarActivity {
    private DscjSearchActivityBinding inflate;
    private DscjListFragment dscjListFragment;


    @Override
    public Object getLayout() {
        inflate = DscjSearchActivityBinding.inflate(LayoutInflater.from(this));
        View root = inflate.getRoot();
        return root;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        dscjListFragment = new DscjListFragment(DscjListFragment.Type.SEARCH, null, null);
        showFragment(R.id.ll_Container, dscjListFragment);
    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onSearch(String editTextString) {
        // Uses the fragment made in initData, so a search arriving before initData runs would hit
        // a null field.
        dscjListFragment.getCourseList(editTextString);
    }
}
