package com.pelvinex.cbp.sdk.facade;

import android.app.Activity;
import android.content.Context;

import com.pelvinex.cbp.sdk.facade.data.TokenKey;

/** The app's side of a token migration: initTokenMigration hands it each token that still needs one. */
public interface TokenMigrationService {
    void migrateToken(Context context, TokenKey tokenKey, Activity activity);
}
