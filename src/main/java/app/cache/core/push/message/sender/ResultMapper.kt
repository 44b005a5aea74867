/*
 * Wraps a SenderFactory so that its Identifier becomes an Outcome: Success when validation yields
 * SdkState.ValidCode's code, otherwise Failure carrying the returned code. A caught SenderFailure
 * makes open return null instead.
 */
package app.cache.core.push.message.sender

import app.cache.core.config.SdkState
import app.cache.core.config.source.Outcome
import app.cache.core.push.message.payload.Identifier
import app.cache.core.push.message.sender.factory.SenderFactory
import app.cache.core.push.message.sender.factory.SenderSourceFactory

internal class ResultMapper(
    private val parser: SenderFactory
) : SenderSourceFactory {

    override fun open(list: List<String>): Outcome<Identifier>? {
        return try {
            val identifier = parser.create(list)!!
            val code = validate(identifier)
            // For example, a parsed Identifier("") gets the ErrorFactory code here, so the caller
            // receives Outcome.Failure with that code.
            if (code != SdkState.ValidCode.code()) {
                Outcome.Failure(code)
            } else {
                Outcome.Success(identifier)
            }
        } catch (e: SenderFailure) {
            null
        }
    }

    private fun validate(identifier: Identifier): Int {
        return try {
            // Only emptiness is checked, so a value of whitespace still counts as valid.
            if (identifier.value.isEmpty()) SdkState.ErrorFactory.code() else SdkState.ValidCode.code()
        } catch (e: SenderFailure) {
            0
        }
    }
}
