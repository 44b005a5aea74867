package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.model.TokenPayload;

import java.util.ArrayList;

/**
 * The stored token payloads, by token key (TokenDao).
 */
public interface TokenRepository {
    long insert(TokenPayload tokenPayload);

    ArrayList<TokenPayload> findAll(TokenKey tokenKey);

    TokenPayload findByKey(TokenKey tokenKey, String description);
}
