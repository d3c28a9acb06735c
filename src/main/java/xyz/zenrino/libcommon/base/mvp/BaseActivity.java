package xyz.zenrino.libcommon.base.mvp;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import xyz.zenrino.libcommon.action.ActivityManager;

/**
 * MVP screen: routed extras are injected, then the view from getView() becomes the content view
 * and initView() runs; deinitView() runs when the screen is destroyed. While it lives, the screen
 * is listed in ActivityManager.sActivityMap under its class name.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Height of the status bar, filled in by screens that lay out under it.
     */
    protected int mStateBarHeight = 0;

    public abstract View getView();

    public abstract void initView();

    public abstract void deinitView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are injected before getView() and initView(), so both can read the routed fields.
        ARouter.getInstance().inject(this);
        // Keyed by class name, so a second instance of the same screen replaces the first one's
        // entry.
        ActivityManager.INSTANCE.getSActivityMap().put(getClass().getName(), this);
        setContentView(getView());
        initView();
    }

    @Override
    protected void onDestroy() {
        // deinitView runs before the map entry is removed and before super.onDestroy.
        deinitView();
        // a newer instance of the same screen may have taken the entry already
        if (ActivityManager.INSTANCE.getSActivityMap().get(getClass().getName()) == this) {
            ActivityManager.INSTANCE.getSActivityMap().remove(getClass().getName());
        }
        super.onDestroy();
    }

    /**
     * Colours the status bar; a light colour gets dark status icons so they stay readable.
     */
    public void setStateBarColor(int color) {
        // A translucent status bar would not show the colour set below, so that flag is cleared
        // first.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(color);
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Luminance runs from 0 to 1. Above 0.5 counts as light; white, at 1.0, gets dark icons.
        if (ColorUtils.calculateLuminance(color) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Full screen: hides the navigation and status bars until the user swipes them back.
     */
    public void hideBottomUIMenu() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With STICKY, bars the user swipes in show only for a moment and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Callable from any thread: the toast is made on the main thread.
     */
    public void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }
}
