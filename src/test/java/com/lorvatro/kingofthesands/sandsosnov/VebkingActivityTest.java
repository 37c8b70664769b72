/*
 * Robolectric tests for VebkingActivity, the web screen. They cover loading the address from the
 * URL extra or a default, WebView settings, which links stay in the view and which go to other
 * apps, the marker request that leaves for KingActivity, the file chooser round trip under request
 * code 111, back handling and recreation. open() builds and resumes the activity with an optional
 * extra, and webView() finds the view by R.id.kindvebview. The tests then drive the clients
 * Robolectric recorded on that view.
 */
package com.lorvatro.kingofthesands.sandsosnov;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.comut.R;
import com.lorvatro.kingofthesands.KingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import strcrypt.StringDecryptor;

@RunWith(RobolectricTestRunner.class)
public class VebkingActivityTest {
    /**
     * Extra key the activity reads its start address from. open() sets it only for a non-null url.
     */
    private static final String URL_EXTRA = StringDecryptor.decrypt(809509909569333179L);

    @Test
    public void opensTheAddressFromItsExtraElseItsDefault() {
        WebView web = webView(open("https://example.test/page").get());
        assertEquals("https://example.test/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        // Besides JavaScript and DOM storage, mixed content must be refused and cookies accepted.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertTrue(CookieManager.getInstance().acceptCookie());
        // With no extra, the activity must load its built-in default address instead.
        assertEquals(StringDecryptor.decrypt(809509999763646395L), shadowOf(webView(open(null).get())).getLastLoadedUrl());
    }

    @Test
    public void pageAddressesStayInTheViewAndOthersGoToAnotherApp() {
        VebkingActivity activity = open("https://example.test/page").get();
        WebView web = webView(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Addresses starting with this decrypted prefix return false, so the WebView loads them
        // itself and no activity is started.
        assertFalse(client.shouldOverrideUrlLoading(web, StringDecryptor.decrypt(809510983311157179L) + "/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Any other scheme returns true and is handed to another app with the decrypted action and
        // the same data.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:someone@example.test"));
        Intent handedOn = shadowOf(activity).getNextStartedActivity();
        assertEquals(StringDecryptor.decrypt(809511576016644027L), handedOn.getAction());
        assertEquals("mailto:someone@example.test", handedOn.getDataString());
        // No app can take it: still handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "other:link"));
    }

    @Test
    public void requestWithTheMarkerLeavesForTheMenu() throws InterruptedException {
        VebkingActivity activity = open("https://example.test/page").get();
        WebView web = webView(activity);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // null means the WebView fetches the request itself. Ordinary resources are not touched.
        assertNull(client.shouldInterceptRequest(web, request("https://example.test/image.png")));
        // The marker request is also left to the WebView, but it must start KingActivity and
        // finish this screen asynchronously, hence the poll below.
        assertNull(client.shouldInterceptRequest(web, request("https://example.test/" + StringDecryptor.decrypt(809512173017098171L))));
        Intent opened = null;
        for (int wait = 0; opened == null && wait < 500; wait++) {
            Thread.sleep(20);
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(KingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Exactly one activity is started for the marker.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fileChooserHandsThePickedFilesToThePage() {
        VebkingActivity activity = open("https://example.test/page").get();
        WebView web = webView(activity);
        List<Uri[]> received = new ArrayList<>();
        Uri one = Uri.parse("content://files/one");
        Uri two = Uri.parse("content://files/two");

        // received::add serves as the file-path callback. The chooser must be started for result
        // under code 111.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, received::add, null);
        assertEquals(111, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // A result under any other request code, here 112, must not reach the callback.
        activity.onActivityResult(112, Activity.RESULT_OK, new Intent().setData(one));
        assertTrue(received.isEmpty());
        activity.onActivityResult(111, Activity.RESULT_OK, new Intent().setData(one));
        assertArrayEquals(new Uri[]{one}, received.get(0));

        // When clip data is present, its items are used instead of the data URI, so "one" appears
        // only once.
        ClipData clip = ClipData.newRawUri("files", one);
        clip.addItem(new ClipData.Item(two));
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, received::add, null);
        Intent picked = new Intent().setData(one);
        picked.setClipData(clip);
        activity.onActivityResult(111, Activity.RESULT_OK, picked);
        assertArrayEquals(new Uri[]{one, two}, received.get(1));

        shadowOf(web).getWebChromeClient().onShowFileChooser(web, received::add, null);
        // A cancelled pick must answer the page with null rather than leave it waiting.
        activity.onActivityResult(111, Activity.RESULT_CANCELED, null);
        assertNull(received.get(2));
        // No callback is waiting any more.
        activity.onActivityResult(111, Activity.RESULT_OK, new Intent().setData(two));
        assertEquals(3, received.size());
    }

    @Test
    public void backGoesBackInHistoryOrEndsTheAppOnTheExitPage() {
        VebkingActivity activity = open("https://example.test/page").get();
        // With history available, back must call goBack once instead of leaving.
        shadowOf(webView(activity)).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());

        // On this decrypted address, back must not go back in history even though history exists.
        VebkingActivity untouched = open(StringDecryptor.decrypt(809510957541353403L)).get();
        shadowOf(webView(untouched)).setCanGoBack(true);
        untouched.onBackPressed();
        assertEquals(0, shadowOf(webView(untouched)).getGoBackInvocations());

        // On this other decrypted address, back ends the process, as ShadowProcess records.
        open(StringDecryptor.decrypt(809510953246386107L)).get().onBackPressed();
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void recreationRestoresAndResumesThePage() {
        ActivityController<VebkingActivity> controller = open("https://example.test/page");
        // After recreation the page must come from saved state, showing the later history entry
        // rather than the extra's address, and the WebView must be resumed.
        shadowOf(webView(controller.get())).pushEntryToHistory("https://example.test/later");
        controller.recreate();
        WebView web = webView(controller.get());
        assertEquals("https://example.test/later", web.getUrl());
        assertTrue(shadowOf(web).wasOnResumeCalled());
    }

    private static ActivityController<VebkingActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VebkingActivity.class);
        if (url != null) {
            intent.putExtra(URL_EXTRA, url);
        }
        // setup() runs create, start and resume, so the WebView and its clients exist when tests
        // use it.
        return Robolectric.buildActivity(VebkingActivity.class, intent).setup();
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.kindvebview);
    }

    private static WebResourceRequest request(String url) {
        // Minimal request: only the URL varies. It is never main frame, redirect or gesture,
        // always GET with no headers.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
