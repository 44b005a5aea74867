/*
 * Builds ElementNode trees from parameter protobuf messages, given as bytes or as parsed objects.
 * decode goes through parse, which parses the bytes and then calls toModel, while convert calls
 * toModel directly. An ElementMappingException caught along the way yields null rather than
 * propagating.
 */
package api.mapping

import app.artifact.proto.ParameterProto
import app.cache.convert.Converter
import app.model.ElementNode
import content.errors.Decoder

class ElementMapper : Decoder<ElementNode>, Converter<ElementNode, ParameterProto> {
    override fun decode(bytes: ByteArray): ElementNode? {
        return try {
            parse(bytes)
        } catch (e: ElementMappingException) {
            null
        }
    }
    override fun convert(proto: ParameterProto): ElementNode? {
        return try {
            toModel(proto)
        } catch (e: ElementMappingException) {
            null
        }
    }
    // Converts the node and, recursively, all of its child parameters
    fun toModel(param: ParameterProto): ElementNode? = try {
        val tag = param.tag
        val attrs = param.attributesMap
        val parameters: MutableList<ElementNode> = mutableListOf()
        // A child whose conversion returns null is skipped, so the node keeps only the children
        // that mapped, in their original order.
        param.parametersList.forEach { child -> toModel(child)?.let { parameters.add(it) } }
        ElementNode(name = tag, attributes= attrs, children = parameters)
    } catch (e: ElementMappingException) {
        null
    }
    fun parse(bytes: ByteArray): ElementNode? = try {
        val param = ParameterProto.parseFrom(bytes)
        toModel(param)
    } catch (e: ElementMappingException) {
        null
    }
}
