package app.bridge.engine

/** Holds a script to the size that the script executor allows (its limit, in characters). */
class ResponseLimiter(private val limit: Int) {
    fun wrap(script: String): String {
        require(script.length <= limit) { "script longer than $limit characters" }
        return script
    }
}
