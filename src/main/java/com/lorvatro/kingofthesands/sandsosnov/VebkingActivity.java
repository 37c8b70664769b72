package com.lorvatro.kingofthesands.sandsosnov;

import strings.StringOps;
import strings.StringUtils;

import execution.ExecutionContext;
import execution.ExecutionContexts;
import execution.GlobalTaskScope;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.comut.R;
import com.lorvatro.kingofthesands.KingActivity;

import base.BaseActivity;

import holders.ListHolder;

public final class VebkingActivity extends BaseActivity {
    public ValueCallback<Uri[]> fileCallback = null;
    public String currentUrl = StringResolver.StringDecryptor.decrypt(809510961836320699L);

    public final class InterceptWebClient extends WebViewClient {
        public InterceptWebClient() {
            super();
            StringResolver.StringDecryptor.decrypt(809512228851673019L);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent browserIntent = new Intent(StringResolver.StringDecryptor.decrypt(809511408512919483L), Uri.parse(url));
            if(!Checks.Validator.areEqual(url, null)) {
                String tttpEm = StringResolver.StringDecryptor.decrypt(809511292548802491L)
                        + StringResolver.StringDecryptor.decrypt(809511262484031419L)
                        + StringResolver.StringDecryptor.decrypt(809511236714227643L)
                        + StringResolver.StringDecryptor.decrypt(809511210944423867L);
                Checks.Validator.logInfo(tttpEm, StringResolver.StringDecryptor.decrypt(809511189469587387L));
                if (StringOps.startsWith(url, tttpEm, false, 2)) {
                    startActivity(browserIntent);
                }
            }
            if(!Checks.Validator.areEqual(url, null)) {
                if (!StringOps.startsWith(url, StringResolver.StringDecryptor.decrypt(809510983311157179L), false, 2)) {
                    Intent chooserHttp = Intent.createChooser(new Intent(StringResolver.StringDecryptor.decrypt(809512100002654139L)).putExtra(StringResolver.StringDecryptor.decrypt(809511984038537147L), StringOps.replace(url, StringResolver.StringDecryptor.decrypt(809511868074420155L), StringResolver.StringDecryptor.decrypt(809511833714681787L), false, 4)).setType(StringResolver.StringDecryptor.decrypt(809511829419714491L)), StringResolver.StringDecryptor.decrypt(809511782175074235L));
                    Intent chooserHTTPs = Intent.createChooser(new Intent(StringResolver.StringDecryptor.decrypt(809511760700237755L)).setData(Uri.parse(url)), StringResolver.StringDecryptor.decrypt(809511644736120763L));
                    try {
                        if (StringOps.startsWith(url, StringResolver.StringDecryptor.decrypt(809511623261284283L), false, 2)) {
                            startActivity(chooserHttp);
                        }
                        if (StringOps.startsWith(url, StringResolver.StringDecryptor.decrypt(809511597491480507L), false, 2)) {
                            startActivity(chooserHTTPs);
                        }
                        Intent urImnt = (new Intent(StringResolver.StringDecryptor.decrypt(809511576016644027L), Uri.parse(url)));
                        Checks.Validator.logValue(view);
                        view.getContext().startActivity(urImnt);
                    } catch (Throwable e) {
                        // The link counts as handled even if no activity could open it
                    }
                    return true;
                }
            }
            return false;
        }
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            boolean contained;
            contained = StringUtils.contains(
                    (String.valueOf(
                            request == null ? null : request.getUrl()
                    )
                    ),
                    StringResolver.StringDecryptor.decrypt(809512173017098171L),
                    false,
                    2
            );
            boolean extracted = !contained;
            // A matching request sends the user on to KingActivity
            if (!extracted) {
                Intent intent = new Intent(VebkingActivity.this, KingActivity.class);
                GlobalTaskScope coroutine = GlobalTaskScope.INSTANCE;
                ExecutionContext repeatable = ExecutionContexts.DEFAULT;
                tasks.StringCipher.launchTask(coroutine, ListHolder.DEFAULT, 0, new InterceptLaunchCoroutine(VebkingActivity.this, intent, null), 2, null);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            String tag = StringResolver.StringDecryptor.decrypt(809511460052527035L);
            super.onLoadResource(view, url);
            if(!Checks.Validator.areEqual(findViewById(R.id.kindvebview) ,null))Checks.Validator.logMessage(tag,StringResolver.StringDecryptor.decrypt(809511434282723259L));
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            String tag = StringResolver.StringDecryptor.decrypt(809512198786901947L);
            super.onPageFinished(view, url);
            if(!Checks.Validator.areEqual(findViewById(R.id.kindvebview) ,null))Checks.Validator.logMessage(tag,tag);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vebking);

        Intent chooserFilelid = Intent.createChooser(
                new Intent(StringResolver.StringDecryptor.decrypt(809510592469133243L))
                        .setType(StringResolver.StringDecryptor.decrypt(809510446440245179L))
                        .addCategory(StringResolver.StringDecryptor.decrypt(809510429260375995L)
                        ),
                StringResolver.StringDecryptor.decrypt(809510287526455227L));
        WebView kindVebview = findViewById(R.id.kindvebview);
        kindVebview.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                        VebkingActivity.this.fileCallback = filePathCallback;
                        startActivityForResult(chooserFilelid,111);
                        return true;
                    }
                }
        );
        kindVebview.setWebViewClient(new InterceptWebClient());
        WebSettings settings = kindVebview.getSettings();

        String deUa = kindVebview.getSettings().getUserAgentString();
        Checks.Validator.logInfo(deUa,StringResolver.StringDecryptor.decrypt(809510227396913083L));
        String slashRem = String.valueOf(deUa);
        String slashIns = StringResolver.StringDecryptor.decrypt(809510068483123131L);
        settings.setUserAgentString(StringOps.replace(slashRem, slashIns, StringResolver.StringDecryptor.decrypt(809510047008286651L), false, 4));
        Checks.Validator.logEvent(this,StringResolver.StringDecryptor.decrypt(809512465074874299L));
        WebView vwB = findViewById(R.id.kindvebview);
        vwB.setFocusable(true);
        vwB.setFocusableInTouchMode(true);
        vwB.setSaveEnabled(true);
        vwB = findViewById(R.id.kindvebview);
        WebSettings webSettings = vwB.getSettings();

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(0);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setEnableSmoothTransition(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowContentAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        String paramInit = getIntent().getStringExtra(StringResolver.StringDecryptor.decrypt(809509909569333179L));
        this.currentUrl = paramInit;


        WebView webView = findViewById(R.id.kindvebview);



        if(!Checks.Validator.areEqual(paramInit,null)) {
            String p = paramInit;
            Checks.Validator.logValue(p);
            webView.loadUrl(p);
            String acc = StringResolver.StringDecryptor.decrypt(809510042713319355L);
            System.out.println(acc);
            System.out.println(p);
        } else webView.loadUrl(StringResolver.StringDecryptor.decrypt(809509999763646395L));
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView)findViewById(R.id.kindvebview),true);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        
        Uri[] results;
        String just;

        // Only a file chooser result (request 111) with a pending callback is handled
        if (((requestCode != 111) && Checks.Validator.areEqual(fileCallback, null)) || ((requestCode == 111) && Checks.Validator.areEqual(fileCallback, null)) || ((requestCode != 111) && !Checks.Validator.areEqual(fileCallback, null))) {
            return;
        }
        results = null;
        if ((resultCode == RESULT_OK) && data != null) {
            ClipData clipData = data.getClipData();
            String dataString = data.getDataString();

            if (resultCode == RESULT_OK) {
                just = dataString;
                Checks.Validator.logValue(just);
                results = new Uri[]{Uri.parse(just)};
                Checks.Validator.logEvent(just,StringResolver.StringDecryptor.decrypt(809509879504562107L));
            }

            if (clipData != null && resultCode == RESULT_OK) {
                Checks.Validator.logValue(clipData);
                final int numSelectedFiles = clipData.getItemCount();
                results = new Uri[numSelectedFiles];
                for (int i = 0; i < numSelectedFiles; i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
        }
        
        if (!Checks.Validator.areEqual(fileCallback,null)) fileCallback.onReceiveValue(results);
        fileCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!Checks.Validator.areEqual(currentUrl, null)){
            WebView wv = (WebView)
                    findViewById(R.id.kindvebview);
            wv.onResume();
        }
    }

    @Override
    public void onBackPressed() {

        if(!Checks.Validator.areEqual(currentUrl,StringResolver.StringDecryptor.decrypt(809510957541353403L))){
            WebView vw = findViewById(R.id.kindvebview);
            if(Checks.Validator.areEqual(currentUrl,StringResolver.StringDecryptor.decrypt(809510953246386107L))){
                BackPressHandler.handle();
            }else
            if(vw.canGoBack()) {
                vw.goBack();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Checks.Validator.logEvent(outState,StringResolver.StringDecryptor.decrypt(809509956813973435L));
        super.onSaveInstanceState(outState);
        WebView wv = (WebView) findViewById(R.id.kindvebview);
        // Save the state of the WebView
        wv.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        if(Checks.Validator.areEqual((WebView) findViewById(R.id.kindvebview),null)){
            return;
        }else if(Checks.Validator.areEqual(currentUrl,null)){
            return;
        }
        WebView vwt = (WebView) findViewById(R.id.kindvebview);
        if(Checks.Validator.areEqual(savedInstanceState, null)){
            return;
        } else {
            vwt.restoreState(savedInstanceState);
        }
    }
}
