/*
 * Provides a configuration component with no visible area. Its view measures to zero and ignores
 * every layout, position and styling call, so it only carries the component's key as a tag and a
 * resolved value string. The handler fills that value by formatting the component's value
 * attribute through MessageFormatter, both when supportsAction passes the display check and when a
 * page context is applied. applyContext also registers a ConfigComponentHolder, wrapping the
 * component and this view, in ListenerRegistry under a binding key from LabelDecoder. Each public
 * entry point swallows ComponentBindException.
 */
package app.ui.component;

import android.content.Context;
import android.view.View;

import app.core2.ConfigComponentHolder;
import app.bridge8.ListenerRegistry;
import app.configuration.ConfigurationPage;
import app.ui.widget.PositionedComponent;
import app.ui.expr.MessageFormatter;

import encoding.StringDecoder;

import strings.LabelDecoder;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHidden;

/**
 * Represents a hidden component that has no visible UI.
 */
public class HiddenComponentHandler extends ComponentBase {

    /**
     * Invisible view with zero size that carries the component's tag and value.
     */
    public static class HiddenView extends View implements PositionedComponent {

        /**
         * Holds the latest resolved value attribute; it stays null until a non-null value
         * attribute has been formatted.
         */
        public String value;

        public HiddenView(Context context) {
            super(context);
        }

        /**
         * Invisible view: does nothing.
         */
        @Override
        public void setWidthPercentage(float wp) {}

        @Override
        public void setHeightPercentage(float hp) {}

        /**
         * Every position and size getter returns zero and every setter discards its input, so
         * layout code always sees an empty box at the origin.
         */
        @Override
        public float getAleftPercentage() { return 0; }

        @Override
        public float getAleftFixed() { return 0; }

        @Override
        public float getAtopPercentage() { return 0; }

        @Override
        public float getAtopFixed() { return 0; }

        @Override
        public void setxPosition(int x) {}

        @Override
        public void setyPosition(int y) {}

        @Override
        public int getxPosition() { return 0; }

        @Override
        public int getyPosition() { return 0; }

        @Override
        public void setFixedWidth(int w) {}

        @Override
        public void setFixedHeight(int h) {}

        /**
         * Excluded from selection, since the view has nothing to show.
         */
        @Override
        public boolean isSelectable() { return false; }

        @Override
        public float getWidthPercentage() { return 0; }

        @Override
        public int getFixedWidth() { return 0; }

        @Override
        public float getHeightPercentage() { return 0; }

        @Override
        public int getFixedHeight() { return 0; }

        @Override
        public int getzIndex() { return 0; }

        /**
         * Returns null rather than a type, so callers must tolerate a missing position type.
         */
        @Override
        public PositionType getPositionType() { return null; }

        @Override
        public void setPosition(float l, float t, float w, float h, int z, PositionType type) {}

        @Override
        public void setMargins(float left, float top, float right, float bottom) {}

        @Override
        public void setPadding(float left, float top, float right, float bottom) {}

        @Override
        public int getMeasuredBottomMargin() { return 0; }

        @Override
        public int getMeasuredTopMargin() { return 0; }

        @Override
        public int getMeasuredLeftMargin() { return 0; }

        @Override
        public int getMeasuredRightMargin() { return 0; }

        @Override
        public void setComponentVerticalAlignment(String valign) {}

        @Override
        public void setComponentInnerAlignment(String align) {}

        /**
         * A null load effect means this view declares nothing to run on load.
         */
        @Override
        public String getOnLoadEffect() { return null; }

        @Override
        public void setOnLoadEffectExecuted(boolean executed) {}

        @Override
        public String getOnCallEffect() { return null; }

        @Override
        public void setAttributes(String key, String value) {}

        @Override
        public void setComponentBackgroundDrawable(String bg) {}

        @Override
        public void setComponentBackgroundColor(Integer color) {}

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            try {
                // Android requires onMeasure to call setMeasuredDimension; passing 0 by 0 ignores
                // both measure specs and keeps the view sizeless.
                setMeasuredDimension(0, 0); // hidden = no size
            } catch (ComponentBindException ignore) {
                // ignore
            }
        }

        @Override
        public void reset() {
            // nothing to reset
        }
    }

    /**
     * Created in the constructor and kept for the handler's lifetime; getView returns this same
     * instance.
     */
    public HiddenView view;

    /**
     * Creates a hidden component backed by an invisible view.
     */
    public HiddenComponentHandler(VTCommonActivity activity) {
        // The activity is stored first and then serves as the Context that builds the hidden view.
        setActivity(activity);
        this.view = new HiddenView(activity);
    }

    @Override
    public boolean supportsAction(String action) {
        // The action is applied as state first, and the display flag then decides the result. If
        // it is not set, the method returns false without resolving a value; otherwise the value
        // is refreshed, the parent is notified and the method returns true.
        try {
            applyStateAttribute(action);

            if (!hasDisplayFlag()) {
                return false;
            }

            applyAttributeValue();
            notifyParent();
            return true;

        } catch (ComponentBindException ignore) {
            return false;
        }
    }

    @Override
    public boolean isDynamic() {
        // Reported as dynamic in every case, regardless of the component's attributes.
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Reads the value attribute and formats it with the current context and environment into
     * view.value. A null attribute leaves the previous value in place. Declared final, so
     * subclasses cannot change how the value is resolved.
     */
    public final void applyAttributeValue() {
        try {
            int seed = StringDecoder.seed();
            String rawValue = component.getAttribute(
                    StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 21) : "", 4));
            if (rawValue != null) {
                String resolved = MessageFormatter.formatPlain(getContext(), rawValue, getEnvironment());
                view.value = resolved;
            }

        } catch (ComponentBindException ignore) {
            // Ignored intentionally
        }
    }

    @Override
    public void applyContext(ConfigurationPage context) {
        try {
            // The base class takes the new context before getKey and getContext are read below for
            // the tag and the holder.
            super.applyContext(context);
            view.setTag(getKey());

            ListenerRegistry listeners = ListenerRegistry.getInstance();

            int seed = LabelDecoder.seed();
            String bindingKey = LabelDecoder.decode(7, 1,
                    seed * 4 % seed != 0 ? StringDecoder.decode("", 36) : "");

            // The component must be a ConfigurationVisualComponentVTHidden; any other type throws
            // ClassCastException, which the ComponentBindException catch does not stop.
            ConfigComponentHolder holder = new ConfigComponentHolder(
                    getContext(),
                    (ConfigurationVisualComponentVTHidden) component,
                    view
            );

            // Makes the holder, and through it this hidden view, available to other code through
            // the registry under the binding key.
            listeners.register(bindingKey, holder);

            // Resolve the value attribute again
            applyAttributeValue();

        } catch (ComponentBindException ignore) {
            // ignored
        }
    }
}
