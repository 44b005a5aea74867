package api.mapping

import app.cache.convert.Converter
import app.artifact.proto.ElementProto2
import app.artifact.proto.PropertyProto
import content.errors.Decoder
import app.model.Attribute
import app.model.Section2

class ElementCodec(private val propertyConverter: Converter<Attribute, PropertyProto>) : Decoder<Section2>,
    Converter<Section2, ElementProto2> {
    override fun decode(bytes: ByteArray): Section2? {
        return try {
            parseDomain(bytes)
        } catch (e: ElementDecodeException) {
            null
        }
    }

    override fun convert(o: ElementProto2): Section2? {
        return try {
            toDomain(o)
        } catch (e: ElementDecodeException) {
            null
        }
    }

    /**
     * Из прото элемента
     * @param proto прото элемента
     * @return элемент DTO
     * @see ElementProto2
     *
     * @see Section2
     */
    fun toDomain(proto: ElementProto2): Section2? {
        return try {
            val tag = proto.tag
            val elementClass = proto.elementClass
            val properties = proto.propertiesList.map(propertyConverter::convert)
            Section2(tag, elementClass, properties)
        } catch (e: ElementDecodeException) {
            null
        }
    }

    /**
     * Разобрать из потока байт
     *
     * @param bytes массив байтов
     * @return элемент DTO
     */
    fun parseDomain(bytes: ByteArray): Section2? {
        return try {
            val proto = ElementProto2.parseFrom(bytes)
            toDomain(proto)
        } catch (e: ElementDecodeException) {
            null
        }
    }
}
