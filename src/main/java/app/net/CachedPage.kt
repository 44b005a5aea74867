package app.net

/** Represents a file downloaded from the network. */
data class CachedPage(val etag: ByteArray, val url: String, val data: String)
