package app.scan.view

/** The state of the activity that holds the scan views, as app.lifecycle3.ListenerRegistry hands it to them. */
enum class LifecycleEvent {
    INITIAL, PAUSE, DESTROYED
}
