package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.model.TokenDetails;

/**
 * The stored state of the tokens that TokenState's checks read: a token's status and its details.
 */
public interface TokenSession {
    String getTokenStatus(TokenKey tokenKey);

    TokenDetails getTokenDetails(TokenKey tokenKey);
}
