package app.keystore;

/**
 * Unchecked exception with no fields or message, caught around ReportBuilder's JSON and file work.
 */
public class DataException extends RuntimeException {
}
