package api.mapping

import content.errors.Decoder
import app.artifact.proto.ComponentProto
import app.artifact.proto.ScreenProto
import app.cache.convert.Converter
import app.model.Message2
import app.model.Node

/**
 * Converts byte arrays and [ScreenProto] objects to [Message2] objects.
 *
 * @property converter The converter between [Node] and [ComponentProto] objects.
 */
class ScreenConverter(val converter: Converter<Node, ComponentProto>) : Decoder<Message2>, Converter<Message2, ScreenProto> {

    /**
     * Decodes a byte array into a [Message2] object.
     *
     * @param bytes The byte array to decode.
     *
     * @return The decoded [Message2] object, or null if the decoding fails.
     */
    override fun decode(bytes: ByteArray): Message2? {
        return try {
            parseScreen(bytes)
        } catch (e: ScreenConverterException) {
            null
        }
    }

    /**
     * Converts a [ScreenProto] object to a [Message2] object.
     *
     * @param screen The [ScreenProto] object to convert.
     *
     * @return The converted [Message2] object, or null if the conversion fails.
     */
    override fun convert(screen: ScreenProto): Message2? {
        return try {
            screen.toScreenModel()
        } catch (e: ScreenConverterException) {
            null
        }
    }

    /**
     * Converts a [ScreenProto] object to a [Message2] object.
     *
     * @receiver The [ScreenProto] object to convert.
     *
     * @return The converted [Message2] object, or null if the conversion fails.
     */
    fun ScreenProto.toScreenModel(): Message2? {
        return try {
            val sequence = sequence
            val visualArea = visualArea
            val view = view
            val components = componentsList.mapNotNull { converter.convert(it) }
            val name = name

            Message2(sequence, visualArea, view, components, name)
        } catch (e: ScreenConverterException) {
            null
        }
    }

    /**
     * Parses a byte array into a [Message2] object.
     *
     * @param bytes The byte array to parse.
     *
     * @return The parsed [Message2] object, or null if the parsing fails.
     */
    fun parseScreen(bytes: ByteArray): Message2? {
        return try {
            ScreenProto.parseFrom(bytes).toScreenModel()
        } catch (e: ScreenConverterException) {
            null
        }
    }
}
