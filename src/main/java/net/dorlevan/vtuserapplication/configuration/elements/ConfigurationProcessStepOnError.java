/*
 * Wraps a Group as a step's on-error block, with its title as the next step and its settings as
 * the source of the ConfigurationProcessStepError list.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Group;
import k.f.b.a.b;
import k.f.b.b.v_2;

public class ConfigurationProcessStepOnError {

	public Group onErrorData;

	public static b<Group, ConfigurationProcessStepOnError> Transformer = new b<Group, ConfigurationProcessStepOnError>() {
		@Override
		public ConfigurationProcessStepOnError apply(Group input) {
			return new ConfigurationProcessStepOnError(input);
		}
	};

	public ConfigurationProcessStepOnError(Group onErrorData) {
		this.onErrorData = onErrorData;
	}

	public String getNext() {
		return onErrorData.getTitle();
	}

	public List<ConfigurationProcessStepError> getErrors() {
		// The settings list goes to v_2.j directly, without the copy into an ArrayList that the
		// tracking-utils getters make.
		return v_2.j(onErrorData.getSettings(), ConfigurationProcessStepError.Transformer);
	}
}
