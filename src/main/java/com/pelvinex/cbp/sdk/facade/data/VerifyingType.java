package com.pelvinex.cbp.sdk.facade.data;

// How the cardholder was verified in the last payment; the bridge's verify command sends it as text (toString).
public class VerifyingType {
}
