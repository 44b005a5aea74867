/*
 * Tests TokenState's limited-use key rules. The use count is compared with maxPmts from DynParams
 * and the key expiry with the current time in seconds. canUseToken looks up the token's status
 * through a TokenSession. The state survives a round trip through its JSON bytes together with its
 * TokenKey.
 */
package com.pelvinex.cbp.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelvinex.cbp.external.common.DynParams;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.storage.TokenSession;

import org.junit.Test;

public class TokenStateTest {

    /**
     * Builds a TokenSession that reports a fixed status for any key and has no token details.
     */
    private static TokenSession status(final String status) {
        return new TokenSession() {
            @Override
            public String getTokenStatus(TokenKey tokenKey) {
                return status;
            }

            @Override
            public TokenDetails getTokenDetails(TokenKey tokenKey) {
                return null;
            }
        };
    }

    @Test
    public void limitedUseKeysRunOutByCountAndByTime() {
        // keyExpTS is in epoch seconds, so this is one hour from now.
        long later = System.currentTimeMillis() / 1000L + 3600;
        // maxPmts 2 means two increments exhaust the key.
        DynParams params = new Gson().fromJson("{\"maxPmts\":2,\"api\":\"k\",\"sc\":1,\"keyExpTS\":" + later + "}",
                DynParams.class);
        TokenState state = new TokenState(params);
        TokenKey key = new TokenKey(7);
        assertFalse(state.isUseCountExhausted());
        assertFalse(state.isKeyExpired());
        state.incrementUseCount();
        state.incrementUseCount();
        assertTrue(state.isUseCountExhausted());
        // an exhausted token may still be used while the stored status is active
        assertTrue(state.canUseToken(status("ACTIVE"), key));
        // The same exhausted state is refused when the session reports a status other than active.
        assertFalse(state.canUseToken(status("SUSPENDED"), key));

        // The TokenKey is supplied when reading back, and the test checks that the restored state
        // returns it.
        TokenState stored = TokenState.fromJsonBytes(state.toJsonBytes(), key);
        assertEquals(Integer.valueOf(2), stored.getUseCount());
        assertEquals(key, stored.getTokenKey());
        // Setting the expiry to later - 7200 places it one hour in the past.
        stored.setKeyExpiryTs(later - 7200);
        assertTrue(stored.isKeyExpired());
    }
}
