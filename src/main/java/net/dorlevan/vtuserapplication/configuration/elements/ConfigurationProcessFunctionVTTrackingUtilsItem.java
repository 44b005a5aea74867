/*
 * Base for the register and track wrappers, holding the tcall ElementNode both read.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;

public abstract class ConfigurationProcessFunctionVTTrackingUtilsItem {

	public ElementNode item;

	public ConfigurationProcessFunctionVTTrackingUtilsItem(ElementNode item) {
		this.item = item;
	}
}
