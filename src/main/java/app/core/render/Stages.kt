package app.core.render

/** The stage of the SDK from which this build's page commands apply. */
object Stages {
    @JvmStatic
    fun current(): Int = 1
}
