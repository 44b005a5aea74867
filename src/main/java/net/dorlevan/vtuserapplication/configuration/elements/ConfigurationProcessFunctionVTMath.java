/*
 * Math function type registered as VTMathFunction. It exposes only the input and output attributes
 * of its function element and reads no items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

public class ConfigurationProcessFunctionVTMath extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTMath(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    public static void register() {
        ConfigurationProcessFunction.register2(new Factory() {
            @Override
            public String getName() {
                return "VTMathFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTMath(wrapper);
            }
        });
    }

    public String getInput() {
        // Both getters return the raw attribute text, or null when it is missing; the text is not
        // parsed here.
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("input");
    }

    public String getOutput() {
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("output");
    }

}
