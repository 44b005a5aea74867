package com.pelvinex.cbp.external.common;

/**
 * The encode / decode contract of HexEncoder: spongycastle's Encoder.
 */
public interface Encoder extends org.spongycastle.util.encoders.Encoder {
}
