package app.http.url

/** Where the cached pages are fetched from: the server's base address and the path segments that follow it. */
data class ClientInfo(
    val clientName: String = "",
    val sessionId: String = "",
    val locale: String = "",
    val regionCode: String = "",
    val userAgent: String = ""
)
