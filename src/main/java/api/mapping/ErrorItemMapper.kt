package api.mapping

import app.artifact.proto.ErrorItemProto
import app.cache.convert.Converter
import app.model.Link2 as Link
import content.errors.Decoder

internal class ErrorItemMapper : Decoder<Link>, Converter<Link?, ErrorItemProto> {

    override fun decode(bytes: ByteArray): Link? {
        return try {
            fromBytes(bytes)
        } catch (e: ErrorItemParseException) {
            null
        }
    }

    override fun convert(from: ErrorItemProto): Link? {
        return try {
            toDomain(from)
        } catch (e: ErrorItemParseException) {
            null
        }
    }

    fun fromBytes(bytes: ByteArray): Link? {
        return try {
            toDomain(ErrorItemProto.parseFrom(bytes))
        } catch (e: ErrorItemParseException) {
            null
        }
    }

    fun toDomain(value: ErrorItemProto): Link? {
        return try {
            // Names differ on each side: type becomes name, code becomes label, next becomes url,
            // and processParentFirst sets enabled.
            Link(
                name = value.type,
                label = value.code,
                url = value.next,
                enabled = value.processParentFirst
            )
        } catch (e: ErrorItemParseException) {
            null
        }
    }
}
