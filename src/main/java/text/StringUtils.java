/*
 * String helpers where the mask bit can replace the last argument with its default.
 */
package text;

import java.util.Locale;

/**
 * Search and cut helpers. In each, mask bit 2 marks the last argument as left at its default:
 * false for ignoreCase, the whole text for missing.
 */
public final class StringUtils {
    public static boolean contains(String text, String other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0 || !ignoreCase) {
            return text.contains(other);
        }
        // Lowercasing both strings with Locale.ROOT keeps the result independent of the device's
        // language, so "SAND" contains "and" when case is ignored.
        return text.toLowerCase(Locale.ROOT).contains(other.toLowerCase(Locale.ROOT));
    }

    /** The text before the first delimiter, or missing when there is none. */
    public static String substringBefore(String text, String delimiter, String missing, int mask) {
        int at = text.indexOf(delimiter);
        // When the delimiter is absent, at is -1 and mask bit 2 returns text, else missing; for
        // "a=b" and "=", at is 1 and the result is "a".
        return at >= 0 ? text.substring(0, at) : (mask & 2) != 0 ? text : missing;
    }

    /** The text after the first delimiter, or missing when there is none. */
    public static String substringAfter(String text, String delimiter, String missing, int mask) {
        int at = text.indexOf(delimiter);
        // For "a=b" and "=", at is 1 and the cut starts at 1 + 1, giving "b"; adding the
        // delimiter's length also skips a delimiter longer than one character.
        return at >= 0 ? text.substring(at + delimiter.length()) : (mask & 2) != 0 ? text : missing;
    }
}
