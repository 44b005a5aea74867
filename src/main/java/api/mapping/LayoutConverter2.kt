/*
 * Turns a LayoutProto, or its serialized bytes, into a TreeNode tree by walking the nested visual
 * areas, and decode goes through fromBytes, which parses the bytes and then calls convert.
 */
package api.mapping

import app.artifact.proto.LayoutProto
import app.cache.convert.Converter
import app.model.TreeNode
import content.errors.Decoder

internal class LayoutConverter2: Decoder<TreeNode>, Converter<TreeNode, LayoutProto> {

    override fun decode(part: ByteArray): TreeNode? {
        return try {
            this.fromBytes(part)
        } catch (e: LayoutConversionException) {
            null
        }
    }

    override fun convert(proto: LayoutProto): TreeNode? {
        return try {
            TreeNode(
                tag = proto.name,
                weight = proto.size,
                visible = proto.isWrapper,
                text = proto.orientation,
                href = proto.distribution,
                // Nested visual areas are converted recursively
                children = proto.visualAreasList.mapNotNull {
                    // A child whose conversion throws LayoutConversionException returns null and
                    // mapNotNull drops it, so with three areas and one failing, children holds two
                    // and the parent still survives.
                    this.convert(proto = it)
                },
                attributes = proto.attributesMap
            )
        }
        catch (e: LayoutConversionException) {
            null
        }
    }

    fun fromBytes(artifactBytes: ByteArray): TreeNode? {
        return try {
            convert(LayoutProto.parseFrom(artifactBytes))
        } catch (e: LayoutConversionException) {
            null
        }
    }
}
