/*
 * Maps a TypedValueProto onto a Hyperlink, with id becoming url, type becoming title and value
 * becoming target, and decode calls fromBytes, which parses the bytes and calls convert.
 */
package api.mapping

import app.artifact.proto.TypedValueProto
import app.cache.convert.Converter
import app.model.Hyperlink
import content.errors.Decoder

internal class TypedValueConverter : Decoder<Hyperlink>, Converter<Hyperlink, TypedValueProto> {
    override fun decode(part: ByteArray): Hyperlink? {
        return try {
            this.fromBytes(part)
        } catch (e: TypedValueConversionException) {
            null
        }
    }

    override fun convert(proto: TypedValueProto): Hyperlink? {
        return try {
            Hyperlink(
                url = proto.id,
                title = proto.type,
                target = proto.value
            )
        } catch (e: TypedValueConversionException) {
            null
        }
    }

    fun fromBytes(artifactBytes: ByteArray): Hyperlink? {
        return try {
            // Only TypedValueConversionException is turned into null, so any other exception
            // thrown while parsing or converting reaches the caller.
            convert(TypedValueProto.parseFrom(artifactBytes))
        } catch (e: TypedValueConversionException) {
            null
        }
    }
}
