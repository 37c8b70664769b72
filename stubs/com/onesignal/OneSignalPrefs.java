// Stand-in for the push service's preferences (not served here): reads what OneSignal stored,
// through the context that it keeps.
package com.onesignal;

import android.content.Context;

public final class OneSignalPrefs {
    /** The name of the service's preferences file. */
    public static final String PREFS_ONESIGNAL = "push_service";

    /** The text stored under key, or defaultValue. */
    public static String getString(String prefsName, String key, String defaultValue) {
        return OneSignal.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }
}
