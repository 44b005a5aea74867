package m0.b.s1.e.gate;

/** The locator that app.prefs.ServiceRegistry keeps; its callers name no member. */
public interface Validator2 {
}
