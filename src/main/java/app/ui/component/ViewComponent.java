package app.ui.component;

import net.dorlevan.VTCommonActivity;

/**
 * A view of the page: a panel of the components that its configuration holds.
 */
public class ViewComponent extends ChildComponent {

    public ViewComponent(VTCommonActivity activity) {
        super(activity);
    }
}
