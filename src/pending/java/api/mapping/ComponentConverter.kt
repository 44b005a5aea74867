package api.mapping

import content.errors.Decoder
import app.platform.sdk.core.artifact.proto.ComponentProto
import app.platform.sdk.core.artifact.proto.KeyValueProto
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
      id = proto.id,
      type = proto.type,
      action = proto.action,
      onload = proto.onload,
      inputs = proto.inputsList.map(elementConverter::convert),
      outputs = proto.outputsList.map(elementConverter::convert),
      events = proto.eventsList.map(eventConverter::convert),
      messages = proto.messagesList.map(eventConverter::convert),
  )

  fun parseComponent(bytes: ByteArray) = toComponent(ComponentProto.parseFrom(bytes))
}
