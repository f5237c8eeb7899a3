/*
 * Robolectric tests that drive FullScreenPlugin the way the page does. Each call builds a bridge
 * message and posts it to the WebView's androidBridge interface. It then idles the main looper
 * until the evaluated callback script carries that call's id, and parses the answer. Assertions
 * read the resulting window state from MainActivity. The setup fakes the installed WebView package
 * before building the activity. The last test points host at a plain BridgeActivity to check that
 * every method is refused there.
 */
package xyz.norvara.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.WindowInsets.Type;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.MessageHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Calls FullScreen through Capacitor's bridge as the page does. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenPluginTest {

    /**
     * The MainActivity built in setup, whose window the assertions inspect.
     */
    private MainActivity activity;
    /**
     * Activity whose bridge receives calls; it starts as the same object as activity and is
     * reassigned only in the rejection test.
     */
    private BridgeActivity host;
    /**
     * Counter that gives each message a fresh callbackId, so an answer to an earlier call is never
     * taken for the current one.
     */
    private int calls;

    @Before
    public void start() {
        // The host's part: Capacitor's bridge reads the installed WebView's version.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // The fake WebView package is set first because the bridge reads it while the activity is
        // being set up.
        host = activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Posts FullScreen.method(options) as native-bridge.js does and returns the page's answer. */
    private JSONObject call(String method, String options) throws Exception {
        // Holds the opening of the message JSON; on the third call it is {"callbackId":"3", and
        // substring(1) drops the brace so the text can be found inside the answer script.
        String id = "{\"callbackId\":\"" + ++calls + "\"";
        ShadowWebView webView = shadowOf(host.getBridge().getWebView());
        ((MessageHandler) webView.getJavascriptInterface("androidBridge"))
                .postMessage(id + ",\"pluginId\":\"FullScreen\",\"methodName\":\"" + method + "\",\"options\":" + options + "}");
        // Polls up to 1000 times with a 10 ms sleep, roughly ten seconds, idling the main looper
        // each round so posted work and the answer can run.
        for (int i = 0; i < 1000; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            String script = webView.getLastEvaluatedJavascript();
            if (script != null && script.contains(id.substring(1))) {
                // Takes the text from the first brace and drops the script's last character,
                // leaving the JSON object.
                return new JSONObject(script.substring(script.indexOf('{'), script.length() - 1));
            }
        }
        throw new AssertionError("no answer to " + method);
    }

    private int shownBars() {
        // Masks the requested visible types to the two bar types: 0 means both are hidden, and
        // both bits set means both are shown.
        return activity.getWindow().getInsetsController().getRequestedVisibleTypes() & (Type.statusBars() | Type.navigationBars());
    }

    @Test
    public void startThenEnableAndDisableFullScreen() throws Exception {
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        JSONObject answer = call("enable", "{}");
        System.out.println("FullScreen.enable -> " + answer);
        assertEquals("{\"success\":true}", answer.get("data").toString());
        assertEquals(0, shownBars());
        call("disable", "{}");
        assertEquals(Type.statusBars() | Type.navigationBars(), shownBars());
    }

    @Test
    public void gradientStatusBar() throws Exception {
        call("setGradientStatusBar", "{}");
        // 0 is Color.TRANSPARENT.
        assertEquals(0, activity.getWindow().getStatusBarColor());
        assertArrayEquals(new int[] { activity.getColor(R.color.gradientStartPink), activity.getColor(R.color.gradientEndPink) },
                ((GradientDrawable) activity.getWindow().getDecorView().getBackground()).getColors());
    }

    @Test
    public void solidStatusBarAndBadColours() throws Exception {
        // A known colour is set first so the failing calls below can be shown to leave it
        // unchanged.
        call("setSolidStatusBar", "{\"color\":\"#123456\"}");
        for (String method : new String[] { "setSolidStatusBar", "setTranslucentStatusBar" }) {
            // An empty string and a five-digit hex value are both expected to be refused.
            for (String color : new String[] { "", "#12345" }) {
                assertEquals(false, call(method, "{\"color\":\"" + color + "\"}").get("success"));
                assertEquals(0xFF123456, activity.getWindow().getStatusBarColor());
            }
        }
    }

    @Test
    public void translucentStatusBarTakesFiftyWhenNoAlphaIsGiven() throws Exception {
        JSONObject answer = call("setTranslucentStatusBar", "{\"color\":\"#123456\"}");
        assertEquals("{\"success\":true,\"color\":\"#123456\",\"alpha\":50}", answer.get("data").toString());
        // The default alpha 50 is 0x32, which becomes the top byte over the RGB 123456.
        assertEquals(0x32123456, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void everyCallIsRejectedOutsideMainActivity() throws Exception {
        ActivityController<BridgeActivity> controller = Robolectric.buildActivity(BridgeActivity.class);
        // The plugin is registered before setup, so it loads even though the host is not
        // MainActivity.
        controller.get().registerPlugin(FullScreenPlugin.class);
        host = controller.setup().get();
        for (String method : new String[] { "enable", "disable", "setGradientStatusBar", "setSolidStatusBar", "setTranslucentStatusBar" }) {
            assertEquals("Activity is not MainActivity", call(method, "{}").getJSONObject("error").get("message"));
        }
    }
}
