package api.mapping

import app.cache.convert.Converter
import app.artifact.proto.FunctionProto
import app.artifact.proto.ParameterProto
import content.errors.Decoder
import app.model.Element2
import app.model.ElementNode as Parameter

class FunctionCodec(private val parameterConverter: Converter<Parameter, ParameterProto>) : Decoder<Element2>,
    Converter<Element2, FunctionProto> {

    override fun decode(bytes: ByteArray): Element2? {
        return try {
            parseDomain(bytes)
        } catch (e: FunctionDecodeException) {
            null
        }
    }

    override fun convert(o: FunctionProto): Element2? {
        return try {
            toDomain(o)
        } catch (e: FunctionDecodeException) {
            null
        }
    }

    /**
     * Из прото функции
     *
     * @param proto прото функция
     * @return DTO функции
     * @see FunctionProto
     *
     * @see Element2
     */
    fun toDomain(proto: FunctionProto): Element2? {
        return try {
            val id = proto.functionClass
            // Unlike the parameters below, the attribute map goes to Element2 as the proto returns
            // it, with no per-entry conversion.
            val attributes = proto.attributesMap
            // Parameters the converter rejects are dropped, so four parameters with one null
            // result leave three.
            val parameters = proto.parametersList.mapNotNull(parameterConverter::convert)
            Element2(id, attributes, parameters)
        } catch (e: FunctionDecodeException) {
            null
        }
    }

    fun parseDomain(bytes: ByteArray): Element2? {
        return try {
            val proto = FunctionProto.parseFrom(bytes)
            toDomain(proto)
        } catch (e: FunctionDecodeException) {
            null
        }
    }
}
