/*
 * Hands each process function to the app's event bus as a process id paired with the function's
 * class. One shared instance is built when the class loads and is reached through instance(). Each
 * of the eight public bind methods accepts one kind of process function and passes it to the
 * private bind, so all of them end in the same single dispatch call.
 */
package app.remote2;

import app.configuration.ConfigurationPage;
import app.events.EventDispatcher;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunction;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTService;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpStorage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTStringUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTMath;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPI;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTArray;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCache;

// Tells the app's event bus which function each running process has come to (its class, under the process id).
public final class RemoteBinder {
    /**
     * Eager and final, so instance() returns the same object to every caller without any locking.
     */
    private static final RemoteBinder instance = new RemoteBinder();

    public static RemoteBinder instance() {
        return instance;
    }

    /**
     * The class comes from function.getFunctionClass(), so a null function fails here with a
     * NullPointerException and nothing is dispatched.
     */
    private void bind(String processId, ConfigurationProcessFunction function) {
        EventDispatcher.instance.dispatch(processId, function.getFunctionClass());
    }

    /**
     * The typed signatures only limit what callers can pass, since every body is the same. A new
     * function kind needs one more such method that calls bind.
     */
    public void bindService(String processId, ConfigurationProcessFunctionVTService function, ConfigurationPage page) {
        bind(processId, function);
    }

    public void bindBranch(String processId, ConfigurationProcessFunctionVTBranch function, ConfigurationPage page) {
        bind(processId, function);
    }

    public void bindDumpStorage(String processId, ConfigurationProcessFunctionVTDumpStorage function, ConfigurationPage page) {
        bind(processId, function);
    }

    public void bindStringUtils(String processId, ConfigurationProcessFunctionVTStringUtils function, ConfigurationPage page) {
        bind(processId, function);
    }

    public void bindMath(String processId, ConfigurationProcessFunctionVTMath function, ConfigurationPage page) {
        bind(processId, function);
    }

    public void bindCallApi(String processId, ConfigurationProcessFunctionVTCallAPI function, ConfigurationPage page) {
        bind(processId, function);
    }

    public void bindArray(String processId, ConfigurationProcessFunctionVTArray function, ConfigurationPage page) {
        bind(processId, function);
    }

    public void bindCache(String processId, ConfigurationProcessFunctionVTCache function, ConfigurationPage page) {
        bind(processId, function);
    }
}
