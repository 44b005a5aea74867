package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

import app.ui.component.ConfigurableField;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTText;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;

/**
 * The rows of a configured list: each item is shown as a label made from the item's own
 * attributes; the item itself is what the list hands to its click and selection listeners.
 */
public class ItemListAdapter extends BaseAdapter {

    public final Activity activity;
    public final List<ConfigurationVisualItem> items;

    public ItemListAdapter(Activity activity, List<ConfigurationVisualItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfigurationVisualItem item = items.get(position);
        ConfigurableField row = new ConfigurableField((VTCommonActivity) activity);
        row.setComponent(ConfigurationVisualComponentVTText.buildComponent(new HashMap<>(item.attributes)));
        row.applyContext(null);
        return row.getView();
    }
}
