/*
 * Keeps one SessionRecord as JSON in the storage service from ServiceContainer and builds request
 * objects from it. loadState reads through readStoredJson and parses with Gson. isEmptyState
 * compares the identity fields with decoded reference strings, and saveState and appendHistory use
 * that test to decide what to write. Every method except loadState catches DataException and
 * returns null or false, or does nothing.
 */
package app.report

import app.core3.ServiceContainer
import app.api.StorageApi
import app.codec.NumberDecoder
import app.codec.StringDecoderB
import app.codec.StringDecoderE
import app.strings.StringHelper
import app.tables.StringDecoder
import app.tables.StringTableG
import app.tables.StringTableJ
import app.tables.StringTableM
import com.google.gson.Gson

object SessionStore {

    /**
     * Returns the raw JSON stored under a decoded key, or null when the lookup throws
     * DataException; loadState then falls back to the default record.
     */
    fun readStoredJson(): String? {
        return try {
            val seed = StringTableJ.seed()
            ServiceContainer.getStorage().getPath(StringTableJ.decode(if (seed * 4 % seed == 0) "" else StringTableM.decode(6, 68, ""), 4, 104))
        } catch (e: DataException) {
            null
        }
    }

    /**
     * Because loadState substitutes a default record when reading fails, that default is what gets
     * tested when nothing can be read.
     */
    fun isStoredEmpty(): Boolean {
        return try {
            isEmptyState(loadState())
        } catch (e: DataException) {
            false
        }
    }

    /**
     * True only if all six identity fields, deviceId included, equal their decoded reference
     * strings; any mismatch, or a DataException during comparison, leaves it false.
     */
    fun isEmptyState(record: SessionRecord): Boolean {
        var result = false
        try {
            if (record.userId == StringDecoderE.seed().let { seed -> StringDecoderE.decode(6, if (seed * 2 % seed != 0) StringDecoderE.decode(45, "") else "") } &&
                record.sessionId == StringDecoderE.seed().let { seed -> StringDecoderE.decode(4, if (seed * 3 % seed == 0) "" else StringHelper.transform("", 68)) } &&
                record.useCaseId == StringDecoderE.seed().let { seed -> StringDecoderE.decode(4, if (seed * 3 % seed == 0) "" else StringTableM.decode(120, 97, "")) } &&
                record.useCase == StringDecoderE.seed().let { seed -> StringDecoderE.decode(4, if (seed * 4 % seed != 0) StringTableG.decode(123, 67, "") else "") } &&
                record.terminalId == StringDecoderE.seed().let { seed -> StringDecoderE.decode(2, if (seed * 4 % seed != 0) StringDecoderB.decode("", 115) else "") } &&
                record.deviceId == StringDecoderE.seed().let { seed -> StringDecoderE.decode(3, if (seed * 3 % seed == 0) "" else StringTableJ.decode("", 59, 103)) }
            ) {
                result = true
            }
        } catch (ex: DataException) {
        }
        return result
    }

    fun appendHistory(event: StatusEvent) {
        try {
            val record = loadState()
            val list = record.history.toMutableList()
            // For a reference-matching record holding 20 or more entries, the last entry is
            // dropped before appending, so 20 stays 20; otherwise the list keeps growing.
            if (isEmptyState(record) && list.size >= 20) {
                list.removeLast()
            }
            list.add(event)
            saveState(record.copy(history = list))
        } catch (e: DataException) {
        }
    }

    fun saveState(record: SessionRecord) {
        try {
            val json: String
            val storage: StorageApi

            val path: String
            // Each of the three cases uses its own decoded path. A reference-matching record is
            // written as given. If the stored record matches instead, the incoming fields are
            // merged into it. Any other record is written as given.
            if (isEmptyState(record)) {
                json = Gson().toJson(record)
                storage = ServiceContainer.getStorage()
                val seed = StringTableM.seed()
                path = StringTableM.decode(18, 3, if (seed * 5 % seed == 0) "" else NumberDecoder.decode("", 17, 76))
            } else if (isStoredEmpty()) {
                val oldRecord = loadState()
                val newAdditionalInfo = oldRecord.additionalInfo.copy(configurationVersion = record.additionalInfo.configurationVersion)
                // The merge keeps the stored history, tokenProviderCode and the other
                // additionalInfo fields, taking only identity fields and configurationVersion from
                // the incoming record.
                val mergedRecord = oldRecord.copy(
                    userId = record.userId,
                    sessionId = record.sessionId,
                    useCase = record.useCase,
                    useCaseId = record.useCaseId,
                    terminalId = record.terminalId,
                    deviceId = record.deviceId,
                    additionalInfo = newAdditionalInfo!!
                )
                json = Gson().toJson(mergedRecord)
                storage = ServiceContainer.getStorage()
                val seed = StringTableM.seed()
                path = StringTableM.decode(85, 4, if (seed * 4 % seed != 0) NumberDecoder.decode("", 58, 69) else "")
            } else {
                json = Gson().toJson(record)
                storage = ServiceContainer.getStorage()
                val seed = StringTableM.seed()
                path = StringTableM.decode(86, 3, if (seed * 2 % seed != 0) StringDecoder.decode("", 49, 15) else "")
            }

            // This is the single write; a DataException before it means nothing is written.
            storage.writeText(path, json)
        } catch (e: DataException) {
        }
    }

    /**
     * Any exception while reading or parsing, not only DataException, yields
     * ReportFactory.buildDefaultSubmission() instead of an error.
     */
    fun loadState(): SessionRecord {
        return try {
            val json = readStoredJson()
            val gson = Gson()
            val state: SessionRecord = gson.fromJson(json, SessionRecord::class.java)
            state
        } catch (e: Exception) {
            ReportFactory.buildDefaultSubmission()
        }
    }

    /**
     * Reads the value at one decoded path, then deletes the file at a second decoded path before
     * returning it; if the read throws, the delete is skipped.
     */
    fun popSessionToken(): String? {
        return try {
            val storage = ServiceContainer.getStorage()
            val seed = StringHelper.seed()
            val path = StringHelper.transform(if (seed * 4 % seed != 0) StringDecoder.decode("", 12, 36) else "", 4)
            val value = storage.getPath(path)
            ServiceContainer.getStorage().deleteFile(StringHelper.seed().let { deleteSeed -> StringHelper.transform(if (deleteSeed * 5 % deleteSeed != 0) StringHelper.transform("", 52) else "", 2) })
            value
        } catch (e: DataException) {
            null
        }
    }

    /**
     * Copies seven fields into AuthRequest in constructor order, leaving out history and
     * additionalInfo.
     */
    fun toSummary(): AuthRequest? {
        return try {
            val record = loadState()
            AuthRequest(
                record.userId,
                record.sessionId,
                record.useCase,
                record.useCaseId,
                record.tokenProviderCode,
                record.terminalId,
                record.deviceId
            )
        } catch (e: DataException) {
            null
        }
    }

    fun toSummaryJson(): String? {
        return try {
            // If toSummary returns null, Gson produces the text null rather than a null reference.
            Gson().toJson(toSummary())
        } catch (e: DataException) {
            null
        }
    }
}
