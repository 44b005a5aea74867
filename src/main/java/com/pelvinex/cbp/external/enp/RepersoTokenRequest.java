package com.pelvinex.cbp.external.enp;

// The token re-personalisation request that the SDK builds; the bridge sends it on as JSON. Nothing names the
// caller's three middle values, so they keep the caller's (RepersoHandler's) parameter names.
public class RepersoTokenRequest {
    private final String tokenId;
    private final String str2;
    private final String str3;
    private final String str4;
    private final boolean flag;

    public RepersoTokenRequest(String tokenId, String str2, String str3, String str4, boolean flag) {
        this.tokenId = tokenId;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
        this.flag = flag;
    }
}
