package m0.b.s1.e.lookup;

/**
 * A request that app.bridge.core.NativeBridge holds on its stack: whether it matches a process
 * (its JSON and input parameters), and the process's output once it has run.
 */
public interface Comparer {

    boolean matches(String processJson, String inputParams);

    void matchesWith(String processJson, String outputParams, String result);
}
