/*
 * Turns an SdkProto, given parsed to convert or as bytes to decode, into a Counter of its value
 * and version; fromProto always builds a Counter, so neither path returns null.
 */
package api.mapping

import app.artifact.proto.SdkProto
import app.cache.convert.Converter
import app.model.Counter
import content.errors.Decoder

class ContainerVersionConverter : Converter<Counter, SdkProto>, Decoder<Counter> {
    override fun convert(proto: SdkProto): Counter? {
        return fromProto(proto)
    }

    fun fromProto(proto: SdkProto): Counter? {
        val value = proto.value
        val version = proto.version
        return Counter(value, version)
    }

    override fun decode(raw: ByteArray): Counter? {
        return parseProto(raw)
    }

    fun parseProto(raw: ByteArray): Counter? {
        // Malformed bytes make parseFrom throw rather than return null.
        val proto = SdkProto.parseFrom(raw)
        return fromProto(proto)
    }
}
