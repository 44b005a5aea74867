/*
 * Wraps one tracking ElementNode, exposing its id attribute and its platform children as
 * ConfigurationProcessFunctionVTTrackingUtilsPlatform objects.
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

public class ConfigurationProcessFunctionVTTrackingUtilsEvent {

	public ElementNode eventData;

	/**
	 * ConfigurationProcessFunctionVTTrackingUtilsItemRegister.getTrackingEvents hands this to
	 * v_2.j; apply only wraps the node and checks nothing.
	 */
	public static b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsEvent> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsEvent>() {
		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsEvent apply(ElementNode input) {
			return new ConfigurationProcessFunctionVTTrackingUtilsEvent(input);
		}
	};

	public ConfigurationProcessFunctionVTTrackingUtilsEvent(ElementNode eventData) {
		this.eventData = eventData;
	}

	public String getTrackingEventId() {
		return eventData.getAttributes().get("id");
	}

	public List<ConfigurationProcessFunctionVTTrackingUtilsPlatform> getPlatforms() {
		Collection filtered = g_2.b(eventData.getChildren(), new j_2<ElementNode>() {
			@Override
			public boolean apply(ElementNode input) {
				// Only direct children named exactly platform are kept; deeper nodes such as
				// trackingParameter are not read here and are reached through each platform
				// instead.
				return input.getName().equals("platform");
			}
		});

		List<ElementNode> filteredList = new ArrayList<>(filtered);
		List<ConfigurationProcessFunctionVTTrackingUtilsPlatform> elements = v_2.j(filteredList, ConfigurationProcessFunctionVTTrackingUtilsPlatform.Transformer);
		return elements;
	}
}
