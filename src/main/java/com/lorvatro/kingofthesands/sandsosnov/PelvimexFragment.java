/*
 * Inflates a layout and, once its view exists, routes by a mode string read from the host
 * activity's private preferences. If the value matches a decoded constant, it builds an AppsFlyer
 * conversion listener whose callback launches a PelvimexTask in the background, then initialises
 * and starts the SDK. Any other value, including the default used when the key is absent, is
 * passed as an extra to VebkingActivity. The host must be a SandsosnovActivity that stays attached
 * throughout onViewCreated.
 */
package com.lorvatro.kingofthesands.sandsosnov;

import results.VoidResult;

import strcrypt.StringDecryptor;

import functions.AttributionCallback;

import coroutines.TaskLauncher;

import execution.ExecutionContexts;
import execution.GlobalTaskScope;

import lambdas.Lambda;

import checks.Checks;

import app.pelvimex.ConversionDataListener;
import app.pelvimex.PelvimexTask;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;

import org.json.JSONException;
import org.json.JSONObject;

public final class PelvimexFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Checks.checkParameterIsNotNull(inflater, StringDecryptor.decrypt(809514835896821691L));
        // attachToRoot is false, so the fragment system, not the inflater, adds the view to
        // container.
        return inflater.inflate(com.comut.R.layout.fragment_pelvimex, container, false);
    }

   
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.checkParameterIsNotNull(view, StringDecryptor.decrypt(809513328363300795L));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // This cast throws ClassCastException if the fragment is hosted by any other activity.
            SandsosnovActivity host = (SandsosnovActivity) activity;
            SharedPreferences preferences = host.getSharedPreferences(StringDecryptor.decrypt(809513354133104571L), Context.MODE_PRIVATE);
            Checks.checkExpressionValueIsNotNull(preferences, StringDecryptor.decrypt(809513306888464315L));
            // When the key is missing, the decoded default string is used instead.
            String attMode = preferences.getString(StringDecryptor.decrypt(809513272528725947L), StringDecryptor.decrypt(809513242463954875L));
            String attModeCheck = StringDecryptor.decrypt(809513195219314619L);
            if (Checks.areEqual(attMode, attModeCheck)) {
                AppsFlyerLib afLib = AppsFlyerLib.getInstance();
                String devKey = StringDecryptor.decrypt(809513147974674363L);

                // Receives the conversion data and hands it to a background task
                final class ConversionCallback extends Lambda implements AttributionCallback {
                    @Override
                    public Object invoke(Object source, Object data) {
                        String sourceText = (String) source;
                        // The callback only schedules work and returns at once; the data is
                        // handled by a PelvimexTask on ExecutionContexts.DEFAULT in
                        // GlobalTaskScope.
                        TaskLauncher.launch(GlobalTaskScope.INSTANCE, ExecutionContexts.DEFAULT, 0,
                                new PelvimexTask(PelvimexFragment.this, sourceText, data, null), 2, null);
                        return VoidResult.INSTANCE;
                    }

                    public ConversionCallback() {
                        // Passes 2, matching the two arguments invoke takes.
                        super(2);
                    }
                }

                final Lambda conversionCallback = new ConversionCallback();

                ConversionDataListener conversionListener =
                        new ConversionDataListener((AttributionCallback) conversionCallback);

                FragmentActivity initActivity = getActivity();
                if (initActivity != null) {
                    SandsosnovActivity initHost = (SandsosnovActivity)initActivity;
                    // init registers the dev key and listener, and start comes after it; before
                    // each step the host is fetched again and null-checked, since getActivity can
                    // change between calls.
                    afLib.init(devKey, conversionListener, initHost);
                    AppsFlyerLib startingLib = AppsFlyerLib.getInstance();
                    FragmentActivity startingActivity = getActivity();
                    if (startingActivity != null) {
                        SandsosnovActivity startingHost = (SandsosnovActivity)startingActivity;
                        startingLib.start(startingHost);
                    } else {
                        throw new NullPointerException(StringDecryptor.decrypt(809514170176890811L));
                    }

                } else {
                    throw new NullPointerException(StringDecryptor.decrypt(809513049190426555L));
                }
            } else {
                Intent webIntent = new Intent(getContext(), VebkingActivity.class);
                // The stored mode string itself is forwarded, so the next activity receives it.
                webIntent.putExtra(StringDecryptor.decrypt(809512641168533435L), attMode);
                startActivity(webIntent);
            }
        } else {
            // Reached when the fragment is not attached to an activity at view creation.
            throw new NullPointerException(StringDecryptor.decrypt(809513762154997691L));
        }
    }


    /**
     * Parses source into a new JSONObject; malformed or non-object text raises JSONException to
     * the caller.
     */
    public final JSONObject parseJson(String source) throws JSONException {
        String ignored = StringDecryptor.decrypt(809514797242116027L);
        JSONObject json = new JSONObject(source);
        return json;
    }
}
