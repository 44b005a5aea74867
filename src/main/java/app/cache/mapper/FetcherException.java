/*
 * Unchecked, with only the default constructor, so it carries no message.
 */
package app.cache.mapper;

public class FetcherException extends RuntimeException {

}
