/*
 * Handles an app-link result by choosing a link and building one message string from the
 * constructor's fields plus that link, then acting on it. The link comes from the callback
 * argument if present, otherwise from the hosting SandsosnovActivity's intent. It is held in a
 * ResultHolder that DataHolder.composeMessage reads. The message is written to the activity's
 * private SharedPreferences, sent as a OneSignal tag when it contains a marker, and passed as an
 * extra to start VebkingActivity. All work happens in the single onAppLink call, and the instance
 * only carries values.
 */
package app.pelvimex;

import text.StringUtils;

import holder.ResultHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.data.DataHolder;

import applinks.AppLinkInfo;

import checks.Validator;

import com.onesignal.OneSignal;
import com.lorvatro.kingofthesands.sandsosnov.Onskings;
import com.lorvatro.kingofthesands.sandsosnov.SandsosnovActivity;
import com.lorvatro.kingofthesands.sandsosnov.VebkingActivity;

import logging.Logger;

import strcrypt.StringDecryptor;

public final class DeepLinkLauncher implements AppLinkInfo.AppLinkCallback {
    public final String affiliate;
    public final String appKey;
    public final String campaignId;
    public final String deepLinkValue;
    public final String referrer;
    /**
     * host.value must hold the SandsosnovActivity, because onAppLink casts it without a type check
     * and any other type throws ClassCastException.
     */
    public final DataHolder host;
    public final Object payload;
    public final String userToken;

    public DeepLinkLauncher(DataHolder host, String appKey, String userToken, Object payload, String deepLinkValue, String referrer, String affiliate, String campaignId) {
        this.host = host;
        this.appKey = appKey;
        this.userToken = userToken;
        this.payload = payload;
        this.deepLinkValue = deepLinkValue;
        this.referrer = referrer;
        this.affiliate = affiliate;
        this.campaignId = campaignId;
    }

    // Picks the given link or the one from the activity's intent, stores the composed string and opens VebkingActivity with it
    @Override
    public final void onAppLink(AppLinkInfo appLinkData) {
        // host, appKey, affiliate and campaignId are required here, but userToken, payload,
        // deepLinkValue and referrer are passed on unchecked.
        Validator.checkNotNull(host, StringDecryptor.decrypt(809519251123201979L));
        Validator.checkNotNull(appKey, StringDecryptor.decrypt(809519221058430907L));
        String affiliateName = StringDecryptor.decrypt(809519182403725243L);
        Validator.checkNotNull(affiliate, affiliateName);
        String campaignName = StringDecryptor.decrypt(809519122274183099L);
        Validator.checkNotNull(campaignId, campaignName);
        SandsosnovActivity sandsosnovActivity = (SandsosnovActivity) host.value;
        AppLinkInfo intentLink = null;
        // The intent is parsed only when Logger.isLoggable(AppLinkInfo.class) is false; otherwise
        // intentLink stays null and only the argument can be chosen.
        if (!Logger.isLoggable(AppLinkInfo.class)) {
            try {
                Validator.checkNotNull(sandsosnovActivity, "activity");
                Intent intent = sandsosnovActivity.getIntent();
                if (intent != null) {
                    // Sources are tried in order, each only if the previous gave null: the intent
                    // itself, then the APPLINK_ARGS extra, then the raw data Uri wrapped in a new
                    // AppLinkInfo.
                    intentLink = AppLinkInfo.fromIntent(intent);
                    if (intentLink == null) {
                        intentLink = AppLinkInfo.fromArgs(intent.getStringExtra("com.facebook.platform.APPLINK_ARGS"));
                    }

                    if (intentLink == null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            AppLinkInfo uriLink = new AppLinkInfo();
                            uriLink.uri = data;
                            AppLinkInfo.handleUri(data);
                            intentLink = uriLink;
                        }
                    }
                }
            } catch (Throwable thrown) {
                // Any parse error is logged and swallowed, leaving intentLink as last assigned.
                Logger.logError(thrown, AppLinkInfo.class);
            }
        }
        // The holder starts empty, so the check below always passes. It ends up with the argument
        // link, else the intent link, else null. For example, a null argument and an intent with
        // only a data Uri give the wrapped Uri link.
        ResultHolder resultHolder = new ResultHolder<>();
        SharedPreferences sharedPreferences = sandsosnovActivity.getSharedPreferences(StringDecryptor.decrypt(809520294800254907L), Context.MODE_PRIVATE);
        Validator.checkValueNotNull(sharedPreferences, StringDecryptor.decrypt(809519075029542843L));
        if (resultHolder.value == null) {
            if (appLinkData == null) {
                if (intentLink == null) {
                    System.out.println(StringDecryptor.decrypt(809519040669804475L));
                    resultHolder.value = null;
                }
            }

            if (appLinkData != null) {
                System.out.println(StringDecryptor.decrypt(809519006310066107L));
                resultHolder.value = appLinkData;
            } else if (intentLink != null) {
                System.out.println(StringDecryptor.decrypt(809518946180523963L));
                resultHolder.value = intentLink;
            }
        }

        System.out.println(StringDecryptor.decrypt(809518868871112635L));
        System.out.println(intentLink);
        System.out.println(appLinkData);
        StringBuilder sb = new StringBuilder();
        sb.append(resultHolder.value);
        System.out.println(sb.toString());
        // Each use below calls composeMessage afresh with the same arguments and holder rather
        // than reusing one result.
        DataHolder.composeMessage(host, appKey, userToken, payload, deepLinkValue, referrer, affiliate, campaignId, resultHolder);
        System.out.println(StringDecryptor.decrypt(809518813036537787L));
        String message = DataHolder.composeMessage(host, appKey, userToken, payload, deepLinkValue, referrer, affiliate, campaignId, resultHolder);
        System.out.println(message);
        String tagKey = StringDecryptor.decrypt(809518658417715131L);
        new Onskings();
        // apply queues the write asynchronously, so it may not be on disk yet when VebkingActivity
        // starts.
        sharedPreferences.edit().putString(StringDecryptor.decrypt(809518624057976763L), DataHolder.composeMessage(host, appKey, userToken, payload, deepLinkValue, referrer, affiliate, campaignId, resultHolder)).apply();
        String sentMessage = DataHolder.composeMessage(host, appKey, userToken, payload, deepLinkValue, referrer, affiliate, campaignId, resultHolder);
        Validator.checkNotNull(tagKey, StringDecryptor.decrypt(809518327705233339L));
        Validator.checkNotNull(sentMessage, StringDecryptor.decrypt(809518310525364155L));
        // The tag value is the part of the message after one marker and before another.
        if (StringUtils.contains(sentMessage, StringDecryptor.decrypt(809518284755560379L), false, 2)) {
            System.out.println(StringDecryptor.decrypt(809518258985756603L));
            System.out.println(tagKey);
            System.out.println(sentMessage);
            OneSignal.sendTag(tagKey, StringUtils.substringBefore(StringUtils.substringAfter(sentMessage, StringDecryptor.decrypt(809518228920985531L), null, 2), StringDecryptor.decrypt(809518203151181755L), null, 2));
        }
        Intent webIntent = new Intent(sandsosnovActivity, VebkingActivity.class);
        webIntent.putExtra(StringDecryptor.decrypt(809518593993205691L), DataHolder.composeMessage(host, appKey, userToken, payload, deepLinkValue, referrer, affiliate, campaignId, resultHolder));
        // A launch failure is swallowed silently, after the message has already been stored and
        // possibly tagged.
        try {
            sandsosnovActivity.startActivity(webIntent);
        } catch (Throwable unused) {
        }
    }
}
