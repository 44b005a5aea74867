/*
 * Empty interface; ParseException2 implements it and ServiceFactory returns it.
 */
package app.cache.index;

public interface SafeCallException {

}
