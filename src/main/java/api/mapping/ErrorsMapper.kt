package api.mapping

import app.artifact.proto.ErrorBranchProto
import app.artifact.proto.ErrorItemProto
import app.cache.convert.Converter
import app.model.Link2 as Link
import app.model.Section3 as Section
import content.errors.Decoder

/**
 * Error branch mapper.
 */
internal class ErrorsMapper(
    @JvmField val itemMapper: Converter<Link, ErrorItemProto>
) : Decoder<Section>, Converter<Section?, ErrorBranchProto> {

    /**
     * Decodes bytes into domain errors branch.
     */
    override fun decode(bytes: ByteArray): Section? {
        return try {
            fromBytes(bytes)
        } catch (e: ErrorsParseException) {
            null
        }
    }

    /**
     * Converts proto errors branch into domain errors branch.
     */
    override fun convert(from: ErrorBranchProto): Section? {
        return try {
            toDomain(from)
        } catch (e: ErrorsParseException) {
            null
        }
    }

    /**
     * Parses bytes into [ErrorBranchProto] and converts to domain.
     */
    fun fromBytes(bytes: ByteArray): Section? {
        return try {
            toDomain(ErrorBranchProto.parseFrom(bytes))
        } catch (e: ErrorsParseException) {
            null
        }
    }

    /**
     * Converts proto to domain model.
     */
    fun toDomain(value: ErrorBranchProto): Section? {
        return try {
            val items = value.errorsList.mapNotNull { item ->
                itemMapper.convert(item)
            }
            Section(
                title = value.next,
                entries = items
            )
        } catch (e: ErrorsParseException) {
            null
        }
    }
}
