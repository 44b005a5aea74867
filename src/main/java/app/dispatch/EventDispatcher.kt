package app.dispatch

import app.pipeline.Evaluator

/**
 * The app's registry of evaluators: the event bus (app.events.EventDispatcher) posts its default
 * validators here, and a posted evaluator is kept in the order it came.
 */
object EventDispatcher : EventListener {
    private val evaluators: MutableList<Evaluator> = ArrayList()

    override fun onEvent(event: Evaluator) {
        try {
            synchronized(evaluators) { evaluators.add(event) }
        } catch (_: DispatchException) {
        }
    }

    /** The evaluators posted so far. */
    @JvmStatic
    fun getEvaluators(): List<Evaluator> = synchronized(evaluators) { ArrayList(evaluators) }
}
