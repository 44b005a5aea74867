package app.client;

// A report of the location code manager that could not be built.
public class ParseException2 extends RuntimeException {
}
