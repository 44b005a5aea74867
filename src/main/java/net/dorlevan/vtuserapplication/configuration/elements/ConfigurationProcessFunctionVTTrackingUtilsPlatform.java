/*
 * Wraps one platform child of a tracking event, giving its id attribute and the trackingParameter
 * children below it as parameter objects, the lowest level of the register item tree.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.ElementNode;
import k.f.b.a.b;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationProcessFunctionVTTrackingUtilsPlatform {

	public ElementNode platformData;

	public static b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsPlatform> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsPlatform>() {
		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsPlatform apply(ElementNode input) {
			return new ConfigurationProcessFunctionVTTrackingUtilsPlatform(input);
		}
	};

	public ConfigurationProcessFunctionVTTrackingUtilsPlatform(ElementNode platformData) {
		this.platformData = platformData;
	}

	/**
	 * Read from this platform node's own id attribute, not from the enclosing event, although both
	 * use the key id.
	 */
	public String getPlatformId() {
		return platformData.getAttributes().get("id");
	}

	public List<ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter> getParameters() {
		Collection filtered = g_2.b(platformData.getChildren(), new j_2<ElementNode>() {
			@Override
			public boolean apply(ElementNode input) {
				// Exact, case-sensitive match on trackingParameter; children with any other name
				// are skipped.
				return input.getName().equals("trackingParameter");
			}
		});

		List<ElementNode> filteredList = new ArrayList<>(filtered);
		List<ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter> elements = v_2.j(filteredList, ConfigurationProcessFunctionVTTrackingUtilsPlatformParameter.Transformer);
		return elements;
	}
}
