package api.mapping

import app.artifact.proto.FunctionProto
import app.artifact.proto.OnErrorProto
import app.artifact.proto.StepProto
import app.cache.convert.Converter
import app.model.Article
import app.model.Element2 as Element
import app.model.Group
import content.errors.Decoder

internal class StepMapper(
    @JvmField val functionMapper: Converter<Element, FunctionProto>,
    @JvmField val onErrorMapper: Converter<Group?, OnErrorProto>
) : Decoder<Article>, Converter<Article?, StepProto> {

    override fun decode(bytes: ByteArray): Article? {
        return try {
            fromBytes(bytes)
        } catch (e: StepParseException) {
            null
        }
    }

    override fun convert(from: StepProto): Article? {
        return try {
            toDomain(from)
        } catch (e: StepParseException) {
            null
        }
    }

    fun fromBytes(bytes: ByteArray): Article? {
        return try {
            toDomain(StepProto.parseFrom(bytes))
        } catch (e: StepParseException) {
            null
        }
    }

    fun toDomain(value: StepProto): Article? {
        return try {
            val function =
                if (value.hasFunction()) {
                    functionMapper.convert(value.function)
                } else {
                    null
                }
            val onError =
                if (value.hasOnError()) {
                    // onErrorMapper returns a nullable Group, so body can be null even when
                    // hasOnError is true.
                    onErrorMapper.convert(value.onError)
                } else {
                    null
                }
            Article(
                id = value.id,
                title = value.functionType,
                header = function,
                url = value.nextStep,
                body = onError
            )
        } catch (e: StepParseException) {
            null
        }
    }
}
