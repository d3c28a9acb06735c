package xyz.zenrino.welretra.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;
import xyz.zenrino.stubserver.StubServer;

/**
 * Test plumbing shared by the screen tests: the server stand-in on 127.0.0.1 (started in @BeforeClass, before
 * Robolectric creates the Application, whose Config.init then reads -Dwelretra.api.url), waiting for Rx work that ends
 * on the main looper, the last toast, routes that ARouter could not match, and the process-wide state that one
 * test leaves behind (ARouter's init, the stored user, the token header, FileProvider's folders), cleared in @After.
 */
public final class AppHarness {
    public static final String API_URL_PROPERTY = "welretra.api.url";
    /** the share host of QR and share links: the server issues them on it and the app's scanner opens them */
    public static final String SHARE_URL_PROPERTY = "welretra.share.url";
    /**
     * Limit for each waitFor call, not for a whole test.
     */
    private static final long TIMEOUT_MS = 15_000;

    private static StubServer sServer;

    private AppHarness() {
    }

    /** @BeforeClass: a fresh server on a free loopback port; the Applications of the class's tests call it. */
    public static StubServer startServer() throws Exception {
        // Any server a previous class left running is stopped first.
        stopServer();
        sServer = new StubServer();
        // Port 0 lets the system choose a free port.
        sServer.start(0);
        sServer.setShareHost(sServer.baseUrl());
        // Must be set before the Application is created, since Config.init reads it only there.
        System.setProperty(API_URL_PROPERTY, sServer.baseUrl());
        System.setProperty(SHARE_URL_PROPERTY, sServer.shareHost());
        return sServer;
    }

    /** @AfterClass */
    public static void stopServer() {
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
        // Cleared, so a later class without a server cannot reach a port that is now closed.
        System.clearProperty(API_URL_PROPERTY);
        System.clearProperty(SHARE_URL_PROPERTY);
    }

    public static StubServer server() {
        assertNotNull("AppHarness.startServer() in @BeforeClass", sServer);
        return sServer;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * @Before: the state a new process has, whatever ran before in this JVM (other test classes do not reset), and
     * ARouter initialised with this test's Application as the App does.
     */
    public static void begin() throws Exception {
        // reset() must come first: ARouter.init does nothing while hasInit is still true.
        reset();
        ARouter.init(app());
    }

    /**
     * @After: forgets what a test leaves in static state, so the next test's Application starts as a new process
     * would: ARouter initialises again with that Application, no user is held in memory, no token is sent.
     */
    public static void reset() throws Exception {
        // Same lock as onLost and the static synchronized find, which both lock LostRoutes.class.
        synchronized (LostRoutes.class) {
            LostRoutes.sLost.clear();
        }
        // Both init flags are cleared and the route table suspended, so the next init loads the
        // routes again with the new Application.
        setStatic(ARouter.class, "hasInit", false);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        Method suspend = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter").getMethod("suspend");
        suspend.invoke(null);
        // Drops the singleton, so no user is held in memory.
        setStatic(UserContainer.class, "mInstance", null);
        // FileProvider keeps the folders of the first Application it served; each test's Application has new ones
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        HeaderInterceptor.Companion.setTOKEN(null);
        // screens a test leaves open keep their presenters' bus subscriptions: the next test's events reach none of them
        Field bus = RxBus.class.getDeclaredField("mBus");
        bus.setAccessible(true);
        // A new subject: subscribers left on the old one no longer receive events.
        bus.set(RxBus.getDefault(), PublishSubject.create().toSerialized());
        // payments end cancelled again unless the next test pays (PayTask / WXAPIFactory.completeNextPay)
        PayTask.cancelPayments();
        WXAPIFactory.cancelPayments();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper (where Rx results, toasts and ARouter's navigation land) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Idles before each check, so results posted since the last check are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that holds at the deadline
            // still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + toastText() + ")");
            }
            try {
                // The sleep lets background threads, such as network calls, make progress between
                // idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets work already started (requests in flight, posted callbacks) finish, for checks that nothing happened. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Idles once more at the end, so settle(0) still runs the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast shown (ToastUtil's or Toast.makeText's), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Toasts built on a custom view have no plain text, so their views are searched instead.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        return textIn(toast.getView());
    }

    private static String textIn(View v) {
        // Depth first: the first TextView with any text wins.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = textIn(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        // Only the latest toast is compared, so one with the same text left from an earlier step
        // satisfies this at once.
        waitFor("toast \"" + text + "\"", () -> text.equals(toastText()));
    }

    /** The next activity the app started (explicit Intent or ARouter), or null. */
    public static Intent nextStarted() {
        // Each started intent is returned once and then used up.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Waits until the app navigates to the route: either an activity of the class that carries it was started, or
     * (while that class is not in the build) ARouter reported the route lost. Returns the flags it was sent with; that
     * navigation is then used up.
     */
    public static int waitForRoute(String path, String className) {
        Intent[] started = new Intent[1];
        waitFor("navigation to " + path, () -> {
            // The first intent started is kept, and later ones are not looked at.
            if (started[0] == null) {
                started[0] = nextStarted();
            }
            return (started[0] != null && started[0].getComponent() != null) || LostRoutes.find(path, false) != null;
        });
        if (started[0] != null && started[0].getComponent() != null) {
            assertEquals(className, started[0].getComponent().getClassName());
            return started[0].getFlags();
        }
        // Removed from the list, so the same lost navigation is not found twice.
        return LostRoutes.find(path, true).getFlags();
    }

    /** The last navigation to a route that has no target in the build, or null. */
    public static Postcard lostRoute(String path) {
        return LostRoutes.find(path, false);
    }

    /**
     * ARouter's degrade service (registered by the test-only route classes com.alibaba.android.arouter.routes.
     * ARouter$$*$$testing): it is told of every navigation whose path has no route, and keeps the postcard.
     */
    public static class LostRoutes implements DegradeService {
        static final List<Postcard> sLost = new ArrayList<>();

        /** The last lost navigation to the path; taken off the list if remove. */
        static synchronized Postcard find(String path, boolean remove) {
            // Searches from the end, so the latest navigation to the path is found.
            for (int i = sLost.size() - 1; i >= 0; i--) {
                if (path.equals(sLost.get(i).getPath())) {
                    return remove ? sLost.remove(i) : sLost.get(i);
                }
            }
            return null;
        }

        @Override
        public void onLost(Context context, Postcard postcard) {
            synchronized (LostRoutes.class) {
                sLost.add(postcard);
            }
        }

        @Override
        public void init(Context context) {
        }
    }
}
