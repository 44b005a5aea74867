/*
 * Configuration list item that keeps attributes whose keys begin with "SELECTED" apart from
 * ordinary ones. The constructor records the suffixes of those keys in selectedAttributes.
 * getAttribute and getAttributesKeys then hide the prefixed entries, and getSelectedAttribute
 * reads them back by suffix. Items come from the Transformer function, from buildItem or from the
 * constructor, and can also carry an image and a ConfigurationCursor.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.HashSet;
import java.util.Set;

import app.configuration.crypto.ConfigurationCursor;
import app.model.Node;
import content.builders.ItemBuilder;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

public class ConfigurationVisualItemVTList extends ConfigurationVisualItem {

	public static Function<ComponentWrapper, ConfigurationVisualItemVTList> Transformer = new Function<ComponentWrapper, ConfigurationVisualItemVTList>() {
		@Override
		public ConfigurationVisualItemVTList apply(ComponentWrapper arg0) {
			return new ConfigurationVisualItemVTList(arg0);
		}
	};

	public ConfigurationCursor arrayReaderAdapter = null;

	public Object image = null;

	public Set<String> selectedAttributes = new HashSet<>();

	private void loadSelectedAttributes() {
		for (String key : super.getAttributesKeys()) {
			if (key.startsWith("SELECTED")) {
				// substring(8) drops the eight-character prefix, so SELECTEDcolor yields color;
				// the loop calls super.getAttributesKeys because the overridden version filters
				// these keys out.
				selectedAttributes.add(key.substring(8));
			}
		}
	}

	public static ConfigurationVisualItemVTList buildItem(ConfigurationVisualComponent subproperty) {
		Node contentItemNode = new ItemBuilder().setCategory("VTListItem").build();

		ComponentWrapper nodeWrapper = new ComponentWrapper(contentItemNode, subproperty);
		return new ConfigurationVisualItemVTList(nodeWrapper);
	}

	public ConfigurationVisualItemVTList(final ComponentWrapper wrapper) {
		super(wrapper);
		// The selected set is filled only once, here, so attributes added later do not appear in
		// getSelectedAttributesKeys.
		loadSelectedAttributes();
	}

	public ConfigurationCursor getArrayReaderAdapter() {
		return arrayReaderAdapter;
	}

	@Override
	public String getAttribute(String key) {
		if (key.startsWith("SELECTED")) {
			return null;
		} else {
			return super.getAttribute(key);
		}
	}

	@Override
	public Set<String> getAttributesKeys() {
		// Guava's Sets.filter returns a live filtered view of the parent set, not a copy.
		return Sets.filter(super.getAttributesKeys(), new Predicate<String>() {
			@Override
			public boolean apply(String s) {
				return !s.startsWith("SELECTED");
			}
		});
	}

	public Object getImage() {
		return image;
	}

	public String getSelectedAttribute(String key) {
		// Example: the key color reads the stored attribute SELECTEDcolor.
		return super.getAttribute("SELECTED" + key);
	}

	public Set<String> getSelectedAttributesKeys() {
		return selectedAttributes;
	}

	public void setArrayReaderAdapter(ConfigurationCursor arrayReaderAdapter) {
		this.arrayReaderAdapter = arrayReaderAdapter;
	}

	public void setImage(Object image) {
		this.image = image;
	}

}
