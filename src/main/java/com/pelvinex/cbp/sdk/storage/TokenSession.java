package com.pelvinex.cbp.sdk.storage;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.keys.SessionKeys;
import com.pelvinex.cbp.sdk.model.TokenDetails;

/**
 * The stored state of the tokens that TokenState's checks read: a token's status and its details.
 */
public interface TokenSession {
    String getTokenStatus(TokenKey tokenKey);

    TokenDetails getTokenDetails(TokenKey tokenKey);

    /** The token's session keys; selector 1 for the attested set, 0 for the local one. */
    SessionKeys valueOf(TokenKey tokenKey, int selector);

    /** Moves the token's counter by delta and gives its new value. */
    int updateCounter(Context context, TokenKey tokenKey, int delta);

    void removeSession(Context context, TokenKey tokenKey);
}
