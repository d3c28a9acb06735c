/*
 * Search screen for teams: the base class supplies the search bar and list container, and
 * getListFragment supplies a SEARCH-type TeamListFragment whose reference is kept so submitted
 * text can be forwarded to it.
 */
package xyz.zenrino.moduleteam.ui.activity;

import androidx.fragment.app.Fragment;

import com.welretra.base.activity.simple.SearchBarSmartRefreshListActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import xyz.zenrino.moduleteam.ui.fragment.TeamListFragment;

@Route(path = "/team/search/aty")
public class TeamSearchActivity extends SearchBarSmartRefreshListActivity {

    private TeamListFragment teamListFragment;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public Fragment getListFragment() {
        // Stores the fragment while returning it, because onSearch needs this reference.
        return teamListFragment = new TeamListFragment(TeamListFragment.Type.SEARCH);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onSearch(String editTextString) {
        // Calls the fragment directly; this throws if getListFragment has not run yet, because the
        // reference is still null.
        teamListFragment.requestSearch(editTextString);
    }
}
