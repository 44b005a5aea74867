package app.core2;

/**
 * An object that executes some code.
 */
public interface Callback {

    void execute();

}
