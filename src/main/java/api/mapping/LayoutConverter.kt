package api.mapping

import content.errors.Decoder
import app.artifact.proto.LayoutProto
import app.artifact.proto.LayoutProto2
import app.cache.convert.Converter
import app.model.Request
import app.model.TreeNode as VisualArea

/**
 * Converts byte arrays and [LayoutProto2] objects to [Request] objects.
 *
 * @property converter The converter between [VisualArea] and [LayoutProto] objects.
 */
class LayoutConverter(val converter: Converter<VisualArea, LayoutProto>) : Decoder<Request>, Converter<Request, LayoutProto2> {

    /**
     * Decodes a byte array into a [Request] object.
     *
     * @param bytes The byte array to decode.
     *
     * @return The decoded [Request] object, or null if the decoding fails.
     */
    override fun decode(bytes: ByteArray): Request? {
        return try {
            parseLayout(bytes)
        } catch (e: LayoutConverterException) {
            null
        }
    }

    /**
     * Converts a [LayoutProto2] object to a [Request] object.
     *
     * @param layout The [LayoutProto2] object to convert.
     *
     * @return The converted [Request] object, or null if the conversion fails.
     */
    override fun convert(layout: LayoutProto2): Request? {
        return try {
            layout.toLayoutModel()
        } catch (e: LayoutConverterException) {
            null
        }
    }

    /**
     * Converts a [LayoutProto2] object to a [Request] object.
     *
     * @receiver The [LayoutProto2] object to convert.
     *
     * @return The converted [Request] object, or null if the conversion fails.
     */
    fun LayoutProto2.toLayoutModel(): Request? {
        return try {
            val name = name
            val orientationLandscape = orientationLandscape
            val orientationPortrait = orientationPortrait
            val visualAreasLandscape = visualAreasLandscapeList.mapNotNull { converter.convert(it) }
            val visualAreasPortrait = visualAreasPortraitList.mapNotNull { converter.convert(it) }
            val attributes = attributesMap

            Request(
                name,
                orientationLandscape,
                orientationPortrait,
                visualAreasLandscape,
                visualAreasPortrait,
                attributes
            )
        } catch (e: LayoutConverterException) {
            null
        }
    }

    /**
     * Parses a byte array into a [Request] object.
     *
     * @param bytes The byte array to parse.
     *
     * @return The parsed [Request] object, or null if the parsing fails.
     */
    fun parseLayout(bytes: ByteArray): Request? {
        return try {
            LayoutProto2.parseFrom(bytes).toLayoutModel()
        } catch (e: LayoutConverterException) {
            null
        }
    }
}
