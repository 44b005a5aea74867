package com.pelvinex.cbp.sdk.paywave;

/**
 * Unchecked exception with no fields or message; callers need not declare it.
 */
public class TokenStoreNullGuard extends RuntimeException{}
