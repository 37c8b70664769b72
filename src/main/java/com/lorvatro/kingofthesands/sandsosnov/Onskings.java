/*
 * Starts OneSignal when the application process is created: decodes the app id into a public
 * field, sets the SDK log levels, binds the SDK to this context, then registers the id.
 */
package com.lorvatro.kingofthesands.sandsosnov;

import checks.Checks;

import strcrypt.StringDecryptor;

import android.app.Application;

import com.onesignal.OneSignal;

public final class Onskings extends Application {
    public String appId;

    @Override
    public void onCreate() {
        super.onCreate();
        appId = StringDecryptor.decrypt(809518486619023291L);
        StringDecryptor.decrypt(809518520978761659L);
        OneSignal.logCatLevel = 7;
        OneSignal.visualLogLevel = 1;
        OneSignal.initWithContext(this);
        String id = appId;
        // A null id never reaches setAppId.
        if (id == null) {
            Checks.throwUninitialized(StringDecryptor.decrypt(809518563928434619L));
            throw null;
        }
        OneSignal.setAppId(id);
    }
}
