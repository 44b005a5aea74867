/*
 * Keeps one process-wide, nullable ResourceLoader that callers set directly or read through
 * getShared.
 */
package app.holder

class StateHolder {

    companion object {
        @JvmField
        var shared: ResourceLoader? = null

        fun getShared(): ResourceLoader? {
            return shared
        }
    }
}
