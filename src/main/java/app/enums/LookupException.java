package app.enums;

/**
 * Class LookupException
 */
public class LookupException extends RuntimeException {
}
