package app.core2.services;

import app.config.api.ParameterSet;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationParameter;

/**
 * The services' parameter set of the configuration (AppSession.applyServiceConfiguration): a service reads the value
 * of its parameter by name; null while no configuration is applied or the set names no such parameter.
 */
public final class ServiceManager implements app.prefs.ServiceConfig {
    public static final ServiceManager instance = new ServiceManager();

    private ParameterSet parameters;
    public boolean enabled;
    public int status;

    public void configure(ParameterSet parameters) {
        this.parameters = parameters;
    }

    @Override
    public String getValue(String name) {
        ConfigurationParameter parameter = parameters != null ? parameters.findParameter(name) : null;
        return parameter != null ? parameter.getValue() : null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }
}
