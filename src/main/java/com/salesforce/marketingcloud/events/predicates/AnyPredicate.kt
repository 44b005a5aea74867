/*
 * Combines predicates as a logical OR. evaluate stops at the first predicate whose evaluateAndLog
 * returns true. It returns false when none does, when there are no predicates, or when an
 * EvaluationException is thrown.
 */
package com.salesforce.marketingcloud.events.predicates

import app.strings.StringHelper
import strings.StringTableA

class AnyPredicate(vararg
val predicates: Predicate
) : Predicate() {

    override fun evaluate(): Boolean =
        try {
            predicates.firstOrNull {
                it.evaluateAndLog()
            } != null
        } catch (e: EvaluationException) {
            false
        }

    override fun describe(): String {
        val seed = StringTableA.seed()
        return StringTableA.decode(2, 98, if (seed * 3 % seed != 0) StringHelper.decode("", 99) else "")
    }
}
