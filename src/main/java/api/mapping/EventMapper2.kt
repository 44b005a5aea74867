/*
 * Maps event protobuf messages into Playlist models and hands the nested parameter and component
 * messages to the two injected converters. decode parses bytes through parse, which then uses
 * toModel, while convert calls toModel directly. An EventMappingException yields null.
 */
package api.mapping

import app.artifact.proto.ComponentEventProto
import app.artifact.proto.EventProto
import app.artifact.proto.ValueProto
import app.cache.convert.Converter
import app.model.ErrorInfo
import app.model.MediaAsset
import app.model.Playlist
import content.errors.Decoder

class EventMapper2(val eventParameterMapper: Converter<ErrorInfo?, ValueProto>,
                   val componentMapper: Converter<MediaAsset?, ComponentEventProto>):
    Decoder<Playlist>, Converter<Playlist, EventProto> {
    override fun decode(bytes: ByteArray): Playlist? {
        return try {
            parse(bytes)
        } catch (e: EventMappingException) {
            null
        }
    }
    override fun convert(proto: EventProto): Playlist? {
        return try {
            toModel(proto)
        } catch (e: EventMappingException) {
            null
        }
    }
    fun toModel(event: EventProto): Playlist? = try {
        val id = event.id
        val name = event.name
        // Parameters that the injected converter maps to null are dropped and the rest keep their
        // order, so three parameters with one failure give two entries.
        val eventParameters = event.eventParametersList.mapNotNull { parameter -> eventParameterMapper.convert(parameter) }
        val components =  event.associatedComponentsList.mapNotNull { component -> componentMapper.convert(component) }
        // The event's name is stored as the playlist title.
        Playlist(id = id, title = name, entries = eventParameters, items = components)
    } catch (e: EventMappingException) {
        null
    }
    fun parse(bytes: ByteArray): Playlist? = try {
        val event = EventProto.parseFrom(bytes)
        toModel(event)
    } catch (e: EventMappingException) {
        null
    }
}
