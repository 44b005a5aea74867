package app.net

/** Represents a file downloaded from the network. */
data class CachedPage(val data: ByteArray, val url: String, val etag: String)
