/*
 * Unchecked exception type that adds nothing to RuntimeException beyond its name.
 */
package net.dorlevan.commons;

public class R$ParseException extends RuntimeException {
}
