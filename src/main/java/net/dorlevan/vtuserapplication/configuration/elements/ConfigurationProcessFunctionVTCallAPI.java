/*
 * API-call function type registered as VTCallAPIFunction. It reads apiId and functionId from the
 * function element's attributes. It splits the element's items by exact name into input items
 * ("input"), output items ("output") and calls ("fcall"), and wraps each list when asked with the
 * matching Transformer.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.ElementNode;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationProcessFunctionVTCallAPI extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTCallAPI(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    public static void register() {
        ConfigurationProcessFunction.register2(new Factory() {
            @Override
            public String getName() {
                return "VTCallAPIFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTCallAPI(wrapper);
            }
        });
    }

    public String getApiId() {
        // These attribute keys are camel case ("apiId", "functionId"), unlike the lower-case keys
        // the other wrappers use. A key spelled in another case returns null.
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("apiId");
    }

    public List<ConfigurationProcessFunctionVTCallAPIItem> getCallAPIOutputItems() {
        // Exact, case-sensitive match on "output". Items named "input" or "fcall" go to the other
        // getters, so the three lists never share an item.
        Collection<ElementNode> outputs = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("output");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(outputs), ConfigurationProcessFunctionVTCallAPIItem.Transformer);
    }

    @Override
    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        return super.getFunctionCalls();
    }

    public String getFunctionId() {
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("functionId");
    }

    public List<ConfigurationProcessFunctionVTCallAPIItem> getInputCallAPIItems() {
        // Uses the same wrapper type as the outputs; only the item name "input" separates the two
        // lists.
        Collection<ElementNode> nodes = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("input");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(nodes), ConfigurationProcessFunctionVTCallAPIItem.Transformer);
    }
}
