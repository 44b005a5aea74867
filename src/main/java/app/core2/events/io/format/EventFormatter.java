/*
 * Has no fields or methods; a sink pipeline holds one as its formatter.
 */
package app.core2.events.io.format;

public class EventFormatter {
}
