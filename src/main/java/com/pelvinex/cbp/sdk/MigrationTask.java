package com.pelvinex.cbp.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvinex.cbp.sdk.facade.TokenMigrationService;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.List;

/** Hands each token that initTokenMigration found to the app's migration service, off the main thread. */
public class MigrationTask extends AsyncTask<Void, Void, Void> {
    private final Context context;
    private final List<TokenKey> tokenKeys;
    private final TokenMigrationService migrationService;
    private final Activity activity;

    public MigrationTask(Context context, List<TokenKey> tokenKeys, TokenMigrationService migrationService,
            Activity activity) {
        this.context = context;
        this.tokenKeys = tokenKeys;
        this.migrationService = migrationService;
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... unused) {
        for (TokenKey tokenKey : tokenKeys) {
            migrationService.migrateToken(context, tokenKey, activity);
        }
        return null;
    }
}
