package com.pelvinex.cbp.sdk.paywave;

/**
 * Unchecked; VcpcsDataSource catches it and returns null, 0 or nothing instead.
 */
public class VcpcsDataSourceNullGuard extends RuntimeException{}
