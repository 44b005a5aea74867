/*
 * A class with no fields or methods, so its instances carry no state.
 */
package app.core2.session;

public class SessionTimer {
}
