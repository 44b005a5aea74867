/*
 * Gathers the column names as constants inside nested holder classes. Callers refer to them as
 * DatabaseContract.Tables.Columns.NAME and so on.
 */
package com.pelvinex.cbp.sdk.storage;

/**
 * The column names of the SDK's database table (DatabaseManager).
 */
public final class DatabaseContract {
    /**
     * Each level has a private constructor, so these classes serve only as namespaces and are
     * never instantiated.
     */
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
            public static final String V_CREDENTIAL_KEY = "v_credential_key";
            /**
             * These three names match IdStore's CLIENT_WALLET_ACCOUNT_ID, V_CLIENT_APP_ID and
             * V_CLIENT_ID, apart from letter case and prefix.
             */
            public static final String V_CLIENT_WALLET_ACCOUNT_ID = "v_client_wallet_account_id";
            public static final String V_CLIENT_APP_ID = "v_client_app_id";
            public static final String V_CLIENT_ID = "v_client_id";

            private Columns() {
            }
        }
    }
}
