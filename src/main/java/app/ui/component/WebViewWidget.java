/*
 * Hosts a WidgetWebView inside a configurable component and wires a two-way bridge between the
 * loaded page and native attribute storage. applyContext configures the web settings from
 * component attributes and installs the page client, the javascript bridge object and the chrome
 * client. It then either reloads the PageStore for a saved key or calls loadStartPage, which reads
 * the page definition and loads its URL. Pages call back through three @JavascriptInterface
 * methods: widgetEventHandler writes JSON values into Preferences or the network store via
 * setAttributes, and widgetGetAttributesHandler answers with a script built by buildValuesScript.
 * The shared pageStore field must be loaded before sendEvent, setAttributes, collectAttributes or
 * buildValuesScript can resolve tags and fields.
 */
package app.ui.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import strings.StringTableA;
import strings.StringDecoder;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import cipher.StringTableGA;
import app.strings.StringHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import puzzle.grid.WordGrid;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTWidget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.AppSession;
import m0.b.xml.FieldDef;
import m0.b.xml.PageStore;
import app.ui.xml.Tag;
import m0.b.xml.XmlReader;
import app.ui.expr.MessageFormatter;
import app.events.EventDispatcher;
import app.bitmap.cache.PortPool;
import app.bitmap.cache.SavedStateHolder;
import app.cache2.WebCache;
import app.prefs.Preferences;
import app.configuration.ConfigurationPage;
import app.config4.PrefixConfig;
import app.web.chrome.ActivityChromeClient;
import app.web.chrome.IdGenerator;
import app.ui.widget.WidgetWebView;
import app.core3.ServiceContainer;
import app.api.clicks.ClickListener;
import app.api.clicks.ViewProvider;
import app.codec.LogLevel;

/**
 * WebView based widget that loads pages from a configured
 * resource. Provides a javascript bridge for dispatching events
 * as well as two-way communication to pass attribute values
 * between the page and the native code.
 */
public class WebViewWidget extends ComponentBase implements DismissListener, IdGenerator {

    /**
     * Script run in the web view each time a page has finished loading.
     */
    public static final String SCRIPT_TEMPLATE;

    static {
        // Starts as null so that, when a LayoutException escapes any decode call below, the catch
        // leaves SCRIPT_TEMPLATE null and onPageFinished hands null to runScript.
        String template = null;
        try {
            int nextKey = StringDecoderB.nextKey();
            // The format text and each of the six arguments come from separate
            // StringDecoderB.decode calls with their own parameters; their order in args fixes
            // which placeholder each fills.
            String format = StringDecoderB.decode(nextKey * 2 % nextKey == 0 ? "" : StringTableA.decode(53, 43, ""), 2, 48);
            Object[] args = new Object[6];
            int nextKey0 = StringDecoderB.nextKey();
            args[0] = StringDecoderB.decode(nextKey0 * 5 % nextKey0 == 0 ? "" : StringHelper.transform("", 114), 2, 108);
            int nextKey1 = StringDecoderB.nextKey();
            args[1] = StringDecoderB.decode(nextKey1 * 5 % nextKey1 != 0 ? StringHelper.transform("", 70) : "", 2, 120);
            int nextKey2 = StringDecoderB.nextKey();
            args[2] = StringDecoderB.decode(nextKey2 * 4 % nextKey2 != 0 ? StringTableM.decode(9, 108, "") : "", 5, 62);
            int nextKey3 = StringDecoderB.nextKey();
            args[3] = StringDecoderB.decode(nextKey3 * 2 % nextKey3 != 0 ? StringTableG.decode(10, 47, "") : "", 5, 67);
            int nextKey4 = StringDecoderB.nextKey();
            args[4] = StringDecoderB.decode(nextKey4 * 2 % nextKey4 != 0 ? StringDecoderB.decode("", 67, 35) : "", 2, 82);
            int nextKey5 = StringDecoderB.nextKey();
            args[5] = StringDecoderB.decode(nextKey5 * 5 % nextKey5 != 0 ? StringTableG.decode(31, 95, "") : "", 1, 56);
            // Built once during class initialisation, so every widget instance injects the same
            // script text after each page load.
            template = String.format(format, args);
        } catch (LayoutException e) {
        }
        // The final static field is assigned exactly once, after the try, whatever the decoding
        // produced.
        SCRIPT_TEMPLATE = template;
    }

    /**
     * Converts a JSONArray into a List in index order, recursing into nested arrays and objects so
     * the result contains only lists, maps and the leaf values returned by JSONArray.get. For
     * example [1,[2,3],{"a":4}] becomes a list holding 1, the list [2,3] and a map {a=4}. A
     * LayoutException yields null instead of a partial list.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        try {
            ArrayList arrayList = new ArrayList();
            // Walks every index from 0 to length minus one, so element order is kept; an empty
            // array gives an empty list.
            for (int i = 0; i < array.length(); i++) {
                // JSONArray.get returns JSONObject.NULL for a JSON null entry, so such an entry
                // stays in the list as that sentinel rather than as Java null.
                Object obj = array.get(i);
                if (obj instanceof JSONArray) {
                    obj = toList((JSONArray) obj);
                } else if (obj instanceof JSONObject) {
                    obj = toMap((JSONObject) obj);
                }
                arrayList.add(obj);
            }
            return arrayList;
        } catch (LayoutException e) {
            return null;
        }
    }

    /**
     * Converts a JSONObject into a HashMap, recursing through toList and toMap so nested values
     * become plain lists and maps. Key order from the JSON text is not kept because the result is
     * a HashMap. For example {"a":[1],"b":{"c":2}} becomes {a=[1], b={c=2}}.
     */
    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        try {
            HashMap hashMap = new HashMap();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                Object obj = json.get(next);
                if (obj instanceof JSONArray) {
                    obj = toList((JSONArray) obj);
                } else if (obj instanceof JSONObject) {
                    obj = toMap((JSONObject) obj);
                }
                hashMap.put(next, obj);
            }
            return hashMap;
        } catch (LayoutException e) {
            return null;
        }
    }

    /**
     * Flattens only one level: the array is first converted with toList, then only elements that
     * are Java Strings are kept. For example ["x",1,["y"],{"z":2}] gives ["x"], since the number,
     * the nested list and the map are dropped, and the nested "y" is not lifted out.
     */
    public static List<String> toStringList(JSONArray jSONArray) throws JSONException {
        try {
            ArrayList arrayList = new ArrayList();
            Iterator<Object> iterator = toList(jSONArray).iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof String) {
                    arrayList.add((String) next);
                }
            }
            return arrayList;
        } catch (LayoutException e) {
            return null;
        }
    }

    /**
     * Renders a WordGrid as script text by walking columns from index 0 and, inside each, rows
     * from index 1 up to getRows(), escaping every cell with escapeEcmaScript before appending it.
     * A grid with 2 columns and 3 rows reads cells (0,1),(0,2),(0,3),(1,1),(1,2),(1,3) in that
     * order. A null grid or one with no columns falls through to the decoded fallback text at the
     * end.
     */
    public static String rowsToText(WordGrid dataBundle) {
        try {
            StringBuilder sb = new StringBuilder("");
            // Checking for null before getColumns keeps a missing bundle from throwing; both cases
            // share the fallback below.
            if (dataBundle != null && dataBundle.getColumns() > 0) {
                String separator = "";
                for (int i = 0; i < dataBundle.getColumns(); i++) {
                    sb.append(separator);
                    sb.append("");
                    // Rows are one-based here while columns are zero-based, so callers of
                    // getCellValue must use the same convention.
                    for (int i2 = 1; i2 <= dataBundle.getRows(); i2++) {
                        // Escaping for ECMAScript keeps quotes, backslashes and line breaks inside
                        // a cell from ending the surrounding script string early.
                        String value = org.apache.commons.lang3.StringEscapeUtils.escapeEcmaScript(dataBundle.getCellValue(i, i2));
                        // On the first row of each column the separator is reset before it is
                        // appended, so the separator left over from the previous column does not
                        // leak into the first cell.
                        if (i2 <= 1) {
                            separator = "";
                        }
                        sb.append(separator);
                        sb.append("");
                        sb.append(value);
                        sb.append("");
                        separator = "";
                    }
                    sb.append("");
                }
                return sb.append("").toString();
            }
            // Reached when the grid is null or reports zero columns.
            int nextKey = StringTableA.nextKey();
            return StringTableA.decode(4, 109, nextKey * 2 % nextKey != 0 ? StringDecoderE.decode(94, "") : "");
        } catch (LayoutException e) {
            return null;
        }
    }

    /**
     * Created in the constructor and never replaced; every script, load and setting in this class
     * goes through this one view.
     */
    public final WidgetWebView  webView;
    /**
     * Filled from a component attribute in applyContext and used only by onReceivedError, which
     * attaches it to the session when it is non-empty.
     */
    public String               startUrl = null;
    /**
     * Set by loadStartPage or by the saved-state branch of applyContext; it stays null until then
     * or when the definition file does not exist.
     */
    public       PageStore pageStore;
    /**
     * Created in applyContext unless an attribute disables it; hasResourceCache tests this field
     * to decide whether requests are served from the cache.
     */
    public       WebCache     resourceCache;

    /**
     * Zoom is switched off and text zoom fixed at 100 percent at construction, but applyContext
     * later turns the built-in zoom controls back on.
     */
    public WebViewWidget(VTCommonActivity activity) {
        setActivity(activity);
        this.webView = new WidgetWebView(this);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setTextZoom(100);
    }

    /**
     * Registers the web view with the click listener of the
     * view provider, if one is available.
     */
    public final void registerListener() {
        // Returns quietly when the service container has no ViewProvider; otherwise the web view
        // is handed to the provider's click listener with a decoded identifier. applyContext calls
        // this as its last step.
        try {
            ViewProvider viewProvider = ServiceContainer.getViewProvider();
            if (viewProvider == null) {
                return;
            }
            ClickListener clickListener = viewProvider.getClickListener();
            int nextKey = StringDecoder.nextKey();
            clickListener.onClick(StringDecoder.decode(nextKey * 3 % nextKey == 0 ? "" : StringTableJ.decode("", 79, 68), 90, 3), this.webView);
        } catch (LayoutException e) {
        }
    }

    /**
     * Delivers an event received from a javascript host by
     * extracting the message payload and converting it to
     * an attribute map.
     *
     * @param message the message received by the javascript host
     * @return true, if the message was delivered
     */
    public final boolean dispatchMessage(String message) {
        // Splits the message with a quoted literal, so the delimiter is matched as text and not as
        // a regular expression. The first piece is the event name and each later piece is split at
        // its first occurrence of a second marker into key and value; pieces without the marker
        // are dropped and a repeated key keeps its last value. With delimiter D and marker M,
        // "save D a M 1 D b M 2" yields name "save" and {a=1, b=2}.
        try {
            String[] split = message.split(Pattern.quote(""));
            if (split.length == 0) {
                return false;
            }
            String str = split[0];
            HashMap<String, String> hashMap = new HashMap<>();
            for (int i = 1; i < split.length; i++) {
                String str2 = split[i];
                int indexOf = str2.indexOf("");
                if (indexOf >= 0) {
                    // Splitting at the first occurrence only means any further markers stay inside
                    // the value.
                    hashMap.put(str2.substring(0, indexOf), str2.substring(indexOf + 1));
                }
            }
            // The web view state is reset before sendEvent runs the page function, so the call
            // starts from a cleared state.
            this.webView.resetState();
            sendEvent(str, hashMap);
            return true;
        } catch (LayoutException e) {
            return false;
        }
    }

    /**
     * tries to call the page function with the given attributes
     * as parameters
     *
     * @param name       the name of the function to be called
     * @param attributes the attributes passed to the function
     */
    public final void sendEvent(String name, Map<String, String> attributes) {
        // Looks up the tag for the event name in pageStore, renders the attributes with
        // buildValuesScript and fills a decoded template with the tag text and that script before
        // running it. When pageStore is null or the tag is unknown, a decoded message is logged at
        // error level instead and nothing runs.
        try {
            String str2;
            if (this.pageStore != null) {
                Tag tag = this.pageStore.findTag(name);
                if (tag != null) {
                    String script = buildValuesScript(attributes);
                    int nextKey = NumberDecoder.nextKey();
                    // The tag text goes into the first placeholder and the attribute script into
                    // the second, so the template defines how the page function is invoked.
                    String format = String.format(NumberDecoder.decode(nextKey * 2 % nextKey != 0 ? StringTableGA.decode(53, "") : "", 2), tag.text, script);
                    this.webView.runScript(format);
                    return;
                }
                int nextKey2 = NumberDecoder.nextKey();
                str2 = NumberDecoder.decode(nextKey2 * 4 % nextKey2 != 0 ? StringTableJ.decode("", 106, 55) : "", 2);
            } else {
                int nextKey3 = NumberDecoder.nextKey();
                str2 = NumberDecoder.decode(nextKey3 * 5 % nextKey3 != 0 ? StringDecoderE.decode(76, "") : "", 4);
            }
            // Both failure branches meet here, each with its own decoded message.
            logMessage(str2);
        } catch (LayoutException e) {
        }
    }

    /**
     * assigns the chrome client of the web view
     */
    public final void setChromeClient() {
        // Wraps a plain WebChromeClient from createChromeClient in an ActivityChromeClient
        // together with this widget and the current activity, so chrome events reach the activity.
        try {
            this.webView.setWebChromeClient(
                    new ActivityChromeClient(
                            this, getActivity(), createChromeClient()));
        } catch (LayoutException e) {
        }
    }

    /**
     * assigns the web view client handling page loads, errors
     * and resource requests of the web view
     */
    public final void setWebClient() {
        // Installs an anonymous WebViewClient whose helpers decide which resource requests go
        // through the resource cache and which URL loads stay inside the web view.
        try {
            ConfigurationVisualComponentVTWidget widgetConfig = (ConfigurationVisualComponentVTWidget) getComponent2();
            this.webView.setWebViewClient(new WebViewClient() {
                // Uses MimeTypeMap.getFileExtensionFromUrl on the request URL; for example a URL
                // ending in logo.png yields "png" and true, while a URL ending in a bare path
                // yields an empty extension and false.
                public final boolean hasFileExtension(WebResourceRequest webResourceRequest) {
                    boolean isEmpty;
                    try {
                        isEmpty = MimeTypeMap.getFileExtensionFromUrl(webResourceRequest.getUrl().toString()).isEmpty();
                    } catch (LayoutException e) {
                        return false;
                    }
                    return !isEmpty;
                }

                // Compares the request method case-insensitively with a decoded method name.
                public final boolean isGetRequest(WebResourceRequest webResourceRequest) {
                    try {
                        String method = webResourceRequest.getMethod();
                        int nextKey = StringDecoder.nextKey();
                        return method.equalsIgnoreCase(StringDecoder.decode(nextKey * 3 % nextKey == 0 ? "" : StringTableGA.decode(36, ""), 88, 3));
                    } catch (LayoutException e) {
                        return false;
                    }
                }

                // Inverts PrefixConfig.startsWithPrefix, so shouldOverrideUrlLoading returns true
                // and blocks loading exactly for URLs that lack the configured prefix.
                public final boolean isOutsidePrefix(String str) {
                    boolean startsWithPrefix;
                    try {
                        startsWithPrefix = PrefixConfig.startsWithPrefix(str);
                    } catch (LayoutException e) {
                        return false;
                    }
                    return !startsWithPrefix;
                }

                // Returns false only when the request uses the decoded method and has no file
                // extension; every other combination returns true, and so does a LayoutException
                // thrown after the check. With that method, a path without extension gives false
                // while a path ending in .js gives true; any other method gives true for both.
                public final boolean shouldAllowRequest(WebResourceRequest request) {
                    boolean allow = false;
                    try {
                        // GET requests without a file extension are left to the web view
                        if (isGetRequest(request) && !hasFileExtension(request)) {
                            return allow;
                        }
                        allow = true;
                    } catch (LayoutException e) {
                    }
                    return allow;
                }

                @Override
                public void onPageFinished(WebView webView, String str) {
                    try {
                        super.onPageFinished(webView, str);
                        WebViewWidget.this.webView.resetPage();
                        WebViewWidget.this.webView.runScript(WebViewWidget.SCRIPT_TEMPLATE);
                        WidgetWebView webView2 = WebViewWidget.this.webView;
                        int nextKey = StringDecoderE.nextKey();
                        webView2.runScript(StringDecoderE.decode(2, nextKey * 3 % nextKey == 0 ? "" : StringTableA.decode(102, 61, "")));
                    } catch (LayoutException e) {
                    }
                }

                @Override
                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    try {
                        super.onPageStarted(webView, str, bitmap);
                    } catch (LayoutException e) {
                    }
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                    try {
                        super.onReceivedError(webView, errorCode, description, failingUrl);
                        int nextKey = StringTableJ.nextKey();
                        // The log text is a decoded prefix followed by the numeric code, a space
                        // and the description; for code -6 and description "timeout" it ends in
                        // "-6 timeout".
                        WebViewWidget.this.logMessage(StringTableJ.decode(nextKey * 5 % nextKey != 0 ? StringDecoderB.decode("", 99, 97) : "", 1, 109) + errorCode + " " + description);
                        WebViewWidget.this.webView.resetPage();
                        int nextKey2 = StringTableJ.nextKey();
                        String decode = StringTableJ.decode(nextKey2 * 4 % nextKey2 == 0 ? "" : StringTableG.decode(60, 74, ""), 2, 23);
                        int nextKey3 = StringTableJ.nextKey();
                        String mimeType = StringTableJ.decode(nextKey3 * 5 % nextKey3 != 0 ? StringTableJ.decode("", 48, 103) : "", 1, 71);
                        int nextKey4 = StringTableJ.nextKey();
                        WebViewWidget.this.webView.loadData(decode, mimeType, StringTableJ.decode(nextKey4 * 4 % nextKey4 != 0 ? StringTableM.decode(97, 28, "") : "", 4, 47));
                        // A null or empty startUrl skips the attach, leaving only the replacement
                        // content.
                        if (WebViewWidget.this.startUrl != null && WebViewWidget.this.startUrl.length() > 0) {
                            AppSession.getInstance().attach(WebViewWidget.this.getContext(), WebViewWidget.this.startUrl);
                        }
                    } catch (LayoutException e) {
                    }
                }

                @Override
                public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                    try {
                        int nextKey0 = StringDecoder.nextKey();
                        if (!AppSession.getInstance().checkFlag(StringDecoder.decode(nextKey0 * 5 % nextKey0 == 0 ? "" : StringTableGA.decode(48, ""), 97, 5))) {
                            super.onReceivedSslError(webView, sslErrorHandler, sslError);
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                        int nextKey = StringDecoder.nextKey();
                        // Default message kept for primary error values outside the cases below.
                        String str = StringDecoder.decode(nextKey * 3 % nextKey != 0 ? StringTableA.decode(125, 65, "") : "", 70, 4);
                        // Cases 0 to 5 match the SslError constants for not yet valid, expired,
                        // host mismatch, untrusted, invalid date and generic invalid certificate;
                        // case 6 equals SSL_MAX_ERROR.
                        switch (sslError.getPrimaryError()) {
                            case 0: {
                                int nextKey2 = StringDecoder.nextKey();
                                str = StringDecoder.decode(nextKey2 * 2 % nextKey2 != 0 ? StringDecoderB.decode("", 39, 53) : "", 48, 1);
                                break;
                            }
                            case 1: {
                                int nextKey3 = StringDecoder.nextKey();
                                str = StringDecoder.decode(nextKey3 * 3 % nextKey3 != 0 ? NumberDecoder.decode("", 34) : "", 41, 2);
                                break;
                            }
                            case 2: {
                                int nextKey4 = StringDecoder.nextKey();
                                str = StringDecoder.decode(nextKey4 * 2 % nextKey4 != 0 ? StringTableJ.decode("", 58, 37) : "", 67, 5);
                                break;
                            }
                            case 3: {
                                int nextKey5 = StringDecoder.nextKey();
                                str = StringDecoder.decode(nextKey5 * 3 % nextKey5 == 0 ? "" : StringDecoder.decode("", 106, 6), 14, 4);
                                break;
                            }
                            case 4: {
                                int nextKey6 = StringDecoder.nextKey();
                                str = StringDecoder.decode(nextKey6 * 3 % nextKey6 == 0 ? "" : StringDecoderE.decode(100, ""), 24, 4);
                                break;
                            }
                            case 5: {
                                int nextKey7 = StringDecoder.nextKey();
                                str = StringDecoder.decode(nextKey7 * 3 % nextKey7 != 0 ? StringHelper.transform("", 18) : "", 73, 5);
                                break;
                            }
                            case 6: {
                                int nextKey8 = StringDecoder.nextKey();
                                str = StringDecoder.decode(nextKey8 * 3 % nextKey8 == 0 ? "" : StringTableM.decode(28, 124, ""), 118, 4);
                                break;
                            }
                            default:
                                break;
                        }

                        int nextKey9 = StringDecoder.nextKey();
                        // A decoded suffix is appended to the chosen message; the same text is
                        // logged and shown as the dialog message.
                        String str2 = str + StringDecoder.decode(nextKey9 * 3 % nextKey9 == 0 ? "" : StringDecoderB.decode("", 92, 98), 4, 1);
                        int nextKey10 = StringDecoder.nextKey();
                        WebViewWidget.this.logMessage(StringDecoder.decode(nextKey10 * 5 % nextKey10 != 0 ? StringTableG.decode(92, 102, "") : "", 90, 3) + str2);
                        int nextKey11 = StringDecoder.nextKey();
                        builder.setTitle(StringDecoder.decode(nextKey11 * 3 % nextKey11 != 0 ? StringTableG.decode(53, 98, "") : "", 108, 3));
                        builder.setMessage(str2);
                        int nextKey12 = StringDecoder.nextKey();
                        builder.setPositiveButton(StringDecoder.decode(nextKey12 * 5 % nextKey12 == 0 ? "" : StringTableGA.decode(107, ""), 35, 5), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int n) {
                                try {
                                    // Lets the web view continue loading despite the certificate
                                    // error.
                                    sslErrorHandler.proceed();
                                } catch (PopupAbortException e) {
                                }
                            }
                        });
                        int nextKey13 = StringDecoder.nextKey();
                        builder.setNegativeButton(StringDecoder.decode(nextKey13 * 3 % nextKey13 != 0 ? StringTableGA.decode(55, "") : "", 76, 5), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int n) {
                                try {
                                    // Stops the load that raised the certificate error.
                                    sslErrorHandler.cancel();
                                } catch (PopupAbortException e) {
                                }
                            }
                        });
                        // The dialog is built from the web view's context, so it is shown over the
                        // activity hosting the widget.
                        builder.create().show();
                    } catch (Exception e) {
                        WebViewWidget.this.logError(e);
                        int nextKey14 = StringDecoder.nextKey();
                        StringDecoder.decode(nextKey14 * 3 % nextKey14 == 0 ? "" : StringTableM.decode(67, 105, ""), 113, 4);
                        int nextKey15 = StringDecoder.nextKey();
                        StringDecoder.decode(nextKey15 * 4 % nextKey15 == 0 ? "" : StringDecoder.decode("", 81, 17), 117, 3);
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                    try {
                        if (!shouldAllowRequest(webResourceRequest)) {
                            return null;
                        }
                        // The SDK check runs before the cache check, so on those versions this
                        // overload never consults the resource cache.
                        if (Build.VERSION.SDK_INT >= 21) {
                            return super.shouldInterceptRequest(webView, webResourceRequest);
                        }
                        if (WebViewWidget.this.hasResourceCache()) {
                            String url = webResourceRequest.getUrl().toString();
                            WebViewWidget.this.downloadResource(url);
                            return WebViewWidget.this.resourceCache.getResponse(url);
                        }
                        return super.shouldInterceptRequest(webView, webResourceRequest);
                    } catch (LayoutException e) {
                        return null;
                    }
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    try {
                        if (WebViewWidget.this.hasResourceCache()) {
                            WebViewWidget.this.downloadResource(url);
                            return WebViewWidget.this.resourceCache.getResponse(url);
                        }
                        return super.shouldInterceptRequest(view, url);
                    } catch (LayoutException e) {
                        return null;
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                    try {
                        int nextKey = StringDecoder.nextKey();
                        StringDecoder.decode(nextKey * 5 % nextKey == 0 ? "" : StringDecoderB.decode("", 7, 118), 48, 5);
                        StringBuilder sb = new StringBuilder();
                        int nextKey2 = StringDecoder.nextKey();
                        sb.append(StringDecoder.decode(nextKey2 * 3 % nextKey2 != 0 ? StringDecoderE.decode(10, "") : "", 68, 4)).append(str).toString();
                        int nextKey3 = StringDecoder.nextKey();
                        String setting = AppSession.getInstance().lookupSetting(StringDecoder.decode(nextKey3 * 5 % nextKey3 != 0 ? StringHelper.transform("", 81) : "", 41, 2));
                        int nextKey4 = StringDecoder.nextKey();
                        StringDecoder.decode(nextKey4 * 4 % nextKey4 == 0 ? "" : StringTableGA.decode(116, ""), 45, 4);
                        StringBuilder sb2 = new StringBuilder();
                        int nextKey5 = StringDecoder.nextKey();
                        sb2.append(StringDecoder.decode(nextKey5 * 4 % nextKey5 == 0 ? "" : StringTableG.decode(25, 37, ""), 30, 4)).append(setting).toString();
                        // A null setting skips the intent check entirely, so every URL is then
                        // judged only by the prefix rule.
                        if (setting != null) {
                            int nextKey6 = StringDecoder.nextKey();
                            if (str.startsWith(setting + StringDecoder.decode(nextKey6 * 3 % nextKey6 != 0 ? StringDecoder.decode("", 94, 41) : "", 42, 3))) {
                                int nextKey7 = StringDecoder.nextKey();
                                Intent intent = new Intent(StringDecoder.decode(nextKey7 * 3 % nextKey7 != 0 ? StringTableGA.decode(49, "") : "", 84, 2));
                                // Uri.parse keeps the full URL, query included, as the intent
                                // data.
                                intent.setData(Uri.parse(str));
                                AppSession.getInstance().getActivity().startActivity(intent);
                                return true;
                            }
                        }
                        return isOutsidePrefix(str);
                    } catch (LayoutException e) {
                        // A LayoutException lets the web view load the URL itself.
                        return false;
                    }
                }
            });
        } catch (LayoutException e) {
        }
    }

    /**
     * Determines the content type of the given url and registers
     * the url together with its extension and content type in the
     * resource cache.
     *
     * @param url the requested url
     */
    public final void downloadResource(String url) {
        // Starts from a decoded default content type, opens an HttpURLConnection to read the
        // server's Content-Type and disconnects in finally. The URL, the suffix from the last
        // occurrence of a marker, and the content type are then registered in resourceCache. A
        // malformed URL is logged as a warning and keeps the default type; other IO failures and a
        // null resourceCache reach the outer catch, are logged, and register nothing.
        try {
            int nextKey = StringTableG.nextKey();
            String contentType = StringTableG.decode(34, 5, nextKey * 2 % nextKey == 0 ? "" : StringDecoderB.decode("", 38, 80));
            HttpURLConnection httpURLConnection = null;
            try {
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                // getContentType connects to the server if needed and may return null when the
                // header is absent, in which case null is what gets registered.
                contentType = httpURLConnection.getContentType();
            } catch (MalformedURLException e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.WARNING);
            } finally {
                if (httpURLConnection != null) {
                    // Disconnecting in finally releases the connection both after a successful
                    // read and after a malformed URL.
                    httpURLConnection.disconnect();
                }
            }
            String substring = url.substring(url.lastIndexOf(""));
            this.resourceCache.register(url, substring, contentType);
        } catch (Exception e) {
            logError(e);
        }
    }

    @Override
    public boolean hasState() {
        return true;
    }

    /**
     * Resets the state of the web view.
     */
    @Override
    public void restoreState(Bundle bundle) {
        // The bundle is ignored; the only effect is resetting the web view state, so nothing from
        // the bundle is restored here.
        try {
            int nextKey = NumberDecoder.nextKey();
            NumberDecoder.decode(nextKey * 5 % nextKey == 0 ? "" : StringHelper.transform("", 115), 4);
            int nextKey2 = NumberDecoder.nextKey();
            NumberDecoder.decode(nextKey2 * 3 % nextKey2 == 0 ? "" : StringDecoderE.decode(103, ""), 5);
            this.webView.resetState();
        } catch (LayoutException e) {
        }
    }

    /**
     * Resets the state of the web view.
     */
    @Override
    public void saveState(Bundle bundle) {
        // Writes nothing into the bundle; it resets the web view state, and applyContext detects
        // earlier state through SavedStateHolder instead.
        try {
            int nextKey = StringTableG.nextKey();
            StringTableG.decode(26, 4, nextKey * 3 % nextKey != 0 ? StringTableG.decode(115, 70, "") : "");
            int nextKey2 = StringTableG.nextKey();
            StringTableG.decode(64, 4, nextKey2 * 5 % nextKey2 != 0 ? StringHelper.transform("", 98) : "");
            this.webView.resetState();
        } catch (LayoutException e) {
        }
    }

    /**
     * logs an error of type exception
     *
     * @param exception the exception to be logged
     */
    public final void logError(Exception exception) {
        // Forwards the exception to the shared EventDispatcher at ERROR level.
        try {
            EventDispatcher.INSTANCE.log(exception, LogLevel.ERROR);
        } catch (LayoutException e) {
        }
    }

    /**
     * logs an error of type string
     *
     * @param message the message to be logged
     */
    public final void logMessage(String message) {
        try {
            // Wraps the text in a new Exception so the dispatcher receives a stack trace captured
            // at this call, at ERROR level.
            EventDispatcher.INSTANCE.log(new Exception(message), LogLevel.ERROR);
        } catch (LayoutException e) {
        }
    }

    /**
     * @return script text that assigns the attribute values of the
     * given attribute map.
     */
    public final String buildValuesScript(Map<String, String> map) {
        // Builds one script fragment per map key by looking up its FieldDef in pageStore. INTEGER
        // fields parse the value as an id, load that Preferences bundle and render it with
        // rowsToText. BINARY fields read the named content, Base64-encode it and may prefix it.
        // Other fields insert the escaped key and value. For example {name="Ann"} with a plain
        // field yields one fragment built from the third template with escaped "name" and "Ann". A
        // null map logs a message and returns only the closing literal.
        try {
            StringBuilder sb2 = new StringBuilder("");
            String separator = "";
            if (map != null) {
                for (String str : map.keySet()) {
                    // pageStore must already be loaded; a key with no field definition is treated
                    // as a plain text value.
                    FieldDef fieldDef = this.pageStore.findField(str);
                    String entry;
                    if (fieldDef != null && fieldDef.type == FieldDef.FieldType.INTEGER) {
                        // The map value is the numeric id of a Preferences bundle, so a
                        // non-numeric value makes Integer.parseInt throw NumberFormatException.
                        String rowsToText = rowsToText(Preferences.getInstance().getBundle(getContext(), Integer.parseInt(map.get(str))));
                        int nextKey = StringTableJ.nextKey();
                        entry = String.format(StringTableJ.decode(nextKey * 5 % nextKey == 0 ? "" : StringDecoder.decode("", 18, 80), 4, 58), separator, str, rowsToText);
                        sb2.append(entry);
                    } else if (fieldDef != null && fieldDef.type == FieldDef.FieldType.BINARY) {
                        // encodeValue returns null only after a LayoutException; that entry is
                        // then skipped and appends nothing.
                        String encodeValue = encodeValue(map.get(str));
                        if (encodeValue != null) {
                            int nextKey2 = StringTableJ.nextKey();
                            // Two decoded leading markers are checked in order, each selecting its
                            // own decoded prefix; content matching neither is used as encoded.
                            if (encodeValue.startsWith(StringTableJ.decode(nextKey2 * 5 % nextKey2 == 0 ? "" : StringDecoderE.decode(77, ""), 3, 119))) {
                                int nextKey3 = StringTableJ.nextKey();
                                encodeValue = new StringBuilder(StringTableJ.decode(nextKey3 * 3 % nextKey3 == 0 ? "" : StringTableG.decode(108, 117, ""), 1, 9)).append(encodeValue).toString();
                            } else {
                                int nextKey4 = StringTableJ.nextKey();
                                if (encodeValue.startsWith(StringTableJ.decode(nextKey4 * 4 % nextKey4 == 0 ? "" : NumberDecoder.decode("", 85), 1, 25))) {
                                    int nextKey5 = StringTableJ.nextKey();
                                    encodeValue = new StringBuilder(StringTableJ.decode(nextKey5 * 3 % nextKey5 != 0 ? StringTableG.decode(52, 113, "") : "", 3, 4)).append(encodeValue).toString();
                                }
                            }
                            int nextKey6 = StringTableJ.nextKey();
                            // Key and encoded content are both escaped for ECMAScript; the line
                            // breaks that Base64 DEFAULT inserts become escape sequences here.
                            entry = String.format(StringTableJ.decode(nextKey6 * 2 % nextKey6 != 0 ? StringTableG.decode(1, 8, "") : "", 3, 62), separator, org.apache.commons.lang3.StringEscapeUtils.escapeEcmaScript(str), org.apache.commons.lang3.StringEscapeUtils.escapeEcmaScript(encodeValue));
                            sb2.append(entry);
                        }
                    } else {
                        int nextKey7 = StringTableJ.nextKey();
                        entry = String.format(StringTableJ.decode(nextKey7 * 2 % nextKey7 != 0 ? StringTableJ.decode("", 51, 105) : "", 5, 59), separator, org.apache.commons.lang3.StringEscapeUtils.escapeEcmaScript(str), org.apache.commons.lang3.StringEscapeUtils.escapeEcmaScript(map.get(str)));
                        sb2.append(entry);
                    }
                    int nextKey8 = StringTableJ.nextKey();
                    // The separator is updated after every key, even when a BINARY entry appended
                    // nothing, so only the first key uses the initial literal.
                    separator = StringTableJ.decode(nextKey8 * 5 % nextKey8 == 0 ? "" : StringDecoderB.decode("", 47, 116), 3, 64);
                }
            } else {
                int nextKey9 = StringTableJ.nextKey();
                logMessage(StringTableJ.decode(nextKey9 * 2 % nextKey9 == 0 ? "" : StringTableA.decode(73, 106, ""), 3, 124));
            }
            return sb2.append("").toString();
        } catch (LayoutException e) {
            return null;
        }
    }

    /**
     * Returns the content read for the given value, encoded as Base64.
     */
    public static String encodeValue(String str) {
        // Null or empty input returns an empty string without touching the session. Otherwise the
        // name is the part before the first occurrence of a marker, or the whole string when the
        // marker is absent; the bytes AppSession reads for that name are encoded with flag 0,
        // which is Base64.DEFAULT and wraps lines every 76 characters.
        try {
            if (str != null && !"".equals(str)) {
                String name = str.contains("") ? str.substring(0, str.indexOf("")) : str;
                return Base64.encodeToString(AppSession.getInstance().readBytes(name), 0);
            }
            return "";
        } catch (LayoutException e) {
            return null;
        }
    }

    @Override
    public boolean supportsAction(String str) {
        try {
            applyStateAttribute(str);
            if (hasDisplayFlag()) {
                if (this.webView != null) {
                    // Passing true to clearCache also removes disk-cached files, so the reload
                    // below fetches fresh content.
                    this.webView.clearCache(true);
                    this.webView.clearHistory();
                }
                initSettings();
                // A new client is installed before loadStartPage so the reload goes through
                // freshly built handlers.
                setWebClient();
                loadStartPage();
                if (isAutoSize()) {
                    getView().requestLayout();
                    getView().invalidate();
                }
                notifyParent();
            } else if (hasStateFlag()) {
                applyParentState();
            } else {
                int randomOneToSeventyFive = StringHelper.randomOneToSeventyFive();
                String transform = StringHelper.transform(randomOneToSeventyFive * 5 % randomOneToSeventyFive != 0 ? StringTableJ.decode("", 53, 75) : "", 1);
                if (!transform.equalsIgnoreCase(str)) {
                    // The action text is expanded against the widget environment before being
                    // split by dispatchMessage into an event name and attributes.
                    return dispatchMessage(MessageFormatter.formatPlain(getContext(), str, getEnvironment()));
                }
                applyOnCallEffect();
            }
            return true;
        } catch (LayoutException e) {
            return false;
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public int generate() {
        // Delegates id generation to nextId to satisfy IdGenerator.
        return nextId();
    }

    /**
     * @return the main view representing the virtual component
     */
    @Override
    public View getView() {
        // Returns the same web view for every call, so requestLayout and invalidate in
        // supportsAction act on it.
        return this.webView;
    }

    /**
     * Runs the dismiss script in the attached web view.
     */
    @Override
    public void onDismiss() {
        // Runs a decoded script in the page when the widget is dismissed; a LayoutException is
        // ignored.
        try {
            WidgetWebView widgetWebView = this.webView;
            int nextKey = StringDecoder.nextKey();
            widgetWebView.runScript(StringDecoder.decode(nextKey * 2 % nextKey == 0 ? "" : StringTableGA.decode(8, ""), 89, 5));
        } catch (LayoutException unused) {
        }
    }

    /**
     * Applies the configuration of the component to the web view.
     */
    @Override
    public void applyContext(ConfigurationPage configurationPage) {
        // Order matters: the base call loads the component attributes read below, JavaScript is
        // enabled before the bridge object is registered, and the page client is set before any
        // page loads. A non-empty key with a nested saved bundle only reloads pageStore; otherwise
        // the start page is loaded. The chrome client, a global layout listener and the click
        // registration follow.
        try {
            super.applyContext(configurationPage);
            initSettings();
            this.webView.getSettings().setJavaScriptEnabled(true);
            // Re-enables the built-in zoom controls that the constructor switched off.
            this.webView.getSettings().setBuiltInZoomControls(true);
            int nextKey = NumberDecoder.nextKey();
            String attribute = this.component.getAttribute(NumberDecoder.decode(nextKey * 2 % nextKey != 0 ? StringTableG.decode(11, 74, "") : "", 2));
            int nextKey2 = NumberDecoder.nextKey();
            // equalsIgnoreCase(null) is false, so a missing attribute enables DOM storage and the
            // database just like any value other than the decoded one.
            if (!NumberDecoder.decode(nextKey2 * 2 % nextKey2 != 0 ? StringDecoderE.decode(30, "") : "", 2).equalsIgnoreCase(attribute)) {
                this.webView.getSettings().setDomStorageEnabled(true);
                this.webView.getSettings().setDatabaseEnabled(true);
            }
            // Mode 2 is WebSettings.LOAD_NO_CACHE, so the web view's own HTTP cache is bypassed.
            this.webView.getSettings().setCacheMode(2);
            int nextKey3 = NumberDecoder.nextKey();
            String attribute2 = this.component.getAttribute(NumberDecoder.decode(nextKey3 * 2 % nextKey3 != 0 ? StringTableM.decode(51, 118, "") : "", 6));
            int nextKey4 = NumberDecoder.nextKey();
            // As with storage, a missing attribute creates the resource cache; only an exact
            // case-insensitive match with the decoded value leaves it null.
            if (!NumberDecoder.decode(nextKey4 * 4 % nextKey4 != 0 ? NumberDecoder.decode("", 123) : "", 4).equalsIgnoreCase(attribute2)) {
                this.resourceCache = new WebCache(this.webView.getContext());
            }
            int nextKey5 = NumberDecoder.nextKey();
            this.startUrl = this.component.getAttribute(NumberDecoder.decode(nextKey5 * 4 % nextKey5 == 0 ? "" : StringDecoderE.decode(95, ""), 4));
            this.webView.getSettings().setUseWideViewPort(true);
            WidgetWebView widgetWebView = this.webView;
            int nextKey6 = NumberDecoder.nextKey();
            // Exposes this object's @JavascriptInterface methods to page scripts under a decoded
            // name; they are called on a background thread, not the UI thread.
            widgetWebView.addJavascriptInterface(this, NumberDecoder.decode(nextKey6 * 2 % nextKey6 != 0 ? StringHelper.transform("", 33) : "", 2));
            setWebClient();
            // The nested bundle is looked up only for a non-empty key, so a null or empty key
            // always takes the start-page branch.
            if ((getKey() != null && getKey().length() != 0 ? SavedStateHolder.getNestedBundle(getKey()) : null) != null) {
                int nextKey7 = NumberDecoder.nextKey();
                NumberDecoder.decode(nextKey7 * 5 % nextKey7 != 0 ? StringDecoderE.decode(83, "") : "", 5);
                int nextKey8 = NumberDecoder.nextKey();
                NumberDecoder.decode(nextKey8 * 2 % nextKey8 == 0 ? "" : StringHelper.transform("", 49), 3);
                // This branch fills pageStore for the bridge methods without loading any page into
                // the web view.
                this.pageStore = loadPageStore(resolvePagePath());
            } else {
                loadStartPage();
                this.webView.getSettings().setLoadWithOverviewMode(true);
            }
            setChromeClient();
            final WidgetWebView widgetWebView2 = this.webView;
            // The listener is attached to the activity's decor view, so refreshLayout runs on
            // every global layout pass of the whole window.
            getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    try {
                        widgetWebView2.refreshLayout();
                    } catch (LayoutException unused2) {
                    }
                }
            });
            registerListener();
        } catch (LayoutException unused2) {
        }
    }

    /**
     * Resets the wrapped web view, loads its initial page and
     * removes the widget from the session listeners.
     */
    @Override
    public void clearListener() {
        // Calls the base cleanup, resets the web view state, loads a decoded URL and removes this
        // widget from the session's dismiss listeners.
        try {
            super.clearListener();
            this.webView.resetState();
            if (this.webView != null) {
                int nextKey = StringTableA.nextKey();
                this.webView.loadUrl(StringTableA.decode(5, 68, nextKey * 3 % nextKey == 0 ? "" : StringDecoderB.decode("", 39, 57)));
            }
            AppSession.getInstance().removeDismissListener(this);
        } catch (LayoutException unused) {
        }
    }

    /**
     * Returns a default WebChromeClient, wrapped by setChromeClient in an ActivityChromeClient.
     */
    public final WebChromeClient createChromeClient() {
        try {
            return new WebChromeClient();
        } catch (LayoutException unused) {
            return null;
        }
    }

    /**
     * Reads the page entry with the given name and copies
     * the values contained in the attribute map to the
     * native attribute map. Attributes not defined in the
     * page definition are ignored.
     */
    public final void setAttributes(String str, Map<String, Object> map) {
        // Requires a tag with the given name. For each map key with a matching field and a
        // component attribute under the upper-cased field name, the formatted attribute gives a
        // target id. INTEGER fields store rows in Preferences, BINARY fields store decoded Base64
        // through the network store, and others store text. Lookup failures, bad numbers and wrong
        // value types are logged per key and skipped. Finally a non-empty attribute named after
        // the upper-cased tag is attached on the UI thread; otherwise a message is logged.
        String str2;
        int i;
        if (this.pageStore.findTagByName(str) != null) {
            if (map != null) {
                for (String str3 : map.keySet()) {
                    FieldDef findFieldByName = this.pageStore.findFieldByName(str3);
                    if (findFieldByName == null) {
                        int randomOneToSeventyFive = StringHelper.randomOneToSeventyFive();
                        logMessage(StringHelper.transform(randomOneToSeventyFive * 2 % randomOneToSeventyFive == 0 ? "" : StringDecoderE.decode(67, ""), 4));
                        continue;
                    }
                    // Attributes are stored under upper-cased names, so a page field "city" is
                    // read from attribute "CITY".
                    String attribute = this.component.getAttribute(findFieldByName.name.toUpperCase());
                    if (attribute != null) {
                        // Expanding through MessageFormatter lets the attribute hold an expression
                        // that resolves to the storage id parsed below.
                        String formatPlain = MessageFormatter.formatPlain(getContext(), attribute, getEnvironment());
                        try {
                            String error;
                            if (findFieldByName.type == FieldDef.FieldType.INTEGER) {
                                int parseInt = Integer.parseInt(formatPlain);
                                // Zero or negative ids skip the field silently with no log.
                                if (parseInt <= 0) {
                                    continue;
                                }
                                // The value must be a list of row lists as produced by toMap; any
                                // other type throws ClassCastException, which is logged below.
                                List list = (List) map.get(str3);
                                if (list != null) {
                                    ArrayList arrayList = new ArrayList();
                                    StringBuffer stringBuffer = new StringBuffer();
                                    StringBuffer stringBuffer2 = new StringBuffer();
                                    int i2 = 0;
                                    // Each non-null row becomes a pair of joined one-based column
                                    // numbers and joined cell values, and i2 tracks the widest
                                    // row. For [[a,b],[c]] the pairs hold columns 1,2 with values
                                    // a,b and column 1 with value c, and i2 ends at 2.
                                    for (int i3 = 0; i3 < list.size(); i3++) {
                                        String separator = "";
                                        if (list.get(i3) != null) {
                                            Iterator iterator = ((List) list.get(i3)).iterator();
                                            int i4 = 0;
                                            while (iterator.hasNext()) {
                                                Object obj = iterator.next();
                                                i4++;
                                                // The widest row sets the column count, so shorter
                                                // rows leave their later columns unset.
                                                i2 = Math.max(i4, i2);
                                                stringBuffer.append(separator);
                                                stringBuffer.append(i4);
                                                stringBuffer2.append(separator);
                                                stringBuffer2.append(obj);
                                                separator = "";
                                            }
                                            arrayList.add(new Pair(stringBuffer.toString(), stringBuffer2.toString()));
                                            stringBuffer = new StringBuffer();
                                            stringBuffer2 = new StringBuffer();
                                        } else {
                                            StringBuilder sb3 = new StringBuilder();
                                            int randomOneToSeventyFive8 = StringHelper.randomOneToSeventyFive();
                                            sb3.append(StringHelper.transform(randomOneToSeventyFive8 * 3 % randomOneToSeventyFive8 == 0 ? "" : StringTableM.decode(20, 4, ""), 4));
                                            sb3.append(i3);
                                            int randomOneToSeventyFive9 = StringHelper.randomOneToSeventyFive();
                                            sb3.append(StringHelper.transform(randomOneToSeventyFive9 * 4 % randomOneToSeventyFive9 != 0 ? StringDecoder.decode("", 33, 77) : "", 5));
                                            logMessage(sb3.toString());
                                        }
                                    }
                                    if (!arrayList.isEmpty()) {
                                        // Pairs are stored by their position in arrayList, not
                                        // their index in the input, so with rows [r0, null, r2]
                                        // the third row is written as row 1.
                                        Preferences.getInstance().setColumnCount(getContext(), parseInt, i2);
                                        for (int i5 = 0; i5 < arrayList.size(); i5++) {
                                            Pair pair = (Pair) arrayList.get(i5);
                                            // clearRow receives the target id before every setCell
                                            // call.
                                            Preferences.getInstance().clearRow(getContext(), parseInt);
                                            Preferences.getInstance().setCell(getContext(), parseInt, i5, "", (String) pair.first, (String) pair.second);
                                        }
                                    }
                                    continue;
                                }
                                int randomOneToSeventyFive10 = StringHelper.randomOneToSeventyFive();
                                error = StringHelper.transform(randomOneToSeventyFive10 * 4 % randomOneToSeventyFive10 != 0 ? StringDecoderB.decode("", 124, 88) : "", 4);
                            } else if (findFieldByName.type == FieldDef.FieldType.BINARY) {
                                String str4 = (String) map.get(str3);
                                if (str4 != null) {
                                    int randomOneToSeventyFive11 = StringHelper.randomOneToSeventyFive();
                                    // Uses the raw attribute as the stream name, not the formatted
                                    // value, and Base64.decode throws IllegalArgumentException on
                                    // malformed input.
                                    AppSession.getInstance().getNetwork().storeStream(attribute, new ByteArrayInputStream(Base64.decode(str4, 0)), StringHelper.transform(randomOneToSeventyFive11 * 4 % randomOneToSeventyFive11 != 0 ? StringDecoderB.decode("", 80, 45) : "", 2));
                                    continue;
                                }
                                int randomOneToSeventyFive18 = StringHelper.randomOneToSeventyFive();
                                error = StringHelper.transform(randomOneToSeventyFive18 * 2 % randomOneToSeventyFive18 == 0 ? "" : StringDecoderB.decode("", 117, 92), 5);
                            } else {
                                // Plain fields also require a positive numeric id, and the value
                                // must be a String or a ClassCastException is logged.
                                int parseInt2 = Integer.parseInt(formatPlain);
                                if (parseInt2 <= 0) {
                                    continue;
                                }
                                String str5 = (String) map.get(str3);
                                if (str5 != null) {
                                    Preferences.getInstance().setText(getContext(), parseInt2, str5);
                                    continue;
                                }
                                int randomOneToSeventyFive25 = StringHelper.randomOneToSeventyFive();
                                error = StringHelper.transform(randomOneToSeventyFive25 * 5 % randomOneToSeventyFive25 == 0 ? "" : StringTableJ.decode("", 118, 29), 5);
                            }
                            // Reached only when the map holds no value for the key; the
                            // branch-specific message is logged and the next key is processed.
                            logMessage(error);
                            continue;
                        } catch (NumberFormatException e) {
                            // Raised when the formatted attribute is not an integer; the key is
                            // skipped after logging.
                            logError(e);
                            int randomOneToSeventyFive29 = StringHelper.randomOneToSeventyFive();
                            StringHelper.transform(randomOneToSeventyFive29 * 5 % randomOneToSeventyFive29 == 0 ? "" : StringDecoder.decode("", 109, 77), 1);
                            StringBuilder sb9 = new StringBuilder();
                            int randomOneToSeventyFive30 = StringHelper.randomOneToSeventyFive();
                            sb9.append(StringHelper.transform(randomOneToSeventyFive30 * 2 % randomOneToSeventyFive30 != 0 ? StringDecoderE.decode(77, "") : "", 4));
                            sb9.append(formatPlain);
                            int randomOneToSeventyFive31 = StringHelper.randomOneToSeventyFive();
                            sb9.append(StringHelper.transform(randomOneToSeventyFive31 * 3 % randomOneToSeventyFive31 != 0 ? StringDecoderE.decode(8, "") : "", 4)).toString();
                            continue;
                        } catch (ClassCastException e2) {
                            logError(e2);
                            int randomOneToSeventyFive32 = StringHelper.randomOneToSeventyFive();
                            StringHelper.transform(randomOneToSeventyFive32 * 5 % randomOneToSeventyFive32 != 0 ? StringTableJ.decode("", 12, 24) : "", 5);
                            e2.getMessage();
                            continue;
                        }
                    }
                    // Reached when the field exists but no component attribute carries its
                    // upper-cased name.
                    int randomOneToSeventyFive35 = StringHelper.randomOneToSeventyFive();
                    logMessage(StringHelper.transform(randomOneToSeventyFive35 * 5 % randomOneToSeventyFive35 == 0 ? "" : StringTableA.decode(18, 37, ""), 1));
                }
            } else {
                int randomOneToSeventyFive38 = StringHelper.randomOneToSeventyFive();
                logMessage(StringHelper.transform(randomOneToSeventyFive38 * 2 % randomOneToSeventyFive38 != 0 ? StringDecoderB.decode("", 37, 122) : "", 5));
            }
            // Evaluated after the key loop even when the map was null, so a tag attribute is still
            // attached in that case.
            String attribute3 = this.component.getAttribute(str.toUpperCase());
            if (attribute3 != null && !attribute3.isEmpty()) {
                // The javascript bridge calls this method on a background thread, so attach is
                // posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            AppSession.getInstance().attach(WebViewWidget.this.getContext(), attribute3);
                        } catch (LayoutException unused) {
                        }
                    }
                });
                return;
            }
            int randomOneToSeventyFive41 = StringHelper.randomOneToSeventyFive();
            str2 = randomOneToSeventyFive41 * 3 % randomOneToSeventyFive41 != 0 ? StringDecoderB.decode("", 96, 91) : "";
            i = 2;
        } else {
            int randomOneToSeventyFive44 = StringHelper.randomOneToSeventyFive();
            str2 = randomOneToSeventyFive44 * 3 % randomOneToSeventyFive44 == 0 ? "" : StringTableJ.decode("", 48, 116);
            i = 4;
        }
        // Both the empty tag-attribute case and the unknown-tag case log through the same
        // transform call, with their own input and mode.
        logMessage(StringHelper.transform(str2, i));
    }

    /**
     * Collects all attributes that are assigned to the attribute names
     * enumerated by parameter attrNames.
     *
     * @param attrNames list of names referring to page definition attributes
     */
    public Map<String, String> collectAttributes(List<String> attrNames) {
        // Collects the value of each page field from the component attributes under the
        // upper-cased field name, keyed by the field's own name; a missing attribute is stored as
        // null. A null attrNames includes every field, while a list restricts the result and logs
        // each field left out. With fields city and zip and attrNames [zip] the result is
        // {zip=value} and one message is logged for city.
        try {
            int nextKey = StringTableJ.nextKey();
            StringTableJ.decode(nextKey * 2 % nextKey == 0 ? "" : NumberDecoder.decode("", 38), 4, 118);
            int nextKey2 = StringTableJ.nextKey();
            String.format(StringTableJ.decode(nextKey2 * 2 % nextKey2 != 0 ? StringDecoder.decode("", 110, 7) : "", 1, 59), Integer.valueOf(attrNames != null ? attrNames.size() : 0));
            HashMap<String, String> hashMap = new HashMap<>();
            // pageStore must be loaded; the walk follows the field order that getFields returns.
            for (FieldDef fieldDef : this.pageStore.getFields()) {
                if (attrNames != null && !attrNames.contains(fieldDef.name)) {
                    int nextKey3 = StringTableJ.nextKey();
                    logMessage(StringTableJ.decode(nextKey3 * 4 % nextKey3 == 0 ? "" : StringTableM.decode(109, 7, ""), 3, 85));
                    continue;
                }
                String attribute = this.component.getAttribute(fieldDef.name.toUpperCase());
                fieldDef.type.toString().toUpperCase();
                hashMap.put(fieldDef.name, attribute);
            }
            return hashMap;
        } catch (LayoutException unused) {
            return null;
        }
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    /**
     * Builds a file path by formatting the given path and a decoded second value into a decoded
     * template, and returns null without reading when that file does not exist. Otherwise
     * XmlReader.readDocument parses it into a PageStore.
     */
    public final PageStore loadPageStore(String path) {
        try {
            int nextKey = StringTableG.nextKey();
            String format = StringTableG.decode(63, 5, nextKey * 2 % nextKey == 0 ? "" : StringTableG.decode(114, 18, ""));
            Object[] args = new Object[2];
            args[0] = path;
            int nextKey2 = StringTableG.nextKey();
            args[1] = StringTableG.decode(107, 2, nextKey2 * 3 % nextKey2 != 0 ? StringTableG.decode(91, 35, "") : "");
            File file = new File(String.format(format, args));
            if (!file.exists()) {
                return null;
            }
            return XmlReader.readDocument(file);
        } catch (LayoutException e) {
            return null;
        }
    }

    /**
     * Reads a decoded attribute from the widget configuration, expands it with MessageFormatter
     * against the widget environment, and maps the result to a resource path through AppSession.
     */
    public final String resolvePagePath() {
        try {
            ConfigurationVisualComponentVTWidget widgetConfig = (ConfigurationVisualComponentVTWidget) getComponent2();
            ConfigurationPage context = getContext();
            int nextKey = StringTableGA.nextKey();
            String decode = StringTableGA.decode(5, nextKey * 5 % nextKey != 0 ? StringTableA.decode(105, 81, "") : "");
            String attribute = widgetConfig.getAttribute(decode);
            String formatPlain = MessageFormatter.formatPlain(context, attribute, getEnvironment());
            return AppSession.getInstance().getResourcePath(formatPlain);
        } catch (LayoutException e) {
            return null;
        }
    }

    /**
     * Registers or unregisters the widget for back button events
     * on request of the page.
     *
     * @param lockEnabled true to register, false to unregister
     */
    @JavascriptInterface
    public void widgetBackButtonHandler(boolean lockEnabled) {
        // True adds this widget to the session observers and false removes it from the dismiss
        // listeners; any exception is logged and the call returns normally to the page.
        try {
            if (lockEnabled) {
                AppSession.getInstance().addObserver(this);
            } else {
                AppSession.getInstance().removeDismissListener(this);
            }
        } catch (Exception e) {
            logError(e);
            int nextKey2 = StringTableGA.nextKey();
            StringTableGA.decode(3, nextKey2 * 3 % nextKey2 != 0 ? StringTableM.decode(110, 14, "") : "");
            StringBuilder sb = new StringBuilder();
            int nextKey3 = StringTableGA.nextKey();
            sb.append(StringTableGA.decode(2, nextKey3 * 2 % nextKey3 != 0 ? StringTableJ.decode("", 40, 26) : ""));
            sb.append(e.getMessage()).toString();
        }
    }

    /**
     * Processes an event sent by a javascript function. The
     * event names the page entry whose attributes are to be set
     * and may carry a map of values that are copied to the
     * native attributes.
     *
     * @param str the event data in JSON format
     */
    @JavascriptInterface
    public void widgetEventHandler(String str) {
        // Parses the JSON, reads the required tag name under a decoded key and, when present,
        // converts the value object under a second decoded key with toMap before calling
        // setAttributes. A missing or non-string name throws JSONException, which is logged and
        // sets nothing. Without the value object a message is logged and setAttributes receives
        // null, so only the tag attribute step runs. For example tag "profile" with values
        // {"city":"Oslo"} calls setAttributes("profile", {city=Oslo}).
        try {
            JSONObject jSONObject = new JSONObject(str);
            int nextKey = StringDecoder.nextKey();
            String decode = StringDecoder.decode(nextKey * 3 % nextKey == 0 ? "" : StringDecoder.decode("", 52, 124), 76, 2);
            String string = jSONObject.getString(decode);
            Map<String, Object> hashMap = null;
            int nextKey2 = StringDecoder.nextKey();
            int i = nextKey2 * 4 % nextKey2;
            String fallback = "";
            if (jSONObject.has(StringDecoder.decode(i != 0 ? StringDecoderB.decode("", 118, 88) : "", 93, 4))) {
                int nextKey3 = StringDecoder.nextKey();
                hashMap = toMap(jSONObject.getJSONObject(StringDecoder.decode(nextKey3 * 5 % nextKey3 != 0 ? NumberDecoder.decode("", 48) : fallback, 93, 4)));
            } else {
                int nextKey4 = StringDecoder.nextKey();
                logMessage(StringDecoder.decode(nextKey4 * 5 % nextKey4 != 0 ? StringTableA.decode(107, 69, "") : "", 56, 4));
            }
            setAttributes(string, hashMap);
        } catch (JSONException e) {
            logError(e);
            int nextKey7 = StringDecoder.nextKey();
            StringDecoder.decode(nextKey7 * 3 % nextKey7 != 0 ? StringTableJ.decode("", 39, 69) : "", 50, 5);
            StringBuilder sb = new StringBuilder();
            int nextKey8 = StringDecoder.nextKey();
            sb.append(StringDecoder.decode(nextKey8 * 2 % nextKey8 == 0 ? "" : StringHelper.transform("", 52), 44, 5));
            sb.append(str).toString();
        }
    }

    /**
     * Processes an attribute retrieval operation passed from the
     * javascript executor. Retrieves the attributes of the currently
     * loaded page definition and passes them to the page by running
     * a script.
     *
     * @param str the request data in JSON format
     */
    @JavascriptInterface
    public void widgetGetAttributesHandler(String str) {
        // Parses the request JSON, reads a required integer under a decoded key and an optional
        // list of attribute names, builds the values script from collectAttributes and runs a
        // decoded template filled with the integer and that script. Without the list, every page
        // field is returned. A JSONException, such as a missing integer, is logged and no script
        // runs, so the page gets no reply.
        int nextKey = StringTableG.nextKey();
        StringTableG.decode(7, 4, nextKey * 2 % nextKey == 0 ? "" : StringTableJ.decode("", 31, 49));
        int nextKey2 = StringTableG.nextKey();
        String.format(StringTableG.decode(109, 4, nextKey2 * 4 % nextKey2 == 0 ? "" : StringTableG.decode(118, 74, "")), str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            int nextKey3 = StringTableG.nextKey();
            // org.json getInt also accepts a numeric string and truncates a decimal value.
            int i2 = jSONObject.getInt(StringTableG.decode(91, 5, nextKey3 * 2 % nextKey3 == 0 ? "" : NumberDecoder.decode("", 59)));
            List<String> list = null;
            int nextKey4 = StringTableG.nextKey();
            if (jSONObject.has(StringTableG.decode(29, 1, nextKey4 * 4 % nextKey4 == 0 ? "" : StringDecoderE.decode(117, "")))) {
                int nextKey5 = StringTableG.nextKey();
                // toStringList keeps only string entries, so numbers in the list never match a
                // field name.
                list = toStringList(jSONObject.getJSONArray(StringTableG.decode(53, 5, nextKey5 * 2 % nextKey5 != 0 ? NumberDecoder.decode("", 73) : "")));
            } else {
                int nextKey6 = StringTableG.nextKey();
                logMessage(StringTableG.decode(19, 2, nextKey6 * 2 % nextKey6 == 0 ? "" : StringTableA.decode(61, 21, "")));
            }
            String buildValuesScript = buildValuesScript(collectAttributes(list));
            int nextKey8 = StringTableG.nextKey();
            // The integer goes into the first placeholder and the attribute script into the
            // second.
            String format = String.format(StringTableG.decode(14, 2, nextKey8 * 3 % nextKey8 != 0 ? StringTableJ.decode("", 67, 109) : ""), Integer.valueOf(i2), buildValuesScript);
            int nextKey9 = StringTableG.nextKey();
            StringTableG.decode(9, 2, nextKey9 * 3 % nextKey9 != 0 ? StringTableJ.decode("", 64, 3) : "");
            StringBuilder sb = new StringBuilder();
            int nextKey10 = StringTableG.nextKey();
            sb.append(StringTableG.decode(54, 1, nextKey10 * 4 % nextKey10 != 0 ? StringTableGA.decode(74, "") : ""));
            sb.append(format).toString();
            this.webView.runScript(format);
        } catch (JSONException e) {
            logError(e);
            int nextKey12 = StringTableG.nextKey();
            StringTableG.decode(27, 3, nextKey12 * 4 % nextKey12 != 0 ? StringDecoderB.decode("", 125, 122) : "");
            StringBuilder sb2 = new StringBuilder();
            int nextKey13 = StringTableG.nextKey();
            sb2.append(StringTableG.decode(47, 5, nextKey13 * 5 % nextKey13 != 0 ? StringTableG.decode(8, 71, "") : ""));
            sb2.append(str).toString();
        }
    }

    /**
     * Copies an attribute from the parent component into this component under a different decoded
     * key when the parent has it, logging otherwise, then applies height, vertical alignment,
     * width, background tint, layout attributes, visibility and padding in that order.
     */
    public final void initSettings() {
        try {
            ConfigurationVisualComponent parent = getParent().getComponent2();
            int nextKey = StringTableJ.nextKey();
            String attribute = parent.getAttribute(StringTableJ.decode(nextKey * 5 % nextKey != 0 ? StringTableM.decode(10, 126, "") : "", 4, 28));
            if (attribute != null) {
                ConfigurationVisualComponent configurationVisualComponent = this.component;
                int nextKey2 = StringTableJ.nextKey();
                String decode = StringTableJ.decode(nextKey2 * 5 % nextKey2 == 0 ? "" : StringHelper.transform("", 7), 5, 20);
                configurationVisualComponent.putAttribute(decode, attribute);
            } else {
                int nextKey3 = StringTableJ.nextKey();
                logMessage(StringTableJ.decode(nextKey3 * 2 % nextKey3 != 0 ? StringDecoderB.decode("", 1, 39) : "", 6, 94));
            }
            applyHeight();
            applyVerticalAlignment();
            applyWidth();
            applyBackgroundTint();
            applyLayoutAttributes();
            applyVisibility();
            applyPadding();
        } catch (LayoutException unused) {
        }
    }

    /**
     * False until applyContext creates the cache, and also when the configuring attribute disabled
     * it.
     */
    public final boolean hasResourceCache() {
        try {
            return this.resourceCache != null;
        } catch (LayoutException unused) {
            return false;
        }
    }

    /**
     * Resolves the page path and loads its PageStore; a null or empty path changes nothing, while
     * a missing definition file sets pageStore to null and loads no page. DIRECT mode uses the
     * expanded source as the URL; otherwise the URL is a decoded template filled with a base URL
     * and the expanded source or a decoded default. The URL is loaded only when it carries the
     * configured prefix.
     */
    public final void loadStartPage() {
        try {
            String resolvePagePath = resolvePagePath();
            if (resolvePagePath != null && !resolvePagePath.isEmpty()) {
                PageStore pageStore = loadPageStore(resolvePagePath);
                // Assigned before the null check, so a missing definition also clears any
                // previously loaded store.
                this.pageStore = pageStore;
                if (pageStore == null) {
                    return;
                }
                String formatPlain;
                if (pageStore.mode == PageStore.PageMode.DIRECT) {
                    formatPlain = MessageFormatter.formatPlain(getContext(), this.pageStore.source, getEnvironment());
                } else {
                    String baseUrl;
                    // When the session is locked the base URL comes from PortPool.open for this
                    // path; otherwise a decoded template wraps the path directly.
                    if (AppSession.getInstance().isLocked()) {
                        baseUrl = PortPool.getInstance().open(resolvePagePath, true);
                    } else {
                        int nextKey = StringTableG.nextKey();
                        baseUrl = String.format(StringTableG.decode(110, 4, nextKey * 4 % nextKey == 0 ? "" : StringTableGA.decode(62, "")), resolvePagePath);
                    }
                    String source;
                    if (this.pageStore.source != null && !this.pageStore.source.isEmpty()) {
                        source = MessageFormatter.formatPlain(getContext(), this.pageStore.source, getEnvironment());
                    } else {
                        int nextKey2 = StringTableG.nextKey();
                        source = StringTableG.decode(9, 4, nextKey2 * 5 % nextKey2 != 0 ? StringTableJ.decode("", 14, 44) : "");
                    }
                    int nextKey3 = StringTableG.nextKey();
                    String.format(StringTableG.decode(120, 4, nextKey3 * 4 % nextKey3 != 0 ? StringTableJ.decode("", 107, 7) : ""), resolvePagePath, source);
                    int nextKey4 = StringTableG.nextKey();
                    formatPlain = String.format(StringTableG.decode(104, 4, nextKey4 * 3 % nextKey4 != 0 ? NumberDecoder.decode("", 14) : ""), baseUrl, source);
                }
                // A URL without the configured prefix is silently not loaded, matching the rule
                // that shouldOverrideUrlLoading applies to later navigations.
                if (PrefixConfig.startsWithPrefix(formatPlain)) {
                    this.webView.loadUrl(formatPlain);
                }
            }
        } catch (LayoutException unused) {
        }
    }
}
