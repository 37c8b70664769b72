/*
 * Two string helpers in which the mask can override the ignoreCase argument.
 */
package strings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Prefix test and replacement for the web screen. The mask's bit for the last argument (2 for
 * startsWith, 4 for replace) marks ignoreCase as left at its default, false.
 */
public final class StringOps {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        // Compares prefix.length() characters from index 0; a prefix longer than text returns
        // false instead of throwing, and an empty prefix always matches.
        return text.regionMatches((mask & 2) == 0 && ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Replaces every occurrence of oldValue with newValue. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        // With the default bit set or case significant, String.replace does a literal swap;
        // otherwise quote and quoteReplacement keep characters such as $ and . literal.
        if ((mask & 4) != 0 || !ignoreCase) {
            return text.replace(oldValue, newValue);
        }
        return Pattern.compile(Pattern.quote(oldValue), Pattern.CASE_INSENSITIVE).matcher(text)
                .replaceAll(Matcher.quoteReplacement(newValue));
    }
}
