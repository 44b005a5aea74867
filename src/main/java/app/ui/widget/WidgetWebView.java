package app.ui.widget;

import android.webkit.CookieManager;
import android.webkit.WebView;

import app.ui.component.ComponentBase;

/**
 * The web view that a web component (WebViewWidget, HtmlAreaView) shows, made in the component's
 * activity: it runs the component's scripts, knows whether its page is still loading, and keeps
 * its cookies stored when the component saves, restores or drops its state.
 */
public class WidgetWebView extends WebView {

    private boolean loading = true;

    public WidgetWebView(ComponentBase component) {
        super(component.getActivity());
    }

    /** Runs a script in the page that shows. */
    public void runScript(String script) {
        evaluateJavascript(script, null);
    }

    @Override
    public void loadUrl(String url) {
        loading = true;
        super.loadUrl(url);
    }

    public boolean isLoading() {
        return loading;
    }

    /** The page finished loading (or failed to). */
    public void finishLoading() {
        loading = false;
    }

    public void resetPage() {
        finishLoading();
    }

    /** Stores the cookies that the page set. */
    public void syncState() {
        CookieManager.getInstance().flush();
    }

    public void resetState() {
        syncState();
    }

    /** Draws the page again after its component's layout changed. */
    public void refreshLayout() {
        invalidate();
    }
}
