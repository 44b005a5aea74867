package api.mapping

import app.cache.convert.Converter
import app.artifact.proto.PropertyProto
import content.errors.Decoder
import app.model.Attribute

class PropertyCodec : Decoder<Attribute>, Converter<Attribute, PropertyProto> {
    override fun decode(bytes: ByteArray): Attribute? {
        return try {
            parseDomain(bytes)
        } catch (e: PropertyDecodeException) {
            null
        }
    }

    override fun convert(o: PropertyProto): Attribute? {
        return try {
            toDomain(o)
        } catch (e: PropertyDecodeException) {
            null
        }
    }

    /**
     * Из прото свойства
     *
     * @param proto прото свойство
     * @return свойство
     */
    fun toDomain(proto: PropertyProto): Attribute? {
        return try {
            // No field is checked here, so the id and value the proto holds are used as they are.
            Attribute(proto.id, proto.value)
        } catch (e: PropertyDecodeException) {
            null
        }
    }

    /**
     * Разобрать из потока байт
     *
     * @param bytes массив байтов
     * @return свойство
     * @see PropertyProto
     *
     * @see Attribute
     */
    fun parseDomain(bytes: ByteArray): Attribute? {
        return try {
            val proto = PropertyProto.parseFrom(bytes)
            toDomain(proto)
        } catch (e: PropertyDecodeException) {
            null
        }
    }
}
