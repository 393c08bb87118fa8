/*
 * Launches MainActivity under Robolectric and checks that its Capacitor bridge loads the local
 * origin and serves pages through its local server. The server's request interception is driven
 * directly with a proxy request instead of real network traffic.
 */
package com.minevan.teampadel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import com.getcapacitor.Bridge;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheWebContent() throws Exception {
        // Registers a WebView provider package with the shadow before the activity is built, so it
        // is in place when the bridge starts.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0.6099.230";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setup() drives the activity through its creation lifecycle, so the bridge exists when
        // getBridge() is called.
        Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();

        assertEquals("http://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        WebResourceResponse page = request(bridge, "http://localhost/");
        assertEquals(200, page.getStatusCode());
        String html = new String(page.getData().readAllBytes(), "UTF-8");
        assertTrue(html.contains("<h1>The app has started</h1>") && html.contains("var nativeBridge"));
        // A path with no matching asset yields a 404 response rather than null.
        assertEquals(404, request(bridge, "http://localhost/missing.js").getStatusCode());
    }

    private static WebResourceResponse request(Bridge bridge, String url) {
        // The proxy answers getUrl with the parsed URL, and any other call gets an empty map.
        Object request = Proxy.newProxyInstance(Bridge.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : Map.of());
        return bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) request);
    }
}
