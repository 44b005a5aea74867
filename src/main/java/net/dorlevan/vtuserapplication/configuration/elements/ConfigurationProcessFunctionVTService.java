/*
 * Service function type registered as VTServiceFunction. From the function element's attributes it
 * reads servicecode, message, asyncnext and the async flag. From its items it picks groups by
 * exact name: "intoken" and "outtoken" as register wrappers, and "inarray" and "outarray" as array
 * wrappers, plus the base fcall list. The AsMap and AsStringList forms are rebuilt from those
 * wrapper lists on each call, flattening them into token-to-value maps and lists of array ids.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ElementNode;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationProcessFunctionVTService extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTService(ConfigurationProcessFunctionWrapper processFunction) {
        super(processFunction);
    }

    public static void register() {

        ConfigurationProcessFunction.register2(new Factory() {
            @Override
            public String getName() {
                return "VTServiceFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTService(wrapper);
            }

        });
    }

    public String getAsyncNext() {
        // Returns the asyncnext attribute as written, or null when it is absent.
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("asyncnext");
    }

    @Override
    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        return super.getFunctionCalls();
    }

    public List<ConfigurationProcessFunctionVTServiceArray> getInputArrays() {
        Collection<ElementNode> input = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("inarray");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(input), ConfigurationProcessFunctionVTServiceArray.Transformer);
    }

    /**
     * Keeps the order of the list getInputArrays returns, and keeps duplicate or null array ids as
     * separate entries.
     */
    public List<String> getInputArraysAsStringList() {
        List<String> result = new ArrayList<String>();

        List<ConfigurationProcessFunctionVTServiceArray> serviceArrays = getInputArrays();

        for (ConfigurationProcessFunctionVTServiceArray arr : serviceArrays) {
            result.add(arr.getArrayId());
        }

        return result;
    }

    public List<ConfigurationProcessFunctionVTServiceRegister> getInputRegisters() {
        Collection<ElementNode> registers = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("intoken");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(registers), ConfigurationProcessFunctionVTServiceRegister.Transformer);
    }

    /**
     * The result is a HashMap keyed by tokenid, so two intoken items with the same id leave only
     * the value later in the list. For example, a=1 followed by a=2 gives {a=2}. The map's
     * iteration order does not follow item order, and a missing tokenid becomes the null key.
     */
    public Map<String, String> getInputRegistersAsMap() {
        Map<String, String> result = new HashMap<String, String>();
        List<ConfigurationProcessFunctionVTServiceRegister> registers;

        registers = getInputRegisters();

        for (ConfigurationProcessFunctionVTServiceRegister register : registers) {
            result.put(register.getRegisterId(), register.getValue());
        }

        return result;
    }

    public boolean getIsAsync() {
        // The async attribute must be present, because equalsIgnoreCase is called on it. "true",
        // "TRUE" or "True" give true, and any other text gives false.
        return ((String)processFunctionWrapper.getProcessFunction().getAttributes().get("async")).equalsIgnoreCase("true");
    }

    public String getMessage() {
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("message");
    }

    public List<ConfigurationProcessFunctionVTServiceArray> getOutputArrays() {
        Collection<ElementNode> outputs = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("outarray");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(outputs), ConfigurationProcessFunctionVTServiceArray.Transformer);
    }

    public List<String> getOutputArraysAsStringList() {
        List<String> result = new ArrayList<String>();

        List<ConfigurationProcessFunctionVTServiceArray> serviceArrays = getOutputArrays();

        for (ConfigurationProcessFunctionVTServiceArray arr : serviceArrays) {
            result.add(arr.getArrayId());
        }

        return result;
    }

    public List<ConfigurationProcessFunctionVTServiceRegister> getOutputRegisters() {
        // outtoken items share the register wrapper with intoken items, so tokenid and value are
        // read the same way for both.
        Collection<ElementNode> outputs = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("outtoken");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(outputs), ConfigurationProcessFunctionVTServiceRegister.Transformer);
    }

    /**
     * Follows the same rules as getInputRegistersAsMap: a repeated tokenid keeps the last value in
     * list order.
     */
    public Map<String, String> getOutputRegistersAsMap() {
        Map<String, String> result = new HashMap<String, String>();
        List<ConfigurationProcessFunctionVTServiceRegister> registers;

        registers = getOutputRegisters();

        for (ConfigurationProcessFunctionVTServiceRegister register : registers) {
            result.put(register.getRegisterId(), register.getValue());
        }

        return result;
    }

    public String getServiceCode() {
        // Returns the servicecode attribute as raw text, or null when it is missing.
        return (String)processFunctionWrapper.getProcessFunction().getAttributes().get("servicecode");
    }

}
