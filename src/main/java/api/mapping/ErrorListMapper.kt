/*
 * Turns an OnErrorProto into a Group, starting either from bytes (decode, then parseErrorList) or
 * from a parsed message (convert). Each ProcessStep in its error list goes through the injected
 * Setting converter, and an ErrorMappingException at any layer becomes null.
 */
package api.mapping

import app.artifact.proto.OnErrorProto
import app.artifact.proto.ProcessStep
import app.cache.convert.Converter
import content.errors.Decoder
import app.model.Group
import app.model.Setting

class ErrorListMapper(
    private val mapper: Converter<Setting, ProcessStep>,
) : Decoder<Group>,
    Converter<Group?, OnErrorProto> {
    override fun decode(bytes: ByteArray) =
        try {
            parseErrorList(bytes)
        } catch (ex: ErrorMappingException) {
            null
        }

    override fun convert(value: OnErrorProto) =
        try {
            toErrorList(value)
        } catch (ex: ErrorMappingException) {
            null
        }

    fun toErrorList(proto: OnErrorProto): Group? =
        try {
            // The proto's next field supplies the group title. In settings, null results from the
            // converter are skipped and the rest keep their order.
            Group(
                title = proto.next,
                settings = proto.errorsList.mapNotNull { mapper.convert(it) },
            )
        } catch (ex: ErrorMappingException) {
            null
        }

    fun parseErrorList(bytes: ByteArray): Group? =
        try {
            val proto = OnErrorProto.parseFrom(bytes)
            toErrorList(proto)
        } catch (ex: ErrorMappingException) {
            null
        }
}
