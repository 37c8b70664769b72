/*
 * Turns launch data into an AppLinkInfo that holds a parsed Uri. fromIntent reads a bundle extra
 * and fromArgs reads a JSON string, and both end in fromTarget. fromTarget returns null when no
 * target text is found, so callers test for null rather than for an empty link. handleUri then
 * flattens a link's query into a Bundle of strings.
 */
package applinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A deep link that opened the app: its target uri, from the App Links data ("al_applink_data"
 * with "target_url") of the launching intent, from the JSON args that carry the same key, or from
 * the intent's data.
 */
public final class AppLinkInfo {
    public Uri uri;

    public interface AppLinkCallback {
        void onAppLink(AppLinkInfo appLinkData);
    }

    /** The App Links data the intent carries, else null. */
    public static AppLinkInfo fromIntent(Intent intent) {
        Bundle data = intent.getBundleExtra("al_applink_data");
        return data == null ? null : fromTarget(data.getString("target_url"));
    }

    /** The link that the JSON args name, else null (also for args that are not JSON). */
    public static AppLinkInfo fromArgs(String args) {
        if (args == null) {
            return null;
        }
        try {
            // optString with a null fallback yields null for a missing key, so args such as {} end
            // in a null result, as malformed JSON does through the catch.
            return fromTarget(new JSONObject(args).optString("target_url", null));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The link's query parameters, each as text; none for a link without a query part. */
    public static Bundle handleUri(Uri uri) {
        Bundle parameters = new Bundle();
        // Opaque uris such as mailto:x have no query to read, and getQueryParameterNames throws on
        // them, so they yield an empty bundle.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // getQueryParameter returns the first decoded value, so a repeated name such as
                // ?a=1&a=2 keeps only 1.
                parameters.putString(name, uri.getQueryParameter(name));
            }
        }
        return parameters;
    }

    private static AppLinkInfo fromTarget(String target) {
        if (target == null) {
            return null;
        }
        AppLinkInfo info = new AppLinkInfo();
        // Uri.parse does not validate its input, so any non-null text yields a link.
        info.uri = Uri.parse(target);
        return info;
    }
}
