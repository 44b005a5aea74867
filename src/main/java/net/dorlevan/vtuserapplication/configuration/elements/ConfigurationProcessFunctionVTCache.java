/*
 * Cache function type registered as VTCacheFunction; apart from registration it only exposes the
 * base list of fcall items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

public class ConfigurationProcessFunctionVTCache extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTCache(ConfigurationProcessFunctionWrapper processFunction) {
        super(processFunction);
    }

    public static void register() {
        ConfigurationProcessFunction.register2(new Factory() {

            @Override
            public String getName() {
                return "VTCacheFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTCache(wrapper);
            }


        });
    }

    @Override
    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        return super.getFunctionCalls();
    }

}
