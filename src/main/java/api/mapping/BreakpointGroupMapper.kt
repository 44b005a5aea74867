/*
 * Builds a Shelf from a BreakpointsProto, starting either from bytes (decode, then
 * parseBreakpointGroup) or from a parsed message (convert). Each breakpoint entry is handed to the
 * injected Link converter, and a ProtoMappingException at any layer yields null rather than an
 * exception.
 */
package api.mapping

import app.artifact.proto.BreakpointsProto
import app.artifact.proto.FileInfoProto
import app.cache.convert.Converter
import content.errors.Decoder
import app.model.Link
import app.model.Shelf

class BreakpointGroupMapper(
    private val mapper: Converter<Link, FileInfoProto>,
) : Decoder<Shelf>,
    Converter<Shelf?, BreakpointsProto> {
    override fun decode(bytes: ByteArray) =
        try {
            parseBreakpointGroup(bytes)
        } catch (ex: ProtoMappingException) {
            null
        }

    override fun convert(value: BreakpointsProto) =
        try {
            toBreakpointGroup(value)
        } catch (ex: ProtoMappingException) {
            null
        }

    fun toBreakpointGroup(proto: BreakpointsProto): Shelf? =
        try {
            Shelf(
                title = proto.type,
                items = proto.breakpointsList.mapNotNull { mapper.convert(it) },
            )
        } catch (ex: ProtoMappingException) {
            null
        }

    fun parseBreakpointGroup(bytes: ByteArray): Shelf? =
        try {
            val proto = BreakpointsProto.parseFrom(bytes)
            toBreakpointGroup(proto)
        } catch (ex: ProtoMappingException) {
            null
        }
}
