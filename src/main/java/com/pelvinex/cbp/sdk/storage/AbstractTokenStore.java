/*
 * Base for token stores that holds the context, the crypto service and the DatabaseManager that
 * getInstanceDefault returns for them. It maps the StoreLifecycle calls onto that manager's
 * transaction: open begins it, clear marks it successful and close ends it.
 */
package com.pelvinex.cbp.sdk.storage;

import android.content.Context;

import com.pelvinex.cbp.sdk.crypto.CryptoService;

public abstract class AbstractTokenStore implements StoreLifecycle {
    public final CryptoService config;
    public final Context context;
    public final DatabaseManager store;

    public AbstractTokenStore(Context context, CryptoService cryptoService) {
        this.context = context;
        this.config = cryptoService;
        this.store = DatabaseManager.getInstanceDefault(context, cryptoService);
    }

    @Override
    public void open() {
        // AbstractTokenStoreParseException is caught and ignored here and in clear and close, so a
        // failed call returns normally with nothing reported.
        try {
            this.store.beginTransaction();
        } catch (AbstractTokenStoreParseException e) {
        }
    }

    @Override
    public void clear() {
        try {
            this.store.setTransactionSuccessful();
        } catch (AbstractTokenStoreParseException e) {
        }
    }

    @Override
    public void close() {
        try {
            this.store.endTransaction();
        } catch (AbstractTokenStoreParseException e) {
        }
    }
}
