// Stand-in for the push service's preferences (not served here): reads what fqa5uNgTHLqooE
// stored, through the context that it keeps.
package com.onesignal;

import android.content.Context;

public final class AdNfbCg8JH {
    /** The name of the service's preferences file. */
    public static final String DTv5dYrd7nVDR = "push_service";

    /** The text stored under key, or defaultValue. */
    public static String wyPyLm9g1APnqPgrSwPo2vq(String prefsName, String key, String defaultValue) {
        return fqa5uNgTHLqooE.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }
}
