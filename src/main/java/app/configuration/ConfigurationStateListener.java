/*
 * Callback contract: an implementer receives a ConfigurationState whenever onStateChanged is
 * invoked.
 */
package app.configuration;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationState;

public interface ConfigurationStateListener {
	void onStateChanged(ConfigurationState configurationState);
}
