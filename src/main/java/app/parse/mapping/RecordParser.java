/*
 * Declares a generic interface that has no members of its own.
 */
package app.parse.mapping;

public interface RecordParser<T> {

}
