/*
 * Maps an ElementProto, either given or parsed from protobuf bytes, onto an Item by copying name,
 * type, subtitle, link and imageUrl one for one. decode reaches toElement through parseElement,
 * and convert calls toElement directly. Each method catches FallbackException and returns null, so
 * callers get null rather than that exception.
 */
package app.codec.mapper

import app.cache.error.io.Item
import k.p.a.c.a0.a.ElementProto
import app.cache.convert.Converter
import content.errors.Decoder

class ElementMapper : Decoder<Item>, Converter<Item, ElementProto> {
        override fun decode(bytes: ByteArray): Item? {
            return try {
                parseElement(bytes)
            } catch (ex: FallbackException) {
                null
            }
        }

        override fun convert(source: ElementProto): Item? {
            return try {
                toElement(source)
            } catch (ex: FallbackException) {
                null
            }
        }

        fun toElement(proto: ElementProto): Item? {
            return try {
                Item(
                    name = proto.name,
                    type = proto.type,
                    subtitle = proto.subtitle,
                    link = proto.link,
                    imageUrl = proto.imageUrl
                )
            } catch (ex: FallbackException) {
                null
            }
        }

        fun parseElement(bytes: ByteArray): Item? {
            return try {
                // Parsing comes first; a FallbackException inside toElement is already turned into
                // null by its own catch before reaching this one.
                val proto = ElementProto.parseFrom(bytes)
                toElement(proto)
            } catch (ex: FallbackException) {
                null
            }
        }
    }
