package app.registrar;

/**
 * Unchecked exception; CleanerFactory catches it and returns null.
 */
public class ParseException2 extends RuntimeException {

}
