/*
 * Plain holder for a process name and its input and output parameters as strings; the getters
 * return the public fields unchanged.
 */
package net.dorlevan.android.implementation.process;

public class ProcessJSON {

    public String process;

    public String parametersIn;

    public String parametersOut;

    public String getParametersIn() {
        return this.parametersIn;
    }

    public String getParametersOut() {
        return this.parametersOut;
    }

    public String getProcess() {
        return this.process;
    }
}
