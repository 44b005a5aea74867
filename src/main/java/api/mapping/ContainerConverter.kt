/*
 * Builds a Catalog2 model from a TrackingProto, taking either raw bytes through decode or an
 * already parsed message through convert. Both paths end in fromProto. It hands each repeated
 * field to one of the three injected element converters and copies the enabled flag and gtmKey
 * across.
 */
package api.mapping

import app.artifact.proto.ActionProto
import app.artifact.proto.EventProto
import app.artifact.proto.ProfileField
import app.artifact.proto.TrackingProto
import app.cache.convert.Converter
import app.model.Catalog2
import app.model.ErrorInfo2
import app.model.Playlist
import app.model.Summary
import content.errors.Decoder

class ContainerConverter(
    val parameterConverter: Converter<ErrorInfo2, ProfileField>,
    val eventConverter: Converter<Playlist, EventProto>,
    val userPropertyConverter: Converter<Summary, ActionProto>,
) : Converter<Catalog2, TrackingProto>, Decoder<Catalog2> {
    override fun convert(proto: TrackingProto): Catalog2? {
        return fromProto(proto)
    }

    fun fromProto(proto: TrackingProto): Catalog2? {
        // Elements whose converter returns null are dropped, so each list can be shorter than the
        // proto's repeated field; an empty field gives an empty list.
        val generalParameters = proto.generalParametersList.mapNotNull { parameterConverter.convert(it) }
        val events = proto.eventsList.mapNotNull { eventConverter.convert(it) }
        val isEnabled = proto.enabled
        val gtmKey = proto.gtmKey
        val userProperties = proto.userPropertiesList.mapNotNull { userPropertyConverter.convert(it) }
        // Names change on the way: enabled becomes flag and gtmKey becomes title.
        return Catalog2(
            items = generalParameters,
            tags = events,
            flag = isEnabled,
            title = gtmKey,
            links = userProperties,
        )
    }

    override fun decode(raw: ByteArray): Catalog2? {
        return parseProto(raw)
    }

    fun parseProto(raw: ByteArray): Catalog2? {
        val proto = TrackingProto.parseFrom(raw)
        return fromProto(proto)
    }
}
