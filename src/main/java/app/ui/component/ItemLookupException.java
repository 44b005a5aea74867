/*
 * Unchecked exception declaring nothing beyond what RuntimeException already provides.
 */
package app.ui.component;

public class ItemLookupException extends RuntimeException {}
