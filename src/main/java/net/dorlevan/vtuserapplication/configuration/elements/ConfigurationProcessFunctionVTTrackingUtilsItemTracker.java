/*
 * Wraps a tcall node whose method is track and reads its trackingId attribute.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionVTTrackingUtilsItemTracker extends ConfigurationProcessFunctionVTTrackingUtilsItem {

	public static b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsItemTracker> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsItemTracker>() {
		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsItemTracker apply(ElementNode input) {
			return new ConfigurationProcessFunctionVTTrackingUtilsItemTracker(input);
		}
	};

	public ConfigurationProcessFunctionVTTrackingUtilsItemTracker(ElementNode item) {
		super(item);
	}

	/**
	 * Reads the key trackingId, not id as the event and platform wrappers do, and returns the raw
	 * attribute string unchanged.
	 */
	public String getTrackingId() {
		return super.item.getAttributes().get("trackingId");
	}
}
