/*
 * Turns binding protobuf messages, given as raw bytes or already parsed, into KeyValue models.
 * decode hands the bytes to parse, which parses them and then calls toModel, while convert goes
 * straight to toModel. A BindingMappingException caught at any of these steps yields null instead
 * of propagating.
 */
package api.mapping

import app.artifact.proto.BindingProto
import app.cache.convert.Converter
import app.model.KeyValue
import content.errors.Decoder

class BindingMapper : Decoder<KeyValue>, Converter<KeyValue, BindingProto> {
    override fun decode(bytes: ByteArray): KeyValue? {
        return try {
            parse(bytes)
        } catch (e: BindingMappingException) {
            null
        }
    }
    override fun convert(proto: BindingProto): KeyValue? {
        return try {
            toModel(proto)
        } catch (e: BindingMappingException) {
            null
        }
    }
    fun toModel(binding: BindingProto): KeyValue? = try {
        KeyValue(binding.name, binding.bindRegister)
    } catch (e: BindingMappingException) {
        null
    }
    fun parse(bytes: ByteArray): KeyValue? = try { val binding = BindingProto.parseFrom(bytes)
        toModel(binding)
    } catch (e: BindingMappingException) {
        null
    }
}
