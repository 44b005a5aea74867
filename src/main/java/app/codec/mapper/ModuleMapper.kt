/*
 * Builds a Group named from the module field, whose sections are the categories of a ModuleProto
 * run through the injected categoryConverter, with null results dropped. decode parses bytes
 * through parseModule and then calls toModule, while convert calls toModule on a proto already in
 * hand. Each method catches EditRequest and returns null.
 */
package app.codec.mapper

import app.cache.error.io.Group
import app.cache.error.io.Section
import k.p.a.c.a0.a.CategoryProto
import k.p.a.c.a0.a.ModuleProto
import app.cache.convert.Converter
import content.errors.Decoder

class ModuleMapper(
        @JvmField val categoryConverter: Converter<Section, CategoryProto>
    ) : Decoder<Group>, Converter<Group, ModuleProto> {

        override fun decode(bytes: ByteArray): Group? {
            return try {
                parseModule(bytes)
            } catch (ex: EditRequest) {
                null
            }
        }

        override fun convert(source: ModuleProto): Group? {
            return try {
                toModule(source)
            } catch (ex: EditRequest) {
                null
            }
        }

        fun toModule(proto: ModuleProto): Group? {
            return try {
                Group(
                    name = proto.module,
                    sections = proto.categoriesList.mapNotNull { categoryConverter.convert(it) }
                )
            } catch (ex: EditRequest) {
                null
            }
        }

        fun parseModule(bytes: ByteArray): Group? {
            return try {
                val parsed = ModuleProto.parseFrom(bytes)
                toModule(parsed)
            } catch (ex: EditRequest) {
                null
            }
        }
    }
