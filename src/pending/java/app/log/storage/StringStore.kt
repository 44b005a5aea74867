package app.log.storage

import app.core2.AppSession

class StringStore : Storage {
    override fun load(key: String): String? = try {
        AppSession.getInstance().resolve(key, null)
    } catch (e: StringThrowable) { null }
    override fun save(key: String, value: String) {
        try { AppSession.getInstance().putPair(key, value) } catch (e: StringThrowable) {}
    }
}
