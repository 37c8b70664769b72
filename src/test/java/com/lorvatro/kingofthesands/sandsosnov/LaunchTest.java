/*
 * Robolectric tests for app start-up and the launcher SandsosnovActivity, the deep-link and
 * attribution handling, and the link format built by DataHolder.composeMessage. Every expected key
 * and text piece comes from d(), so the tests compare against the same decrypted strings the app
 * uses. They rely on the stubs: AppsFlyerLib reports failure at once, so no conversion data
 * arrives. OneSignal keeps its context and app id in static fields and stores tags in preferences,
 * so the tests can read them back.
 */
package com.lorvatro.kingofthesands.sandsosnov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.data.DataHolder;
import app.pelvimex.ConversionDataListener;
import app.pelvimex.DeepLinkLauncher;

import applinks.AppLinkInfo;

import com.onesignal.OneSignalPrefs;
import com.onesignal.OneSignal;

import holder.ResultHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import results.VoidResult;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Extra key under which the launched VebkingActivity receives its web address. Several tests
     * below read the composed link from it.
     */
    private static final String LINK_EXTRA = d(809518593993205691L);

    @Test
    public void appStartSetsUpThePushServiceWithItsAppId() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name Onskings as the application, and its start-up must hand itself to
        // OneSignal, which the stub keeps in a static field.
        assertTrue(app instanceof Onskings);
        assertSame(app, OneSignal.context);
        assertEquals(d(809518486619023291L), OneSignal.appId);
    }

    @Test
    public void newInstallOpensTheWebScreenWithTheStoredMode() {
        // An empty intent stands for a fresh install with nothing saved. The first activity
        // started must be the web screen, with the expected mode value in its extra.
        Intent opened = shadowOf(launch(new Intent())).getNextStartedActivity();
        assertEquals(VebkingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(d(809513242463954875L), opened.getStringExtra(d(809512641168533435L)));
    }

    @Test
    public void attributionModeTurnsTheLaunchLinkIntoTheWebAddress() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the mode is on disk before the activity created below
        // reads it.
        app.getSharedPreferences(d(809513354133104571L), Context.MODE_PRIVATE).edit()
                .putString(d(809513272528725947L), d(809513195219314619L)).commit();
        SandsosnovActivity launcher = launch(new Intent().setData(Uri.parse("https://example.test/start")));
        Intent opened = null;
        // The web screen is started asynchronously, so the test polls for up to 500 × 20 ms = 10 s
        // and fails on null after that.
        for (int wait = 0; opened == null && wait < 500; wait++) {
            Thread.sleep(20);
            opened = shadowOf(launcher).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(VebkingActivity.class.getName(), opened.getComponent().getClassName());
        String link = opened.getStringExtra(LINK_EXTRA);
        // No conversion data came, so the link has no reference and the default status.
        assertTrue(link, link.startsWith(d(809520002742478779L) + "com.comut" + d(809519998447511483L)));
        assertTrue(link, link.contains(d(809519534591043515L) + "https://" + d(809519349907449787L)));
        // The composed link must also be saved in preferences under its own decrypted file and
        // key, exactly as it was sent.
        assertEquals(link, app.getSharedPreferences(d(809520294800254907L), 0).getString(d(809518624057976763L), null));
    }

    @Test
    public void launcherTakesTheLinkFromAppLinksDataArgsOrData() {
        Bundle appLinks = new Bundle();
        appLinks.putString("target_url", "applinks://one");
        // The three places a link can come from: an applinks bundle with target_url, a JSON args
        // string, and the intent's data URI.
        Intent[] intents = {new Intent().putExtra("al_applink_data", appLinks),
                new Intent().putExtra("com.facebook.platform.APPLINK_ARGS", "{\"target_url\":\"argslink://two\"}"),
                new Intent().setData(Uri.parse("datalink://three"))};
        String[] slices = {"applinks", "argslink", "datalink"};
        for (int i = 0; i < intents.length; i++) {
            SandsosnovActivity launcher = launch(intents[i]);
            // Drops whatever the launch itself started, so the next started activity is the one
            // from onAppLink.
            shadowOf(launcher).clearNextStartedActivities();
            // onAppLink(null) passes no app-link result, so the launcher must fall back on the
            // link found in the activity's intent.
            new DeepLinkLauncher(new DataHolder(launcher), "h", null, null, "s", "l", "d", "f").onAppLink(null);
            String link = shadowOf(launcher).getNextStartedActivity().getStringExtra(LINK_EXTRA);
            assertTrue(link, link.contains(d(809519534591043515L) + slices[i]));
        }
    }

    @Test
    public void launcherSendsThePushTagWhenTheLinkHoldsTheMarker() {
        SandsosnovActivity launcher = launch(new Intent());
        // The tag sits between two decrypted markers, and the text after the second marker
        // ("rest") must not end up in it.
        String reference = d(809518284755560379L) + d(809518228920985531L) + "tag" + d(809518203151181755L) + "rest";
        new DeepLinkLauncher(new DataHolder(launcher), "h", reference, null, "s", "l", "d", "f").onAppLink(null);
        // Reading through OneSignalPrefs works because the stub's sendTag stores tags in that
        // preferences file.
        assertEquals("tag", OneSignalPrefs.getString(OneSignalPrefs.PREFS_ONESIGNAL, d(809518658417715131L), null));
    }

    @Test
    public void conversionDataHandsOnBothValuesOrNulls() {
        List<Object> got = new ArrayList<>();
        ConversionDataListener listener = new ConversionDataListener((first, second) -> {
            got.add(first);
            got.add(second);
            return VoidResult.INSTANCE;
        });
        Map<String, Object> data = new HashMap<>();
        data.put(d(809512559564154811L), "source");
        // The second value is an Integer but must reach the callback as the text "7".
        data.put(d(809512520909449147L), 7);
        listener.onConversionDataSuccess(data);
        // With the first key gone, the first value arrives as null while the second is still "7".
        data.remove(d(809512559564154811L));
        listener.onConversionDataSuccess(data);
        // A failure hands on two nulls. That gives six entries in all over the three calls.
        listener.onConversionDataFail("none");
        assertEquals(Arrays.asList("source", "7", null, "7", null, null), got);
    }

    @Test
    public void composeMessageFormsAndStatusRule() {
        // Common start of every form: fixed pieces around the host "h" and the values "s" and "l".
        String base = d(809520002742478779L) + "h" + d(809519998447511483L) + d(809519989857576891L) + "s"
                + d(809519946907903931L) + "l";
        // No link and no reference: both trailing values "d" and "f" are appended.
        assertEquals(base + d(809519770814244795L) + "d" + d(809519723569604539L) + "f", compose(null, null, null));
        // A reference replaces the "d"/"f" tail with its own piece and "r".
        assertEquals(base + d(809519676324964283L) + "r", compose(null, "r", null));
        // A link wins over a reference: "r" is absent, and the link is cut to "scheme:/" after
        // another piece.
        assertEquals(base + d(809519298367842235L) + "scheme:/", compose("scheme://host", "r", null));
        String linked = base + d(809519534591043515L) + "scheme:/";
        String tail = d(809519345612482491L) + "d";
        assertEquals(linked + d(809519349907449787L) + tail, compose("scheme://host", null, null));
        // A null status and this decrypted status give the same text, so it acts as the default
        // status.
        assertEquals(linked + d(809519349907449787L) + tail, compose("scheme://host", null, d(809519461576599483L)));
        // Any other status, here "paid", goes between the link and the "d" tail under a different
        // separator.
        assertEquals(linked + d(809519397152090043L) + "paid" + tail, compose("scheme://host", null, "paid"));
    }

    /**
     * An empty ResultHolder stands for "no app link". An AppLinkInfo is filled in only when uri is
     * given.
     */
    private static String compose(String uri, String reference, Object status) {
        ResultHolder<AppLinkInfo> entry = new ResultHolder<>();
        if (uri != null) {
            entry.value = new AppLinkInfo();
            entry.value.uri = Uri.parse(uri);
        }
        return DataHolder.composeMessage(null, "h", reference, status, "s", "l", "d", "f", entry);
    }

    private static SandsosnovActivity launch(Intent extras) {
        Context app = RuntimeEnvironment.getApplication();
        // Starts from the manifest's launch intent so the activity runs as it does on a real
        // launch.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtras(extras);
        // putExtras copies only extras, not the data URI, so the link is set here separately.
        intent.setData(extras.getData());
        // setup() runs create, start and resume, so the launch logic has run when this returns.
        return Robolectric.buildActivity(SandsosnovActivity.class, intent).setup().get();
    }

    private static String d(long id) {
        return strcrypt.StringDecryptor.decrypt(id);
    }
}
