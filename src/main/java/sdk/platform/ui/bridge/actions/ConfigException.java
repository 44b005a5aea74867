package sdk.platform.ui.bridge.actions;

/** A fault while a background action is handed its configuration, which the action service catches. */
public class ConfigException extends RuntimeException {
}
