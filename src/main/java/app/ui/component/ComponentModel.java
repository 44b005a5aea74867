/*
 * Shows a configured list as a grid whose clicked item runs as a changed selection. applyContext
 * must run first: it builds a new GridComponent, links it back to this component and fills it
 * through populateItems. populateItems applies layout, transform and visibility, then puts the
 * list's items into an ItemListAdapter and sets an ItemClickListener. supportsAction refills the
 * grid on a display action and passes a state action to the parent.
 */
package app.ui.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.configuration.ConfigurationPage;
import app.ui.ItemListAdapter;
import app.ui.widget.GridComponent;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

/**
 * A list shown as a grid: its items in the grid's columns; a clicked item runs as a selection.
 */
public class ComponentModel extends BaseComponent {

    /**
     * Null until applyContext runs, so getView and populateItems need applyContext to have
     * happened first.
     */
    public GridComponent gridView;

    public ComponentModel(VTCommonActivity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        return gridView;
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public void applyContext(ConfigurationPage page) {
        super.applyContext(page);
        gridView = new GridComponent(getActivity());
        gridView.setComponent(this);
        populateItems();
    }

    public final void populateItems() {
        applyAllLayout();
        applyTransform();
        applyVisibility();
        List<ConfigurationVisualItem> items = new ArrayList<>();
        // The component's configuration must be a ConfigurationVisualComponentVTList or this cast
        // throws; items are copied into a list of the supertype for the adapter.
        for (ConfigurationVisualItemVTList item : ((ConfigurationVisualComponentVTList) this.component).getListItems()) {
            items.add(item);
        }
        gridView.setAdapter(new ItemListAdapter(getActivity(), items));
        gridView.setOnItemClickListener(new ItemClickListener(getContext()));
    }

    /** The grid's columns share the measured width. */
    public void applyMeasuredSize(int width, int height) {
        // Integer division shares the width: 900 pixels over 4 columns gives 225 each, and 1000
        // over 3 gives 333, leaving 1 pixel. A non-positive column count or width is skipped,
        // which also avoids dividing by zero.
        int columns = gridView.getNumColumns();
        if (columns > 0 && width > 0) {
            gridView.setColumnWidth(width / columns);
        }
    }

    @Override
    public boolean supportsAction(String action) {
        // Sets the flags read below; a display action wins over a state action, and false means
        // neither applied.
        applyStateAttribute(action);
        if (hasDisplayFlag()) {
            populateItems();
            if (isAutoSize()) {
                // Auto-sized grids change size with their items, so layout is requested and a
                // redraw is posted.
                getView().requestLayout();
                getView().postInvalidate();
            }
            return true;
        } else if (hasStateFlag()) {
            applyParentState();
            return true;
        }
        return false;
    }
}
