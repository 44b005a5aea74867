/*
 * Wraps a Setting as one error rule of a step's on-error block: code comes from its title, type
 * from its name, the next target from its code and the parent-first flag from its visible flag.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Setting;
import k.f.b.a.b;

public class ConfigurationProcessStepError {

	public Setting errorData;

	public static b<Setting, ConfigurationProcessStepError> Transformer = new b<Setting, ConfigurationProcessStepError>() {
		@Override
		public ConfigurationProcessStepError apply(Setting input) {
			return new ConfigurationProcessStepError(input);
		}
	};

	public ConfigurationProcessStepError(Setting errorData) {
		this.errorData = errorData;
	}

	public String getCode() {
		return errorData.getTitle();
	}

	public String getType() {
		return errorData.getName();
	}

	public boolean shouldProcessParentFirst() {
		return errorData.isVisible();
	}

	public String getNext() {
		return errorData.getCode();
	}
}
