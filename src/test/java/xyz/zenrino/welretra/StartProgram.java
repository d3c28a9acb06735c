package xyz.zenrino.welretra;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.login.LoginRes;
import xyz.zenrino.libnet.http.bean.login.LoginReq;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The start command (README): the server stand-in on 127.0.0.1, the Application that the manifest names, the
 * launcher activity from the manifest's MAIN/LAUNCHER filter; the splash runs its course, and what the screen it
 * opens shows is printed. Not part of the test suite (its name doesn't end in Test); run it with
 * {@code mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHarness.stopServer();
    }

    @Test
    public void start() throws Exception {
        String stored = System.getProperty("welretra.start.login");
        if (stored != null) {
            // The limit of 2 keeps colons inside the password: "13800000001:a:b" gives the mobile
            // "13800000001" and the password "a:b"; a value without a colon leaves account[1] out
            // of range.
            String[] account = stored.split(":", 2);
            ResultBean<LoginRes> login = HttpManager.Companion.getInstance().getHttpService()
                    .login(new LoginReq(account[0], account[1], null, null, null, "start", "2")).blockingFirst();
            // Any code other than 200 stops the run with the server's message.
            if (login.getCode() != 200) {
                throw new AssertionError("login " + account[0] + ": " + login.getMsg());
            }
            UserContainer.getInstance().saveMobile(AppHarness.app(), account[0]);
            UserContainer.getInstance().saveToken(AppHarness.app(), login.getData().getToken());
            UserContainer.getInstance().saveLoginTime(AppHarness.app(), System.currentTimeMillis());
        }
        Intent launch = AppHarness.app().getPackageManager().getLaunchIntentForPackage(AppHarness.app().getPackageName());
        Activity screen = open(launch);
        print("launcher", screen);
        Intent[] next = new Intent[1];
        // nextStarted takes the started Intent off the queue, so it is kept in next[0] as the
        // lambda finds it.
        AppHarness.waitFor("the splash to open the next screen", () -> (next[0] = AppHarness.nextStarted()) != null);
        print("after the splash", open(next[0]));
        if (stored != null) {
            // The extra wait expects the screen after the splash to start the main screen when a
            // login is stored.
            AppHarness.waitFor("the stored login to open the main screen", () -> (next[0] = AppHarness.nextStarted()) != null);
            print("after the stored login", open(next[0]));
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The Intent must name a component; the class is loaded by that name.
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        // Half a second of looper time lets in-flight requests and posted callbacks update the
        // screen before its text is read.
        AppHarness.settle(500);
        return a;
    }

    private static void print(String when, Activity a) {
        // "(finishing)" marks a screen that has already finished itself, such as a splash that has
        // moved on.
        System.out.println("SCREEN (" + when + "): " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        texts(a.getWindow().getDecorView(), "  ");
    }

    private static void texts(View v, String indent) {
        // isShown is false when the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty EditText prints its hint instead; other empty TextViews print nothing.
            if (t.getText().length() > 0) {
                System.out.println("SCREEN " + indent + v.getClass().getSimpleName() + ": " + t.getText());
            } else if (v instanceof EditText && t.getHint() != null) {
                System.out.println("SCREEN " + indent + v.getClass().getSimpleName() + " (hint): " + t.getHint());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children keep the same indent at every depth, so the output is a flat list in
                // tree order.
                texts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }
}
