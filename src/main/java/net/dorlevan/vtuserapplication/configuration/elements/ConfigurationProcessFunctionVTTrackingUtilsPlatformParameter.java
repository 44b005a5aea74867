/*
 * Wraps one trackingParameter node and exposes its alias, key and value attributes as strings,
 * read from the node on every call with nothing stored.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter {

	public ElementNode parameterData;

	public static b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter>() {
		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter apply(ElementNode input) {
			return new ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter(input);
		}
	};

	public ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter(ElementNode parameterData) {
		this.parameterData = parameterData;
	}

	/**
	 * Each getter returns the raw attribute string with no defaulting or trimming, so a missing
	 * attribute gives whatever the attribute map's get returns for it.
	 */
	public String getParamAlias() {
		return parameterData.getAttributes().get("alias");
	}

	public String getParamKey() {
		return parameterData.getAttributes().get("key");
	}

	public String getParamValue() {
		return parameterData.getAttributes().get("value");
	}
}
