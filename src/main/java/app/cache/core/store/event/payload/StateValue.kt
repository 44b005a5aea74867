package app.cache.core.store.event.payload

/** A value that a store event or a sync source reports. */
class StateValue(@JvmField val value: String)
