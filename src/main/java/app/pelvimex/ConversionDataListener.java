/*
 * Bridges AppsFlyer conversion callbacks to a two-argument AttributionCallback. On success it
 * reads two entries from the conversion map and turns each into text with toString, or null when
 * missing. It passes both values on. App-open attribution and attribution failures are ignored, so
 * the callback fires only from the two conversion-data paths.
 */
package app.pelvimex;

import results.VoidResult;

import functions.AttributionCallback;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import strcrypt.StringDecryptor;

public final class ConversionDataListener implements AppsFlyerConversionListener {
    public final AttributionCallback<String, Object, VoidResult> callback;

    public ConversionDataListener(AttributionCallback<? super String, Object, VoidResult> attributionCallback) {
        StringDecryptor.decrypt(809512581038991291L);
        // The unchecked cast only narrows the wildcard, since a consumer of any supertype of
        // String accepts a String.
        this.callback = (AttributionCallback<String, Object, VoidResult>) attributionCallback;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        String secondText = null;
        // Absent entries are passed on as null, not as the text "null"
        Object firstValue = conversionData != null ? conversionData.get(StringDecryptor.decrypt(809512559564154811L)) : null;
        String firstText = firstValue != null ? firstValue.toString() : null;
        if (conversionData != null) {
            Object secondValue = conversionData.get(StringDecryptor.decrypt(809512520909449147L));
            if (secondValue != null) {
                secondText = secondValue.toString();
            }
        }
        this.callback.invoke(firstText, secondText);
    }

    @Override
    public void onConversionDataFail(String error) {
        // A failure reaches the callback with both values null, the same as a success whose map
        // lacks both entries.
        this.callback.invoke(null, null);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    @Override
    public void onAttributionFailure(String error) {
    }
}
