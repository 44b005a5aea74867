/*
 * Shows a configured popup component inside a DismissKeyboardDialog, building its content from the
 * popup configuration and sizing the window from percentage attributes. applyContext does the
 * build: it copies a fixed set of attributes into a new panel, creates the child component and a
 * fresh dialog, and applies dimming, a click action and full-screen insets. open resolves a
 * destination id, records the popup in PageCache if that id has no entry, rebuilds through
 * applyContext, sizes and shows. dismiss, onFinished and restorePopup share the dialog and child
 * fields, and restorePopup can take both over from a popup already cached under the same id.
 * Action strings reach open, dismiss or activate through supportsAction.
 */
package app.ui.component;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.CompletionListener;
import app.bridge8.PageCache;
import app.bridge8.ViewMetrics;
import app.ui.state.AccessibilityState;
import app.ui.state.StateNode;
import app.ui.state.model.StateHandler;
import app.ui.state.model.ToolbarAccessibilityPresenter;
import app.configuration.ConfigurationPage;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;

import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;

import app.codec.LogCategory;
import app.codec.LogLevel;

import lookup.StringTableGA;

import app.strings.StringHelper;

import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;

import text.number.LenientNumbers;

// Popup component shown in its own dialog; kept in the page cache under its id so it can be reopened.
public class PopupDialog extends ComponentBase implements CompletionListener, ComponentStyled {

    /**
     * Registered as a callback in the constructor and unregistered in clearListener, so onFinished
     * reaches this popup while it is attached; it also supplies the screen controller used to open
     * pages and create the content.
     */
    public final VTCommonActivity hostActivity;

    /**
     * Content component built by applyContext or taken over from a cached popup; dismiss and
     * onFinished set it back to null.
     */
    public ComponentBase child;
    /**
     * Replaced with a new dialog on every applyContext call; null until the first build and after
     * onFinished or a failed dismiss.
     */
    public DismissKeyboardDialog dialog;

    /** need to be assigned upon construction of control */
    public final boolean cancelable;

    /** default is true */
    public boolean fullScreen = true;

    /**
     * Constructor of popup
     *
     * @param activity      current activity
     * @param pageContainer page context of the popup
     */
    public PopupDialog(VTCommonActivity activity, ConfigurationPage pageContainer) {
        this(activity, true, pageContainer);
    }

    /**
     *
     * @param activity         the activity
     * @param _cancelable      whether the dialog can be cancelled
     * @param pageContainer    page context of the popup
     */
    public PopupDialog(VTCommonActivity activity, boolean _cancelable, ConfigurationPage pageContainer) {
        // The callback is registered before anything else is set, and clearListener removes it
        // again.
        this.hostActivity = activity;
        activity.addCallback(this);
        int seed = StringTableJ.seed();
        StringTableJ.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 1, 11) : "", 2, 55);
        seed = StringTableJ.seed();
        StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringDecoderE.decode(105, ""), 1, 76);
        cancelable = _cancelable;
        setActivity(activity);
        setContext(pageContainer);
    }

    /**
     * Wraps this popup in an AccessibilityState and installs the resulting toolbar presenter as
     * the listener; the handler passed in is not the one stored. A TableException during setup
     * leaves the listener unchanged.
     */
    @Override
    public void setListener(StateHandler handler) {
        try {
            super.setListener(new ToolbarAccessibilityPresenter(new AccessibilityState(this)));
        } catch (TableException ignored) {
        }

    }

    /**
     * With the display flag set, the popup refreshes its size for wrapped height, forwards an
     * action to the child for wrapped width, notifies the parent and returns true. Otherwise
     * actionType is compared case-insensitively with three table strings: the first returns open's
     * result, the second returns dismiss's result, the third runs activate and returns true, and
     * any other action returns false.
     */
    @Override
    public boolean supportsAction(String actionType) {
        this.applyStateAttribute(actionType);

        if (this.hasDisplayFlag()) {
            if (this.isWrapHeight()) {
                this.updateLayout();
            }

            if (this.isWrapWidth() && this.child != null) {
                int seed = StringTableA.seed();
                this.child.supportsAction(StringTableA.decode(5, 69, seed * 5 % seed == 0 ? "" : StringHelper.transform("", 53)));
            }

            this.notifyParent();
        } else {
            int seed = StringTableA.seed();
            if (actionType.equalsIgnoreCase(StringTableA.decode(5, 67, seed * 2 % seed != 0 ? StringTableM.decode(56, 86, "") : ""))) {
                return open();
            } else {
                seed = StringTableA.seed();
                if (actionType.equalsIgnoreCase(StringTableA.decode(2, 86, seed * 2 % seed != 0 ? StringTableM.decode(114, 81, "") : ""))) {
                    return dismiss();
                }

                seed = StringTableA.seed();
                if (!StringTableA.decode(3, 87, seed * 3 % seed != 0 ? StringDecoder.decode("", 95, 109) : "").equalsIgnoreCase(actionType)) {
                    return false;
                }
                this.activate();
            }
        }

        return true;

    }

    /** Shows the popup's dialog, building its content first if it has none. */
    @Override
    public boolean open() {
        // Returns false without doing anything when the dialog is already showing, so a second
        // open is a no-op.
        int seed;
        if (this.dialog != null && this.dialog.isShowing()) {
            return false;
        }

        seed = StringTableA.seed();
        String destination = MessageFormatter.formatNoContext(this.component.getAttribute(StringTableA.decode(3, 74, seed * 5 % seed == 0 ? "" : StringHelper.transform("", 51))), this.getEnvironment());

        // Only the first popup stored under a destination id stays cached; a later popup with the
        // same id does not replace it here.
        if (PageCache.getInstance().getPage(destination) == null) {
            PageCache.getInstance().putPage(destination, this);
        }

        boolean noDialogIsOpen = false;
        // With no content yet, a non-empty destination is opened as a page first, and the current
        // page is shown again after the build. With content present, only the rebuild runs. Both
        // paths call applyContext, so each open creates a new dialog before it is shown.
        if (this.child == null) {
            if (!destination.isEmpty()) {
                this.hostActivity.getScreenController().openPage(destination);
            }

            this.applyContext(this.getContext());
            this.hostActivity.getScreenController().showPage(this.hostActivity.getScreenController().getCurrentPage());
            noDialogIsOpen = true;
        }

        if (!noDialogIsOpen) {
            this.applyContext(this.getContext());
        }

        // Sizing has to come after applyContext, because applyContext creates the dialog whose
        // window is sized here.
        this.updateLayout();

        if (this.getKind() != null) {
            this.getKind().register();
        }

        this.dialog.show();
        return true;
    }

    /** Closes the popup's dialog if it shows. */
    @Override
    public boolean dismiss() {
        // Returns true only when a showing dialog was cancelled. Returns false when no dialog is
        // showing, when the activity is already destroyed, or when cancel throws
        // IllegalArgumentException. In the last two cases the dialog and child are dropped without
        // cancelling, so a later open builds them again.
        int seed;
        if (this.dialog != null && (this.dialog == null || this.dialog.isShowing())) {
            if (this.dialog != null) {
                if (this.getKind() != null) {
                    this.getKind().unregister();
                }

                // Expects child to be set whenever a dialog is showing.
                this.child.clearListener();

                // Cancelling fails once the activity is gone;
                // then the dialog and its content are dropped.
                try {
                    if (this.hostActivity.isDestroyed()) {
                        this.dialog = null;
                        this.child = null;
                        return false;
                    }
                    this.dialog.cancel();
                } catch (IllegalArgumentException e) {
                    seed = StringTableA.seed();
                    EventDispatcher.instance.log(StringTableA.decode(1, 61, seed * 5 % seed != 0 ? StringTableGA.decode(110, "") : ""), null, LogCategory.UI);
                    this.dialog = null;
                    this.child = null;
                    return false;
                }

                this.child = null;
            }
            return true;
        }
        return false;
    }

    /** Runs the popup's on-call effect. */
    @Override
    public void activate() {
        this.applyOnCallEffect();
    }

    /**
     * Reads the height attribute and strips a table-supplied token before parsing. For example, a
     * stored value of 50 gives 50. Any failure, including a missing attribute or text that is not
     * a number, returns -1, and updateLayout treats -1 as no fixed height.
     */
    public int getHeightPercent() {
        try {
            int seed = StringTableA.seed();
            String value = this.component.getAttribute(StringTableA.decode(4, 4, seed * 4 % seed != 0 ? StringDecoderB.decode("", 27, 46) : "")).replace("", "");
            seed = StringTableA.seed();
            return Integer.parseInt(value.replace(StringTableA.decode(2, 55, seed * 5 % seed != 0 ? StringDecoderB.decode("", 101, 118) : ""), ""));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the content child as a ChildComponent, or null when the cast path raises
     * TableException.
     */
    public ChildComponent getContentPresenter() {
        try {
            return (ChildComponent) this.child;
        } catch (TableException e) {
            return null;
        }
    }

    /**
     * The popup has no view of its own; its visible content is reached through getView2.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    public DismissKeyboardDialog getDialog() {
        return this.dialog;
    }

    /**
     * Delegates to the content presenter and returns null while no content has been built.
     */
    @Override
    public View getView2() {
        try {
            return this.getContentPresenter() == null ? null : this.getContentPresenter().getView2();
        } catch (TableException e) {
            return null;
        }
    }


    /**
     * Parses the width attribute as a whole percentage. Any failure falls back to 100, so a
     * missing attribute makes the popup as wide as the base width.
     */
    public int getWidthPercent() {
        try {
            int seed = StringTableG.seed();
            return Integer.parseInt(this.component.getAttribute(StringTableG.decode(65, 2, seed * 3 % seed != 0 ? StringDecoderB.decode("", 45, 77) : "")).replace("", ""));
        } catch (Exception e) {
            int seed = StringTableG.seed();
            StringTableG.decode(55, 3, seed * 4 % seed != 0 ? StringTableGA.decode(89, "") : "");
            seed = StringTableG.seed();
            StringTableG.decode(74, 2, seed * 3 % seed != 0 ? StringTableM.decode(39, 62, "") : "");
            return 100;
        }
    }

    /**
     * Returns an empty list before the content exists, and the content presenter's own list
     * afterwards.
     */
    @Override
    public List<StateNode> getChildren() {
        try {
            if (this.getContentPresenter() == null) {
                return new ArrayList<>();
            } else {
                List<StateNode> stateNodes = this.getContentPresenter().getChildren();
                return stateNodes;

            }
        } catch (TableException e) {
            return null;
        }
    }

    @Override
    public void applyContext(ConfigurationPage context) {
        // The previous action registration is removed before the base context is applied, so
        // repeated builds do not leave earlier registrations behind.
        unregisterAction();
        super.applyContext(context);
        // fullScreen is reset on every build and is cleared only when the formatted attribute
        // matches the table value, ignoring case.
        this.fullScreen = true;
        int seed = StringTableJ.seed();
        StringTableJ.decode(seed * 2 % seed != 0 ? StringTableGA.decode(56, "") : "", 2, 41);
        seed = StringTableJ.seed();
        StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringTableA.decode(61, 104, ""), 5, 115);
        seed = StringTableJ.seed();
        String fullScreenValue = MessageFormatter.formatPlain(context, this.component.getAttribute(StringTableJ.decode(seed * 4 % seed != 0 ? StringTableA.decode(33, 119, "") : "", 2, 14)), this.getEnvironment());
        seed = StringTableJ.seed();
        if (fullScreenValue.equalsIgnoreCase(StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 44, 42), 4, 20))) {
            this.fullScreen = false;
        }
        // copy the attributes that are set over to the content panel
        Map<String, String> tempMap = new HashMap<>();
        String[] params = new String[15];
        seed = StringTableJ.seed();
        params[0] = StringTableJ.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 41, 116) : "", 5, 92);
        seed = StringTableJ.seed();
        params[1] = StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringTableA.decode(37, 114, ""), 4, 54);
        seed = StringTableJ.seed();
        params[2] = StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringHelper.transform("", 122), 2, 2);
        seed = StringTableJ.seed();
        params[3] = StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringDecoderE.decode(68, ""), 4, 61);
        seed = StringTableJ.seed();
        params[4] = StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringTableG.decode(52, 32, ""), 2, 25);
        seed = StringTableJ.seed();
        params[5] = StringTableJ.decode(seed * 4 % seed != 0 ? StringDecoderE.decode(82, "") : "", 5, 75);
        seed = StringTableJ.seed();
        params[6] = StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringTableA.decode(90, 68, ""), 6, 74);
        seed = StringTableJ.seed();
        params[7] = StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 106, 64), 5, 70);
        seed = StringTableJ.seed();
        params[8] = StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 71, 71), 2, 84);
        seed = StringTableJ.seed();
        params[9] = StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringTableG.decode(53, 79, ""), 4, 109);
        seed = StringTableJ.seed();
        params[10] = StringTableJ.decode(seed * 3 % seed != 0 ? StringTableA.decode(59, 1, "") : "", 3, 121);
        seed = StringTableJ.seed();
        params[11] = StringTableJ.decode(seed * 5 % seed != 0 ? StringTableM.decode(83, 36, "") : "", 3, 61);
        seed = StringTableJ.seed();
        params[12] = StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringDecoderE.decode(44, ""), 5, 13);
        seed = StringTableJ.seed();
        params[13] = StringTableJ.decode(seed * 5 % seed != 0 ? StringDecoderB.decode("", 109, 39) : "", 3, 41);
        seed = StringTableJ.seed();
        params[14] = StringTableJ.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 121, 42), 5, 14);
        // Only attributes that are present on the popup are copied, so absent ones are left out of
        // the panel instead of being passed on as null.
        for (String param : params) {
            String value = this.component.getAttribute(param);
            if (value != null)
                tempMap.put(param, value);
        }

        // build the content panel from the popup's components
        ConfigurationVisualComponentVTPanel builtPanelcomponent;
        try {
            // The panel is built from a clone of the popup configuration's component list. If
            // cloning fails, the error is logged and a panel built with no arguments is used,
            // which also loses the copied attributes.
            ConfigurationVisualComponentVTPopup tempComponent = (ConfigurationVisualComponentVTPopup) this.getComponent2().clone();
            builtPanelcomponent = ConfigurationVisualComponentVTPanel.buildComponent(tempComponent.getComponentsList(), tempMap);
        } catch (CloneNotSupportedException e) {
            EventDispatcher.instance.logError(e, LogLevel.ERROR);
            builtPanelcomponent = ConfigurationVisualComponentVTPanel.buildComponent();
        }

        // The popup passes itself as the last argument when the child is created.
        this.child = this.hostActivity.getScreenController().createComponent(context, builtPanelcomponent, this.getEnvironment(), this);
        this.dialog = new DismissKeyboardDialog(this.getActivity(), this.cancelable);

        seed = StringTableJ.seed();
        String value = MessageFormatter.formatPlain(context, this.component.getAttribute(StringTableJ.decode(seed * 5 % seed != 0 ? StringDecoderE.decode(81, "") : "", 2, 85)), this.getEnvironment());
        // The attribute is a percentage of dimming. For example, a value of 60 parses to 60 and
        // sets a dim amount of 0.6. Empty text, or a parse result equal to the sentinel checked
        // below, leaves the dialog's default dimming.
        if (!value.equals("")) {
            float opacity = LenientNumbers.parseInt(value);
            if (opacity != -2.1474836E09F) {
                this.dialog.getWindow().setDimAmount(opacity / 100.0F);
            }
        }

        this.dialog.requestWindowFeature(1);
        seed = StringTableJ.seed();
        String clickaction = MessageFormatter.formatPlain(context, this.component.getAttribute(StringTableJ.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 117, 54), 3, 31)), this.getEnvironment());
        // Any previous click handler is cleared and the view is made non-clickable first. A click
        // listener is attached only when the formatted click-action attribute is non-empty.
        this.child.getView().setOnClickListener(null);
        this.child.getView().setClickable(false);
        if (!clickaction.equals("")) {
            this.child.getView().setOnClickListener(new ActionClickListener(context, 1002, clickaction, null, null));
        }

        if (this.fullScreen) {
            if (Build.VERSION.SDK_INT >= 19) {
                this.dialog.getWindow().addFlags(67108864);
            }

            // Below API 28, the decor view's top padding is set to the height of the secondary
            // view from ViewMetrics. From API 28, the window uses short-edge cutout mode and an
            // insets listener that pads the top by the system window inset and consumes the
            // insets.
            if (Build.VERSION.SDK_INT < 28) {
                View child = ViewMetrics.getSecondaryView();
                this.dialog.getWindow().getDecorView().setPadding(this.dialog.getWindow().getDecorView().getPaddingLeft(), child.getHeight(), this.dialog.getWindow().getDecorView().getPaddingRight(), this.dialog.getWindow().getDecorView().getPaddingBottom());
            } else {
                this.dialog.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                this.dialog.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        try {
                            v.setPadding(v.getPaddingLeft(), insets.getSystemWindowInsetTop(), v.getPaddingRight(), v.getPaddingBottom());
                            return insets.consumeSystemWindowInsets();
                        } catch (TableException e) {
                            return null;
                        }
                    }
                });
            }
        }

        // The window is sized before the child view is installed as the dialog content.
        this.updateLayout();
        this.dialog.setContentView(this.child.getView());

    }

    /**
     * Width is the base width scaled by the width percent. For example, a base of 1080 at 80
     * percent gives 864. A height percent of -1 passes -2 as the height. Otherwise the height is
     * the usable height (full screen) or the updated screen height scaled by the percent, for
     * example 2000 at 50 percent gives 1000. Without a dialog, nothing is applied.
     */
    public final void updateLayout() {
        try {
            int widthPercent = this.getWidthPercent();

            int pixelWidth = (int) ((float) ViewMetrics.getBaseWidth() * (float) widthPercent / 100.0F);
            int seed = StringHelper.seed();
            StringHelper.transform(seed * 3 % seed != 0 ? StringDecoder.decode("", 19, 90) : "", 1);
            seed = StringHelper.seed();
            StringHelper.transform(seed * 2 % seed == 0 ? "" : StringTableA.decode(120, 116, ""), 1);
            seed = StringHelper.seed();
            StringHelper.transform(seed * 4 % seed != 0 ? StringDecoderE.decode(109, "") : "", 3);
            StringBuilder builder = new StringBuilder();
            seed = StringHelper.seed();
            builder.append(StringHelper.transform(seed * 2 % seed != 0 ? StringDecoder.decode("", 55, 43) : "", 5)).append(this.getHeightPercent()).toString();
            int pixelHeight;
            float size = (float) this.getHeightPercent();
            if (size == -1.0F) {
                pixelHeight = -2;
            } else {
                pixelHeight = (int) ((fullScreen ? ViewMetrics.getUsableHeight() : ViewMetrics.updateScreenHeight()) * size / 100f);
            }

            if (this.dialog != null) {
                this.dialog.getWindow().setLayout(pixelWidth, pixelHeight);
            }
        } catch (TableException e) {
        }

    }

    /**
     * Closes a showing dialog and drops both references, so a later open has to rebuild the
     * content.
     */
    @Override
    public void onFinished() {

        try {

            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            dialog = null;
            this.child = null;
        } catch (TableException e) {
        }

    }


    /**
     * Sets the component, then resolves its reference id. If PageCache holds a popup with a dialog
     * under that id, its dialog and child are taken over. The child is rebuilt through
     * applyContext when missing, otherwise it is re-registered for actions. A plain new dialog is
     * created if none was obtained, and this popup is then stored under the reference id.
     */
    public void restorePopup(ConfigurationVisualComponentVTPopup component) {
        try {
            super.setComponent(component);

            int seed = StringHelper.seed();
            StringHelper.transform(seed * 4 % seed != 0 ? StringHelper.transform("", 57) : "", 3);
            StringBuilder builder = new StringBuilder();
            seed = StringHelper.seed();
            StringBuilder attributeText = builder.append(StringHelper.transform(seed * 5 % seed == 0 ? "" : StringTableGA.decode(2, ""), 4));
            seed = StringHelper.seed();
            attributeText.append(this.component.getAttribute(StringHelper.transform(seed * 3 % seed == 0 ? "" : StringHelper.transform("", 61), 5))).toString();
            ConfigurationPage context = getContext();
            seed = StringHelper.seed();
            String referenceId = MessageFormatter.formatPlain(context,
                    this.component.getAttribute(StringHelper.transform(seed * 5 % seed != 0 ? NumberDecoder.decode("", 33) : "", 5)),
                    this.getEnvironment());
            seed = StringHelper.seed();
            StringHelper.transform(seed * 3 % seed != 0 ? StringDecoderE.decode(58, "") : "", 5);
            StringBuilder idText = new StringBuilder();
            seed = StringHelper.seed();
            idText.append(StringHelper.transform(seed * 3 % seed != 0 ? NumberDecoder.decode("", 125) : "", 4)).append(referenceId).toString();

            PopupDialog reopen = PageCache.getInstance().getPage(referenceId);
            seed = StringHelper.seed();
            StringHelper.transform(seed * 5 % seed != 0 ? StringTableGA.decode(84, "") : "", 2);
            seed = StringHelper.seed();
            StringHelper.transform(seed * 2 % seed != 0 ? StringTableGA.decode(21, "") : "", 4);
            if (reopen != null) {
                seed = StringHelper.seed();
                StringHelper.transform(seed * 5 % seed != 0 ? StringTableM.decode(10, 68, "") : "", 5);
                seed = StringHelper.seed();
                StringHelper.transform(seed * 5 % seed != 0 ? StringDecoderE.decode(40, "") : "", 5);
                DismissKeyboardDialog repopen = reopen.getDialog();

                if (repopen != null) {
                    seed = StringHelper.seed();
                    StringHelper.transform(seed * 5 % seed != 0 ? StringDecoder.decode("", 40, 36) : "", 6);
                    seed = StringHelper.seed();
                    StringHelper.transform(seed * 5 % seed == 0 ? "" : StringDecoderE.decode(13, ""), 2);
                    this.dialog = repopen;
                    this.child = reopen.child;
                    // If child is not set, then it needs to be created!
                    if (this.child == null) {
                        this.applyContext(getContext());
                    } else {
                        this.child.registerWithActionRegistry();
                    }
                }
            }

            if (this.dialog == null) {
                seed = StringHelper.seed();
                StringHelper.transform(seed * 5 % seed != 0 ? StringTableG.decode(93, 20, "") : "", 3);
                seed = StringHelper.seed();
                StringHelper.transform(seed * 3 % seed == 0 ? "" : StringTableM.decode(51, 17, ""), 5);
                this.dialog = new DismissKeyboardDialog(this.getActivity(), this.cancelable);
            }
            PageCache.getInstance().putPage(referenceId, this);
        } catch (TableException ignored) {
        }

    }

    /**
     * Unregisters the kind, clears the base listener and removes the activity callback added by
     * the constructor. A TableException at any step stops the remaining steps without being
     * reported.
     */
    @Override
    public void clearListener() {
        try {
            if (this.getKind() != null) {
                this.getKind().unregister();
            }
            super.clearListener();

            if (hostActivity != null) {
                this.hostActivity.removeCallback(this);
            }
        } catch (TableException e) {
        }
    }


}
