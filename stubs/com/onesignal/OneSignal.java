// Stand-in for the push service's entry point (not served here): it keeps the context and app id
// it is given, and stores tags in the preferences file OneSignalPrefs.PREFS_ONESIGNAL; nothing is
// sent.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    /** Log levels for logcat and for alert dialogs, set by the app before it starts the service. */
    public static int logCatLevel;
    public static int visualLogLevel;

    public static Context context;
    public static String appId;

    /** Starts the service with the app's context. */
    public static void initWithContext(Context appContext) {
        context = appContext;
    }

    /** Sets the app id the service works for. */
    public static void setAppId(String id) {
        appId = id;
    }

    /** Sends a tag: stores it under its key. */
    public static void sendTag(String key, String value) {
        // Stores the tag locally only. The real OneSignal sends tags to its servers.
        context.getSharedPreferences(OneSignalPrefs.PREFS_ONESIGNAL, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }
}
