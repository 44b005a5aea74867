package com.pelvinex.cbp.external.common;

/**
 * The static card parameters of a token, as the token data carries them.
 */
public class StaticParams {
}
