package com.pelvinex.cbp.external.enp;

// The server's answer to a re-personalisation request: the bridge reads it from JSON, hands it to the SDK and echoes it back.
public class RepersoTokenResponse {
}
