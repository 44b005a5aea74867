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

    // The session members are optional, as Iterator.remove is: a view that reads only statuses and
    // details (TokenState's) needs none; TokenDao2, the token store that the payWave data source
    // (VcpcsDataSource) is given, implements all three over its table.

    /** The token's session keys; selector 1 for the attested set, 0 for the local one. */
    default SessionKeys valueOf(TokenKey tokenKey, int selector) {
        throw new UnsupportedOperationException();
    }

    /** Moves the token's counter by delta and gives its new value. */
    default int updateCounter(Context context, TokenKey tokenKey, int delta) {
        throw new UnsupportedOperationException();
    }

    default void removeSession(Context context, TokenKey tokenKey) {
        throw new UnsupportedOperationException();
    }
}
