/*
 * Abstract component that stores the activity it is constructed with through setActivity.
 */
package app.ui.component;

import net.dorlevan.VTCommonActivity;

public abstract class BaseComponent extends ComponentBase {

    public BaseComponent(final VTCommonActivity activity) {
        this.setActivity(activity);
    }

}
