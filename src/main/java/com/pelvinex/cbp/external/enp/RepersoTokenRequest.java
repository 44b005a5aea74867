package com.pelvinex.cbp.external.enp;

// The token re-personalisation request that the SDK builds; the bridge sends it on as JSON.
public class RepersoTokenRequest {
}
