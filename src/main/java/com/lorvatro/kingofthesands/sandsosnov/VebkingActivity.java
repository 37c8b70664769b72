/*
 * Hosts a WebView that loads a URL passed in the launch intent, or a fixed fallback, and sends
 * some links on to other apps. When a requested URL contains a set substring, InterceptWebClient
 * moves the user to KingActivity through InterceptLaunchCoroutine. For file uploads, the chrome
 * client stores the page's callback in fileCallback, and onActivityResult answers it and then
 * clears it. currentUrl is set in onCreate and gates onResume, onBackPressed and
 * onRestoreInstanceState.
 */
package com.lorvatro.kingofthesands.sandsosnov;

import strings.StringOps;
import text.StringUtils;

import execution.ExecutionContext;
import execution.ExecutionContexts;
import execution.GlobalTaskScope;

import checks.Validator;

import strcrypt.StringDecryptor;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public final class VebkingActivity extends BaseActivity {
    /**
     * Holds the page's upload callback from onShowFileChooser until onActivityResult answers it;
     * null means no upload is pending.
     */
    public ValueCallback<Uri[]> fileCallback = null;
    /**
     * Starts as a decrypted constant, but onCreate overwrites it with the launch intent's extra,
     * which is null when that extra is missing.
     */
    public String currentUrl = StringDecryptor.decrypt(809510961836320699L);

    public final class InterceptWebClient extends WebViewClient {
        public InterceptWebClient() {
            super();
            StringDecryptor.decrypt(809512228851673019L);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent browserIntent = new Intent(StringDecryptor.decrypt(809511408512919483L), Uri.parse(url));
            if(!Validator.areEqual(url, null)) {
                String browserPrefix = StringDecryptor.decrypt(809511292548802491L)
                        + StringDecryptor.decrypt(809511262484031419L)
                        + StringDecryptor.decrypt(809511236714227643L)
                        + StringDecryptor.decrypt(809511210944423867L);
                Validator.logInfo(browserPrefix, StringDecryptor.decrypt(809511189469587387L));
                // A URL with this assembled prefix is handed to an outside app, but the method
                // goes on, so the same URL still passes through the check below and may start
                // further intents.
                if (StringOps.startsWith(url, browserPrefix, false, 2)) {
                    startActivity(browserIntent);
                }
            }
            if(!Validator.areEqual(url, null)) {
                // Every non-null URL lacking this prefix is kept out of the WebView: returning
                // true cancels the load, while returning false lets the WebView load the page
                // itself.
                if (!StringOps.startsWith(url, StringDecryptor.decrypt(809510983311157179L), false, 2)) {
                    // The first chooser wraps an intent whose extra carries the URL with one
                    // substring replaced and whose type is fixed; the second simply views the URL.
                    Intent chooserHttp = Intent.createChooser(new Intent(StringDecryptor.decrypt(809512100002654139L)).putExtra(StringDecryptor.decrypt(809511984038537147L), StringOps.replace(url, StringDecryptor.decrypt(809511868074420155L), StringDecryptor.decrypt(809511833714681787L), false, 4)).setType(StringDecryptor.decrypt(809511829419714491L)), StringDecryptor.decrypt(809511782175074235L));
                    Intent chooserHTTPs = Intent.createChooser(new Intent(StringDecryptor.decrypt(809511760700237755L)).setData(Uri.parse(url)), StringDecryptor.decrypt(809511644736120763L));
                    try {
                        // Each chooser starts only when its own prefix matches, and the plain view
                        // intent after them starts as well, so one tap can open two activities; an
                        // exception from any start skips the rest.
                        if (StringOps.startsWith(url, StringDecryptor.decrypt(809511623261284283L), false, 2)) {
                            startActivity(chooserHttp);
                        }
                        if (StringOps.startsWith(url, StringDecryptor.decrypt(809511597491480507L), false, 2)) {
                            startActivity(chooserHTTPs);
                        }
                        Intent viewIntent = (new Intent(StringDecryptor.decrypt(809511576016644027L), Uri.parse(url)));
                        Validator.logValue(view);
                        view.getContext().startActivity(viewIntent);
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
                    StringDecryptor.decrypt(809512173017098171L),
                    false,
                    2
            );
            // A matching request sends the user on to KingActivity
            if (contained) {
                Intent intent = new Intent(VebkingActivity.this, KingActivity.class);
                GlobalTaskScope scope = GlobalTaskScope.INSTANCE;
                ExecutionContext context = ExecutionContexts.DEFAULT;
                // Nothing stops repeat matches, so each matching request launches its own
                // coroutine, which starts KingActivity and finishes this activity.
                coroutines.TaskLauncher.launch(scope, context, 0, new InterceptLaunchCoroutine(VebkingActivity.this, intent, null), 2, null);
            }
            // The request is never blocked here: the base class returns null, so the WebView still
            // loads it normally.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            String tag = StringDecryptor.decrypt(809511460052527035L);
            super.onLoadResource(view, url);
            if(!Validator.areEqual(findViewById(R.id.kindvebview) ,null))Validator.logMessage(tag,StringDecryptor.decrypt(809511434282723259L));
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            String tag = StringDecryptor.decrypt(809512198786901947L);
            super.onPageFinished(view, url);
            if(!Validator.areEqual(findViewById(R.id.kindvebview) ,null))Validator.logMessage(tag,tag);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vebking);

        Intent fileChooser = Intent.createChooser(
                new Intent(StringDecryptor.decrypt(809510592469133243L))
                        .setType(StringDecryptor.decrypt(809510446440245179L))
                        .addCategory(StringDecryptor.decrypt(809510429260375995L)
                        ),
                StringDecryptor.decrypt(809510287526455227L));
        WebView kindVebview = findViewById(R.id.kindvebview);
        kindVebview.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                        // The callback is stored before the chooser opens because onActivityResult
                        // answers it later; request code 111 ties that reply back to this request.
                        VebkingActivity.this.fileCallback = filePathCallback;
                        startActivityForResult(fileChooser,111);
                        return true;
                    }
                }
        );
        kindVebview.setWebViewClient(new InterceptWebClient());
        WebSettings settings = kindVebview.getSettings();

        // The WebView's own user agent is kept, with one substring replaced, rather than set from
        // scratch; String.valueOf turns a null agent into "null" before the replace.
        String defaultUserAgent = kindVebview.getSettings().getUserAgentString();
        Validator.logInfo(defaultUserAgent,StringDecryptor.decrypt(809510227396913083L));
        String userAgent = String.valueOf(defaultUserAgent);
        String replacedPart = StringDecryptor.decrypt(809510068483123131L);
        settings.setUserAgentString(StringOps.replace(userAgent, replacedPart, StringDecryptor.decrypt(809510047008286651L), false, 4));
        Validator.logEvent(this,StringDecryptor.decrypt(809512465074874299L));
        WebView settingsView = findViewById(R.id.kindvebview);
        settingsView.setFocusable(true);
        settingsView.setFocusableInTouchMode(true);
        settingsView.setSaveEnabled(true);
        settingsView = findViewById(R.id.kindvebview);
        WebSettings webSettings = settingsView.getSettings();

        // Pages from file URLs may not read other files or other origins, while file and content
        // access for the view stays on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript and DOM storage are on, and the mixed-content mode blocks every insecure
        // subresource on an HTTPS page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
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

        // When the extra is absent this is null and the fallback URL below is loaded instead.
        String startUrl = getIntent().getStringExtra(StringDecryptor.decrypt(809509909569333179L));
        // A null here also turns off the WebView resume in onResume and the restore in
        // onRestoreInstanceState.
        this.currentUrl = startUrl;


        WebView webView = findViewById(R.id.kindvebview);



        if(!Validator.areEqual(startUrl,null)) {
            Validator.logValue(startUrl);
            webView.loadUrl(startUrl);
            String label = StringDecryptor.decrypt(809510042713319355L);
            System.out.println(label);
            System.out.println(startUrl);
        } else webView.loadUrl(StringDecryptor.decrypt(809509999763646395L));
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(findViewById(R.id.kindvebview),true);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        
        Uri[] results;
        String picked;

        // Only a file chooser result (request 111) with a pending callback is handled
        if (((requestCode != 111) && Validator.areEqual(fileCallback, null)) || ((requestCode == 111) && Validator.areEqual(fileCallback, null)) || ((requestCode != 111) && !Validator.areEqual(fileCallback, null))) {
            return;
        }
        results = null;
        // A cancelled pick or a missing data intent leaves results null, and the WebView takes a
        // null answer as no file chosen.
        if ((resultCode == RESULT_OK) && data != null) {
            ClipData clipData = data.getClipData();
            String dataString = data.getDataString();

            if (resultCode == RESULT_OK) {
                picked = dataString;
                Validator.logValue(picked);
                results = new Uri[]{Uri.parse(picked)};
                Validator.logEvent(picked,StringDecryptor.decrypt(809509879504562107L));
            }

            // When the picker returns clip data, that list replaces the single Uri; three picked
            // files give an array of items 0 to 2.
            if (clipData != null && resultCode == RESULT_OK) {
                Validator.logValue(clipData);
                final int numSelectedFiles = clipData.getItemCount();
                results = new Uri[numSelectedFiles];
                for (int i = 0; i < numSelectedFiles; i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
        }
        
        // The callback is answered once and then cleared, so a later result finds null and returns
        // early.
        if (!Validator.areEqual(fileCallback,null)) fileCallback.onReceiveValue(results);
        fileCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView's own onResume runs only when a start URL was set.
        if(!Validator.areEqual(currentUrl, null)){
            WebView webView = findViewById(R.id.kindvebview);
            webView.onResume();
        }
    }

    @Override
    public void onBackPressed() {

        // Back does nothing on one decrypted URL, defers to BackPressHandler on another, and
        // otherwise steps back in WebView history; super is never called, so back never closes the
        // activity.
        if(!Validator.areEqual(currentUrl,StringDecryptor.decrypt(809510957541353403L))){
            WebView webView = findViewById(R.id.kindvebview);
            if(Validator.areEqual(currentUrl,StringDecryptor.decrypt(809510953246386107L))){
                BackPressHandler.handle();
            }else
            if(webView.canGoBack()) {
                webView.goBack();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Validator.logEvent(outState,StringDecryptor.decrypt(809509956813973435L));
        super.onSaveInstanceState(outState);
        WebView webView = findViewById(R.id.kindvebview);
        // Save the state of the WebView
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onCreate has already loaded the start URL by now, so restoreState replaces that page
        // with the saved history, and only when the view, a start URL and a bundle are all
        // present.
        if(Validator.areEqual(findViewById(R.id.kindvebview),null)){
            return;
        }else if(Validator.areEqual(currentUrl,null)){
            return;
        }
        WebView webView = findViewById(R.id.kindvebview);
        if(Validator.areEqual(savedInstanceState, null)){
            return;
        } else {
            webView.restoreState(savedInstanceState);
        }
    }
}
