/*
 * Exposes five JavaScript-callable Capacitor methods that switch full-screen mode and the status
 * bar style. Each method posts its work to the UI thread, checks that the host activity is
 * MainActivity, and delegates to the matching method there. A call then resolves with a success
 * object, or rejects if the activity is of another type. The two colour methods first parse a
 * colour string and reject the call if parsing throws. No state is kept between calls.
 */
package xyz.norvara.app;

import android.graphics.Color;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * 全屏插件
 * 提供JavaScript接口来控制全屏状态
 */
@CapacitorPlugin(name = "FullScreen")
public class FullScreenPlugin extends Plugin {

    /**
     * 启用全屏
     */
    @PluginMethod
    public void enable(PluginCall call) {
        // Android window changes must run on the UI thread, so the call is resolved or rejected
        // from inside the posted task, not when this method returns.
        getBridge().getActivity().runOnUiThread(() -> {
            // The activity is fetched again inside the task, and the type check turns any other
            // host into a rejection instead of a ClassCastException on the cast.
            if (getBridge().getActivity() instanceof MainActivity) {
                ((MainActivity) getBridge().getActivity()).enableFullScreen();

                JSObject ret = new JSObject();
                ret.put("success", true);
                call.resolve(ret);
            } else {
                call.reject("Activity is not MainActivity");
            }
        });
    }

    /**
     * 禁用全屏
     */
    @PluginMethod
    public void disable(PluginCall call) {
        getBridge().getActivity().runOnUiThread(() -> {
            if (getBridge().getActivity() instanceof MainActivity) {
                ((MainActivity) getBridge().getActivity()).disableFullScreen();

                JSObject ret = new JSObject();
                ret.put("success", true);
                call.resolve(ret);
            } else {
                call.reject("Activity is not MainActivity");
            }
        });
    }

    /**
     * 设置渐变状态栏
     */
    @PluginMethod
    public void setGradientStatusBar(PluginCall call) {
        getBridge().getActivity().runOnUiThread(() -> {
            if (getBridge().getActivity() instanceof MainActivity) {
                ((MainActivity) getBridge().getActivity()).setGradientStatusBar();

                JSObject ret = new JSObject();
                ret.put("success", true);
                // The same fixed message text is returned on every success.
                ret.put("message", "渐变状态栏已应用");
                call.resolve(ret);
            } else {
                call.reject("Activity is not MainActivity");
            }
        });
    }

    /**
     * 设置纯色状态栏
     * 参数：color (颜色值，例如 "#667eea")
     */
    @PluginMethod
    public void setSolidStatusBar(PluginCall call) {
        // The argument is read on the calling thread before posting; a missing "color" falls back
        // to "#667eea".
        String color = call.getString("color", "#667eea");

        getBridge().getActivity().runOnUiThread(() -> {
            if (getBridge().getActivity() instanceof MainActivity) {
                try {
                    // Color.parseColor accepts #RRGGBB or #AARRGGBB, adding full opacity to
                    // six-digit input, so "#667eea" becomes 0xFF667EEA. An unparsable string
                    // throws and ends in the catch below.
                    int colorInt = Color.parseColor(color);
                    ((MainActivity) getBridge().getActivity()).setSolidStatusBar(colorInt);

                    JSObject ret = new JSObject();
                    ret.put("success", true);
                    // The reply echoes the caller's original string, not the parsed int.
                    ret.put("color", color);
                    call.resolve(ret);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    call.reject("无效的颜色格式，请使用 #RRGGBB 格式");
                }
            } else {
                call.reject("Activity is not MainActivity");
            }
        });
    }

    /**
     * 设置半透明状态栏
     * 参数：
     * - color (颜色值，例如 "#000000")
     * - alpha (透明度，默认 50)
     */
    @PluginMethod
    public void setTranslucentStatusBar(PluginCall call) {
        String color = call.getString("color", "#000000");
        // Alpha defaults to 50 and is forwarded unchanged, with no range check in this method.
        int alpha = call.getInt("alpha", 50);

        getBridge().getActivity().runOnUiThread(() -> {
            if (getBridge().getActivity() instanceof MainActivity) {
                try {
                    int colorInt = Color.parseColor(color);
                    ((MainActivity) getBridge().getActivity()).setTranslucentStatusBar(colorInt, alpha);

                    JSObject ret = new JSObject();
                    ret.put("success", true);
                    ret.put("color", color);
                    // The reply echoes the alpha value that was used, including the default when
                    // the caller gave none.
                    ret.put("alpha", alpha);
                    call.resolve(ret);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    call.reject("无效的颜色格式，请使用 #RRGGBB 格式");
                }
            } else {
                call.reject("Activity is not MainActivity");
            }
        });
    }
}
