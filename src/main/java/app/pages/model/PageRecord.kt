package app.pages.model

import app.core.share.ConfigEntry
import app.core.share.TextSpan

data class PageRecord(
    val entry: TextSpan,
    val meta: ConfigEntry,
    val title: String
)
