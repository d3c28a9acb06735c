/*
 * Launch screen with no layout of its own that waits about three seconds, then opens
 * LoginActivityPhone and finishes. initData starts a one-second interval on a new thread and
 * handles its ticks on the main thread; the tick valued 3 disposes the interval and moves on. If
 * the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, initView finishes the screen at
 * once.
 */
package com.welretra.login.activity;

import android.content.Intent;

import com.welretra.base.activity.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginActivityGuide extends BaseActivity {

    private Disposable subscribe;

    @Override
    public Object getLayout() {
        return "";
    }

    @Override
    public void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    public void initData() {
        subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // With no initial delay the ticks 0, 1, 2, 3 arrive at about 0, 1, 2 and 3
                        // seconds, so this fires once, after about three seconds.
                        if (aLong >= 3) {
                            subscribe.dispose();
                            checkPermissions();
                        }
                    }
                });
    }

    @Override
    public void listener() {

    }

    @Override
    public void onDestroy() {
        // Also stops the timer if the screen closes before the three seconds pass.
        subscribe.dispose();
        subscribe = null;
        super.onDestroy();
    }

    /**
     * Requests no permissions; it only starts the phone login screen and finishes this one.
     */
    private void checkPermissions() {

        startActivity(new Intent(getContext(), LoginActivityPhone.class));
        getActivity().finish();
    }
}
