/*
 * Maps a NameValuePair protobuf, given parsed or as bytes, onto a NameValue with the same name and
 * value, and decode calls fromBytes, which parses the bytes and calls convert.
 */
package api.mapping

import app.artifact.proto.NameValuePair
import app.cache.convert.Converter
import app.model.NameValue
import content.errors.Decoder

internal class PropertyConverter : Decoder<NameValue>, Converter<NameValue, NameValuePair> {
    override fun decode(part: ByteArray): NameValue? {
        return try {
            this.fromBytes(part)
        } catch (e: EncodingException) {
            null
        }
    }

    override fun convert(proto: NameValuePair): NameValue? {
        // An EncodingException here yields null instead of a partly built NameValue.
        return try {
            NameValue(
                name = proto.name,
                value = proto.value
            )
        } catch (e: EncodingException) {
            null
        }
    }

    fun fromBytes(artifactBytes: ByteArray): NameValue? {
        return try {
            convert(NameValuePair.parseFrom(artifactBytes))
        } catch (e: EncodingException) {
            null
        }
    }
}
