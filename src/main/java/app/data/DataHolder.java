/*
 * Holds one value whose kind is tagged by an int, and implements several unrelated interfaces over
 * it. Each constructor sets the tag and value, and each method casts value to the class it needs,
 * so calling a method that does not match the held value throws ClassCastException. The Bundle
 * accessors, keyframe accessors, connection callbacks, token extraction and cache-file methods
 * each serve a different kind of held value. The connection callbacks share the client's lock and
 * result fields. The static message builder depends only on its arguments.
 */
package app.data;

import tasks.ResultContinuation;
import tasks.TaskResult;

import core.ClientConnection;
import core.ConnectionCallbacks;
import core.PreferencesWrapper;

import holder.ResultHolder;

import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import animatable.AnimatableValue;
import animation.PathKeyframe;
import animation.PathListKeyframe;
import animation.PathSimpleKeyframe;

import cache.ContextCacheProvider;

import com.google.android.gms.common.api.internal.CompositeApiClient;
import com.onesignal.OneSignalPrefs;
import com.onesignal.language.LanguageProvider;
import com.lorvatro.kingofthesands.sandsosnov.SandsosnovActivity;

import compat.BundleStore;

import connection.ConnectionResult;

import iid.InstanceIdClient;

import checks.Checks;

import keyframe.Keyframe;

import applinks.AppLinkInfo;

import ranges.Range;

import text.StringSlices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import strcrypt.StringDecryptor;

public class DataHolder implements BundleStore, ConnectionCallbacks, ResultContinuation, LanguageProvider, AnimatableValue {
    /**
     * Tag set by each constructor: 0, 4, 6, 7, 9, 10 and 11 by the typed ones, or any int passed
     * to DataHolder(int). Only toString reads it.
     */
    public int type;
    /**
     * Cast by every instance method to the class that method expects; nothing checks type first.
     */
    public Object value;

    public DataHolder(CacheProvider cacheProvider) {
        this.type = 0;
        this.value = cacheProvider;
    }

    @Override
    public void onConnectionSuspended(int cause, boolean flag) {
        // The flag makes calls alternate. A call that finds it clear sets it and forwards only the
        // cause. The next call clears it, forwards cause and flag, and drops both stored results.
        // The finally releases the lock even on the early return.
        CompositeApiClient client = (CompositeApiClient) this.value;
        // The flag test, flag flip and clearing of both results run under the lock that
        // onConnected and onConnectionFailed also take, so those callbacks cannot interleave with
        // this one.
        client.lock.lock();
        try {
            if (client.suspended) {
                client.suspended = false;
                client.suspendListener.onConnectionSuspended(cause, flag);
                client.firstResult = null;
                client.secondResult = null;
                return;
            }
            client.suspended = true;
            client.causeListener.onConnectionSuspended(cause);
        } finally {
            client.lock.unlock();
        }
    }

    @Override
    public String getLanguage() {
        // The check only requires a held wrapper; the language itself is read through static
        // preference access, with "en" passed as the default argument.
        Objects.requireNonNull((PreferencesWrapper) this.value);
        String prefsName = OneSignalPrefs.PREFS_ONESIGNAL;
        return OneSignalPrefs.getString(prefsName, "PREFS_OS_LANGUAGE", "en");
    }

    public DataHolder(PreferencesWrapper preferences) {
        this.type = 10;
        this.value = preferences;
    }

    public File getNetworkCacheDir() {
        ContextCacheProvider cacheProvider = (ContextCacheProvider) this.value;

        // The directory sits inside the context's cache directory under a fixed name.
        File parent = new File(cacheProvider.context.getCacheDir(), "lottie_network_cache");
        // A plain file at that path would block mkdirs, so it is deleted first.
        if (parent.isFile()) {
            parent.delete();
        }
        if (!parent.exists()) {
            parent.mkdirs();
        }
        return parent;
    }

    @Override
    public Object getToken(TaskResult task) {
        try {
            // The task result must be a Bundle; an IOException raised while fetching it reaches
            // the catch below and is rethrown unchanged.
            Bundle bundle = (Bundle) task.getResultOrThrow(IOException.class);
            InstanceIdClient client = (InstanceIdClient) this.value;
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            StringBuilder sb;
            // Keys are checked in order: "registration_id", then "unregistered", then "error". For
            // example, {error:"RST"} throws INSTANCE_ID_RESET, {error:"X"} throws
            // IOException("X"), and a bundle with none of the three logs a warning and throws
            // SERVICE_NOT_AVAILABLE.
            String token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    // 21 is the length of "Unexpected response: ", so the builder is sized for the
                    // whole message.
                    sb = new StringBuilder(String.valueOf(bundle).length() + 21);
                    sb.append("Unexpected response: ");
                    sb.append(bundle);
                    Log.w("FirebaseInstanceId", sb.toString(), new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable thrown) {
            // Lets the checked IOException escape a method that does not declare it, keeping the
            // original throwable rather than wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        CompositeApiClient client = (CompositeApiClient) this.value;
        client.lock.lock();
        try {
            // Writes the same field that onConnected sets to SUCCESS, then joins under the lock.
            client.firstResult = result;
            CompositeApiClient.joinResults(client);
        } finally {
            client.lock.unlock();
        }

    }

    public DataHolder(CompositeApiClient client, ClientConnection connection) {
        // The connection argument is not stored; only the client is kept for the callback methods.
        this.type = 6;
        this.value = client;
    }

    @Override
    public String toString() {
        // Only tag 9 has custom text; a held {"a":1} prints as
        // ImmutableJSONObject{jsonObject={"a":1}}. Other tags fall back to Object.toString.
        switch (this.type) {
            case 9:
                StringBuilder sb = new StringBuilder("ImmutableJSONObject{jsonObject=");
                sb.append((JSONObject) this.value);
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        CompositeApiClient client = (CompositeApiClient) this.value;
        client.lock.lock();
        try {
            // The bundle is ignored; a successful connect is recorded as the SUCCESS result.
            client.firstResult = ConnectionResult.SUCCESS;
            CompositeApiClient.joinResults(client);
        } finally {
            client.lock.unlock();

        }
    }

    public DataHolder(InstanceIdClient client) {
        this.type = 7;
        this.value = client;
    }

    public DataHolder(SandsosnovActivity activity) {
        this.type = 11;
        StringDecryptor.decrypt(809520337749927867L);
        this.value = activity;
    }

    /**
     * Builds base from fixed pieces plus header, section and label, then takes one of four shapes.
     * With no entry and no reference, base, a piece, details, a piece and footer. With no entry
     * and a reference, base, a piece and the reference. With an entry, base, a piece and the uri
     * prefix, followed by the optional status part, a piece and details when reference is null.
     */
    public static final String composeMessage(DataHolder holder, String header, String reference, Object status,
            String section, String label, String details, String footer, ResultHolder<AppLinkInfo> entryRef) {
        AppLinkInfo entry = entryRef.value;
        StringDecryptor.decrypt(809520135886464955L);
        StringDecryptor.decrypt(809520101526726587L);
        StringDecryptor.decrypt(809520045692151739L);
        String base = Checks.concat(Checks.concat(Checks.concat(Checks.concat(Checks.concat(Checks.concat(StringDecryptor.decrypt(809520002742478779L),
                header), StringDecryptor.decrypt(809519998447511483L)),
                StringDecryptor.decrypt(809519989857576891L)), section),
                StringDecryptor.decrypt(809519946907903931L)), label);
        // This initial value is replaced in every case, since the second test below is the
        // negation of the first.
        String result = StringDecryptor.decrypt(809519912548165563L);
        if (Checks.areEqual(entry, null)) {
            Checks.checkNotNullValue(base, StringDecryptor.decrypt(809519908253198267L));
            StringDecryptor.decrypt(809519869598492603L);
            StringDecryptor.decrypt(809519813763917755L);
            StringBuilder builder;
            if (Checks.areEqual(reference, null)) {
                builder = new StringBuilder(new StringBuilder(base)
                        .append(StringDecryptor.decrypt(809519770814244795L)).append(details).toString());
                builder.append(StringDecryptor.decrypt(809519723569604539L));
                builder.append(footer);
            } else {
                builder = new StringBuilder(base);
                builder.append(StringDecryptor.decrypt(809519676324964283L));
                builder.append(reference);
            }
            result = builder.toString();
        }
        // Runs exactly when the first branch did not, so only one of the two builders sets result.
        if (!Checks.areEqual(entry, null)) {
            Checks.checkNotNullValue(base, StringDecryptor.decrypt(809519629080324027L));
            StringDecryptor.decrypt(809519590425618363L);
            boolean noReference = Checks.areEqual(reference, null);
            StringBuilder builder = new StringBuilder(base);
            if (noReference) {
                StringBuilder withPrefix = builder.append(StringDecryptor.decrypt(809519534591043515L));
                Checks.checkNotNull(entry);
                // Only the leading slice of the link's uri text, up to index 7, is used. Status
                // is added only when it is non-null and differs from all five listed values.
                builder = new StringBuilder(Checks.concat(withPrefix.append(StringSlices.slice(String.valueOf(entry.uri),
                        new Range(0, 7)).toString()).toString(),
                        status != null && !Checks.areEqual(status,
                        StringDecryptor.decrypt(809519487346403259L))
                        && !Checks.areEqual(status,
                        StringDecryptor.decrypt(809519483051435963L))
                        && !Checks.areEqual(status,
                        StringDecryptor.decrypt(809519461576599483L))
                        && !Checks.areEqual(status,
                        StringDecryptor.decrypt(809519440101763003L))
                        && !Checks.areEqual(status,
                        StringDecryptor.decrypt(809519418626926523L))
                        ? Checks.concat(StringDecryptor.decrypt(809519397152090043L),
                        status) : StringDecryptor.decrypt(809519349907449787L)));
                builder.append(StringDecryptor.decrypt(809519345612482491L));
                builder.append(details);
            } else {
                // With a reference present, only the uri prefix is appended; status and details
                // are not used.
                builder.append(StringDecryptor.decrypt(809519298367842235L));
                Checks.checkNotNull(entry);
                builder.append(StringSlices.slice(String.valueOf(entry.uri),
                        new Range(0, 7)).toString());
            }
            result = builder.toString();
        }
        return result;
    }

    public static String cacheFileName(String url, FileExtension extension, boolean isTemp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(url.replaceAll("\\W+", ""));
        sb.append(isTemp ? ".temp" + extension.extension : extension.extension);
        return sb.toString();
    }

    @Override
    public Object getBundle() {
        // The Bundle methods below need a Bundle value, which only DataHolder(8) creates.
        return (Bundle) this.value;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return ((Bundle) this.value).getBoolean(key, defaultValue);
    }

    @Override
    public PathKeyframe<PointF, PointF> getPathKeyframes() {
        PathKeyframe<PointF, PointF> pathKeyframe;
        // Throws on an empty list; the kind of path keyframe depends only on whether the first
        // keyframe is static.
        if (((Keyframe) ((List) this.value).get(0)).isStatic()) {
            pathKeyframe = new PathListKeyframe((List) this.value, 1);
        } else {
            pathKeyframe = new PathSimpleKeyframe((List) this.value);
        }
        return pathKeyframe;
    }

    @Override
    public void putLong(String key, Long number) {
        ((Bundle) this.value).putLong(key, number);
    }

    public DataHolder(List list) {
        // Tag 4 here holds the caller's list; DataHolder(4) instead creates an empty ArrayDeque.
        this.type = 4;
        this.value = list;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return (List) this.value;
    }

    @Override
    public void putString(String key, String text) {
        ((Bundle) this.value).putString(key, text);
    }

    @Override
    public boolean hasSingleKeyframe() {
        // True only for a list of exactly one static keyframe; an empty list returns false without
        // calling get.
        return ((List) this.value).size() == 1 && ((Keyframe) ((List) this.value).get(0)).isStatic();
    }

    public File writeToCache(String url, InputStream inputStream, FileExtension extension) throws IOException {
        // Data goes to the temporary name, and the returned File keeps that name.
        String cacheFileName = cacheFileName(url, extension, true);
        File cacheFile = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    // Copies in 1024-byte chunks until read reports end of stream with -1, then
                    // flushes before returning.
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return cacheFile;
                    }
                }
            } finally {
                // Both streams are closed on success and on any exception, including the caller's
                // input stream.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public DataHolder(JSONObject json) {
        this.type = 9;
        this.value = json;
    }

    // Creates the backing value for the given type; type 3 holds an asynchronous main-thread Handler.
    public DataHolder(int type) {
        this.type = type;
        // Tag 5 gets a ConcurrentHashMap, 8 a Bundle, 9 a JSONObject, and any other tag except 3
        // an ArrayDeque.
        if (type != 3) {
            if (type != 5) {
                if (type != 8) {
                    if (type != 9) {
                        this.value = new ArrayDeque();
                        return;
                    } else {
                        this.value = new JSONObject();
                        return;
                    }
                } else {
                    this.value = new Bundle();
                    return;
                }
            } else {
                this.value = new ConcurrentHashMap();
                return;
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            this.value = Handler.createAsync(Looper.getMainLooper());
        } else {
            try {
                Looper mainLooper = Looper.getMainLooper();
                // Before API 28 the three-argument constructor is reached by reflection, with true
                // as its last argument.
                this.value = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                return;
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                // If the constructor cannot be found or called, an ordinary main-looper Handler is
                // used instead.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                this.value = new Handler(Looper.getMainLooper());
                return;
            } catch (InvocationTargetException e2) {
                // Failures thrown inside the constructor are unwrapped: runtime exceptions and
                // errors are rethrown as they are, and checked causes are wrapped.
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else if (cause instanceof Error) {
                    throw ((Error) cause);
                } else {
                    throw new RuntimeException(cause);
                }
            }
        }
    }

    @Override
    public Integer getInt(String key) {
        // A missing key gives 0, the Bundle default, boxed.
        return ((Bundle) this.value).getInt(key);
    }

    @Override
    public String getString(String key) {
        // A missing key gives null.
        return ((Bundle) this.value).getString(key);
    }

    @Override
    public boolean containsKey(String key) {
        return ((Bundle) this.value).containsKey(key);
    }

    @Override
    public Long getLong(String key) {
        // A missing key gives 0L, boxed.
        return ((Bundle) this.value).getLong(key);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast is not checked at runtime and the original object is
        // thrown; the method never returns, and its return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
