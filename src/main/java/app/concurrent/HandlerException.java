package app.concurrent;

/**
 * Unchecked exception; MainHandler catches it, returning null or skipping the post.
 */
public class HandlerException extends RuntimeException {

}
