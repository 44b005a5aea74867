package app.ui.component;

import android.view.View;
import android.widget.AdapterView;

import app.configuration.ConfigurationPage;

/**
 * Runs a clicked list item as a changed selection: its selection is stored, its value is
 * resolved into its parent component and its content is attached to the page.
 */
public class ItemClickListener extends ConfigItemSelectListener2 implements AdapterView.OnItemClickListener {

    public ItemClickListener(ConfigurationPage context) {
        super(null, context);
        // a click is always a change of selection
        firstSelectionDone = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemSelected(parent, view, position, id);
    }
}
