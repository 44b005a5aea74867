/*
 * Function type registered under VTArrayFunction. It adds nothing to the base class, so its calls
 * are the element's fcall items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

public class ConfigurationProcessFunctionVTArray extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTArray(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    public static void register() {
        // Called from the base class's static block. The name is matched after upper-casing, so
        // the configuration may spell it in any case.
        ConfigurationProcessFunction.register2(new Factory() {
            @Override
            public String getName() {
                return "VTArrayFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTArray(wrapper);
            }
        });
    }

    @Override
    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        return super.getFunctionCalls();
    }

}
