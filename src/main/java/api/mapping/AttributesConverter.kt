/*
 * Turns an ElementProto, given directly or as serialized bytes, into an ElementModel holding its
 * id and attribute map; both entry points end in toAttributes.
 */
package api.mapping

import content.errors.Decoder
import app.artifact.proto.ElementProto
import app.cache.convert.Converter
import app.model.ElementModel

class AttributesConverter : Converter<ElementModel, ElementProto>,
    Decoder<ElementModel?> {
  override fun convert(proto: ElementProto) = toAttributes(proto)

  override fun decode(bytes: ByteArray) = parseAttributes(bytes)

  fun toAttributes(proto: ElementProto) =
      ElementModel(proto.id, proto.attributesMap)

  /**
   * Malformed bytes make parseFrom throw rather than yield null.
   */
  fun parseAttributes(bytes: ByteArray) = toAttributes(ElementProto.parseFrom(bytes))
}
