/*
 * Checks that a login kept by UserContainer outlives the singleton: restart clears the private
 * static mInstance by reflection, so the next getInstance builds a fresh object that knows only
 * what was saved through the Context. The test saves mobile, token, user id and login time, reads
 * them back after a restart, then clears them and checks the empty values.
 */
package xyz.zenrino.libcommon.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserContainerTest {

    /** A new process: the singleton is gone, only SharedPreferences stay. */
    private static UserContainer restart() throws Exception {
        Field f = UserContainer.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        // A null receiver works because the field is static.
        f.set(null, null);
        return UserContainer.getInstance();
    }

    @Test
    public void loginSurvivesARestartAndClearForgetsIt() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        UserContainer u = restart();
        u.saveMobile(c, "13800000000");
        u.saveToken(c, "tk-1");
        u.saveUserId(c, "7");
        u.saveLoginTime(c, 1631000000000L);
        assertTrue(u.isLogin());

        u = restart();
        assertTrue("the saved login time is read back", u.isLogin());
        assertEquals(Long.valueOf(1631000000000L), u.getLoginTime(c));
        assertTrue(u.isLogin());
        assertEquals("13800000000", u.getMobile(c));
        assertEquals("tk-1", u.getToken(c));
        assertEquals("7", u.getUserId(c));

        u.clear(c);
        assertFalse(u.isLogin());
        u = restart();
        // After clear and a restart, the login time reads back as 0 and the token as an empty
        // string, not null.
        assertEquals(Long.valueOf(0), u.getLoginTime(c));
        assertEquals("", u.getToken(c));
    }
}
