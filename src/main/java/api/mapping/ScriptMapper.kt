/*
 * Turns script protobuf messages into Triplet models, from bytes through decode and parse or from
 * a parsed message through convert. Both paths end in toModel, and a ScriptMappingException yields
 * null.
 */
package api.mapping

import app.artifact.proto.ScriptInfo
import app.cache.convert.Converter
import app.model.Triplet
import content.errors.Decoder

class ScriptMapper : Decoder<Triplet>, Converter<Triplet, ScriptInfo> {
    override fun decode(bytes: ByteArray): Triplet? {
        return try {
            parse(bytes)
        } catch (e: ScriptMappingException) {
            null
        }
    }
    override fun convert(proto: ScriptInfo): Triplet? {
        return try {
            toModel(proto)
        } catch (e: ScriptMappingException) {
            null
        }
    }
    fun toModel(info: ScriptInfo): Triplet? = try {
        // The id fills title, the script fills subtitle and the type fills footer.
        Triplet(title = info.id, subtitle = info.script, footer = info.type)
    } catch (e: ScriptMappingException) {
        null
    }
    fun parse(bytes: ByteArray): Triplet? = try { val info = ScriptInfo.parseFrom(bytes)
        toModel(info)
    } catch (e: ScriptMappingException) {
        null
    }
}
