/*
 * Copies protobuf field messages into ErrorInfo2 models, from bytes via decode and parse or from a
 * parsed message via convert, and both paths end in toModel. A ParameterMappingException yields
 * null instead of propagating.
 */
package api.mapping

import app.artifact.proto.ProfileField
import app.cache.convert.Converter
import app.model.ErrorInfo2
import content.errors.Decoder

class ParameterMapper: Decoder<ErrorInfo2>, Converter<ErrorInfo2, ProfileField> {
    override fun decode(bytes: ByteArray): ErrorInfo2? {
        return try {
            parse(bytes)
        } catch (e: ParameterMappingException) {
            null
        }
    }
    override fun convert(proto: ProfileField): ErrorInfo2? {
        return try {
            toModel(proto)
        } catch (e: ParameterMappingException) {
            null
        }
    }
    fun toModel(field: ProfileField): ErrorInfo2? = try {
        val id = field.id
        val name = field.name
        val type = field.type
        val value = field.value
        val valueType = field.valueType
        // The five values are passed by position as id, name, type, value and valueType, so this
        // order must match ErrorInfo2's constructor.
        ErrorInfo2(id, name, type, value, valueType)
    } catch (e: ParameterMappingException) {
        null
    }
    fun parse(bytes: ByteArray): ErrorInfo2? = try { val field = ProfileField.parseFrom(bytes)
        toModel(field)
    } catch (e: ParameterMappingException) {
        null
    }
}
