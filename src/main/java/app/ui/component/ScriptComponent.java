package app.ui.component;

import android.view.View;

import net.dorlevan.VTCommonActivity;

/**
 * A script of the page: it has no view; the screen controller hands it to the component binder
 * (app.core2.ComponentBinder), which runs it with the page.
 */
public class ScriptComponent extends BaseComponent {

    public ScriptComponent(VTCommonActivity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        return null;
    }
}
