package com.pelvinex.cbp.sdk.storage;

import com.pelvinex.cbp.sdk.facade.data.IdStore;

/**
 * The column names of the SDK's database table (DatabaseManager).
 */
public final class DatabaseContract {
    private DatabaseContract() {
    }

    public static final class Tables {
        private Tables() {
        }

        public static final class Columns {
            public static final String ID = "id";
            public static final String NAME = "name";
            public static final String VALUE = "value";
            public static final String TYPE = "type";
            public static final String STATUS = "status";
            public static final String DATA = "data";
            // LocalStore.saveIds writes each id under its IdStore name, which getIds reads back
            public static final String V_CREDENTIAL_KEY = IdStore.API_KEY.name();
            public static final String V_CLIENT_WALLET_ACCOUNT_ID = IdStore.CLIENT_WALLET_ACCOUNT_ID.name();
            public static final String V_CLIENT_APP_ID = IdStore.V_CLIENT_APP_ID.name();
            public static final String V_CLIENT_ID = IdStore.V_CLIENT_ID.name();

            private Columns() {
            }
        }
    }
}
