package app.pages.model

data class PageLink(
    val title: String,
    val url: String
)
