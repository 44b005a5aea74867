/*
 * An unchecked exception that adds no fields, messages or constructors of its own.
 */
package app.cache.mapper;

public class MapperException extends RuntimeException {

}
