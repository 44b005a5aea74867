/*
 * Maps a sequence protobuf, parsed from bytes or given as a message, into a Book whose pages come
 * from its steps. Each step goes to the injected stepMapper, so the step rules live there, and a
 * SequenceParseException on any path gives null.
 */
package api.mapping

import app.artifact.proto.SequenceProto
import app.artifact.proto.StepProto
import app.cache.convert.Converter
import app.model.Article
import app.model.Book
import content.errors.Decoder

internal class SequenceMapper(
    @JvmField val stepMapper: Converter<Article, StepProto>
) : Decoder<Book>, Converter<Book?, SequenceProto> {

    override fun decode(bytes: ByteArray): Book? {
        return try {
            fromBytes(bytes)
        } catch (e: SequenceParseException) {
            null
        }
    }

    override fun convert(from: SequenceProto): Book? {
        return try {
            toDomain(from)
        } catch (e: SequenceParseException) {
            null
        }
    }

    fun fromBytes(bytes: ByteArray): Book? {
        return try {
            toDomain(SequenceProto.parseFrom(bytes))
        } catch (e: SequenceParseException) {
            null
        }
    }

    fun toDomain(value: SequenceProto): Book? {
        return try {
            // mapNotNull drops any step that converts to null and keeps the order, so three steps
            // with a null middle result give two pages.
            val steps = value.stepsList.mapNotNull { step ->
                stepMapper.convert(step)
            }
            // id, next and onErrorNext fill title, author and isbn.
            Book(
                title = value.id,
                author = value.next,
                isbn = value.onErrorNext,
                pages = steps
            )
        } catch (e: SequenceParseException) {
            null
        }
    }
}
