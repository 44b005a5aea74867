/*
 * Maps a ViewProto, parsed or as raw bytes, onto Credentials: id becomes name, and the theme and
 * layout names become title and summary.
 */
package api.mapping

import content.errors.Decoder
import app.platform.sdk.core.artifact.proto.ViewProto
import app.cache.convert.Converter
import app.model.Credentials

class ViewConverter : Converter<Credentials, ViewProto>,
    Decoder<Credentials?> {
  override fun convert(proto: ViewProto) = toView(proto)

  override fun decode(bytes: ByteArray) = parseView(bytes)

  fun toView(proto: ViewProto) =
      Credentials(
          name = proto.id,
          title = proto.viewThemeName,
          summary = proto.layoutName,
          tags = proto.visualAreasList,
      )

  fun parseView(bytes: ByteArray) = toView(ViewProto.parseFrom(bytes))
}
