/*
 * Maps a ComponentProto tree onto Node models, starting either from bytes (decode, then
 * parseComponent) or from a parsed message (convert). Breakpoint entries go through the injected
 * Section converter, and a ComponentMappingException at any layer becomes null.
 */
package api.mapping

import app.artifact.proto.ComponentProto
import app.artifact.proto.NodeProto
import app.cache.convert.Converter
import content.errors.Decoder
import app.model.Node
import app.model.Section

class ComponentMapper(
    private val mapper: Converter<Section, NodeProto>,
) : Decoder<Node>,
    Converter<Node?, ComponentProto> {
    override fun decode(bytes: ByteArray) =
        try {
            parseComponent(bytes)
        } catch (ex: ComponentMappingException) {
            null
        }

    override fun convert(value: ComponentProto) =
        try {
            toComponent(value)
        } catch (ex: ComponentMappingException) {
            null
        }

    fun toComponent(proto: ComponentProto): Node? =
        try {
            Node(
                name = proto.name,
                attributes = proto.attributesMap,
                text = proto.componentClass,
                children = proto.componentsList.mapNotNull { toComponent(it) },
                fragments = proto.breakpointsList.mapNotNull { mapper.convert(it) },
            )
        } catch (ex: ComponentMappingException) {
            null
        }

    fun parseComponent(bytes: ByteArray): Node? =
        try {
            val proto = ComponentProto.parseFrom(bytes)
            toComponent(proto)
        } catch (ex: ComponentMappingException) {
            null
        }
}
