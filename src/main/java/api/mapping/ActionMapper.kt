/*
 * Turns a ProcessStep protobuf into a Setting model, starting either from bytes (decode, then
 * parseAction, then toAction) or from a parsed message (convert, then toAction). Every layer turns
 * an ActionMappingException into null instead of passing it on.
 */
package api.mapping

import app.artifact.proto.ProcessStep
import app.cache.convert.Converter
import content.errors.Decoder
import app.model.Setting

class ActionMapper : Decoder<Setting>, Converter<Setting?, ProcessStep> {
    override fun decode(bytes: ByteArray) =
        try {
            parseAction(bytes)
        } catch (ex: ActionMappingException) {
            null
        }

    override fun convert(value: ProcessStep) =
        try {
            toAction(value)
        } catch (ex: ActionMappingException) {
            null
        }

    /**
     * Copies four fields across under new names: code becomes title, type becomes name, next
     * becomes code, and processParentFirst becomes visible.
     */
    fun toAction(proto: ProcessStep): Setting? =
        try {
            Setting(
                title = proto.code,
                name = proto.type,
                code = proto.next,
                visible = proto.processParentFirst,
            )
        } catch (ex: ActionMappingException) {
            null
        }

    fun parseAction(bytes: ByteArray): Setting? =
        try {
            val proto = ProcessStep.parseFrom(bytes)
            toAction(proto)
        } catch (ex: ActionMappingException) {
            null
        }
}
