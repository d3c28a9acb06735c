/*
 * Checks, under Robolectric, the template steps BaseActivity runs during setup and its fragment
 * switching. Screen records each step in a list, and start sets the static layout before building
 * because getLayout runs during setup. The tests cover a layout id, a view and an empty string as
 * the layout. They also show that showFragment hides the other tab and reuses a fragment it has
 * already added, keyed by class name.
 */
package com.welretra.base.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welretra.base.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * A marker value. When it is the layout, getLayout builds a fresh TextView with the activity
     * as its context, which start cannot do before the activity exists.
     */
    private static final Object A_VIEW = new Object();

    /** Records the template steps; getLayout() runs inside onCreate, so the layout comes from a static field. */
    public static class Screen extends BaseActivity {
        /**
         * Each test overwrites it through start, so no value carries over from one test to the
         * next.
         */
        static Object layout;
        final List<String> steps = new ArrayList<>();

        @Override
        public Object getLayout() {
            steps.add("getLayout");
            return layout == A_VIEW ? new TextView(this) : layout;
        }

        @Override
        public void initView() {
            steps.add("initView");
        }

        @Override
        public void initData() {
            steps.add("initData");
        }

        @Override
        public void listener() {
            steps.add("listener");
        }
    }

    public static class TabA extends Fragment {
    }

    public static class TabB extends Fragment {
    }

    private static Screen start(Object layout) {
        Screen.layout = layout;
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    private static ViewGroup content(Screen s) {
        return s.findViewById(android.R.id.content);
    }

    @Test
    public void layoutIdIsInflatedThenInitViewDataListenerRun() {
        Screen s = start(R.layout.base_item_botton_view_layout);
        assertEquals(List.of("getLayout", "initView", "initData", "listener"), s.steps);
        assertNotNull(s.findViewById(R.id.tv_Text));
        // The sdp sizes read during setup must be positive and grow with their names: 8 is below
        // 10, and 10 is below 12.
        assertTrue(s._8sdp > 0 && s._10sdp > s._8sdp && s._12sdp > s._10sdp);
    }

    @Test
    public void viewIsSetAsTheContent() {
        Screen s = start(A_VIEW);
        assertEquals(1, content(s).getChildCount());
        assertTrue(content(s).getChildAt(0) instanceof TextView);
        assertEquals(4, s.steps.size());
    }

    @Test
    public void emptyStringSetsNoContentButStillInitialises() {
        Screen s = start("");
        // An empty string adds no child to the content frame, yet the three later steps still run
        // in order.
        assertEquals(0, content(s).getChildCount());
        assertEquals(List.of("getLayout", "initView", "initData", "listener"), s.steps);
    }

    @Test
    public void showFragmentHidesTheOtherTabAndReusesTheAddedOne() {
        Screen s = start("");
        FrameLayout container = new FrameLayout(s);
        container.setId(R.id.ll_Container);
        s.setContentView(container);

        s.showFragment(R.id.ll_Container, TabA.class);
        // Idling the main looper lets the fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment a = s.getSupportFragmentManager().findFragmentByTag(TabA.class.getName());
        s.showFragment(R.id.ll_Container, TabB.class);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment b = s.getSupportFragmentManager().findFragmentByTag(TabB.class.getName());
        assertTrue(a.isHidden());
        assertFalse(b.isHidden());

        s.showFragment(R.id.ll_Container, TabA.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(a, s.getSupportFragmentManager().findFragmentByTag(TabA.class.getName()));
        assertFalse(a.isHidden());
        assertTrue(b.isHidden());
        // Switching back adds nothing, so the manager still holds exactly the two tabs.
        assertEquals(2, s.getSupportFragmentManager().getFragments().size());
    }
}
