package com.pelvinex.cbp.sdk.paywave;

/**
 * Unchecked exception with no message or fields, so methods need not declare it.
 */
public class PayloadNullGuard extends RuntimeException{}
