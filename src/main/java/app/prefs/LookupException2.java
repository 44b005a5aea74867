package app.prefs;

public class LookupException2 extends RuntimeException {
}
