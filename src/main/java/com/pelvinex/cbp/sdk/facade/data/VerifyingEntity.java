package com.pelvinex.cbp.sdk.facade.data;

// Who verified the cardholder in the last payment; the bridge's verify command sends it as text (toString).
public class VerifyingEntity {
}
