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
                name = proto.name,
                size = proto.size,
                isWrapper = proto.isWrapper,
                orientation = proto.orientation,
                distribution = proto.distribution,
                // Nested visual areas are converted recursively
                visualAreas = proto.visualAreasList.map {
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
