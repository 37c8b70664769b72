// Stand-in for the ad-attribution service (not served here, and no attribution server can be
// reached): it keeps the listener that init registers, and start tells it that no conversion data
// came.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        if (listener != null) {
            // Fails at once without contacting a server. The real AppsFlyerLib delivers conversion
            // results asynchronously after start.
            listener.onConversionDataFail("no attribution server");
        }
    }
}
