package app.channel.retry

/**
 * The stage numbers of the screen settings plug-in's commands (its count is 615): read the
 * brightness, set the brightness, ask for the permission to write the settings.
 */
enum class StatusCodes(val count: Int) {
    primary(1),
    secondary(2),
    current(3);

    fun stage(): Int = count
}
