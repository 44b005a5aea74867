package app.data.repository

import android.database.sqlite.SQLiteDatabase
import api.mapping.ScriptMapper
import app.cache.index.CodecRegistry
import app.model.Book
import app.model.Catalog
import app.model.Credentials
import app.model.HttpRequest
import app.model.Hyperlink
import app.model.Link3
import app.model.Message2
import app.model.NameValue
import app.model.Params
import app.model.Profile
import app.model.Request
import app.model.RequestConfig
import app.model.Settings2
import app.model.Triplet
import content.errors.Decoder
import java.io.File
import java.io.FileInputStream

/**
 * The extracted configuration package: one SQLite database whose table `artifact` holds each artifact of each module
 * as a protobuf blob, found by its module, its kind and up to three keys; the api.mapping decoders that
 * CodecRegistry hands out turn a blob into its app.model record.
 */
class Repository(
    private val database: SQLiteDatabase,
    private val modules: Decoder<RequestConfig>,
    private val scripts: Decoder<Triplet>,
    private val sequences: Decoder<Book>,
    private val codecs: CodecRegistry
) {
    companion object {
        const val TABLE = "artifact"
        const val SCHEMA = "CREATE TABLE IF NOT EXISTS artifact (module TEXT NOT NULL, kind TEXT NOT NULL, " +
            "key1 TEXT, key2 TEXT, key3 TEXT, data BLOB NOT NULL)"

        // kinds of artifact; a module row keeps its version in key1 and "1" in key2 when it is the main module
        const val MODULE = "module"
        const val INTERFACE = "interface"
        const val SCRIPT = "script"
        const val LANGUAGE = "language"
        const val LAYOUT = "layout"
        const val PARAMETER = "parameter"
        const val PROCESS = "process"
        const val RESOURCE = "resource"
        const val SCREEN = "screen"
        const val STATE = "state"
        const val THEME = "theme"
        const val TRANSLATION = "translation"
        const val VIEW = "view"

        private val HEADER = "SQLite format 3\u0000".toByteArray()

        /** Opens the package's database: the file itself, or the SQLite file that the extracted folder holds. */
        @JvmStatic
        fun open(file: File): Repository {
            val path = if (file.isDirectory) {
                file.listFiles()?.sortedBy { it.name }?.firstOrNull { isDatabase(it) } ?: File(file, TABLE)
            } else file
            val database = SQLiteDatabase.openDatabase(path.path, null,
                SQLiteDatabase.OPEN_READWRITE or SQLiteDatabase.CREATE_IF_NECESSARY)
            database.execSQL(SCHEMA)
            val codecs = CodecRegistry()
            return Repository(database, codecs.containerDecoder()!!, ScriptMapper(), codecs.sequenceDecoder()!!, codecs)
        }

        private fun isDatabase(file: File): Boolean {
            if (!file.isFile || file.length() < HEADER.size) return false
            val head = ByteArray(HEADER.size)
            FileInputStream(file).use { if (it.read(head) != head.size) return false }
            return head.contentEquals(HEADER)
        }
    }

    private fun blobs(module: String?, kind: String, keys: Array<out Pair<String, String?>>): List<ByteArray> {
        val where = StringBuilder("module = ? AND kind = ?")
        val args = mutableListOf(module ?: "", kind)
        for ((column, value) in keys) {
            where.append(" AND ").append(column).append(" = ?")
            args.add(value ?: "")
        }
        database.query(TABLE, arrayOf("data"), where.toString(), args.toTypedArray(), null, null, "rowid").use { c ->
            val out = ArrayList<ByteArray>(c.count)
            while (c.moveToNext()) out.add(c.getBlob(0))
            return out
        }
    }

    private fun <T> all(decoder: Decoder<T>?, module: String?, kind: String, vararg keys: Pair<String, String?>): List<T> =
        if (decoder == null) emptyList() else blobs(module, kind, keys).mapNotNull { decoder.decode(it) }

    private fun <T> one(decoder: Decoder<T>?, module: String?, kind: String, vararg keys: Pair<String, String?>): T? =
        all(decoder, module, kind, *keys).firstOrNull()

    /** The main module: its name and its version. */
    fun findActive(): NameValue? {
        database.query(TABLE, arrayOf("module", "key1"), "kind = ? AND key2 = ?", arrayOf(MODULE, "1"),
            null, null, "rowid", "1").use { c ->
            return if (c.moveToFirst()) NameValue(c.getString(0) ?: "", c.getString(1) ?: "") else null
        }
    }

    fun findById(module: String?): RequestConfig? = one(modules, module, MODULE)

    fun findEntry(module: String?, id: String?): Profile? = one(codecs.profileDecoder(), module, INTERFACE, "key1" to id)

    /** The scripts of one type (a script row keeps its name in key1 and its type in key2). */
    fun findAll(module: String?, type: String?): List<Triplet> = all(scripts, module, SCRIPT, "key2" to type)

    fun findOne(module: String?, name: String?): Triplet? = one(scripts, module, SCRIPT, "key1" to name)

    fun findOneByPair(module: String?, code: String?): Settings2? = one(codecs.settingsDecoder(), module, LANGUAGE, "key1" to code)

    fun findAllByKey(module: String?): List<Settings2> = all(codecs.settingsDecoder(), module, LANGUAGE)

    fun findRecord(module: String?, id: String?): Request? = one(codecs.requestDecoder(), module, LAYOUT, "key1" to id)

    fun findEntries(module: String?): List<Hyperlink> = all(codecs.hyperlinkDecoder(), module, PARAMETER)

    /** A process by its id. */
    fun findLink(module: String?, id: String?): Book? = one(sequences, module, PROCESS, "key1" to id)

    /** A process by its name (kept in key2). */
    fun findLinkAlt(module: String?, name: String?): Book? = one(sequences, module, PROCESS, "key2" to name)

    fun findTag(module: String?, id: String?): Link3? = one(codecs.linkDecoder(), module, RESOURCE, "key1" to id)

    fun findAllTags(module: String?): List<Link3> = all(codecs.linkDecoder(), module, RESOURCE)

    /** A screen by its section, its parent group index and its group index. */
    fun findByFourKeys(module: String?, section: String?, parentGroupIndex: String?, groupIndex: String?): Message2? =
        one(codecs.messageDecoder(), module, SCREEN, "key1" to section, "key2" to parentGroupIndex, "key3" to groupIndex)

    fun findSession(module: String?, id: String?): HttpRequest? = one(codecs.httpRequestDecoder(), module, STATE, "key1" to id)

    fun findToken(module: String?, id: String?): Catalog? = one(codecs.catalogDecoder(), module, THEME, "key1" to id)

    fun findUser(module: String?, id: String?): Params? = one(codecs.paramsDecoder(), module, TRANSLATION, "key1" to id)

    fun findProfile(module: String?, id: String?): Credentials? = one(codecs.credentialsDecoder(), module, VIEW, "key1" to id)
}
