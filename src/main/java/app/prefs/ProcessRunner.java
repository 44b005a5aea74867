package app.prefs;

/**
 * The process runner under the name that the process part's callers use (getInstance, awaitLock, getObservable,
 * bind, start, advance, ...): it is {@link Session}.
 */
public class ProcessRunner extends Session {
}
