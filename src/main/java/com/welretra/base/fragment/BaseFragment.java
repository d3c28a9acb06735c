/*
 * Gives fragments a fixed setup order around one shared root view. onCreateView reads three
 * dimension sizes and inflates the layout, onViewCreated hands that root to initView and then
 * calls initData and listener, and onDestroyView drops the root again. While the root is held,
 * hide/show and user-visible-hint changes are forwarded to the subclass, and showFragment swaps
 * child fragments inside one container.
 */
package com.welretra.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welretra.base.R;

/**
 * Base of the Java fragments: inflates getLayoutId(), then runs initView, initData and listener
 * once the view exists. onFragmentVisibleChange reports later show/hide and pager visibility
 * changes of a created view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; whether it is null gates the visibility
     * callbacks and findViewById.
     */
    public View mRootView;

    public int _8sdp, _10sdp, _12sdp;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _8sdp = getResources().getDimensionPixelSize(R.dimen._8sdp);
        _10sdp = getResources().getDimensionPixelSize(R.dimen._10sdp);
        _12sdp = getResources().getDimensionPixelSize(R.dimen._12sdp);
        // Not attached here, because the fragment manager adds the returned view to the container
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(mRootView);
        initData();
        listener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From now on visibility changes are not reported until a new view is created.
        mRootView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mRootView != null) {
            onFragmentVisibleChange(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before the view exists; such calls only update the hint and are
        // not reported.
        if (mRootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(View mRootView);

    /**
     * 可见状态变化(显示/隐藏、ViewPager 切换)
     */
    public abstract void onFragmentVisibleChange(boolean isVisible);

    public abstract void initData();

    public abstract void listener();

    protected <T extends View> T findViewById(@IdRes int id) {
        // Valid only between onCreateView and onDestroyView, since mRootView is null outside that
        // span.
        return mRootView.findViewById(id);
    }

    /**
     * Shows the child fragment in the container and hides the others there; it is added on first
     * use.
     */
    public void showFragment(@IdRes int containerViewId, Fragment fragment) {
        // The child manager ties the shown fragments to this fragment's own view and lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment added : fragmentManager.getFragments()) {
            if (added != fragment && added.getId() == containerViewId && !added.isHidden()) {
                transaction.hide(added);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerViewId, fragment, fragment.getClass().getName());
        }
        // Allowing state loss means a call after the state is saved does not throw, but the change
        // may not survive a restore.
        transaction.commitAllowingStateLoss();
    }
}
