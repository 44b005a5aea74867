/*
 * Turns a list of strings into an Identifier made from its first element, returning null when a
 * SenderException is caught.
 */
package app.cache.core.push.message.sender

import app.cache.core.push.message.payload.Identifier
import app.cache.core.push.message.sender.factory.SenderFactory

class IdentifierParser : SenderFactory {

    override fun create(list: List<String>): Identifier? {
        return try {
            toIdentifier(list)
        } catch (e: SenderException) {
            null
        }
    }

    private fun toIdentifier(list: List<String>): Identifier {
        // Only the first element is used; any further elements are ignored.
        return Identifier(list[0])
    }
}
