package app.report

import app.core3.ServiceContainer
import app.payment.wallet.EventType
import app.payment.wallet.MethodRef
import app.payment.wallet.WalletOperation

/**
 * The payment part's events, handed on to the app's event reporter (ServiceContainer's): an event's name,
 * its kind as the category and what it concerns as the label. Nothing is sent while no reporter is set.
 */
object EventReporter {

    fun reportEvent(type: EventType) = send(type.name, EventType::class.java.simpleName, "")

    /** One event for the operation, labelled with all the ids. */
    fun sendBatch(operation: WalletOperation, ids: List<String>?) =
        send(operation.name, WalletOperation::class.java.simpleName, ids.orEmpty().joinToString(","))

    /** One event for each id of the operation. */
    fun sendItems(operation: WalletOperation, ids: List<String>?) =
        ids.orEmpty().forEach { send(operation.name, WalletOperation::class.java.simpleName, it) }

    fun reportError(tag: LogTag, error: Throwable) {
        send(tag.name, LogTag::class.java.simpleName, error.javaClass.name)
        ServiceContainer.getEventReporter()?.reportError(error.javaClass.name)
    }

    fun reportMethodCall(caller: Class<*>, result: MethodRef) =
        send(result.name, caller.simpleName, result.code().toString())

    private fun send(name: String, category: String, label: String) {
        ServiceContainer.getEventReporter()?.reportEvent(name, category, label, false, false, false)
    }
}
