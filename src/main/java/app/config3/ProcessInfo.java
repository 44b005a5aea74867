package app.config3;

import java.util.List;
import java.util.Map;

public class ProcessInfo {

    public final String key;
    public final boolean cacheable;
    public final String label;
    public final String output;
    public final Map<String, String> params;
    public final List<String> inputs;

    public ProcessInfo(String key, boolean cacheable, String label, String output,
                       Map<String, String> params, List<String> inputs) {
        this.key = key;
        this.cacheable = cacheable;
        this.label = label;
        this.output = output;
        this.params = params;
        this.inputs = inputs;
    }

    public String getOutput() {
        return output;
    }

    public List<String> getInputs() {
        return inputs;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public boolean isCacheable() {
        return cacheable;
    }
}
