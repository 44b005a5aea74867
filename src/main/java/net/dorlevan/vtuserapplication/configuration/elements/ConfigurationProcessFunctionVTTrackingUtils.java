/*
 * Builds a process function registered as VTTrackingUtilsFunction and reads its tcall items, split
 * by their method attribute into register items and track items. Both getters read the items of
 * the Element2 held by the inherited wrapper, keep matching ElementNode entries, and pass them
 * with the target class's Transformer to v_2.j.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.ElementNode;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationProcessFunctionVTTrackingUtils extends ConfigurationProcessFunction {

	public ConfigurationProcessFunctionVTTrackingUtils(ConfigurationProcessFunctionWrapper configurationProcessFunctionWrapper) {
		super(configurationProcessFunctionWrapper);
	}

	/**
	 * The anonymous factory pairs the name VTTrackingUtilsFunction with a create method that
	 * builds an instance around whatever wrapper it is given.
	 */
	public static void register() {
		ConfigurationProcessFunction.register(new ConfigurationProcessFunction.Factory() {
			@Override
			public String getName() {
				return "VTTrackingUtilsFunction";
			}

			@Override
			public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
				return new ConfigurationProcessFunctionVTTrackingUtils(wrapper);
			}
		});
	}

	public List<ConfigurationProcessFunctionVTTrackingUtilsItemRegister> getTrackingItemRegister() {
		Collection filtered = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
			@Override
			public boolean apply(ElementNode input) {
				// The node name must be exactly tcall, but the method attribute is compared
				// ignoring case, so method="Register" qualifies; if get returns null for a missing
				// attribute, equalsIgnoreCase(null) is false and the node is dropped.
				return input.getName().equals("tcall") && "register".equalsIgnoreCase(input.getAttributes().get("method"));
			}
		});

		List<ElementNode> filteredList = new ArrayList<>(filtered);
		List<ConfigurationProcessFunctionVTTrackingUtilsItemRegister> elements = v_2.j(filteredList, ConfigurationProcessFunctionVTTrackingUtilsItemRegister.Transformer);
		return elements;
	}

	public List<ConfigurationProcessFunctionVTTrackingUtilsItemTracker> getTrackingItemTracker() {
		Collection filtered = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
			@Override
			public boolean apply(ElementNode input) {
				// Same rule with track: a tcall node with method TRACK is kept here and one with
				// register is not, so each tcall node lands in at most one of the two lists.
				return input.getName().equals("tcall") && "track".equalsIgnoreCase(input.getAttributes().get("method"));
			}
		});

		List<ElementNode> filteredList = new ArrayList<>(filtered);
		List<ConfigurationProcessFunctionVTTrackingUtilsItemTracker> elements = v_2.j(filteredList, ConfigurationProcessFunctionVTTrackingUtilsItemTracker.Transformer);
		return elements;
	}
}
