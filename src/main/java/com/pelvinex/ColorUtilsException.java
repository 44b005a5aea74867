package com.pelvinex;

/**
 * Custom exception class used for errors in the Color helper class.
 *
 */
public class ColorUtilsException extends RuntimeException {

}
