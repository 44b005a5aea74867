/*
 * String-utilities function type registered as VTStringUtilsFunction. It adds no attributes of its
 * own and exposes only the base list of fcall items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

public class ConfigurationProcessFunctionVTStringUtils extends ConfigurationProcessFunction {
    public ConfigurationProcessFunctionVTStringUtils(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    public static void register() {
        ConfigurationProcessFunction.register2(new Factory() {
            @Override
            public String getName() {
                return "VTStringUtilsFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTStringUtils(wrapper);
            }
        });
    }

    @Override
    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        return super.getFunctionCalls();
    }

}
