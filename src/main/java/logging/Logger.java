/*
 * Records failing classes in a concurrent set that lasts for the life of the process. Once
 * logError marks a class, isLoggable stays true for it on every thread, and nothing here removes a
 * class again.
 */
package logging;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Guards a block of code per class: once a block has failed for a class, the caller skips it.
 */
public final class Logger {
    private static final Set<Class<?>> FAILED = ConcurrentHashMap.newKeySet();

    /** True when a block guarded for this class has failed before, and is to be skipped. */
    public static boolean isLoggable(Class<?> owner) {
        return FAILED.contains(owner);
    }

    /** Logs the failure and marks the class's guarded block to be skipped from now on. */
    public static void logError(Throwable thrown, Class<?> owner) {
        FAILED.add(owner);
        Log.e("Logger", owner.getName(), thrown);
    }
}
