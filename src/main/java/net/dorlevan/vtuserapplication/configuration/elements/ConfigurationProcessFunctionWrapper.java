/*
 * Pairs a process function's Element2 with the ConfigurationProcessStep it came from, so code
 * holding the function can reach its step; ConfigurationProcessStep.getFunction builds one of
 * these on each call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Element2;

public class ConfigurationProcessFunctionWrapper {

	public Element2 processFunction;

	public ConfigurationProcessStep step;

	public ConfigurationProcessFunctionWrapper(Element2 processFunction, ConfigurationProcessStep step) {
		this.processFunction = processFunction;
		this.step = step;
	}

	public Element2 getProcessFunction() {
		return processFunction;
	}

	public ConfigurationProcessStep getStep() {
		return step;
	}
}
