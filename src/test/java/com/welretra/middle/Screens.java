package com.welretra.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.welretra.login.activity.LoginActivityPassword;
import com.welretra.middle.activity.MiddleMainTabActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import xyz.zenrino.welretra.testing.AppHarness;

/**
 * What the middle tests share: a login as the app takes it (a password login on a seeded account routes to
 * /middle/main_page/aty) and the main screen it opens, where the app navigated to and with what extras, and taps on list rows.
 */
public final class Screens {
    static final String MAIN = "/middle/main_page/aty";
    static final String PWD = "abc123";
    /** 张晓明: a player in the seeded competitions, with messages in every category */
    public static final String PLAYER = "13800000001";
    /** 王主办: the host of every seeded competition */
    static final String HOST = "13800000003";

    private Screens() {
    }

    /** Logs in with the password on the login screen; the app then routes to the main screen. */
    public static void login(String mobile) {
        submitLogin(mobile);
        AppHarness.waitForRoute(MAIN, "com.welretra.middle.activity.MiddleMainTabActivity");
    }

    private static void submitLogin(String mobile) {
        LoginActivityPassword login = Robolectric.buildActivity(LoginActivityPassword.class).setup().get();
        ((TextView) login.findViewById(com.welretra.login.R.id.ed_login_phone)).setText(mobile);
        ((TextView) login.findViewById(com.welretra.login.R.id.ed_Password)).setText(PWD);
        login.findViewById(com.welretra.login.R.id.iv_CheckTheAgreement).performClick();
        login.findViewById(com.welretra.login.R.id.fl_Submit).performClick();
    }

    /** Logs in and opens the main screen the login routes to, as the app does; the home lists have loaded. */
    public static ActivityController<MiddleMainTabActivity> openMain(String mobile) {
        submitLogin(mobile);
        // This consumes the started Intents up to the main screen's, so the login's route must
        // already have been taken.
        ActivityController<MiddleMainTabActivity> main = openStarted(MiddleMainTabActivity.class);
        // Rows are counted through nested lists, so callers always get a home screen whose hot
        // content has loaded.
        AppHarness.waitFor("the home lists", () -> count(home(main.get()).findViewById(R.id.hotContentView)) > 0);
        return main;
    }

    static Fragment page(MiddleMainTabActivity a, int index) {
        ViewPager vp = a.findViewById(R.id.middle_home_vp);
        // This gives the page's fragment. Its view is null until the pager has attached that page.
        return (Fragment) vp.getAdapter().instantiateItem(vp, index);
    }

    public static View home(MiddleMainTabActivity a) {
        return page(a, 0).getView();
    }

    /** Rows shown by the RecyclerViews under the view. */
    public static int count(View v) {
        // A list counts its adapter's items, including rows off screen. Lists nested inside its
        // rows are not counted, and a null adapter counts 0.
        if (v instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) v).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        // Views that are neither lists nor groups count 0.
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }

    /** Lays the list out as a frame would, with the row on screen, and gives the row's holder. */
    public static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Idling first lets posted adapter updates land before the measure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        layout(rv);
        // scrollToPosition only takes effect on the next layout. Without the second layout, an
        // off-screen row has no holder and the assert fails.
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", h);
        return h;
    }

    private static void layout(View v) {
        // The fixed 1080x1920 size stands for a phone screen. Rows beyond it are only laid out
        // after the scroll.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Taps the row: the row's own click listener runs. */
    public static void tapRow(RecyclerView rv, int position) {
        row(rv, position).itemView.performClick();
    }

    /** Waits until the app starts an activity of the class (others started before it are passed over). */
    public static Intent started(Class<? extends Activity> c) {
        // A one-slot array, because the lambda cannot assign a local.
        Intent[] found = new Intent[1];
        AppHarness.waitFor(c.getSimpleName() + " started", () -> {
            // nextStarted drains the queue. Intents passed over here are gone for later waits,
            // while those after the match stay queued.
            for (Intent i = AppHarness.nextStarted(); i != null && found[0] == null; i = AppHarness.nextStarted()) {
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the app starts an activity for the action (others started before it are passed over). */
    public static Intent startedAction(String action) {
        Intent[] found = new Intent[1];
        AppHarness.waitFor(action + " started", () -> {
            for (Intent i = AppHarness.nextStarted(); i != null && found[0] == null; i = AppHarness.nextStarted()) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the activity of the class the app started, with the Intent it used. */
    public static <T extends Activity> ActivityController<T> openStarted(Class<T> c) {
        return Robolectric.buildActivity(c, started(c)).setup();
    }

    /**
     * Waits until the app navigates to the route (its target started, or, while the target is not in the build,
     * the route reported lost to ARouter's degrade service) and returns the extras it was sent with.
     */
    static Bundle routed(String path, String className) {
        Intent[] started = new Intent[1];
        AppHarness.waitFor("navigation to " + path, () -> {
            for (Intent i = AppHarness.nextStarted(); i != null && started[0] == null; i = AppHarness.nextStarted()) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    started[0] = i;
                }
            }
            // Either a start or a lost route ends the wait.
            return started[0] != null || AppHarness.lostRoute(path) != null;
        });
        if (started[0] != null) {
            // A started Intent without extras gives an empty Bundle, never null.
            return started[0].getExtras() == null ? new Bundle() : started[0].getExtras();
        }
        Postcard p = AppHarness.lostRoute(path);
        AppHarness.waitForRoute(path, className);
        return p.getExtras();
    }
}
