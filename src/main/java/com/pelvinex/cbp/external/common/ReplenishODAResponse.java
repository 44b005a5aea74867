package com.pelvinex.cbp.external.common;

// The server's answer to an ODA replenishment: the bridge reads it from JSON, hands it to the SDK and echoes it back.
public class ReplenishODAResponse {
}
