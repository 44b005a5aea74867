package api.mapping

import content.errors.Decoder
import app.artifact.proto.ActionProto
import app.artifact.proto.EventRecord
import app.cache.convert.Converter
import app.model.Summary as Action
import app.model.TextCount as TriggerEvent

/**
 * Converts byte arrays and [ActionProto] objects to [Action] objects.
 *
 * @property converter The converter between [TriggerEvent] and [EventRecord] objects.
 */
class ActionConverter(val converter: Converter<TriggerEvent, EventRecord>) : Decoder<Action>, Converter<Action, ActionProto> {

    /**
     * Decodes a byte array into a [Action] object.
     *
     * @param bytes The byte array to decode.
     *
     * @return The decoded [Action] object, or null if the decoding fails.
     */
    override fun decode(bytes: ByteArray): Action? {
        return try {
            parseAction(bytes)
        } catch (e: ActionConverterException) {
            null
        }
    }

    /**
     * Converts a [ActionProto] object to a [Action] object.
     *
     * @param action The [ActionProto] object to convert.
     *
     * @return The converted [Action] object, or null if the conversion fails.
     */
    override fun convert(action: ActionProto): Action? {
        return try {
            action.toActionModel()
        } catch (e: ActionConverterException) {
            null
        }
    }

    /**
     * Converts a [ActionProto] object to a [Action] object.
     *
     * @receiver The [ActionProto] object to convert.
     *
     * @return The converted [Action] object, or null if the conversion fails.
     */
    fun ActionProto.toActionModel(): Action? {
        return try {
            val id = id
            val name = name
            val valueType = valueType
            val value = value
            val description = description
            val triggerEventList = associatedTriggerEventsList.mapNotNull { converter.convert(it) }

            Action(name = name, url = value, title = valueType, items = triggerEventList)
        } catch (e: ActionConverterException) {
            null
        }
    }

    /**
     * Parses a byte array into a [Action] object.
     *
     * @param bytes The byte array to parse.
     *
     * @return The parsed [Action] object, or null if the parsing fails.
     */
    fun parseAction(bytes: ByteArray): Action? {
        return try {
            ActionProto.parseFrom(bytes).toActionModel()
        } catch (e: ActionConverterException) {
            null
        }
    }
}
