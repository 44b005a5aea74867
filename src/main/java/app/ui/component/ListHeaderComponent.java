package app.ui.component;

import net.dorlevan.VTCommonActivity;

/**
 * The header of a list: a label that the screen controller orders with the page's inputs.
 */
public class ListHeaderComponent extends ConfigurableField {

    public ListHeaderComponent(VTCommonActivity activity) {
        super(activity);
    }
}
