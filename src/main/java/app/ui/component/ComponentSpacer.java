/*
 * Gives the page an empty ComponentLayout that takes up room only. Its size, margins, visibility
 * and background are applied when the page context arrives. A later display action reapplies
 * layout and visibility but not the background color.
 */
package app.ui.component;

import android.view.View;

import app.configuration.ConfigurationPage;
import app.ui.widget.ComponentLayout;

import net.dorlevan.VTCommonActivity;

/**
 * An empty component that takes the room that its size and margins give it.
 */
public class ComponentSpacer extends BaseComponent {

    public final ComponentLayout space;

    public ComponentSpacer(VTCommonActivity activity) {
        super(activity);
        this.space = new ComponentLayout(activity);
        // The spacer has no content, so accessibility services are told to skip it.
        this.space.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public View getView() {
        return space;
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        super.applyContext(page);
        applyAllLayout();
        applyVisibility();
        applyBackgroundColor();
    }

    @Override
    public boolean supportsAction(String action) {
        applyStateAttribute(action);
        if (hasDisplayFlag()) {
            applyAllLayout();
            applyVisibility();
            return true;
        } else if (hasStateFlag()) {
            applyParentState();
            return true;
        }
        return false;
    }
}
