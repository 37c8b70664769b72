/*
 * Exercises DataHolder, whose constructor argument decides its role. It can be a cache writer, a
 * token reader, connection callbacks for a CompositeApiClient, a push-language reader, a Bundle
 * store or a keyframe holder. For an int, the number chooses a backing value. Robolectric supplies
 * Context, Bundle, Handler and Looper as on a device, and each test builds its own DataHolder.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import animation.PathListKeyframe;
import animation.PathSimpleKeyframe;

import cache.ContextCacheProvider;

import com.google.android.gms.common.api.internal.CompositeApiClient;
import com.onesignal.OneSignal;

import connection.ConnectionResult;

import core.PreferencesWrapper;

import iid.InstanceIdClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import keyframe.Keyframe;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class DataHolderTest {
    @Test
    public void writeToCacheCopiesTheStreamUnderItsTempNameReplacingAPlainFile() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file is created where the cache folder belongs, so the test shows that
        // writeToCache still writes into a folder of that name.
        assertTrue(folder.createNewFile());
        DataHolder cache = new DataHolder(new ContextCacheProvider(context));
        File written = cache.writeToCache("https://example.test/a.json", new ByteArrayInputStream("{}".getBytes()), new FileExtension(".json"));
        assertEquals(new File(folder, "lottie_cache_httpsexampletestajson.temp.json"), written);
        assertEquals("{}", new String(Files.readAllBytes(written.toPath())));
    }

    @Test
    public void getTokenReadsTheAnswerOrThrowsItsError() {
        DataHolder tokens = new DataHolder(new InstanceIdClient() {
        });
        // A registration_id or unregistered key yields its own value as the token.
        assertEquals("abc", tokens.getToken(answer("registration_id", "abc")));
        assertEquals("gone", tokens.getToken(answer("unregistered", "gone")));
        // Each row is key, value and expected message: error maps RST to INSTANCE_ID_RESET and
        // keeps TIMEOUT, while an unknown key or a null bundle gives SERVICE_NOT_AVAILABLE.
        String[][] failures = {{"error", "RST", "INSTANCE_ID_RESET"}, {"error", "TIMEOUT", "TIMEOUT"},
                {"other", "x", "SERVICE_NOT_AVAILABLE"}, {null, null, "SERVICE_NOT_AVAILABLE"}};
        for (String[] failure : failures) {
            // answer(null) passes a null array, so the result's bundle is null.
            TaskResult result = failure[0] == null ? answer(null) : answer(failure[0], failure[1]);
            Throwable thrown = assertThrows(IOException.class, () -> tokens.getToken(result));
            assertEquals(failure[2], thrown.getMessage());
        }
    }

    @Test
    public void connectionCallbacksAlternateStoreResultsAndReleaseTheLock() {
        List<String> heard = new ArrayList<>();
        // The two lambdas record what the client forwards: the first gets a cause and a flag, the
        // second a lone cause.
        CompositeApiClient client = new CompositeApiClient((cause, flag) -> heard.add(cause + " " + flag),
                cause -> heard.add(String.valueOf(cause)));
        ReentrantLock lock = (ReentrantLock) client.lock;
        DataHolder callbacks = new DataHolder(client, null);
        ConnectionResult failed = new ConnectionResult(8);
        callbacks.onConnectionFailed(failed);
        assertSame(failed, client.firstResult);
        // After the failure, suspended(4, true) marks the client suspended and forwards only "4";
        // connected stores SUCCESS; suspended(5, true) clears both and forwards "5 true".
        callbacks.onConnectionSuspended(4, true);
        assertTrue(client.suspended);
        callbacks.onConnected(null);
        assertSame(ConnectionResult.SUCCESS, client.firstResult);
        callbacks.onConnectionSuspended(5, true);
        assertFalse(client.suspended);
        assertNull(client.firstResult);
        assertEquals(Arrays.asList("4", "5 true"), heard);
        // Every callback has released the client's lock by the time it returns.
        assertFalse(lock.isLocked());

        CompositeApiClient failing = new CompositeApiClient(null, null);
        // With null listeners the forward throws, and the lock check after it shows the lock is
        // released on the failing path too.
        assertThrows(NullPointerException.class, () -> new DataHolder(failing, null).onConnectionSuspended(1, false));
        assertFalse(((ReentrantLock) failing.lock).isLocked());
    }

    @Test
    public void languageIsThePushServicesStoredOneElseEnglish() {
        DataHolder language = new DataHolder(new PreferencesWrapper() {
        });
        // Until the push service stores PREFS_OS_LANGUAGE, the language falls back to en.
        assertEquals("en", language.getLanguage());
        OneSignal.sendTag("PREFS_OS_LANGUAGE", "de");
        assertEquals("de", language.getLanguage());
        // A null wrapper makes getLanguage throw rather than fall back.
        assertThrows(NullPointerException.class, () -> new DataHolder((PreferencesWrapper) null).getLanguage());
    }

    @Test
    public void bundleStorePutsAndReadsItsBundle() {
        // Number 8 gives a Bundle-backed store, as numberPicksTheBackingValue confirms.
        DataHolder store = new DataHolder(8);
        store.putString("name", "sand");
        store.putLong("count", 9L);
        assertEquals("sand", store.getString("name"));
        assertEquals(Long.valueOf(9), store.getLong("count"));
        // A missing int reads as 0, not null, so only containsKey tells absent keys apart.
        assertEquals(Integer.valueOf(0), store.getInt("missing"));
        assertTrue(store.containsKey("name"));
        assertFalse(store.containsKey("missing"));
        assertTrue(store.getBoolean("missing", true));
        assertEquals("sand", ((Bundle) store.getBundle()).getString("name"));
    }

    @Test
    public void keyframesPickTheirPathForm() {
        Keyframe<Object> still = () -> true;
        Keyframe<Object> moving = () -> false;
        // hasSingleKeyframe holds only for exactly one static keyframe; one moving keyframe, two
        // static ones or none all fail.
        assertTrue(new DataHolder(Collections.singletonList(still)).hasSingleKeyframe());
        assertFalse(new DataHolder(Collections.singletonList(moving)).hasSingleKeyframe());
        assertFalse(new DataHolder(Arrays.asList(still, still)).hasSingleKeyframe());
        assertFalse(new DataHolder(Collections.emptyList()).hasSingleKeyframe());
        List<Keyframe<Object>> frames = Arrays.asList(still, moving);
        DataHolder path = new DataHolder(frames);
        // The form follows the first keyframe only: a still first gives PathListKeyframe over the
        // very same list object, and a moving first gives PathSimpleKeyframe.
        assertTrue(path.getPathKeyframes() instanceof PathListKeyframe);
        assertSame(frames, path.getPathKeyframes().keyframes);
        assertTrue(new DataHolder(Arrays.asList(moving, still)).getPathKeyframes() instanceof PathSimpleKeyframe);
    }

    @Test
    public void numberPicksTheBackingValue() throws Exception {
        // Each number maps to its own backing type: 3 to a Handler on the main looper, 5 to a
        // ConcurrentHashMap, 8 to a Bundle and 0 to an ArrayDeque.
        assertEquals(Looper.getMainLooper(), ((Handler) new DataHolder(3).value).getLooper());
        assertTrue(new DataHolder(5).value instanceof ConcurrentHashMap);
        assertTrue(new DataHolder(8).value instanceof Bundle);
        assertTrue(new DataHolder(0).value instanceof ArrayDeque);
        // 9 and a JSONObject argument both print as ImmutableJSONObject, and 9 holds an empty
        // object.
        assertEquals("ImmutableJSONObject{jsonObject={}}", new DataHolder(9).toString());
        assertEquals("ImmutableJSONObject{jsonObject={\"a\":1}}", new DataHolder(new JSONObject("{\"a\":1}")).toString());
    }

    private static TaskResult answer(String... keyAndValue) {
        // A null varargs array means a null result bundle; otherwise the first two strings become
        // its one entry.
        Bundle bundle = keyAndValue == null ? null : new Bundle();
        if (bundle != null) {
            bundle.putString(keyAndValue[0], keyAndValue[1]);
        }
        return new TaskResult() {
            @Override
            public <X extends Throwable> Object getResultOrThrow(Class<X> failureType) {
                // Never throws, so failures reach getToken only through the bundle's contents.
                return bundle;
            }
        };
    }
}
