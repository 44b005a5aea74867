/*
 * Base for layered WebView chrome clients. Subclasses override only the callbacks they handle and
 * inherit plain forwarding for the rest, so in ActivityChromeClient's chain each event reaches the
 * innermost client unless a layer takes it. Each forward catches ChromeException and then returns
 * null, returns false, or returns nothing. For the boolean callbacks, false tells WebView that the
 * client did not handle the event, so WebView falls back to its default behaviour.
 */
package app.web.chrome;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards every callback to the wrapped client.
 */
public class DelegatingChromeClient extends WebChromeClient {

    /**
     * The next client in the chain; every override calls it without a null check, so it must not
     * be null.
     */
    public final WebChromeClient delegate;

    public DelegatingChromeClient(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    /**
     * Returning null on ChromeException leaves WebView to use its own default poster.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            return delegate.getDefaultVideoPoster();
        } catch (ChromeException ignored) {
            return null;
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        try {
            return delegate.getVideoLoadingProgressView();
        } catch (ChromeException ignored) {
            return null;
        }
    }

    /**
     * The callback is passed on unchanged; if ChromeException is thrown, this layer never invokes
     * it.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            delegate.getVisitedHistory(callback);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        try {
            delegate.onCloseWindow(window);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        try {
            return delegate.onConsoleMessage(message);
        } catch (ChromeException ignored) {
            return false;
        }
    }

    /**
     * Returning true obliges the client to send resultMsg with the new WebView; false, including
     * after ChromeException, means no window is opened.
     */
    @Override
    public boolean onCreateWindow(WebView view,
                                  boolean isDialog,
                                  boolean isUserGesture,
                                  Message resultMsg) {
        try {
            return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (ChromeException ignored) {
            return false;
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            delegate.onGeolocationPermissionsHidePrompt();
        } catch (ChromeException ignored) {
        }
    }

    /**
     * GeolocationChromeClient overrides this; here the origin and callback pass down unanswered,
     * leaving the answer to the delegate.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissions.Callback callback) {
        try {
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public void onHideCustomView() {
        try {
            delegate.onHideCustomView();
        } catch (ChromeException ignored) {
        }
    }

    /**
     * Returning true means the client must confirm or cancel the JsResult; false lets WebView show
     * its own dialog.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsAlert(view, url, message, result);
        } catch (ChromeException ignored) {
            return false;
        }
    }

    /**
     * Follows the same rule as onJsAlert: true hands the JsResult to the client, and false leaves
     * the dialog to WebView.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsBeforeUnload(view, url, message, result);
        } catch (ChromeException ignored) {
            return false;
        }
    }

    /**
     * Follows the same rule as onJsAlert for a confirm dialog, where the client's JsResult decides
     * between OK and cancel.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            return delegate.onJsConfirm(view, url, message, result);
        } catch (ChromeException ignored) {
            return false;
        }
    }

    /**
     * When it returns true, the client must answer the JsPromptResult with either a value or a
     * cancel.
     */
    @Override
    public boolean onJsPrompt(WebView view,
                              String url,
                              String message,
                              String defaultValue,
                              JsPromptResult result) {
        try {
            return delegate.onJsPrompt(view, url, message, defaultValue, result);
        } catch (ChromeException ignored) {
            return false;
        }
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            delegate.onPermissionRequestCanceled(request);
        } catch (ChromeException ignored) {
        }
    }

    /**
     * The request is forwarded unchanged, and whichever client handles it must grant or deny it.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            delegate.onPermissionRequest(request);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            delegate.onProgressChanged(view, newProgress);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            delegate.onReceivedIcon(view, icon);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            delegate.onReceivedTitle(view, title);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (ChromeException ignored) {
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        try {
            delegate.onRequestFocus(view);
        } catch (ChromeException ignored) {
        }
    }

    /**
     * The callback is what the delegate uses to leave the custom view, so it is passed through as
     * is.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            delegate.onShowCustomView(view, callback);
        } catch (ChromeException ignored) {
        }
    }

    /**
     * Returning true promises that the client will call filePathCallback; false, including after
     * ChromeException, gives default handling.
     */
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        try {
            return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (ChromeException ignored) {
            return false;
        }
    }
}
