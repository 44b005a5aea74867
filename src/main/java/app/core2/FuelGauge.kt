package app.core2

import app.core2.ui.ProviderOutcome

/** The focus providers of the screen; snapshot hands out a copy of them. */
object FuelGauge {
    @JvmField
    val providers: MutableList<ProviderOutcome> = ArrayList()

    @JvmStatic
    fun snapshot(): List<ProviderOutcome> = providers.toList()
}
