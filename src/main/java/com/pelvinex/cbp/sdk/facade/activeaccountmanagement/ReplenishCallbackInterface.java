package com.pelvinex.cbp.sdk.facade.activeaccountmanagement;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.List;

/** Told which tokens need their keys replenished when the SDK's replenishment check runs (init's callback). */
public interface ReplenishCallbackInterface {
    void onTokensForReplenishment(List<TokenKey> tokenKeys);
}
