package com.pelvinex.cbp.sdk.b;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.activeaccountmanagement.ReplenishCallbackInterface;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.data.TokenStatus;
import com.pelvinex.cbp.sdk.model.TokenDetails;
import com.pelvinex.cbp.sdk.storage.TokenDao2;

import java.util.ArrayList;

/**
 * Finds the stored tokens whose keys may be replenished: an active token (TokenStatus.ACTIVE) may be.
 */
public class ReplenishmentCheckManager {
    public enum CheckMode {
        DEFAULT
    }

    private static ReplenishmentCheckManager instance;
    private final TokenDao2 tokenDao;

    public ReplenishmentCheckManager(TokenDao2 tokenDao) {
        this.tokenDao = tokenDao;
        instance = this;
    }

    public boolean isReadyForReplenishment(Context context, TokenKey tokenKey) {
        return TokenStatus.ACTIVE.getValue().equals(tokenDao.getTokenStatus(tokenKey));
    }

    public ArrayList<TokenKey> getTokenKeys() {
        ArrayList<TokenKey> keys = new ArrayList<>();
        for (TokenDetails token : tokenDao.getAllTokens()) {
            if (token.getTokenKey() != null && isReadyForReplenishment(null, token.getTokenKey())) {
                keys.add(token.getTokenKey());
            }
        }
        return keys;
    }

    public ArrayList<TokenKey> getTokensForReplenishment(Context context) {
        return getTokenKeys();
    }

    /** Runs the check now with the last manager made and tells the callback the tokens it found. */
    public static void valueOf(CheckMode mode, ReplenishCallbackInterface callback) {
        if (instance != null && callback != null) {
            callback.onTokensForReplenishment(instance.getTokenKeys());
        }
    }
}
