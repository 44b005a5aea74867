package com.pelvinex.cbp.sdk.paywave;

/**
 * Unchecked; CardRecord's static initializer catches it around the tag setup.
 */
public class CardRecordNullGuard extends RuntimeException{}
