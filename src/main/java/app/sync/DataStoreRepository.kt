/*
 * Stores and watches string values in one Preferences DataStore, using the item argument as the
 * preference name. uploadRecord writes the key argument as that preference's value, and
 * observeRecords exposes the stored value for the same name as a Flow.
 */
package app.sync

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import strings.StringTableA
import strings.StringTableG

class DataStoreRepository(private val context: Context) : RemoteDataSource {

    companion object {
        // Preferences store shared by all instances, keyed by the application context
        private val Context.dataStore by preferencesDataStore(
            StringTableA.seed().let { seed ->
                StringTableA.decode(4, 17, if (seed * 5 % seed != 0) StringTableG.decode(14, 51, "") else "")
            }
        )
    }

    override suspend fun uploadRecord(item: String, key: String) {
        try {
            // The edit block runs as one suspending transaction, and the written value becomes
            // visible to observeRecords collectors when it completes.
            context.dataStore.edit { settings ->
                try {
                    settings[stringPreferencesKey(item)] = key
                } catch (e: SyncWriteException) {}
            }
        } catch (e: SyncException) {}
    }

    override fun observeRecords(item: String): Flow<String?> {
        // Each emission of the store maps to this item's value, or null while no value has been
        // written under that name.
        return context.dataStore.data.map { preferences ->
            preferences[stringPreferencesKey(item)]
        }
    }
}
