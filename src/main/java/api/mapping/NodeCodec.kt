package api.mapping

import app.cache.convert.Converter
import app.artifact.proto.NameValuePair
import app.artifact.proto.NodeProto
import content.errors.Decoder
import app.model.Section as ElementNode
import app.model.NameValue

class NodeCodec(private val attributeConverter: Converter<NameValue, NameValuePair>) : Decoder<ElementNode>,
    Converter<ElementNode, NodeProto> {

    override fun decode(bytes: ByteArray): ElementNode? {
        return try {
            parseDomain(bytes)
        } catch (e: NodeDecodeException) {
            null
        }
    }

    override fun convert(o: NodeProto): ElementNode? {
        return try {
            toDomain(o)
        } catch (e: NodeDecodeException) {
            null
        }
    }

    /**
     * Из прото тега
     *
     * @param proto прото тег
     * @return DTO тег
     * @see NodeProto
     */
    fun toDomain(proto: NodeProto): ElementNode? {
        return try {
            val name = proto.name
            // Pairs the converter returns null for are left out. A node with two pairs, one of
            // them rejected, keeps one attribute.
            val attributes = proto.attributesList.mapNotNull(attributeConverter::convert)
            ElementNode(name, attributes)
        } catch (e: NodeDecodeException) {
            null
        }
    }

    /**
     * Разобрать из потока байт
     *
     * @param bytes массив байтов
     * @return DTO тег
     * @see NodeProto
     *
     * @see ElementNode
     */
    fun parseDomain(bytes: ByteArray): ElementNode? {
        return try {
            val proto = NodeProto.parseFrom(bytes)
            toDomain(proto)
        } catch (e: NodeDecodeException) {
            null
        }
    }
}
