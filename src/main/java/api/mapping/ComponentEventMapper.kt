package api.mapping

import app.artifact.proto.ComponentEventProto
import app.cache.convert.Converter
import app.model.MediaAsset
import content.errors.Decoder

internal class ComponentEventMapper : Decoder<MediaAsset>, Converter<MediaAsset?, ComponentEventProto> {

    override fun decode(bytes: ByteArray): MediaAsset? {
        return try {
            fromBytes(bytes)
        } catch (e: ComponentEventParseException) {
            null
        }
    }

    override fun convert(from: ComponentEventProto): MediaAsset? {
        return try {
            toDomain(from)
        } catch (e: ComponentEventParseException) {
            null
        }
    }

    fun fromBytes(bytes: ByteArray): MediaAsset? {
        return try {
            toDomain(ComponentEventProto.parseFrom(bytes))
        } catch (e: ComponentEventParseException) {
            null
        }
    }

    fun toDomain(value: ComponentEventProto): MediaAsset? {
        return try {
            // Values pair by position, not by name: sequenceId fills id, eventType fills source,
            // viewId fills format and contextId fills extension.
            MediaAsset(
                id = value.sequenceId,
                label = value.componentTag,
                kind = value.componentId,
                source = value.eventType,
                format = value.viewId,
                quality = value.visualArea,
                extension = value.contextId
            )
        } catch (e: ComponentEventParseException) {
            null
        }
    }
}
