package api.mapping

import app.artifact.proto.ValueProto
import app.cache.convert.Converter
import app.model.ErrorInfo
import content.errors.Decoder

/**
 * Mapper for proto value to domain value.
 */
internal class ValueMapper : Decoder<ErrorInfo>, Converter<ErrorInfo?, ValueProto> {

    /**
     * Decodes bytes into domain value.
     */
    override fun decode(bytes: ByteArray): ErrorInfo? {
        return try {
            fromBytes(bytes)
        } catch (e: ValueParseException) {
            null
        }
    }

    /**
     * Converts proto value into domain value.
     */
    override fun convert(from: ValueProto): ErrorInfo? {
        return try {
            toDomain(from)
        } catch (e: ValueParseException) {
            null
        }
    }

    /**
     * Parses bytes into [ValueProto] and converts to domain.
     */
    fun fromBytes(bytes: ByteArray): ErrorInfo? {
        return try {
            toDomain(ValueProto.parseFrom(bytes))
        } catch (e: ValueParseException) {
            null
        }
    }

    /**
     * Converts proto to domain model.
     */
    fun toDomain(value: ValueProto): ErrorInfo? {
        return try {
            ErrorInfo(
                code = value.id,
                message = value.name,
                detail = value.valueType,
                source = value.value
            )
        } catch (e: ValueParseException) {
            null
        }
    }
}
