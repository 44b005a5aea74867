/*
 * Wraps a tcall node whose method is register and lists the tracking events declared as its
 * children, each of which lists platforms and their parameters in turn.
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

public class ConfigurationProcessFunctionVTTrackingUtilsItemRegister extends ConfigurationProcessFunctionVTTrackingUtilsItem {

	/**
	 * ConfigurationProcessFunctionVTTrackingUtils.getTrackingItemRegister passes this to v_2.j;
	 * apply wraps a node without checking its name or method.
	 */
	public static b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsItemRegister> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTTrackingUtilsItemRegister>() {
		@Override
		public ConfigurationProcessFunctionVTTrackingUtilsItemRegister apply(ElementNode input) {
			return new ConfigurationProcessFunctionVTTrackingUtilsItemRegister(input);
		}
	};

	public ConfigurationProcessFunctionVTTrackingUtilsItemRegister(ElementNode item) {
		super(item);
	}

	public List<ConfigurationProcessFunctionVTTrackingUtilsEvent> getTrackingEvents() {
		Collection filtered = g_2.b(super.item.getChildren(), new j_2<ElementNode>() {
			@Override
			public boolean apply(ElementNode input) {
				// Keeps only direct children whose name is exactly tracking, so a child named
				// Tracking or a tracking node nested deeper does not become an event.
				return input.getName().equals("tracking");
			}
		});

		List<ElementNode> filteredList = new ArrayList<>(filtered);
		List<ConfigurationProcessFunctionVTTrackingUtilsEvent> trackingEvents = v_2.j(filteredList, ConfigurationProcessFunctionVTTrackingUtilsEvent.Transformer);
		return trackingEvents;
	}
}
