/*
 * Builds a Feed whose groups come from converting every module of a ModuleListProto with the
 * injected moduleConverter, dropping modules it maps to null. decode parses bytes via
 * parseModuleList and hands the proto to toModuleList, while convert skips parsing. Every level
 * catches EncodingException and returns null, and the converter passed in decides how each module
 * is built.
 */
package app.codec.mapper

import app.cache.error.io.Feed
import app.cache.error.io.Group
import k.p.a.c.a0.a.ModuleListProto
import k.p.a.c.a0.a.ModuleProto
import app.cache.convert.Converter
import content.errors.Decoder

class ModuleListMapper(
        @JvmField val moduleConverter: Converter<Group, ModuleProto>
    ) : Decoder<Feed>, Converter<Feed, ModuleListProto> {

        override fun decode(bytes: ByteArray): Feed? {
            return try {
                parseModuleList(bytes)
            } catch (ex: EncodingException) {
                null
            }
        }

        override fun convert(source: ModuleListProto): Feed? {
            return try {
                toModuleList(source)
            } catch (ex: EncodingException) {
                null
            }
        }

        fun toModuleList(proto: ModuleListProto): Feed? {
            return try {
                Feed(
                    groups = proto.modulesList.mapNotNull { moduleConverter.convert(it) }
                )
            } catch (ex: EncodingException) {
                null
            }
        }

        fun parseModuleList(bytes: ByteArray): Feed? {
            return try {
                val proto = ModuleListProto.parseFrom(bytes)
                toModuleList(proto)
            } catch (ex: EncodingException) {
                null
            }
        }
    }
