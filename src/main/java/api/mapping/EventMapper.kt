/*
 * Turns an EventRecord protobuf into a TextCount, starting either from raw bytes (decode, then
 * parseEvent) or from a parsed message (convert). An EventMappingException at any layer yields
 * null.
 */
package api.mapping

import app.artifact.proto.EventRecord
import app.cache.convert.Converter
import content.errors.Decoder
import app.model.TextCount

class EventMapper : Decoder<TextCount>, Converter<TextCount?, EventRecord> {
    override fun decode(bytes: ByteArray) =
        try {
            parseEvent(bytes)
        } catch (ex: EventMappingException) {
            null
        }

    override fun convert(value: EventRecord) =
        try {
            toEvent(value)
        } catch (ex: EventMappingException) {
            null
        }

    fun toEvent(proto: EventRecord): TextCount? =
        try {
            // Arguments are positional, so eventId fills the first constructor parameter and
            // eventName the second. If both parameters share a type, swapping them would still
            // compile.
            TextCount(
                proto.eventId,
                proto.eventName,
            )
        } catch (ex: EventMappingException) {
            null
        }

    fun parseEvent(bytes: ByteArray): TextCount? =
        try {
            val proto = EventRecord.parseFrom(bytes)
            toEvent(proto)
        } catch (ex: EventMappingException) {
            null
        }
}
