/*
 * Builds a Section from a CategoryProto, either given directly or parsed from protobuf bytes. The
 * title comes from the category field, and the items come from each element passed through the
 * injected elementConverter. decode goes through parseCategory, which parses and then calls
 * toCategory, while convert calls toCategory directly. Every layer catches StringDecoderA and
 * returns null.
 */
package app.codec.mapper

import app.cache.error.io.Item
import app.cache.error.io.Section
import k.p.a.c.a0.a.CategoryProto
import k.p.a.c.a0.a.ElementProto
import app.cache.convert.Converter
import content.errors.Decoder

class CategoryMapper(
        @JvmField val elementConverter: Converter<Item, ElementProto>
    ) : Decoder<Section>, Converter<Section, CategoryProto> {

        override fun decode(bytes: ByteArray): Section? {
            return try {
                parseCategory(bytes)
            } catch (ex: StringDecoderA) {
                null
            }
        }

        override fun convert(source: CategoryProto): Section? {
            return try {
                toCategory(source)
            } catch (ex: StringDecoderA) {
                null
            }
        }

        fun toCategory(proto: CategoryProto): Section? {
            return try {
                Section(
                    title = proto.category,
                    items = proto.elementsList.mapNotNull { elementConverter.convert(it) }
                )
            } catch (ex: StringDecoderA) {
                null
            }
        }

        fun parseCategory(bytes: ByteArray): Section? {
            return try {
                val proto = CategoryProto.parseFrom(bytes)
                toCategory(proto)
            } catch (ex: StringDecoderA) {
                null
            }
        }
    }
