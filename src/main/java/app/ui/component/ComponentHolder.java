/*
 * Wraps a view built by a ViewFactory inside a ComponentLayout container, and getView returns the
 * container rather than the child. applyContext must run first: it applies the component's
 * attributes to the container, asks the factory for the child and adds it at full size. After
 * that, supportsAction reapplies attributes or forwards actions to the child, and saveState and
 * restoreState keep the child's enabled flag plus any state the child stores itself. The methods
 * with try blocks catch ComponentStateException and return quietly, or return false where a
 * boolean is due.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.ColorParser;
import app.configuration.ConfigurationPage;
import app.core2.ValueConverter;
import app.strings.StringHelper;
import app.ui.expr.MessageFormatter;
import app.ui.state.AccessibilityState;
import app.ui.state.model.HiddenAccessibilityPresenter;
import app.ui.state.model.StateHandler;
import app.ui.widget.ComponentLayout;
import app.views.ActionHandler;
import app.views.LifecycleHandler;
import app.views.ViewFactory;

import decode.StringDecoderB;
import decode.StringDecoderE;
import decode.NumberDecoder;

import keys.StringTableGA;

import tables.StringTableG;
import tables.StringTableM;

import net.dorlevan.VTCommonActivity;

public class ComponentHolder extends ComponentBase {

    /**
     * Asked once, in applyContext, for the child view; it receives the converted page and this
     * holder.
     */
    public final ViewFactory viewFactory;
    /**
     * Created in the constructor and returned by getView, so layout, background and size calls act
     * on it and not on the child.
     */
    public final ComponentLayout container;

    /**
     * Null until applyContext runs, and stays null when the factory returns null; the state and
     * action methods read it without a null check.
     */
    public View childView;

    public ComponentHolder(VTCommonActivity activity, ViewFactory viewFactory) {
        setActivity(activity);
        this.viewFactory = viewFactory;
        this.container = new ComponentLayout(activity);
    }

    @Override
    public void restoreState(Bundle navigationState) {
        try {
            // childView must already exist here. The flag defaults to true when the bundle has no
            // entry under the key, so a restore from an empty bundle leaves the child enabled.
            View view = this.childView;
            int seed = StringTableGA.seed();
            view.setEnabled(navigationState.getBoolean(StringTableGA.decode(2, seed * 3 % seed == 0 ? "" : StringTableM.decode(86, 36, "")), true));
            // Children that keep their own state restore it after the enabled flag has been set.
            if (this.childView instanceof LifecycleHandler) {
                ((LifecycleHandler)this.childView).onRestoreState(navigationState);
            }
        } catch (ComponentStateException e) {
        }
    }

    @Override
    public void saveState(Bundle navigationState) {
        try {
            int seed = StringTableGA.seed();
            // Stores the child's enabled flag for restoreState to read back, before the child
            // saves its own state.
            navigationState.putBoolean(StringTableGA.decode(4, seed * 5 % seed == 0 ? "" : StringDecoderE.decode(109, "")), this.childView.isEnabled());
            if (this.childView instanceof LifecycleHandler) {
                ((LifecycleHandler)this.childView).onSaveState(navigationState);
            }
        } catch (ComponentStateException e) {
        }
    }

    @Override
    public void setListener(StateHandler listener) {
        try {
            // Registers, through the superclass, a presenter built on this component's
            // accessibility state.
            super.setListener(new HiddenAccessibilityPresenter(new AccessibilityState(this)));
        } catch (ComponentStateException e) {
        }
    }

    @Override
    public boolean supportsAction(String action) {
        try {
            // The action is applied as a state attribute before the flag checks below, and those
            // checks choose the branch.
            this.applyStateAttribute(action);
            // Display path: reapply the attributes, relayout and redraw when auto-sized, let an
            // ActionHandler child dismiss, then notify the parent.
            if (this.hasDisplayFlag()) {
                this.applyAttributes();
                if (this.isAutoSize()) {
                    this.getView().requestLayout();
                    this.getView().invalidate();
                }
                if (this.childView instanceof ActionHandler) {
                    ((ActionHandler)this.childView).onDismiss();
                }
                this.notifyParent();
            } else if (this.hasStateFlag()) {
                this.applyParentState();
            } else {
                int seed = StringTableG.seed();
                // Any other action is compared case-insensitively against one key. A match runs
                // the on-call effect; otherwise an ActionHandler child decides, and with no such
                // child the action is reported unsupported.
                if (!StringTableG.decode(110, 5, seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 44, 47)).equalsIgnoreCase(action)) {
                    if (this.childView instanceof ActionHandler) {
                        return ((ActionHandler)this.childView).handleAction(action);
                    }
                    return false;
                }
                this.applyOnCallEffect();
            }
            // The display path, the state path and a matching key all report the action as
            // handled.
            return true;
        } catch (ComponentStateException e) {
            return false;
        }
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public View getView() {
        return this.container;
    }

    public final void applyAttributes() {
        try {
            int colorSeed = StringDecoderE.seed();
            // The background colour is set only when the attribute parses to a colour; a null
            // result leaves the container's background unchanged.
            Integer color = ColorParser.parseColor(this.component.getAttribute(StringDecoderE.decode(4, colorSeed * 5 % colorSeed == 0 ? "" : StringHelper.transform("", 45))));
            if (color != null) {
                this.container.setComponentBackgroundColor(color);
            }
            int imageSeed = StringDecoderE.seed();
            String backgroundImage = this.component.getAttribute(StringDecoderE.decode(2, imageSeed * 2 % imageSeed == 0 ? "" : StringTableGA.decode(99, "")));
            // When the checked attribute is non-empty, the value is read again, formatted with the
            // environment and set as the container's background drawable.
            if (backgroundImage != null && !backgroundImage.equals("")) {
                int drawableSeed = StringDecoderE.seed();
                backgroundImage = this.component.getAttribute(StringDecoderE.decode(6, drawableSeed * 2 % drawableSeed == 0 ? "" : NumberDecoder.decode("", 106)));
                backgroundImage = MessageFormatter.formatPlain(this.getContext(), backgroundImage, this.getEnvironment());
                this.container.setComponentBackgroundDrawable(backgroundImage);
            }
            this.applyWidth();
            this.applyHeight();
            this.applyLayoutAttributes();
            this.applyTransform();
            this.applyVisibility();
            this.applyEnabledAttribute();
            this.applyPadding();
            this.applyBorder();
            ActivityUtils.updateView(this.container);
        } catch (ComponentStateException e) {
        }
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        try {
            super.applyContext(page);
            // Attributes are applied to the container before the child exists, so the container is
            // sized and styled when the child is added.
            this.applyAttributes();
            this.childView = this.viewFactory.createView(ValueConverter.toSafeValue(page), this);

            // A null child leaves the container empty, and later save, restore or action calls
            // then read a null childView.
            if (this.childView == null) {
                return;
            }

            // -1 for both sizes is MATCH_PARENT, so the child fills the whole container.
            this.container.addView(this.childView, new LinearLayout.LayoutParams(-1, -1));
        } catch (ComponentStateException e) {
        }
    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }
}
