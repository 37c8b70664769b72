// Stand-in for the push service's language provider type (not served here).
package com.onesignal.language;

public interface LanguageProvider {
    /** The language the service speaks to the user in. */
    String getLanguage();
}
