package app.bridge8;

/**
 * The screen history under the name by which the session resets it: {@link Navigator}
 * (FlowState.reset() is Navigator.reset()).
 */
public class FlowState extends Navigator {
}
