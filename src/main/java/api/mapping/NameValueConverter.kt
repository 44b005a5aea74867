/*
 * Copies a NameValue message's name and value into a Tag2, taking either the parsed message or its
 * serialized bytes.
 */
package api.mapping

import content.errors.Decoder
import app.artifact.proto.NameValue
import app.cache.convert.Converter
import app.model.Tag2

class NameValueConverter : Converter<Tag2, NameValue>,
    Decoder<Tag2?> {
  override fun convert(proto: NameValue) = toNameValue(proto)

  override fun decode(bytes: ByteArray) = parseNameValue(bytes)

  fun toNameValue(proto: NameValue) =
      Tag2(
          name = proto.name,
          count = proto.value,
      )

  /**
   * parseFrom throws on malformed bytes instead of returning null.
   */
  fun parseNameValue(bytes: ByteArray) = toNameValue(NameValue.parseFrom(bytes))
}
