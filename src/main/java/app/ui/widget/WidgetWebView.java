package app.ui.widget;

import android.webkit.CookieManager;
import android.webkit.WebView;

import app.ui.component.ComponentBase;

/**
 * The web view that a web component (WebViewWidget, HtmlAreaView) shows, made in the component's
 * activity: it runs the component's scripts, knows whether its page is still loading, and keeps
 * its cookies stored when the component saves, restores or drops its state. Like every component's view it is
 * placed by the sizes, positions and effects that ComponentBase hands it (PositionedComponent).
 */
public class WidgetWebView extends WebView implements PositionedComponent {

    private boolean loading = true;
    private float widthPercentage = -1, heightPercentage = -1;
    private int fixedWidth = -1, fixedHeight = -1;
    private float aleftPercentage = -1, aleftFixed = -1, atopPercentage = -1, atopFixed = -1;
    private int xPosition, yPosition, zIndex;
    private PositionType positionType = PositionType.DEFAULT;
    private String onLoadEffect, onCallEffect;
    private boolean onLoadEffectExecuted;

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

    /** A fixed size wins; else a percentage takes its share of the size given. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(sized(widthMeasureSpec, fixedWidth, widthPercentage),
                sized(heightMeasureSpec, fixedHeight, heightPercentage));
    }

    private static int sized(int spec, int fixed, float percentage) {
        if (fixed != -1) {
            return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        }
        if (percentage != -1) {
            return MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(spec) * percentage / 100 + 0.5f), MeasureSpec.EXACTLY);
        }
        return spec;
    }

    @Override public float getWidthPercentage() { return widthPercentage; }
    @Override public void setWidthPercentage(float widthPercentage) { this.widthPercentage = widthPercentage; }
    @Override public float getHeightPercentage() { return heightPercentage; }
    @Override public void setHeightPercentage(float heightPercentage) { this.heightPercentage = heightPercentage; }
    @Override public int getFixedWidth() { return fixedWidth; }
    @Override public void setFixedWidth(int fixedWidth) { this.fixedWidth = fixedWidth; }
    @Override public int getFixedHeight() { return fixedHeight; }
    @Override public void setFixedHeight(int fixedHeight) { this.fixedHeight = fixedHeight; }
    @Override public float getAleftPercentage() { return aleftPercentage; }
    @Override public float getAleftFixed() { return aleftFixed; }
    @Override public float getAtopPercentage() { return atopPercentage; }
    @Override public float getAtopFixed() { return atopFixed; }
    @Override public int getxPosition() { return xPosition; }
    @Override public void setxPosition(int xPosition) { this.xPosition = xPosition; }
    @Override public int getyPosition() { return yPosition; }
    @Override public void setyPosition(int yPosition) { this.yPosition = yPosition; }
    @Override public int getzIndex() { return zIndex; }
    @Override public PositionType getPositionType() { return positionType; }
    @Override public int getMeasuredLeftMargin() { return 0; }
    @Override public int getMeasuredTopMargin() { return 0; }
    @Override public int getMeasuredRightMargin() { return 0; }
    @Override public int getMeasuredBottomMargin() { return 0; }
    @Override public String getOnLoadEffect() { return onLoadEffect; }
    @Override public String getOnCallEffect() { return onCallEffect; }
    @Override public boolean isOnLoadEffectExecuted() { return onLoadEffectExecuted; }
    @Override public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) { this.onLoadEffectExecuted = onLoadEffectExecuted; }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex,
            PositionType positionType) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = positionType;
    }
}
