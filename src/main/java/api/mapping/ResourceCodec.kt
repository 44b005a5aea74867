package api.mapping

import app.cache.convert.Converter
import app.artifact.proto.ElementProto
import app.artifact.proto.ResourceItemProto
import app.artifact.proto.ResourceProto
import content.errors.Decoder
import app.model.ElementModel
import app.model.HttpRequest
import app.model.Manifest

/**
 * Кодек ресурса
 *
 * @param itemConverter преобразователь пунктов ресурса
 * @param elementConverter преобразователь элементов ресурса
 */
class ResourceCodec(
    private val itemConverter: Converter<Manifest, ResourceItemProto>,
    private val elementConverter: Converter<ElementModel, ElementProto>
) : Decoder<HttpRequest>, Converter<HttpRequest, ResourceProto> {

    override fun decode(bytes: ByteArray): HttpRequest? {
        return try {
            parseDomain(bytes)
        } catch (e: ResourceDecodeException) {
            null
        }
    }

    override fun convert(o: ResourceProto): HttpRequest? {
        return try {
            toDomain(o)
        } catch (e: ResourceDecodeException) {
            null
        }
    }

    /**
     * Из прото ресурса
     * @param proto прото ресурса
     * @return ресурс
     * @see ResourceProto
     *
     * @see HttpRequest
     */
    fun toDomain(proto: ResourceProto): HttpRequest? {
        return try {
            val id = proto.id
            val attributes = proto.attributesMap
            val items = proto.itemsList.mapNotNull(itemConverter::convert)
            val elements = proto.elementsList.mapNotNull(elementConverter::convert)
            HttpRequest(id, attributes, items, elements)
        } catch (e: ResourceDecodeException) {
            null
        }
    }

    /**
     * Разобрать из потока байт
     * @param bytes массив байтов
     * @return ресурс
     * @see ResourceProto
     * @see HttpRequest
     */
    fun parseDomain(bytes: ByteArray): HttpRequest? {
        return try {
            val proto = ResourceProto.parseFrom(bytes)
            toDomain(proto)
        } catch (e: ResourceDecodeException) {
            null
        }
    }
}
