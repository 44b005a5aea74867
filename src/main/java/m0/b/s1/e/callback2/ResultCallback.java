package m0.b.s1.e.callback2;

/** The result callback that app.prefs.ServiceRegistry keeps; its callers name no member. */
public interface ResultCallback {
}
