package app.cache.convert

/** Turns a source value (a proto or a record) into the app's model; null when it can't. */
interface Converter<T, S> {
    fun convert(proto: S): T?
}
