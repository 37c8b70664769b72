/*
 * All three null checks behave alike and throw NullPointerException with the name as the message.
 * logInfo and logEvent both use the "Validator" tag at info level in the form "label: value".
 * logValue writes verbose text, where a null becomes "null". logMessage alone takes the caller's
 * tag, and writes at debug level.
 */
package checks;

import android.util.Log;

/**
 * The checks of Checks under the names the web and game screens use, and the log lines they
 * write.
 */
public final class Validator {
    private static final String TAG = "Validator";

    public static void checkNotNull(Object value, String name) {
        Checks.checkNotNullValue(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        Checks.checkNotNullValue(value, name);
    }

    public static void check(Object value, String name) {
        Checks.checkNotNullValue(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void logInfo(Object value, String name) {
        Log.i(TAG, name + ": " + value);
    }

    public static void logValue(Object value) {
        Log.v(TAG, String.valueOf(value));
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logEvent(Object source, String event) {
        Log.i(TAG, event + ": " + source);
    }
}
