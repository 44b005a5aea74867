/*
 * Branch function type registered as VTBranchFunction. It reads input, output and the default
 * value from the function element's attributes, and its conditions from the element's items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import k.f.b.b.v_2;

public class ConfigurationProcessFunctionVTBranch extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTBranch(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    public static void register() {
        ConfigurationProcessFunction.register2(new Factory() {
            @Override
            public String getName() {
                return "VTBranchFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTBranch(wrapper);
            }
        });
    }

    public List<ConfigurationProcessFunctionVTBranchCondition> getConditions() {
        // Unlike the other item lists in this package, no name test is applied. Every item of the
        // function element goes to v_2.j with the condition Transformer, so any other kind of item
        // would also be wrapped as a condition.
        return v_2.j(processFunctionWrapper.getProcessFunction().getItems(), ConfigurationProcessFunctionVTBranchCondition.Transformer);
    }

    public String getDefaultValue() {
        // The attribute key is all lower case, "defaultvalue", and the result is null when it is
        // absent.
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("defaultvalue");
    }

    public String getInput() {
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("input");
    }

    public String getOutput() {
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("output");
    }
}
