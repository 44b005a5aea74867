package app.bridge.holder

/** The app's bridge: the dispatcher that tells the bridge's listeners of an event (the push service's new token). */
object ServiceRegistry {
    private val bridge = MessageDispatcher()

    @JvmStatic
    fun getBridge(): MessageDispatcher = bridge
}
