/*
 * Sets up one radio button from its resolved attributes and joins it to group-wide single
 * selection. configureSubclass loads the colors, group key, initial selected flag and action name
 * into fields. When the button becomes checked, applyChecked unchecks checked peers that share the
 * group key through RadioGroupManager, commits, and attaches the action through AppSession if one
 * is set. registerWithActionRegistry also registers the widget as a type 7 component in
 * ListenerRegistry, which is how RadioGroupManager finds peers. notifyChanged saves primaryText
 * only while this button is checked.
 */
package app.ui.radio;

import android.content.Context;

import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import app.bridge8.ListenerRegistry;
import app.prefs.Preferences;
import app.core.ui.checkable.BaseComponent;
import app.core.ui.base.CheckIndicator;
import app.core.ui.checkable.ComponentInputAdapter;

import decoding.StringDecoder;
import encoding.CharDecoder;
import encoding.CharResolver;
import encoding.CharUnmasker;
import literals.LiteralDecoder;
import strings.TextDecoder;
import strings.TextResolver;
import strings.TextUnmasker;

import net.dorlevan.VTCommonActivity;

public class RadioTabController extends BaseComponent {

    /**
     * Null until loadSelected runs.
     */
    public Boolean selected          = null;
    /**
     * A null or empty key means the button belongs to no group, so peers are never unchecked.
     */
    public String groupKey       = null;
    /**
     * A null or empty name means checking the button dispatches nothing.
     */
    public String actionName         = null;

    /**
     * The manager holds no state, so each controller can keep its own.
     */
    public final RadioGroupManager radioManager = new RadioGroupManager();

    public RadioTabController(VTCommonActivity activity) {
        super(activity);
    }

    @Override
    public void configureSubclass() {
        try {

            // applyColors casts widget, so the widget must already be a RadioIndicatorView when
            // this runs.
            applyColors();
            loadGroupKey();
            loadSelected();
            loadActionName();

        } catch (StateException ignored) {}
    }

    @Override
    public void applyChecked(boolean checked) {
        try {

            // Going to unchecked does nothing here; only becoming checked triggers group clearing
            // and the action.
            if (!checked) return;

            // Peers are unchecked first, so other checked buttons in the group are cleared before
            // the registration is committed and the action is dispatched.
            registerGroup();
            commitRegistration();
            dispatchAction();

        } catch (StateException ignored) {}
    }

    @Override
    public void registerWithActionRegistry() {
        try {

            super.registerWithActionRegistry();

            // also registered as component type 7 so that group peers can be found
            if (widget == null) return;
            ListenerRegistry registry = ListenerRegistry.getInstance();
            int seed = TextDecoder.seed();
            // The type 7 holder wraps the component and its widget;
            // RadioGroupManager.uncheckIfPeer filters on that same type to find peers.
            registry.register(
                    TextDecoder.decode(80, 2, seed * 2 % seed != 0 ? TextDecoder.decode(34, 92, "") : ""),
                    new ConfigComponentHolder(getContext(), new ComponentInputAdapter(component), widget, 7)
            );

        } catch (StateException ignored) {}
    }

    @Override
    public void notifyChanged() {
        try {

            if (!hasPrimaryResource()) return;

            // Only a checked button writes its value, so if several buttons share primaryResource,
            // the last one checked wins.
            if (!((RadioIndicatorView) widget).isChecked()) return;
            Preferences.getStore().store(getContext(), primaryResource, primaryText);

        } catch (StateException ignored) {}
    }

    @Override public CheckIndicator createWidget(final Context context) {
        try { return createIndicator(context); } catch (StateException ignored) { return null; } }
    @Override public boolean handleCustomInput(final String value) {
        try {
            int seed = TextResolver.seed();
            // The value is compared, ignoring case, with a resolved literal. A match checks the
            // widget and reports the input as handled; any other value returns false and changes
            // nothing.
            if (value.equalsIgnoreCase(TextResolver.decode(37, 2, seed * 5 % seed != 0 ? TextUnmasker.decode(68, 77, "") : ""))) {
                ((RadioIndicatorView) widget).setChecked(true);
                return true;
            }
            return false;
        } catch (StateException ignored) { return false; }
    }
    @Override public void applyInitialChecked() {
        // registerGroup runs whether or not this button ended up checked, so any checked peer in
        // the same group is cleared here.
        try { super.applyInitialChecked(); registerGroup(); } catch (StateException ignored) { /*noop*/ } }
    @Override public void bindWidget() {
        try {
            int seed = TextDecoder.seed();
            String name = TextDecoder.decode(18, 5, seed * 2 % seed != 0 ? TextDecoder.decode(82, 67, "") : "");
            int secondSeed = TextDecoder.seed();
            // Both the attribute name and its fallback are resolved strings, and the result is
            // handed to the indicator as its position.
            String position = resolveStringOrDefault(name,
                    TextDecoder.decode(58, 4, secondSeed * 2 % secondSeed == 0 ? "" : CharDecoder.decode(38, "")));
            ((RadioIndicatorView) widget).setIndicatorPosition(position);
        } catch (StateException ignored) { /*noop*/ }
    }

    public final void loadGroupKey() {
        try {
            int seed = StringDecoder.seed();
            // The group key is read from an attribute whose name is produced by StringDecoder.
            this.groupKey = resolveString(StringDecoder.decode(seed * 3 % seed != 0 ? CharDecoder.decode(27, "") : "", 2));
        } catch (StateException ignored) {}
    }

    public final void applyColors() {
        try {
            // Both casts refer to the same widget. The first sets the ring and dot color, and the
            // second sets the background disc; each comes from resolveIntegerAttribute with a
            // resolved name and default.
            RadioIndicatorView indicator = (RadioIndicatorView) widget;
            int seed = LiteralDecoder.seed();
            String name = LiteralDecoder.decode(5, seed * 2 % seed == 0 ? "" : CharUnmasker.decode("", 59));
            int secondSeed = LiteralDecoder.seed();
            indicator.setIndicatorColor(
                    resolveIntegerAttribute(name,
                            LiteralDecoder.decode(5, secondSeed * 4 % secondSeed == 0 ? "" : CharDecoder.decode(86, ""))));
            RadioIndicatorView secondIndicator = (RadioIndicatorView) widget;
            int thirdSeed = LiteralDecoder.seed();
            String secondName = LiteralDecoder.decode(1, thirdSeed * 4 % thirdSeed == 0 ? "" : TextDecoder.decode(29, 80, ""));
            int fourthSeed = LiteralDecoder.seed();
            secondIndicator.setBackgroundRadioColor(
                    resolveIntegerAttribute(secondName,
                            LiteralDecoder.decode(2, fourthSeed * 5 % fourthSeed != 0 ? CharResolver.decode("", 83, 87) : "")));
        } catch (StateException ignored) {}
    }

    public final void loadActionName() {
        try {
            int seed = CharResolver.seed();
            // The action name is resolved the same way as the group key, through an attribute name
            // built by CharResolver.
            this.actionName = resolveString(CharResolver.decode(seed * 5 % seed == 0 ? "" : TextUnmasker.decode(125, 19, ""), 5, 94));
        } catch (StateException ignored) {}
    }

    public final void loadSelected() {
        try {
            int seed = CharDecoder.seed();
            // parseBoolean turns the resolved attribute into the initial selected flag stored in
            // selected.
            this.selected = parseBoolean(CharDecoder.decode(1, seed * 4 % seed != 0 ? LiteralDecoder.decode(112, "") : ""));
        } catch (StateException ignored) {}
    }

    public final void registerGroup() {
        try {
            if (!hasGroupKey()) return;
            // Passing this as the requester keeps this button out of the unchecking.
            radioManager.uncheckOthers(groupKey, this);
        } catch (StateException ignored) {}
    }

    public final void dispatchAction() {
        try {
            if (!hasActionName()) return;
            // The action is attached through the AppSession singleton, together with this
            // component's context.
            AppSession.getInstance().attach(getContext(), actionName);
        } catch (StateException ignored) {}
    }

    public RadioIndicatorView createIndicator(Context context) {
        // createWidget calls this, so it is the only place where the indicator is built.
        try { return new RadioIndicatorView(context); } catch (StateException ignored) { return null; }
    }

    public String getGroupKey()  { return groupKey; }
    public boolean isSelected()      {
        try { return selected; } catch (StateException ignored) { return false; } }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    public final boolean hasActionName() {
        // An empty name is treated the same as null.
        try { return actionName != null && !actionName.equals(""); } catch (StateException ignored) { return false; } }

    public final boolean hasGroupKey() {
        // An empty group key is treated the same as null, which turns group clearing off.
        try { return groupKey != null && !groupKey.equals(""); } catch (StateException ignored) { return false; } }
}
