package app.lifecycle3

// The names under which the scan views reach the lifecycle listener of ListenerRegistry.
typealias Listener = ListenerRegistry.Listener

typealias LifecycleListener = ListenerRegistry.Listener
