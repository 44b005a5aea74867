/*
 * Dump-storage function type registered as VTDumpStorageFunction. Its only content is the list of
 * the function element's items named "dump", each wrapped as a
 * ConfigurationProcessFunctionVTDumpItem.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.ElementNode;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationProcessFunctionVTDumpStorage extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTDumpStorage(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    public static void register() {
        // The base Transformer calls this factory's create when an element's upper-cased name
        // equals "VTDUMPSTORAGEFUNCTION".
        ConfigurationProcessFunction.register2(new Factory() {
            @Override
            public String getName() {
                return "VTDumpStorageFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper wrapper) {
                return new ConfigurationProcessFunctionVTDumpStorage(wrapper);
            }
        });
    }

    public List<ConfigurationProcessFunctionVTDumpItem> getDumpItems() {

        // The predicate skips items with any other name, including "fcall", and the name test is
        // exact and case-sensitive. The returned nodes are copied to an ArrayList before going to
        // v_2.j.
        Collection<ElementNode> nodes = g_2.b(processFunctionWrapper.getProcessFunction().getItems(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("dump");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(nodes), ConfigurationProcessFunctionVTDumpItem.Transformer);
    }
}
