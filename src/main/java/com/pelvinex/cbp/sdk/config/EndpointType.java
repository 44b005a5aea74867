package com.pelvinex.cbp.sdk.config;

/** The token server's environments, in the order that EndpointConfig fills their addresses. */
public enum EndpointType {
    /** development */
    ˎ,
    /** test */
    ͺ,
    /** QA */
    ᐝ,
    /** certification */
    ˋ,
    /** sandbox */
    ˏ,
    /** production */
    ˊ
}
