package com.welretra.base.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welretra.base.R;

/**
 * Base of the Java screens. getLayout() gives the content: a layout id, a View (e.g. a binding's
 * root), or anything else (e.g. "") for no content view; then initView, initData and listener run
 * in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These are the pixel sizes of the sdp dimens. They are set before getLayout() and the init
     * steps run, so both may use them.
     */
    public int _8sdp, _10sdp, _12sdp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _8sdp = getResources().getDimensionPixelSize(R.dimen._8sdp);
        _10sdp = getResources().getDimensionPixelSize(R.dimen._10sdp);
        _12sdp = getResources().getDimensionPixelSize(R.dimen._12sdp);
        // This runs after super.onCreate and after the dimens are read.
        init(getLayout());
    }

    private void init(Object layout) {
        // An Integer is a layout id and a View is the content itself. Anything else, including
        // null, sets no content view, but the init steps still run.
        if (layout instanceof Integer) {
            setContentView((Integer) layout);
        } else if (layout instanceof View) {
            setContentView((View) layout);
        }
        // The order is fixed: the list subclasses read their views in initData, and listener uses
        // what initData cached.
        initView();
        initData();
        listener();
    }

    /**
     * @return 布局id、View，或 "" (不设置布局)
     */
    public abstract Object getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void listener();

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Shows the fragment in the container and hides the others there; it is added on first use.
     */
    public void showFragment(@IdRes int containerViewId, Fragment fragment) {
        showFragment(getSupportFragmentManager(), containerViewId, fragment);
    }

    /**
     * Shows the fragment of this class in the container, reusing the one added before.
     */
    public void showFragment(@IdRes int containerViewId, Class<? extends Fragment> fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The lookup uses the class name, the same tag showFragment adds fragments with.
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment == null) {
            // The fragment is created through the manager's FragmentFactory, so a custom factory
            // is honoured.
            fragment = fragmentManager.getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
        }
        showFragment(fragmentManager, containerViewId, fragment);
    }

    private static void showFragment(FragmentManager fragmentManager, @IdRes int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only shown fragments in the same container are hidden. The target is excluded so it is
        // not both hidden and shown.
        for (Fragment added : fragmentManager.getFragments()) {
            if (added != fragment && added.getId() == containerViewId && !added.isHidden()) {
                transaction.hide(added);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Tagging with the class name lets the Class overload find this instance again.
            transaction.add(containerViewId, fragment, fragment.getClass().getName());
        }
        // This may commit after state is saved; the change is then lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }
}
