package app.sync

import kotlinx.coroutines.flow.Flow

/** Keeps a text record under a key and hands out the stored value of a key as it changes. */
interface RemoteDataSource {
    suspend fun uploadRecord(item: String, key: String)

    fun observeRecords(item: String): Flow<String?>
}
