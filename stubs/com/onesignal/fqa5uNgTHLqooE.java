// Stand-in for the push service's entry point (not served here): it keeps the context and app id
// it is given, and stores tags in the preferences file AdNfbCg8JH.DTv5dYrd7nVDR; nothing is sent.
package com.onesignal;

import android.content.Context;

public final class fqa5uNgTHLqooE {
    /** Log levels, set by the app before it starts the service. */
    public static int eJbntB9cMli0se;
    public static int wyPyLm9g1APnqPgrSwPo2vq;

    public static Context context;
    public static String appId;

    /** Starts the service with the app's context. */
    public static void VqDt6RWzSRzxT9LF15qQwG9u9(Context appContext) {
        context = appContext;
    }

    /** Sets the app id the service works for. */
    public static void MHLuLm3H9sqw9gQpZkfL3(String id) {
        appId = id;
    }

    /** Sends a tag: stores it under its key. */
    public static void EXLlA228CkQQzpxOj1LEtZwL8(String key, String value) {
        context.getSharedPreferences(AdNfbCg8JH.DTv5dYrd7nVDR, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }
}
