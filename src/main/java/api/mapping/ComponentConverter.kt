/*
 * Builds a Profile from a ComponentProto, or from its serialized bytes, and hands the nested
 * repeated entries to two injected converters, one for binding entries and one for process
 * entries.
 */
package api.mapping

import content.errors.Decoder
import app.platform.sdk.core.artifact.proto.ComponentProto
import app.artifact.proto.BindingProto as KeyValueProto
import app.artifact.proto.ProcessProto
import app.cache.convert.Converter
import app.model.Author
import app.model.KeyValue
import app.model.Profile

class ComponentConverter(
    val elementConverter: Converter<KeyValue, KeyValueProto>,
    val eventConverter: Converter<Author, ProcessProto>,
) : Converter<Profile, ComponentProto>, Decoder<Profile?> {
  override fun convert(proto: ComponentProto) = toComponent(proto)

  override fun decode(bytes: ByteArray) = parseComponent(bytes)

  fun toComponent(proto: ComponentProto) = Profile(
      name = proto.id,
      title = proto.type,
      description = proto.action,
      url = proto.onload,
      items = proto.inputsList.mapNotNull(elementConverter::convert),
      links = proto.outputsList.mapNotNull(elementConverter::convert),
      images = proto.eventsList.mapNotNull(eventConverter::convert),
      videos = proto.messagesList.mapNotNull(eventConverter::convert),
  )

  fun parseComponent(bytes: ByteArray) = toComponent(ComponentProto.parseFrom(bytes))
}
