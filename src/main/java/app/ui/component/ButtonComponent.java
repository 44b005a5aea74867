package app.ui.component;

import net.dorlevan.VTCommonActivity;

/**
 * A button: a label whose configured click action runs when it is pressed (the label's own
 * click handling, see {@link ConfigurableField#applyAttributes()}).
 */
public class ButtonComponent extends ConfigurableField {

    public ButtonComponent(VTCommonActivity activity) {
        super(activity);
    }
}
