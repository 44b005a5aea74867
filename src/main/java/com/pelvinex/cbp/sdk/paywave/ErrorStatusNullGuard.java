package com.pelvinex.cbp.sdk.paywave;

/**
 * Unchecked; ErrorStatus catches it and returns null, false or 0 instead.
 */
public class ErrorStatusNullGuard extends RuntimeException{}
