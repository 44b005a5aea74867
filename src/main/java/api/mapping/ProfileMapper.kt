/*
 * Turns profile protobuf messages into Settings2 models, from bytes through decode and parse or
 * from a parsed message through convert, and both paths finish in toModel. A
 * ProfileMappingException yields null rather than propagating.
 */
package api.mapping

import app.artifact.proto.ProfileProto
import app.cache.convert.Converter
import app.model.Settings2
import content.errors.Decoder

class ProfileMapper : Decoder<Settings2>, Converter<Settings2, ProfileProto> {
    override fun decode(bytes: ByteArray): Settings2? {
        return try {
            parse(bytes)
        } catch (e: ProfileMappingException) {
            null
        }
    }
    override fun convert(proto: ProfileProto): Settings2? {
        return try {
            toModel(proto)
        } catch (e: ProfileMappingException) {
            null
        }
    }
    fun toModel(profile: ProfileProto): Settings2? = try {
        val id = profile.id
        val name = profile.name
        val isDefault = profile.isDefault
        val parameters = profile.attributesMap
        // The first three values are passed by position, while the attribute map is passed by name
        // as attributes.
        Settings2(id, name, isDefault, attributes = parameters)
    } catch (e: ProfileMappingException) {
        null
    }
    fun parse(bytes: ByteArray): Settings2? = try { val profile = ProfileProto.parseFrom(bytes)
        toModel(profile)
    } catch (e: ProfileMappingException) {
        null
    }
}
