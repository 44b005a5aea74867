/*
 * Builds and drives the WebView-backed HTML area of a configured page.
 * applyContext(ConfigurationPage) copies layout attributes, lays a centred progress spinner over
 * the WebView, sets WebView options from component attributes, installs the WebViewClient,
 * download listener and chrome client, and loads the content unless saved state exists. The
 * WebViewClient shows the spinner from page start to finish, sends the session to an offline
 * target when the network is down, asks the user about SSL errors, routes requests through the
 * optional WebCache and decides which URLs stay in the WebView. supportsAction later rebuilds,
 * navigates or reloads on named events.
 */
package app.ui.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import app.api.clicks.ClickListener;
import app.api.clicks.ViewProvider;
import app.bitmap.cache.NetworkUtils;
import app.bitmap.cache.SavedStateHolder;
import app.cache2.WebCache;
import app.codec.LogLevel;
import app.config4.PrefixConfig;
import app.configuration.ConfigurationPage;
import app.core3.ServiceContainer;
import app.core2.AppSession;
import app.decoders.NumberDecoder;
import app.decoders.StringDecoderB;
import app.decoders.StringDecoderE;
import app.events.EventDispatcher;
import app.strings.StringHelper;
import app.tables.StringDecoder;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableGA;
import app.tables.StringTableJ;
import app.tables.StringTableM;
import app.ui.expr.MessageFormatter;
import app.ui.widget.WidgetWebView;
import app.web.chrome.ActivityChromeClient;
import app.web.chrome.IdGenerator;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHTMLArea;

/**
 * The WebView is created once in the constructor and reused for every reload, while progressBar
 * and fileDownloader are only assigned inside applyContext(ConfigurationPage).
 */
public class HtmlAreaView extends ComponentBase implements IdGenerator {

    public final WidgetWebView webView;
    /**
     * Null until applyContext(ConfigurationPage) runs; the page start and finish callbacks
     * dereference it, which is why the WebViewClient is installed only after the spinner exists.
     */
    public ProgressBar progressBar;
    /**
     * Stays null when the downloader attribute matches the disabling value; every use goes through
     * hasFileDownloaderReady first, directly or via the callers of downloadFile.
     */
    public WebCache fileDownloader;

    public HtmlAreaView(VTCommonActivity activity) {
        this.setActivity(activity);
        this.webView = new WidgetWebView(this);
    }

    /**
     * Static wrappers let DownloadHandler query storage through the view it holds.
     */
    public static boolean canAccessExternalStorage(HtmlAreaView htmlArea) {
        return htmlArea.isExternalStorageMounted();
    }

    public static boolean isStoragePermissionGranted(HtmlAreaView htmlArea) {
        return htmlArea.hasStoragePermission();
    }

    /**
     * Compares the current external storage state with the state name from the string table; a
     * ConfigStateException counts as storage not available, so the download is dropped.
     */
    public final boolean isExternalStorageMounted() {
        try {
            String state = Environment.getExternalStorageState();
            int key = StringTableA.key();
            return StringTableA.decode(4, 97, key * 3 % key != 0 ? StringDecoderE.decode("", 2, 73) : "")
                    .equals(state);
        } catch (ConfigStateException e) {
            return false;
        }
    }

    public final boolean hasStoragePermission() {
        try {
            // From API 33 this returns true without asking the session; below that it returns
            // false unless the session reports the permission named in the string table as
            // granted.
            if (Build.VERSION.SDK_INT < 33) {
                int key = StringTableA.key();
                if (!AppSession.getInstance().isPermissionGranted(StringTableA.decode(2, 13,
                        key * 3 % key != 0 ? StringTableA.decode(50, 49, "") : ""))) {
                    return false;
                }
            }
            return true;
        } catch (ConfigStateException e) {
            return false;
        }
    }

    /**
     * False before applyContext(ConfigurationPage) and when caching is disabled by attribute; in
     * both cases requests bypass the cache.
     */
    public final boolean hasFileDownloaderReady() {
        try {
            return this.fileDownloader != null;
        } catch (ConfigStateException e) {
            return false;
        }
    }

    /**
     * Copies one attribute from the parent component onto this component when the parent defines
     * it, then applies alignment, width, height, layout attributes, visibility and padding in that
     * order, and finally asks the WebView to refresh its layout.
     */
    public final void applyContext() {
        try {
            ConfigurationVisualComponent parentComponent = this.getParent().getComponent2();
            int key = StringTableG.key();
            String parentAttribute = parentComponent.getAttribute(StringTableG.decode(103, 6,
                    key * 3 % key != 0 ? StringTableA.decode(74, 46, "") : ""));
            // A parent without the attribute leaves this component's own value untouched.
            if (parentAttribute != null) {
                key = StringTableG.key();
                this.component.putAttribute(StringTableG.decode(47, 4,
                        key * 4 % key != 0 ? StringTableG.decode(16, 83, "") : ""), parentAttribute);
            }

            this.applyInnerAlignment();
            this.applyVerticalAlignment();

            if (this.getEnvironment() != null) {
                key = StringTableG.key();
                StringTableG.decode(63, 2, key * 3 % key != 0 ? StringDecoderB.decode("", 73) : "");
                key = StringTableG.key();
                new StringBuilder().append(StringTableG.decode(114, 4,
                        key * 5 % key == 0 ? "" : StringHelper.decode("", 36)))
                        .append(this.getEnvironment().toString()).toString();
            }
            this.applyWidth();
            this.applyHeight();
            this.applyLayoutAttributes();
            this.applyVisibility();
            this.applyPadding();
            // Runs last so the WebView re-measures with every value applied above.
            this.webView.refreshLayout();
        } catch (ConfigStateException e) {
        }
    }

    /**
     * Replaces any existing WebViewClient; it runs at first setup and again when a display event
     * rebuilds the area, so each rebuild gets a client bound to the current configuration object.
     */
    public final void setupWebViewClient() {
        try {
            final ConfigurationVisualComponentVTHTMLArea htmlAreaConfig = (ConfigurationVisualComponentVTHTMLArea) this.getComponent2();
            this.webView.setWebViewClient(new WebViewClient() {
                // A URL counts as external when it lacks the configured prefix; a
                // ConfigStateException makes it count as internal, so it loads in the WebView.
                private boolean isExternalUrl(String url) {
                    try {
                        return !PrefixConfig.startsWithPrefix(url);
                    } catch (ConfigStateException e) {
                    }
                    return false;
                }

                // Hides the spinner shown in onPageStarted and ends the widget's loading state.
                @Override
                public void onPageFinished(WebView webView, String str) {
                    try {
                        HtmlAreaView.this.progressBar.setVisibility(View.GONE);
                        super.onPageFinished(webView, str);
                        HtmlAreaView.this.webView.finishLoading();
                    } catch (ConfigStateException e) {
                    }
                }

                // The offline attribute is resolved against the current page. Loading goes on when
                // the result is empty or the network is available; only when a target exists and
                // there is no network is the session sent to that target, and then the spinner
                // stays hidden.
                @Override
                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    try {
                        ConfigurationPage page = HtmlAreaView.this.getContext();
                        int key = StringDecoderB.key();
                        String offline = MessageFormatter.formatPlain(page, htmlAreaConfig.getAttribute(
                                StringDecoderB.decode(key * 2 % key != 0 ? NumberDecoder.decode(73, "") : "", 3)), null);
                        if (offline.equalsIgnoreCase("") || NetworkUtils.isNetworkAvailable(HtmlAreaView.this.getActivity())) {
                            HtmlAreaView.this.progressBar.setVisibility(View.VISIBLE);
                            super.onPageStarted(webView, str, bitmap);
                            return;
                        }
                        AppSession.getInstance().attach(HtmlAreaView.this.getContext(), offline);
                    } catch (ConfigStateException e) {
                    }
                }

                // Ends the widget's loading state on a load error; hiding the spinner is left to
                // onPageFinished.
                @Override
                public void onReceivedError(WebView webView, int i, String str, String str2) {
                    try {
                        super.onReceivedError(webView, i, str, str2);
                        HtmlAreaView.this.webView.finishLoading();
                    } catch (ConfigStateException e) {
                    }
                }

                // When the session flag is set, shows a dialog whose message depends on the SSL
                // error code and lets the user proceed or cancel; when it is not set, the default
                // WebViewClient handling applies, which cancels the load.
                @Override
                public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                    String beforeLoadMessage;
                    try {
                        int key = StringDecoderE.key();
                        if (AppSession.getInstance().checkFlag(StringDecoderE.decode(key * 5 % key != 0
                                ? StringTableA.decode(44, 121, "") : "", 5, 57))) {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(webView.getContext());
                            key = StringDecoderE.key();
                            String str = StringDecoderE.decode(key * 3 % key != 0
                                    ? StringTableG.decode(42, 45, "") : "", 1, 61);
                            // Codes follow the SslError constants: 0 not yet valid, 1 expired, 2
                            // host mismatch, 3 untrusted, 4 date invalid, 5 generic invalid; codes
                            // without a case here use the general message read just above.
                            switch (sslError.getPrimaryError()) {
                                case 0:
                                    key = StringDecoderE.key();
                                    beforeLoadMessage = StringDecoderE.decode(key * 5 % key == 0 ? ""
                                            : StringDecoder.decode("", 91, 34), 5, 15);
                                    break;
                                case 1:
                                    key = StringDecoderE.key();
                                    beforeLoadMessage = StringDecoderE.decode(key * 5 % key != 0
                                            ? StringDecoderE.decode("", 126, 60) : "", 5, 22);
                                    break;
                                case 2:
                                    key = StringDecoderE.key();
                                    beforeLoadMessage = StringDecoderE.decode(key * 2 % key != 0
                                            ? StringTableG.decode(42, 98, "") : "", 5, 121);
                                    break;
                                case 3:
                                    key = StringDecoderE.key();
                                    beforeLoadMessage = StringDecoderE.decode(key * 5 % key != 0
                                            ? StringTableG.decode(68, 32, "") : "", 2, 88);
                                    break;
                                case 4:
                                    key = StringDecoderE.key();
                                    beforeLoadMessage = StringDecoderE.decode(key * 4 % key != 0
                                            ? StringDecoder.decode("", 42, 68) : "", 5, 36);
                                    break;
                                case 5:
                                    key = StringDecoderE.key();
                                    beforeLoadMessage = StringDecoderE.decode(key * 4 % key == 0 ? ""
                                            : StringDecoder.decode("", 41, 10), 3, 84);
                                    break;
                                case 6:
                                    key = StringDecoderE.key();
                                    beforeLoadMessage = StringDecoderE.decode(key * 4 % key == 0 ? ""
                                            : StringHelper.decode("", 53), 3, 50);
                                    break;
                                default:
                                    beforeLoadMessage = str;
                                    break;
                            }
                            // The same fixed suffix from the string table is appended to every
                            // message before it is shown.
                            key = StringDecoderE.key();
                            String alertMessage = beforeLoadMessage + StringDecoderE.decode(key * 3 % key != 0
                                    ? StringDecoderB.decode("", 85) : "", 2, 49);
                            key = StringDecoderE.key();
                            builder2.setTitle(StringDecoderE.decode(key * 3 % key == 0 ? ""
                                    : StringTableG.decode(10, 54, ""), 6, 43));
                            builder2.setMessage(alertMessage);
                            key = StringDecoderE.key();
                            builder2.setPositiveButton(StringDecoderE.decode(key * 2 % key != 0
                                    ? StringDecoderE.decode("", 27, 31) : "", 4, 28), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    try {
                                        // The positive button lets the page load despite the
                                        // certificate problem; the negative button below stops it.
                                        sslErrorHandler.proceed();
                                    } catch (ItemRenderException e) {
                                    }
                                }
                            });
                            key = StringDecoderE.key();
                            builder2.setNegativeButton(StringDecoderE.decode(key * 3 % key != 0
                                    ? StringTableM.decode(15, 60, "") : "", 2, 28), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    try {
                                        sslErrorHandler.cancel();
                                    } catch (ItemRenderException e) {
                                    }
                                }
                            });
                            builder2.create().show();
                            return;
                        }
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    } catch (Exception e) {
                        // Any exception while checking the flag or building the dialog is logged
                        // at error level.
                        EventDispatcher.INSTANCE.logError(e, LogLevel.ERROR);
                        int key = StringDecoderE.key();
                        StringDecoderE.decode(key * 5 % key != 0 ? StringDecoderE.decode("", 57, 19) : "", 3, 89);
                        key = StringDecoderE.key();
                        StringDecoderE.decode(key * 4 % key == 0 ? "" : StringDecoder.decode("", 37, 117), 3, 33);
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                    try {
                        // On API 21 and up the default implementation of this overload calls the
                        // String overload below, so the cache routing there still runs.
                        if (Build.VERSION.SDK_INT >= 21) {
                            return super.shouldInterceptRequest(webView, webResourceRequest);
                        }
                        if (HtmlAreaView.this.hasFileDownloaderReady()) {
                            String url = webResourceRequest.getUrl().toString();
                            HtmlAreaView.this.downloadFile(url);
                            return HtmlAreaView.this.fileDownloader.getResponse(url);
                        }
                        return super.shouldInterceptRequest(webView, webResourceRequest);
                    } catch (ConfigStateException e) {
                        return null;
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
                    try {
                        // With a cache present, the resource is first fetched and registered, then
                        // served from the cache. This runs on the WebView's background thread, so
                        // the blocking connection in downloadFile does not stall the UI.
                        if (HtmlAreaView.this.hasFileDownloaderReady()) {
                            HtmlAreaView.this.downloadFile(str);
                            return HtmlAreaView.this.fileDownloader.getResponse(str);
                        }
                        return super.shouldInterceptRequest(webView, str);
                    } catch (ConfigStateException e) {
                        // Returning null lets the WebView load the resource itself.
                        return null;
                    }
                }

                // Returning true keeps the WebView from loading the URL. A URL starting with the
                // host application URL plus a fixed suffix is opened as an Intent from the
                // session's activity; any other URL stays in the WebView only when it has the
                // configured prefix.
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    try {
                        int key = StringTableG.key();
                        StringTableG.decode(47, 1, key * 2 % key == 0 ? "" : StringTableM.decode(84, 50, ""));
                        key = StringTableG.key();
                        new StringBuilder().append(StringTableG.decode(3, 5,
                                key * 2 % key == 0 ? "" : StringTableM.decode(118, 13, ""))).append(str).toString();

                        key = StringTableG.key();
                        String hostApplicationUrl = AppSession.getInstance().lookupSetting(StringTableG.decode(120, 2,
                                key * 2 % key == 0 ? "" : StringDecoderB.decode("", 76)));
                        key = StringTableG.key();
                        StringTableG.decode(10, 5, key * 4 % key == 0 ? "" : StringDecoder.decode("", 91, 91));
                        key = StringTableG.key();
                        new StringBuilder().append(StringTableG.decode(74, 3,
                                key * 5 % key != 0 ? StringTableM.decode(55, 94, "") : "")).append(hostApplicationUrl).toString();
                        // Without a configured host application URL the Intent path is skipped and
                        // only the prefix test decides.
                        if (hostApplicationUrl != null) {
                            key = StringTableG.key();
                            if (str.startsWith(hostApplicationUrl + StringTableG.decode(30, 4,
                                    key * 2 % key == 0 ? "" : StringTableG.decode(103, 9, "")))) {
                                key = StringTableG.key();
                                Intent intent = new Intent(StringTableG.decode(106, 3,
                                        key * 4 % key == 0 ? "" : StringHelper.decode("", 68)));
                                intent.setData(Uri.parse(str));
                                AppSession.getInstance().getActivity().startActivity(intent);
                                return true;
                            }
                        }
                        return isExternalUrl(str);
                    } catch (ConfigStateException e) {
                        // A ConfigStateException returns false, so the WebView loads the URL as
                        // usual.
                        return false;
                    }
                }
            });
        } catch (ConfigStateException e) {
        }
    }

    /**
     * A new DownloadHandler is attached each time; it reads the activity and storage state through
     * this view when a download starts.
     */
    public final void setupDownloadListener() {
        try {
            this.webView.setDownloadListener(new DownloadHandler(this));
        } catch (ConfigStateException e) {
        }
    }

    /**
     * A plain WebChromeClient is wrapped in ActivityChromeClient together with this view and the
     * activity.
     */
    public final void setupChromeClient() {
        try {
            this.webView.setWebChromeClient(new ActivityChromeClient(this, this.getActivity(), this.createWebChromeClient()));
        } catch (ConfigStateException e) {
        }
    }

    public final WebChromeClient createWebChromeClient() {
        try {
            return new WebChromeClient();
        } catch (ConfigStateException e) {
            return null;
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    /**
     * Hands out ids from the component's own sequence.
     */
    @Override
    public int generate() {
        return this.nextId();
    }

    @Override
    public View getView() {
        return this.webView;
    }

    /**
     * Builds the view in a fixed order: base context, attributes, spinner overlay, WebView
     * settings, client, content, download listener, layer type, chrome client, layout listener and
     * registration. The WebViewClient is set before loadContent so the first load already goes
     * through it.
     */
    @Override
    public void applyContext(ConfigurationPage context) {
        try {
            super.applyContext(context);
            this.applyContext();
            // Saved state is looked up only for a non-empty key; when a nested bundle exists,
            // content loading is skipped below and the page comes from the saved state instead.
            Bundle nestedBundle = this.getKey() != null && this.getKey().length() != 0 ? SavedStateHolder.getNestedBundle(this.getKey()) : null;
            this.progressBar = new ProgressBar(this.webView.getContext(), null, android.R.attr.progressBarStyleLarge);
            // Wrap-content params centred in the parent: rule 13 is CENTER_IN_PARENT and -1 is
            // TRUE.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams2.addRule(13, -1);
            this.progressBar.setLayoutParams(layoutParams2);
            this.progressBar.setVisibility(View.GONE);
            this.progressBar.setIndeterminate(true);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            RelativeLayout relativeLayout = new RelativeLayout(this.webView.getContext());
            // Gravity 17 is CENTER; two match-parent layers hold the spinner in the middle of the
            // whole WebView.
            relativeLayout.setGravity(17);
            relativeLayout.addView(this.progressBar);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
            RelativeLayout relativeLayout2 = new RelativeLayout(this.webView.getContext());
            relativeLayout2.setGravity(17);
            relativeLayout2.addView(relativeLayout, layoutParams);
            this.webView.addView(relativeLayout2, layoutParams3);
            // Example: when the zoom attribute matches, applyDefaultTextZoom returns true,
            // defaultTextZoom becomes false and the built-in zoom controls are turned on; when it
            // does not match, they are turned off.
            boolean defaultTextZoom = !this.applyDefaultTextZoom();
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setBuiltInZoomControls(!defaultTextZoom);

            int key = StringDecoder.key();
            String storageAttribute = this.component.getAttribute(StringDecoder.decode(key * 5 % key != 0
                    ? StringTableJ.decode("", 18, 6) : "", 88, 4));
            key = StringDecoder.key();
            // DOM storage and database are enabled unless the attribute equals the disabling
            // value, ignoring case; a missing attribute is null, does not match, and so leaves
            // both enabled.
            if (!StringDecoder.decode(key * 2 % key != 0 ? StringTableM.decode(106, 103, "") : "", 9, 3)
                    .equalsIgnoreCase(storageAttribute)) {
                this.webView.getSettings().setDomStorageEnabled(true);
                this.webView.getSettings().setDatabaseEnabled(true);
            }
            // Cache mode 2 is LOAD_NO_CACHE, so each load goes to the network rather than the
            // WebView's HTTP cache.
            this.webView.getSettings().setCacheMode(2);

            key = StringDecoder.key();
            String downloaderAttribute = this.component.getAttribute(StringDecoder.decode(key * 4 % key == 0 ? ""
                    : StringTableGA.decode(125, ""), 27, 5));
            key = StringDecoder.key();
            // Same rule as storage: a missing attribute creates the WebCache, and only the
            // matching value leaves fileDownloader null.
            if (!StringDecoder.decode(key * 4 % key == 0 ? "" : StringTableA.decode(48, 63, ""), 59, 4)
                    .equalsIgnoreCase(downloaderAttribute)) {
                this.fileDownloader = new WebCache(this.webView.getContext());
            }

            // On devices with the system feature named here the on-screen zoom buttons are hidden;
            // elsewhere they follow the same rule as the built-in zoom above.
            PackageManager packageManager = this.getActivity().getPackageManager();
            key = StringDecoder.key();
            if (packageManager.hasSystemFeature(StringDecoder.decode(key * 4 % key != 0
                    ? StringDecoder.decode("", 122, 74) : "", 108, 4))) {
                this.webView.getSettings().setDisplayZoomControls(false);
            } else {
                this.webView.getSettings().setDisplayZoomControls(!defaultTextZoom);
            }
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setAllowFileAccess(true);
            this.setupWebViewClient();
            // Only a view without saved state loads its content and starts zoomed out in overview
            // mode.
            if (nestedBundle == null) {
                this.loadContent();
                this.webView.getSettings().setLoadWithOverviewMode(true);
            }
            this.setupDownloadListener();
            // Hardware layer (2) from API 19, software layer (1) below.
            if (Build.VERSION.SDK_INT >= 19) {
                this.webView.setLayerType(2, null);
            } else {
                this.webView.setLayerType(1, null);
            }

            key = StringDecoder.key();
            String fileAccessAttribute = this.component.getAttribute(StringDecoder.decode(key * 2 % key != 0
                    ? StringDecoderB.decode("", 50) : "", 104, 3));
            key = StringDecoder.key();
            if (StringDecoder.decode(key * 4 % key != 0 ? StringTableJ.decode("", 47, 102) : "", 126, 5)
                    .equalsIgnoreCase(fileAccessAttribute)) {
                // File pages may read other file URLs and any origin only when the attribute
                // matches; a missing attribute leaves both off, though plain file access was
                // enabled above.
                this.webView.getSettings().setAllowFileAccessFromFileURLs(true);
                this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            }

            key = StringDecoder.key();
            String mediaAttribute = this.component.getAttribute(StringDecoder.decode(key * 5 % key == 0 ? ""
                    : StringHelper.decode("", 39), 20, 1));
            key = StringDecoder.key();
            // Media may start without a user gesture only when the attribute matches; any other
            // value, or none, requires a gesture.
            if (StringDecoder.decode(key * 3 % key != 0 ? NumberDecoder.decode(25, "") : "", 62, 3)
                    .equalsIgnoreCase(mediaAttribute)) {
                this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            } else {
                this.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
            }

            this.setupChromeClient();
            // Each global layout pass of the activity window, such as the keyboard appearing or
            // hiding, makes the WebView refresh its layout; every call of this method adds one
            // more listener.
            this.getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                HtmlAreaView.this.webView.refreshLayout();
                            } catch (ConfigStateException e) {
                            }
                        }
                    });
            // Registration with the click listener happens last, once the WebView is fully
            // configured.
            this.registerWebView();
        } catch (ConfigStateException e) {
        }
    }

    /**
     * After base cleanup, syncs the WebView state and queues a load of a fixed URL from the string
     * table, which replaces the current page.
     */
    @Override
    public void clearListener() {
        try {
            super.clearListener();
            this.webView.syncState();
            int key = StringDecoderE.key();
            this.loadUrlOnUiThread(StringDecoderE.decode(key * 4 % key == 0 ? ""
                    : StringTableJ.decode("", 102, 60), 2, 19));
        } catch (ConfigStateException e) {
        }
    }

    /**
     * WebView methods must run on the UI thread, so the load is posted to the session activity; a
     * ConfigStateException inside the runnable skips the load.
     */
    public final void loadUrlOnUiThread(final String url) {
        try {
            AppSession.getInstance().getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HtmlAreaView.this.webView.loadUrl(url);
                    } catch (ConfigStateException e) {
                    }
                }
            });
        } catch (ConfigStateException e) {
        }
    }

    public final void registerWebView() {
        try {
            ViewProvider provider = ServiceContainer.getViewProvider();
            // Without a view provider the WebView is simply not registered.
            if (provider == null)
                return;
            ClickListener clickListener = provider.getClickListener();
            int key = StringTableGA.key();
            clickListener.onClick(StringTableGA.decode(4, key * 3 % key != 0 ? NumberDecoder.decode(51, "") : ""), this.webView);
        } catch (ConfigStateException e) {
        }
    }

    /**
     * Forces 100 percent text zoom, ignoring the system font scale, only when the zoom attribute
     * matches; returns whether it did, and false after a ConfigStateException.
     */
    public final boolean applyDefaultTextZoom() {
        try {
            int key = StringDecoder.key();
            String zoomText = this.component.getAttribute(StringDecoder.decode(key * 3 % key == 0 ? ""
                    : StringTableJ.decode("", 92, 90), 110, 3));
            key = StringDecoder.key();
            if (StringDecoder.decode(key * 2 % key != 0 ? NumberDecoder.decode(120, "") : "", 63, 1).equalsIgnoreCase(zoomText)) {
                this.webView.getSettings().setTextZoom(100);
                return true;
            }
        } catch (ConfigStateException e) {
        }
        return false;
    }

    /**
     * Resolves the content attribute against the page and takes one of four paths: a local
     * resource path after a fixed prefix, inline HTML loaded once the view is laid out, a POST
     * when post data is configured, or a plain GET. Content without the configured prefix is not
     * loaded at all.
     */
    public final void loadContent() {
        try {
            ConfigurationVisualComponentVTHTMLArea htmlAreaConfig = (ConfigurationVisualComponentVTHTMLArea) this.getComponent2();
            int key = StringDecoder.key();
            StringDecoder.decode(key * 3 % key != 0 ? StringTableJ.decode("", 44, 28) : "", 20, 4);
            key = StringDecoder.key();
            StringDecoder.decode(key * 3 % key != 0 ? StringDecoderE.decode("", 113, 13) : "", 65, 3);

            ConfigurationPage page = this.getContext();
            key = StringDecoder.key();
            final String formattedAttribute = MessageFormatter.formatPlain(page, htmlAreaConfig.getAttribute(
                    StringDecoder.decode(key * 2 % key != 0 ? NumberDecoder.decode(56, "") : "", 9, 5)), null);
            // Same prefix test that shouldOverrideUrlLoading uses to decide which URLs stay in the
            // WebView.
            if (!PrefixConfig.startsWithPrefix(formattedAttribute)) {
                return;
            }

            page = this.getContext();
            key = StringDecoder.key();
            // Post data is resolved the same way and encoded by encodeQuery; a null or empty
            // result means no POST body.
            String postDataString = MessageFormatter.formatPlain(page, htmlAreaConfig.getAttribute(
                    StringDecoder.decode(key * 5 % key == 0 ? "" : StringTableGA.decode(38, ""), 126, 1)), null);
            String postData = encodeQuery(postDataString);

            key = StringDecoder.key();
            if (formattedAttribute.startsWith(StringDecoder.decode(key * 2 % key != 0 ? NumberDecoder.decode(41, "") : "", 26, 4))) {
                key = StringDecoder.key();
                // The text after the fixed prefix is resolved through the session's resource path
                // and loaded only when that file exists; either way the method returns here, so a
                // missing file leaves the view empty.
                if (formattedAttribute.length() > StringDecoder.decode(key * 3 % key != 0 ? StringHelper.decode("", 94) : "", 21, 3).length()) {
                    key = StringDecoder.key();
                    String result = formattedAttribute.substring(StringDecoder.decode(key * 5 % key == 0 ? ""
                            : NumberDecoder.decode(58, ""), 53, 3).length());
                    if (result.contains("")) {
                        String fileName = result.substring(0, result.indexOf(""));
                        String otherPath = result.substring(result.indexOf(""));
                        String filePath = AppSession.getInstance().getResourcePath(fileName) + otherPath;
                        File file = new File(filePath);
                        if (file.exists()) {
                            key = StringDecoder.key();
                            this.loadUrlOnUiThread(StringDecoder.decode(key * 2 % key != 0
                                    ? StringDecoder.decode("", 122, 56) : "", 19, 2) + filePath);
                        }
                    }
                    return;
                }
            }

            key = StringDecoder.key();
            if (formattedAttribute.contains(StringDecoder.decode(key * 3 % key == 0 ? ""
                    : StringTableA.decode(65, 83, ""), 14, 3))) {
                // Inline content waits for a layout change, when the WebView has a size, and loads
                // only while getOriginalUrl is still null.
                this.webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                               int oldRight, int oldBottom) {
                        try {
                            if (((WidgetWebView) v).getOriginalUrl() == null) {
                                WebView targetView = (WidgetWebView) v;
                                int dataKey = StringTableM.key();
                                String mimeType = StringTableM.decode(95, 1,
                                        dataKey * 2 % dataKey != 0 ? StringDecoderE.decode("", 53, 119) : "");
                                dataKey = StringTableM.key();
                                // The raw content is loaded first; the wrapped document built
                                // below is then loaded over it.
                                targetView.loadData(formattedAttribute, mimeType, StringTableM.decode(38, 3,
                                        dataKey * 3 % dataKey != 0 ? StringTableG.decode(75, 64, "") : ""));

                                dataKey = StringTableM.key();
                                // Wraps the content between fixed opening and closing pieces from
                                // the string table, then adds a further prefix and suffix to form
                                // the full document.
                                StringBuilder bodyBuilder = new StringBuilder().append(StringTableM.decode(71, 4,
                                        dataKey * 4 % dataKey == 0 ? "" : StringTableJ.decode("", 120, 90))).append(formattedAttribute);
                                dataKey = StringTableM.key();
                                String htmlDataStart = bodyBuilder.append(StringTableM.decode(16, 3,
                                        dataKey * 3 % dataKey != 0 ? StringTableGA.decode(53, "") : "")).toString();
                                dataKey = StringTableM.key();
                                String htmlPrefixed = StringTableM.decode(111, 1,
                                        dataKey * 4 % dataKey == 0 ? "" : StringTableA.decode(23, 27, "")) + htmlDataStart;
                                dataKey = StringTableM.key();
                                String htmlData = htmlPrefixed + StringTableM.decode(126, 4,
                                        dataKey * 3 % dataKey == 0 ? "" : StringDecoder.decode("", 55, 6));
                                if (Build.VERSION.SDK_INT >= 17) {
                                    ((WidgetWebView) v).getSettings().setMediaPlaybackRequiresUserGesture(false);
                                }

                                // From API 29 the document is sent Base64-encoded (flag 1 is
                                // NO_PADDING), which keeps characters such as # and % from being
                                // read as URL syntax by loadData; older versions receive the plain
                                // text.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    String base64 = Base64.encodeToString(htmlData.getBytes(), 1);
                                    WebView encodedTarget = (WidgetWebView) v;
                                    dataKey = StringTableM.key();
                                    String encodedMimeType = StringTableM.decode(85, 3,
                                            dataKey * 3 % dataKey != 0 ? StringTableG.decode(89, 88, "") : "");
                                    dataKey = StringTableM.key();
                                    encodedTarget.loadData(base64, encodedMimeType,
                                            StringTableM.decode(121, 2, dataKey * 3 % dataKey != 0 ? StringDecoderB.decode("", 58) : ""));
                                } else {
                                    WebView plainTarget = (WidgetWebView) v;
                                    dataKey = StringTableM.key();
                                    String plainMimeType = StringTableM.decode(17, 1,
                                            dataKey * 2 % dataKey == 0 ? "" : StringTableG.decode(16, 81, ""));
                                    dataKey = StringTableM.key();
                                    plainTarget.loadData(htmlData, plainMimeType, StringTableM.decode(8, 5,
                                            dataKey * 5 % dataKey == 0 ? "" : StringTableM.decode(38, 39, "")));
                                }
                                dataKey = StringTableM.key();
                                StringTableM.decode(73, 1, dataKey * 5 % dataKey != 0 ? StringTableA.decode(37, 56, "") : "");
                                dataKey = StringTableM.key();
                                new StringBuilder().append(StringTableM.decode(49, 3,
                                        dataKey * 5 % dataKey != 0 ? StringHelper.decode("", 87) : "")).append(htmlData).toString();
                            }
                        } catch (ConfigStateException e) {
                        }
                    }
                });
            } else if (postData != null && !postData.isEmpty()) {
                // The encoded body is sent as a POST; postUrl is called directly here, not through
                // the UI-thread helper.
                this.webView.postUrl(formattedAttribute, postData.getBytes());
            } else {
                // Without post data the URL is loaded as a plain GET on the UI thread.
                this.loadUrlOnUiThread(formattedAttribute);
            }
        } catch (ConfigStateException e) {
        }
    }

    /**
     * Returns null for null or empty input, which loadContent treats as no POST body. Otherwise
     * pieces where indexOf finds nothing or the name before it is empty are skipped, each
     * remaining value is URL-encoded with the charset named in the string table, and the joined
     * text has its last character removed.
     */
    public final String encodeQuery(String postDataString) {
        if (postDataString == null || postDataString.isEmpty()) {
            return null;
        }
        String subStrings[] = postDataString.split("");
        String postData = "";
        int pos = 0;
        for (String subString : subStrings) {
            pos = subString.indexOf("");
            if (pos < 0)
                continue;
            String postDataKey = subString.substring(0, pos);
            if (postDataKey.isEmpty())
                continue;
            String postDataValue = subString.substring(pos + 1);
            try {
                int key = StringTableA.key();
                postData += postDataKey + "" + URLEncoder.encode(postDataValue,
                        StringTableA.decode(4, 24, key * 4 % key != 0 ? NumberDecoder.decode(23, "") : "")) + "";
            } catch (UnsupportedEncodingException e) {
                EventDispatcher.INSTANCE.logError(e, LogLevel.ERROR);
                int key = StringTableA.key();
                StringTableA.decode(4, 119, key * 5 % key != 0 ? StringHelper.decode("", 80) : "");
                key = StringTableA.key();
                StringTableA.decode(4, 116, key * 3 % key == 0 ? "" : StringDecoderB.decode("", 31));
            }
        }
        // Input whose pieces are all skipped gives an empty string, not null, so loadContent still
        // sees no POST body.
        if (!postData.isEmpty()) {
            postData = postData.substring(0, postData.length() - 1);
        }

        return postData;
    }

    /**
     * Opens a connection only to learn the resource's content type, then registers the URL with
     * the WebCache under that type. The default type from the string table survives only when the
     * URL is malformed; once connected, getContentType may return null, and then nothing is
     * registered.
     */
    public final void downloadFile(String url) {
        try {
            int key = StringTableA.key();
            String contentType = StringTableA.decode(4, 80, key * 3 % key == 0 ? "" : StringTableA.decode(117, 16, ""));
            HttpURLConnection type = null;
            try {
                URL targetUrl = new URL(url);
                type = (HttpURLConnection) targetUrl.openConnection();
                contentType = type.getContentType();
            } catch (MalformedURLException e) {
                EventDispatcher.INSTANCE.logError(e, LogLevel.ERROR);
            } finally {
                // The connection is closed in every case, since only its content type was needed.
                if (type != null)
                    type.disconnect();
            }

            // Register the resource with the cache under the detected content type.
            if (contentType != null) {
                String fileName = url.substring(url.lastIndexOf(""));
                this.fileDownloader.register(url, fileName, contentType);
            }
        } catch (Exception ex) {
            // Network failures, including an IOException from getContentType, are logged and the
            // resource is left unregistered.
            EventDispatcher.INSTANCE.logError(ex, LogLevel.ERROR);
        }
    }

    @Override
    public boolean hasState() {
        return true;
    }

    /**
     * Syncs the widget, then restores the WebView's back and forward history from the bundle
     * written by saveState.
     */
    @Override
    public void restoreState(Bundle bundle) {
        try {
            int key = StringTableG.key();
            StringTableG.decode(39, 4, key * 3 % key == 0 ? "" : StringTableM.decode(19, 79, ""));
            key = StringTableG.key();
            StringTableG.decode(57, 4, key * 3 % key == 0 ? "" : StringDecoder.decode("", 26, 42));
            this.webView.syncState();
            this.webView.restoreState(bundle);
        } catch (ConfigStateException e) {
        }
    }

    /**
     * Syncs first so the saved bundle reflects the widget's current state.
     */
    @Override
    public void saveState(Bundle bundle) {
        try {
            int key = StringTableJ.key();
            StringTableJ.decode(key * 2 % key == 0 ? "" : StringHelper.decode("", 24), 2, 60);
            key = StringTableJ.key();
            StringTableJ.decode(key * 3 % key == 0 ? "" : StringTableA.decode(73, 73, ""), 5, 45);
            this.webView.syncState();
            this.webView.saveState(bundle);
        } catch (ConfigStateException e) {
        }
    }

    /**
     * Handles a named event and reports whether it acted. With the display flag set, the view is
     * cleared and rebuilt from configuration; with the state flag set, the parent state is
     * applied; otherwise three names map to back, forward and reload. Unknown names, and back or
     * forward without history in that direction, return false.
     */
    @Override
    public boolean supportsAction(String eventName) {
        try {
            this.applyStateAttribute(eventName);

            if (this.hasDisplayFlag()) {
                if (this.webView != null) {
                    // Clearing the cache and history makes the rebuilt content load fresh, with no
                    // way back to the old page.
                    this.webView.clearCache(true);
                    this.webView.clearHistory();
                }
                this.applyContext();
                // The client is rebuilt before loadContent so the new load uses the current
                // configuration.
                this.setupWebViewClient();
                this.loadContent();

                // Auto-sized areas re-measure and redraw because the new content may change their
                // size.
                if (this.isAutoSize()) {
                    this.getView().requestLayout();
                    this.getView().invalidate();
                }
                this.notifyParent();
            } else if (this.hasStateFlag()) {

                this.applyParentState();

            } else {
                int key = StringTableM.key();
                if (eventName.equalsIgnoreCase(StringTableM.decode(41, 5,
                        key * 5 % key != 0 ? StringTableJ.decode("", 122, 124) : ""))) {

                    // Back with no history returns false so the caller can handle the event
                    // another way.
                    if (!this.webView.canGoBack()) {
                        return false;
                    }
                    this.webView.goBack();
                } else {
                    key = StringTableM.key();
                    if (eventName.equalsIgnoreCase(StringTableM.decode(79, 5,
                            key * 3 % key != 0 ? StringDecoder.decode("", 48, 17) : ""))) {

                        if (!this.webView.canGoForward()) {
                            return false;
                        }
                        this.webView.goForward();
                    } else {
                        key = StringTableM.key();
                        if (!eventName.equalsIgnoreCase(StringTableM.decode(85, 4,
                                key * 4 % key == 0 ? "" : StringDecoder.decode("", 75, 2)))) {

                            return false;
                        }
                        this.webView.reload();
                    }
                }
            }
            return true;
        } catch (ConfigStateException e) {
            return false;
        }

    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }
}
