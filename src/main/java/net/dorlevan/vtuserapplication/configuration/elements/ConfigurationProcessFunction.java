/*
 * Base class for the process function types, plus the registry that turns a wrapped function
 * element into the matching subclass. The Transformer upper-cases the element's name and asks the
 * registry for a factory. Each subclass's register() puts its factory in while this class is being
 * statically initialized. Instances keep only the wrapper and read everything from it when asked,
 * so each getter rebuilds its result from the element's items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Element2;
import app.model.ElementNode;
import k.f.b.a.b;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public abstract class ConfigurationProcessFunction {

    public static b<ConfigurationProcessFunctionWrapper, ConfigurationProcessFunction> Transformer = new b<ConfigurationProcessFunctionWrapper, ConfigurationProcessFunction >() {
        @Override
        public ConfigurationProcessFunction apply(ConfigurationProcessFunctionWrapper element) {
            Element2 procFunction = element.getProcessFunction();
            // Because the element's name is upper-cased before the lookup, a function named
            // "vtmathfunction" finds the factory registered as "VTMathFunction". An unknown name
            // gives null rather than an exception, so callers receive null for any unregistered
            // type.
            if (ConfigurationProcessFunction.getRegistry().containsKey(procFunction.getName().toUpperCase())) {
                return ((Factory) ConfigurationProcessFunction.getRegistry().get(procFunction.getName().toUpperCase())).create(element);
            } else {
                return null;
            }
        }
    };

    public ConfigurationProcessFunctionWrapper processFunctionWrapper;

    public ConfigurationProcessFunction(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        this.processFunctionWrapper = processFunctionWrapper;
    }

    // Factories keyed by the upper-cased function class name
    public static Map<String, Factory> registry = new HashMap<String, Factory>();

    // Each function type registers its factory once, before the first step is read (nothing else registers them).
    static {
        // These calls need registry to exist already. Static initializers run in textual order, so
        // moving the registry declaration below this block would leave it null when register2
        // runs.
        ConfigurationProcessFunctionVTService.register();
        ConfigurationProcessFunctionVTBranch.register();
        ConfigurationProcessFunctionVTDumpStorage.register();
        ConfigurationProcessFunctionVTStringUtils.register();
        ConfigurationProcessFunctionVTMath.register();
        ConfigurationProcessFunctionVTCallAPI.register();
        ConfigurationProcessFunctionVTArray.register();
        ConfigurationProcessFunctionVTTrackingUtils.register();
        ConfigurationProcessFunctionVTCache.register();
    }

    public static Map getRegistry() {
        return registry;
    }

    @Deprecated
    public static void register2(Factory factory) {

        // A second registration under the same upper-cased name replaces the first, so the last
        // factory registered for a name wins.
        if (registry.containsKey(factory.getName().toUpperCase())) {
            registry.remove(factory.getName().toUpperCase());
        }

        registry.put(factory.getName().toUpperCase(), factory);
    }

    /** Registers the factory under its upper-cased name (as {@link #register2}). */
    public static void register(Factory factory) {
        register2(factory);
    }

    public interface Factory {
        public abstract String getName();

        public abstract ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper);
    }

    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        // Only items whose name is exactly "fcall" (case-sensitive) are passed on. The nodes g_2.b
        // returns for this predicate are copied into a new ArrayList before being handed to v_2.j
        // with ConfigurationProcessFunctionCall.Transformer.
        Collection<ElementNode> cell = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("fcall");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(cell), ConfigurationProcessFunctionCall.Transformer);
    }

    public String getFunctionClass() {
        return processFunctionWrapper.getProcessFunction().getName();
    }

    public ConfigurationProcessStep getStep() {
        return processFunctionWrapper.getStep();
    }

}
