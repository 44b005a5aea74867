package app.core.render

/** Turns the error code of a client's failure (app.client.ApiException) into a command's result code. */
object ErrorMapper {
    /** A failure that carries no code of its own (0, which is OK) is reported as NOT_FOUND. */
    @JvmStatic
    fun map(code: Int): Int = if (code == ErrorCodes.OK.code) ErrorCodes.NOT_FOUND.code else code
}
