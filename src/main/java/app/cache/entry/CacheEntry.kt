package app.cache.entry

import app.core.share.TextSpan

/**
 * What a screenshot step is handed: the source that the screen binds, the title and author of
 * the picture that the client loads, and the path that the picture is saved under.
 */
data class CacheEntry(
    val category: TextSpan,
    val title: String,
    val author: String,
    val content: String
)
