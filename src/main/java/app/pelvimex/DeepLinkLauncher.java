package app.pelvimex;

import text.StringUtils;

import holder.ResultHolder;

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
    public final DataHolder host;
    public final Object payload;
    public final String userToken;

    public DeepLinkLauncher(DataHolder holder, String str, String str2, Object obj, String str3, String str4, String str5, String str6) {
        this.host = holder;
        this.appKey = str;
        this.userToken = str2;
        this.payload = obj;
        this.deepLinkValue = str3;
        this.referrer = str4;
        this.affiliate = str5;
        this.campaignId = str6;
    }

    // Picks the given link or the one from the activity's intent, stores the composed string and opens VebkingActivity with it
    @Override
    public final void onAppLink(AppLinkInfo appLinkData) {
        DataHolder dataHolder = this.host;
        String str = this.appKey;
        String str2 = this.userToken;
        Object obj = this.payload;
        final String str3 = this.deepLinkValue;
        String str4 = this.referrer;
        final String str5 = this.affiliate;
        String str6 = this.campaignId;
        Validator.checkNotNull(dataHolder, StringDecryptor.decrypt(809519251123201979L));
        Validator.checkNotNull(str, StringDecryptor.decrypt(809519221058430907L));
        String str7 = StringDecryptor.decrypt(809519182403725243L);
        Validator.checkNotNull(str5, str7);
        String str8 = StringDecryptor.decrypt(809519122274183099L);
        Validator.checkNotNull(str6, str8);
        SandsosnovActivity sandsosnovActivity = (SandsosnovActivity) dataHolder.value;
        final int i = AppLinkInfo.flags;
        AppLinkInfo appLinkData2 = null;
        if (!Logger.isLoggable(AppLinkInfo.class)) {
            try {
                Validator.checkNotNull(sandsosnovActivity, "activity");
                Intent intent = sandsosnovActivity.getIntent();
                if (intent != null) {
                    appLinkData2 = AppLinkInfo.fromIntent(intent);
                    if (appLinkData2 == null) {
                        appLinkData2 = AppLinkInfo.fromArgs(intent.getStringExtra("com.facebook.platform.APPLINK_ARGS"));
                    }

                    if (appLinkData2 == null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            AppLinkInfo appLinkData3 = new AppLinkInfo();
                            appLinkData3.uri = data;
                            AppLinkInfo.handleUri(data);
                            appLinkData2 = appLinkData3;
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.logError(th, AppLinkInfo.class);
            }
        }
        ResultHolder resultHolder = new ResultHolder<>();
        SharedPreferences sharedPreferences = ((SandsosnovActivity) dataHolder.value).getSharedPreferences(StringDecryptor.decrypt(809520294800254907L), 0);
        Validator.checkValueNotNull(sharedPreferences, StringDecryptor.decrypt(809519075029542843L));
        if (resultHolder.value == null) {
            if (appLinkData == null) {
                if (appLinkData2 == null) {
                    System.out.println((Object) StringDecryptor.decrypt(809519040669804475L));
                    resultHolder.value = null;
                }
            }

            if (appLinkData != null) {
                System.out.println((Object) StringDecryptor.decrypt(809519006310066107L));
                resultHolder.value = appLinkData;
            } else if (appLinkData2 != null) {
                System.out.println((Object) StringDecryptor.decrypt(809518946180523963L));
                resultHolder.value = appLinkData2;
            }
        }

        System.out.println((Object) StringDecryptor.decrypt(809518868871112635L));
        System.out.println((Object) appLinkData2);
        System.out.println((Object) appLinkData);
        StringBuilder sb = new StringBuilder();
        sb.append(resultHolder.value);
        System.out.println((Object) sb.toString());
        DataHolder.composeMessage(dataHolder, str, str2, obj, str3, str4, str5, str6, resultHolder);
        System.out.println((Object) StringDecryptor.decrypt(809518813036537787L));
        String composeMessage = DataHolder.composeMessage(dataHolder, str, str2, obj, str3, str4, str5, str6, resultHolder);
        System.out.println((Object) composeMessage);
        String decrypt = StringDecryptor.decrypt(809518658417715131L);
        new Onskings();
        sharedPreferences.edit().putString(StringDecryptor.decrypt(809518624057976763L), DataHolder.composeMessage(dataHolder, str, str2, obj, str3, str4, str5, str6, resultHolder)).apply();
        String composeMessage2 = DataHolder.composeMessage(dataHolder, str, str2, obj, str3, str4, str5, str6, resultHolder);
        Validator.checkNotNull(decrypt, StringDecryptor.decrypt(809518327705233339L));
        Validator.checkNotNull(composeMessage2, StringDecryptor.decrypt(809518310525364155L));
        if (StringUtils.contains(composeMessage2, StringDecryptor.decrypt(809518284755560379L), false, 2)) {
            System.out.println((Object) StringDecryptor.decrypt(809518258985756603L));
            System.out.println((Object) decrypt);
            System.out.println((Object) composeMessage2);
            OneSignal.sendTag(decrypt, StringUtils.substringBefore(StringUtils.substringAfter(composeMessage2, StringDecryptor.decrypt(809518228920985531L), (String) null, 2), StringDecryptor.decrypt(809518203151181755L), (String) null, 2));
        }
        Intent intent2 = new Intent((SandsosnovActivity) dataHolder.value, VebkingActivity.class);
        intent2.putExtra(StringDecryptor.decrypt(809518593993205691L), DataHolder.composeMessage(dataHolder, str, str2, obj, str3, str4, str5, str6, resultHolder));
        try {
            ((SandsosnovActivity) dataHolder.value).startActivity(intent2);
        } catch (Throwable unused) {
        }
    }
}
