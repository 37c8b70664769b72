/*
 * Wraps java.util.Objects for equality and null checks. The named checks all route to
 * checkNotNullValue, which uses the given text as the exception message, while checkNotNull throws
 * with no message.
 */
package checks;

import java.util.Objects;

/**
 * Null checks and comparisons shared by the screens; each check throws NullPointerException naming
 * what was null.
 */
public final class Checks {
    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Same as isEqual: both handle null, so two nulls are equal and a null against a value is not.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullValue(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void checkNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    /**
     * Always throws IllegalStateException with the name as its message, so it never returns
     * normally.
     */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException(name);
    }

    /** Joins the two as text; a null on either side reads "null". */
    public static String concat(String first, Object second) {
        return first + second;
    }
}
