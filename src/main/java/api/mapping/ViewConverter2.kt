/*
 * Builds a Manifest from a ResourceItemProto by copying its attributes map into headers and
 * converting each element through the injected element converter, and decode calls fromBytes,
 * which parses the bytes and calls convert.
 */
package api.mapping

import app.artifact.proto.ElementProto
import app.artifact.proto.ResourceItemProto
import app.cache.convert.Converter
import app.model.ElementModel
import app.model.Manifest
import content.errors.Decoder

internal class ViewConverter2(
    private val elementConverter: Converter<ElementModel, ElementProto>,
) : Decoder<Manifest>, Converter<Manifest, ResourceItemProto> {
    override fun decode(part: ByteArray): Manifest? {
        return try {
            this.fromBytes(part)
        } catch (e: ViewConversionException) {
            null
        }
    }

    override fun convert(proto: ResourceItemProto): Manifest? {
        return try {
            Manifest(
                headers = proto.attributesMap,
                entries = proto.elementsList.mapNotNull {
                    // Elements for which the converter returns null are dropped, so four elements
                    // with one null give three entries, kept in proto order.
                    elementConverter.convert(proto = it)
                }
            )
        } catch (e: ViewConversionException) {
            null
        }
    }

    fun fromBytes(artifactBytes: ByteArray): Manifest? {
        return try {
            convert(ResourceItemProto.parseFrom(artifactBytes))
        } catch (e: ViewConversionException) {
            null
        }
    }
}
