package com.pelvinex;

/**
 * Custom exception class used for errors in the Animation helper class.
 *
 */
public class AnimUtilsIOException extends RuntimeException {

}
