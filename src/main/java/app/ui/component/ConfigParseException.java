package app.ui.component;

/**
 * Unchecked exception of the component configuration code
 */
public class ConfigParseException extends RuntimeException {

    /**
     * Creates the exception without a detail message
     */
    public ConfigParseException() {

        super();
    }
}
