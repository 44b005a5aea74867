package app.cache.index

/** One rule of a loaded index: what it names, its type, and where its page and image are. */
data class MavenCoordinates(
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val subtitle: String?,
    @JvmField val link: String?,
    @JvmField val imageUrl: String?
)
