package api.mapping

import content.errors.Decoder
import app.artifact.proto.AliasesProto
import app.artifact.proto.NameValue
import app.cache.convert.Converter
import app.model.Bundle2 as Bundle
import app.model.Tag2 as Tag

/**
 * Converts byte arrays and [AliasesProto] objects to [Bundle] objects.
 *
 * @property converter The converter between [Tag] and [NameValue] objects.
 */
class AliasesConverter(val converter: Converter<Tag, NameValue>) : Decoder<Bundle>, Converter<Bundle, AliasesProto> {
    /**
     * Decodes a byte array into a [Bundle] object.
     *
     * @param bytes The byte array to decode.
     *
     * @return The decoded [Bundle] object, or null if the decoding fails.
     */
    override fun decode(bytes: ByteArray): Bundle? = try {
        parseAliases(bytes)
    } catch (e: AliasesConverterException) {
        null
    }

    /**
     * Converts a [AliasesProto] object to a [Bundle] object.
     *
     * @param aliases The [AliasesProto] object to convert.
     *
     * @return The converted [Bundle] object, or null if the conversion fails.
     */
    override fun convert(aliases: AliasesProto): Bundle? = try {
        aliases.toAliasesModel()
    } catch (e: AliasesConverterException) {
        null
    }

    /**
     * Converts a [AliasesProto] object to a [Bundle] object.
     *
     * @receiver The [AliasesProto] object to convert.
     *
     * @return The converted [Bundle] object, or null if the conversion fails.
     */
    fun AliasesProto.toAliasesModel(): Bundle? {
        return try {
            val registersAliasesList = registersAliasesList.mapNotNull { converter.convert(it) }
            val arraysAliasesList = arraysAliasesList.mapNotNull { converter.convert(it) }

            Bundle(registersAliasesList, arraysAliasesList)
        } catch (e: AliasesConverterException) {
            null
        }
    }

    /**
     * Parses a byte array into a [Bundle] object.
     *
     * @param bytes The byte array to parse.
     *
     * @return The parsed [Bundle] object, or null if the parsing fails.
     */
    fun parseAliases(bytes: ByteArray): Bundle? {
        return try {
            AliasesProto.parseFrom(bytes).toAliasesModel()
        } catch (e: AliasesConverterException) {
            null
        }
    }
}
