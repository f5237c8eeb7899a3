/*
 * Hosts the Capacitor bridge and registers FullScreenPlugin with it, then exposes window
 * operations that act on this activity's window. enableFullScreen and disableFullScreen hide or
 * restore the status and navigation bars together with edge-to-edge layout. The status-bar methods
 * colour the bar either solid, with a caller-chosen alpha, or transparent over a pink gradient
 * painted on the window background. No state is kept between calls.
 */
package xyz.norvara.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, where BridgeActivity builds its bridge from the
        // plugins registered so far.
        registerPlugin(FullScreenPlugin.class);
        super.onCreate(savedInstanceState);
    }

    private WindowInsetsControllerCompat insetsController() {
        return WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
    }

    public void enableFullScreen() {
        // Layout stops reserving space for the bars, so content fills the area they leave while
        // hidden.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // A swipe from the edge shows the bars briefly and they hide again, so full screen
        // survives the gesture.
        insetsController().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController().hide(WindowInsetsCompat.Type.systemBars());
    }

    public void disableFullScreen() {
        // Content is inset again before the bars reappear, so nothing is drawn underneath them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        insetsController().show(WindowInsetsCompat.Type.systemBars());
    }

    /**
     * 状态栏透明，窗口背景的渐变从其下透出
     */
    public void setGradientStatusBar() {
        getWindow().setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                ContextCompat.getColor(this, R.color.gradientStartPink), ContextCompat.getColor(this, R.color.gradientEndPink) }));
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void setSolidStatusBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * alpha: 0 (全透明) 到 255 (不透明)
     */
    public void setTranslucentStatusBar(int color, int alpha) {
        // The colour's own alpha is discarded; for example 0xFF123456 with alpha 50 gives
        // 0x32123456.
        getWindow().setStatusBarColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
