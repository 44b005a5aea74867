/*
 * Renders a configured list component into a PositionedListView, expanding template items into one
 * row per record read through a ConfigurationCursor. applyContext creates the list view and calls
 * populateList, which applies layout attributes and divider style, then builds the item list and
 * installs an ItemListAdapter and click listener. supportsAction rebuilds the list when the
 * display flag is set, hands off to parent state handling when the state flag is set, and
 * otherwise accepts a single specific action. The listView field is shared by every method and
 * stays null until applyContext runs.
 */
package app.ui.component;

import android.view.View;

import app.ui.ItemListAdapter;
import app.ui.widget.PositionedListView;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.ui.expr.MessageFormatter;

import decoding.TextDecoder;

import encoding.NumberDecoder;
import encoding.StringDecoderB;
import encoding.StringDecoderE;

import guard.StringTableGA;

import hidden.StringDecoder;
import hidden.StringTableA;
import hidden.StringTableG;
import hidden.StringTableJ;

import java.util.ArrayList;
import java.util.List;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

public class ConfigListScreen extends BaseComponent{
	/**
	 * Null until applyContext builds it, so getView returns null before then.
	 */
	public PositionedListView listView;

    public ConfigListScreen(VTCommonActivity activity) {
        super(activity);
    }

	@Override
	public boolean supportsAction(String action) {
		// Any ViewStateException from the steps below makes the action unsupported and returns
		// false.
		try {
			applyStateAttribute(action);
			
			if(hasDisplayFlag()) {
				populateList();
				if(isAutoSize()) {
					getView().requestLayout();
					// postInvalidate queues the redraw on the UI thread, so the request also works
					// when this runs off that thread.
					getView().postInvalidate();
				}
			}
			else {
				if(hasStateFlag()) {
					applyParentState();
				} else {
					int guard = StringTableGA.seed();
					// Compares the action, ignoring case, with one decoded name; only that action
					// runs the on-call effect, and every other action is rejected.
					if(StringTableGA.decode(5, guard * 2 % guard != 0 ? NumberDecoder.decode(80, "") : "").equalsIgnoreCase(action)) {
						applyOnCallEffect();

					}else {
						return false;
					}
				}
			}
		} catch (ViewStateException e) {
			return false;
		}	
		
		return true;
	}

	@Override
	public boolean isDynamic() {
		return true;
	}

	@Override
	public View getView() {
		return listView;
	}
	
	public final void populateList() {
		// A ViewStateException stops population silently, leaving any settings already applied to
		// listView in place.
		try {
			int guard = StringTableA.seed();
			listView.setTag(component.getAttribute(StringTableA.decode(4, 89, guard * 3 % guard == 0 ? "" : StringTableJ.decode("", 41, 48))));

			applyInnerAlignment();
			applyWidth();
			applyHeight();
			applyLayoutAttributes();
			applyTransform();
			applyVisibility();
			applyPadding();

			guard = StringTableA.seed();
			String dividersStyle = component.getAttribute(StringTableA.decode(2, 61, guard * 5 % guard != 0 ? StringTableJ.decode("", 73, 29) : ""));

			// A missing divider attribute falls back to a default style name, so the comparisons
			// below never see null.
			if (dividersStyle == null) {
				guard = StringTableA.seed();
				dividersStyle = StringTableA.decode(3, 70, guard * 3 % guard != 0 ? StringTableGA.decode(88, "") : "");
			}

			guard = StringTableA.seed();
			// One style name clears the divider drawable, three others set heights of 1, 3 or 6,
			// and a fifth name also clears the divider.
			if (dividersStyle.equalsIgnoreCase(StringTableA.decode(5, 20, guard * 4 % guard != 0 ? StringTableJ.decode("", 99, 28) : ""))) {
				listView.setDivider(null);
			}

			guard = StringTableA.seed();
			if (dividersStyle.equalsIgnoreCase(StringTableA.decode(3, 72, guard * 5 % guard != 0 ? StringDecoder.decode("", 116, 71) : ""))) {
				listView.setDividerHeight(1);
			} else {
				guard = StringTableA.seed();
				if (dividersStyle.equalsIgnoreCase(StringTableA.decode(3, 26, guard * 4 % guard != 0 ? StringTableG.decode(105, 57, "") : ""))) {
					listView.setDividerHeight(3);
				} else {
					guard = StringTableA.seed();
					if (dividersStyle.equalsIgnoreCase(StringTableA.decode(3, 104, guard * 4 % guard == 0 ? "" : StringTableG.decode(13, 14, "")))) {
						listView.setDividerHeight(6);
					}
				}
			}

			guard = StringTableA.seed();
			if (dividersStyle.equalsIgnoreCase(StringTableA.decode(1, 118, guard * 5 % guard != 0 ? StringTableJ.decode("", 23, 75) : ""))) {
				listView.setDivider(null);
			}

			List<ConfigurationVisualItem> items = new ArrayList<ConfigurationVisualItem>();

			// The cast requires the component set by applyContext to be a
			// ConfigurationVisualComponentVTList.
			for ( ConfigurationVisualItemVTList item : ((ConfigurationVisualComponentVTList) component).getListItems() ) {
				guard = StringTableA.seed();
				// An empty value marks a template item that is expanded from a configuration; any
				// other value yields one static item.
				if (item.getAttribute(StringTableA.decode(2, 64, guard * 2 % guard != 0 ? StringDecoderE.decode("", 66, 40) : "")).equalsIgnoreCase("")) {
					guard = StringTableA.seed();
					String cf = item.getAttribute(StringTableA.decode(3, 50, guard * 5 % guard != 0 ? StringTableGA.decode(79, "") : ""));
					// The attribute must hold a decimal integer; otherwise parseInt throws
					// NumberFormatException, which is not caught here and leaves populateList.
					int configuration = Integer.parseInt(cf);
					ConfigurationCursor config = new ConfigurationCursor(getContext(), configuration);

					// Reset before iterating so the loop starts from the cursor's beginning.
					config.reset();
					int index = 0;

					// Each record yields one new item; a cursor with three records gives items
					// whose index attributes are "0", "1" and "2".
					while (config.moveNext()) {
						ConfigurationVisualItemVTList newItem = ConfigurationVisualItemVTList.buildItem(item.getParent());
						// Each item receives config.clone() rather than the shared cursor, which
						// the loop keeps advancing.
						newItem.setArrayReaderAdapter(config.clone());
						newItem.setParent(item.getParent());

						for(String key : item.getAttributesKeys()) {
							String attribute = item.getAttribute(key);
							// Every attribute value is resolved against the current record through
							// MessageFormatter.
							newItem.putAttribute(key, MessageFormatter.formatPlain(getContext(), attribute, config));
						}

						// Selected attributes are applied only when the current record is valid,
						// and they overwrite same-key values set above.
						if(config.isCurrentValid()) {
							for(String key : item.getSelectedAttributesKeys()) {
								String attribute = item.getSelectedAttribute(key);
								guard = StringTableA.seed();
								StringTableA.decode(3, 121, guard * 4 % guard != 0 ? StringDecoderE.decode("", 106, 65) : "");
								// builds a trace message that is not used
								StringBuilder message = new StringBuilder();
								guard = StringTableA.seed();
								message.append(StringTableA.decode(3, 31, guard * 3 % guard != 0 ? StringDecoderE.decode("", 39, 29) : "")).append(key);
								guard = StringTableA.seed();
								message.append(StringTableA.decode(1, 50, guard * 4 % guard != 0 ? StringDecoderB.decode("", 45) : "")).append(attribute).toString();
								String selectedAttributeVal = MessageFormatter.formatPlain(getContext(), attribute, config);
								guard = StringTableA.seed();
								StringTableA.decode(3, 67, guard * 2 % guard != 0 ? StringDecoderE.decode("", 124, 65) : "");
								StringBuilder resolvedMessage = new StringBuilder();
								guard = StringTableA.seed();
								resolvedMessage.append(StringTableA.decode(1, 109, guard * 2 % guard != 0 ? StringDecoderE.decode("", 113, 103) : "")).append(key);
								guard = StringTableA.seed();
								resolvedMessage.append(StringTableA.decode(2, 39, guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 116, 54))).append(selectedAttributeVal).toString();

								newItem.putAttribute(key, selectedAttributeVal);
							}

						}
						guard = StringTableA.seed();
						// Stores the zero-based position among this template's records, as a
						// string, under a decoded key.
						newItem.putAttribute(StringTableA.decode(2, 42, guard * 2 % guard == 0 ? "" : StringDecoderE.decode("", 33, 69)), index + "");
						guard = StringTableA.seed();
						StringTableA.decode(3, 49, guard * 5 % guard != 0 ? NumberDecoder.decode(46, "") : "");
						// builds a trace message that is not used
						StringBuilder message = new StringBuilder();
						guard = StringTableA.seed();
						message.append(StringTableA.decode(6, 12, guard * 2 % guard != 0 ? TextDecoder.decode("", 87) : "")).append(index);
						guard = StringTableA.seed();
						message.append(StringTableA.decode(3, 2, guard * 3 % guard == 0 ? "" : StringTableG.decode(67, 36, ""))).toString();
						items.add(newItem);

						
						index++;
					}
				} else {
					// Static items are formatted with a null cursor, so they are built once with
					// no record data.
					ConfigurationVisualItem newItem = ConfigurationVisualItemVTList.buildItem(item.getParent());
					newItem.setParent(item.getParent());

					for(String key : item.getAttributesKeys()) {
						String attribute = item.getAttribute(key);
						newItem.putAttribute(key, MessageFormatter.formatPlain(getContext(), attribute, null));
					}

					items.add(newItem);
				}
			}

			// Replaces any earlier adapter, so each call rebuilds the whole list from the
			// component.
			listView.setAdapter(new ItemListAdapter(getActivity(), items));
			listView.setOnItemClickListener(new ItemClickListener(getContext()));
		} catch (ViewStateException e) {}

	}
	
	@Override
	public void applyContext(ConfigurationPage page) {
		try {
			// super.applyContext runs first so component is set, and listView is created before
			// populateList uses it.
			super.applyContext(page);	
			listView = new PositionedListView(getActivity());
			populateList();
		} catch (ViewStateException e) {}
		
	}
	
	
}
