/*
 * Keeps one replaceable Lifecycle reference whose execute runs only through closeSession, with any
 * LifecycleException from it dropped.
 */
package app.channel.lifecycle

class SessionHolder {
    private var session: Lifecycle? = null

    fun closeSession() {
        try {
            // Does nothing while no session is set.
            session?.execute()
        } catch (e: LifecycleException) {}
    }

    fun setSession(source: Lifecycle) {
        try {
            session = source
        } catch (e: LifecycleException) {}
    }

    fun clearSession() {
        try {
            session = null
        } catch (e: LifecycleException) {}
    }
}
