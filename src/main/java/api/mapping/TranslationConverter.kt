/*
 * Converts a TranslationProto, given parsed or as bytes through decode, into Params whose name is
 * the language and whose values are the translations map.
 */
package api.mapping

import app.artifact.proto.TranslationProto
import app.cache.convert.Converter
import app.model.Params
import content.errors.Decoder

class TranslationConverter : Converter<Params, TranslationProto>, Decoder<Params> {
    override fun convert(proto: TranslationProto): Params {
        return fromProto(proto)
    }

    fun fromProto(proto: TranslationProto): Params {
        val lang = proto.lang
        val keys = proto.translationsMap
        return Params(
            name = lang,
            values = keys,
        )
    }

    override fun decode(raw: ByteArray): Params {
        return parseProto(raw)
    }

    fun parseProto(raw: ByteArray): Params {
        // parseFrom throws on bytes that are not a valid TranslationProto, so decode fails with
        // that exception.
        val proto = TranslationProto.parseFrom(raw)
        return fromProto(proto)
    }
}
