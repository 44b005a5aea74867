/*
 * Builds a Catalog from an ElementGroupProto, starting either from bytes (decode, then
 * parseElementGroup) or from a parsed message (convert). Each element is converted to a Section2
 * by the injected mapper, and an ElementMappingException at any layer yields null rather than an
 * exception.
 */
package api.mapping

import app.sdk.core.api.artifact.proto.ElementGroupProto
import app.artifact.proto.ElementProto2
import app.cache.convert.Converter
import content.errors.Decoder
import app.model.Catalog
import app.model.Section2

class ElementGroupMapper(
    private val mapper: Converter<Section2, ElementProto2>,
) : Decoder<Catalog>,
    Converter<Catalog?, ElementGroupProto> {
    override fun decode(bytes: ByteArray) =
        try {
            parseElementGroup(bytes)
        } catch (ex: ElementMappingException) {
            null
        }

    override fun convert(value: ElementGroupProto) =
        try {
            toElementGroup(value)
        } catch (ex: ElementMappingException) {
            null
        }

    fun toElementGroup(proto: ElementGroupProto): Catalog? =
        try {
            Catalog(
                name = proto.name,
                shelves = proto.elementsList.mapNotNull { mapper.convert(it) },
                labels = proto.attributesMap,
            )
        } catch (ex: ElementMappingException) {
            null
        }

    fun parseElementGroup(bytes: ByteArray): Catalog? =
        try {
            val proto = ElementGroupProto.parseFrom(bytes)
            toElementGroup(proto)
        } catch (ex: ElementMappingException) {
            null
        }
}
