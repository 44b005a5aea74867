package app.ui.component;

import android.app.Activity;
import android.view.View;

import app.configuration.ConfigurationPage;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

/**
 * Runs a list's item when its view is clicked, as a changed selection of that item (see
 * {@link ConfigItemSelectListener2#select}).
 */
public class ListItemClickListener extends ConfigItemSelectListener2 implements View.OnClickListener {

    public final ConfigurationVisualItemVTList item;

    public ListItemClickListener(ConfigurationPage context, ConfigurationVisualItemVTList item, Activity activity) {
        super(activity, context);
        this.item = item;
        // a click is always a change of selection
        firstSelectionDone = true;
    }

    @Override
    public void onClick(View view) {
        select(item);
    }
}
