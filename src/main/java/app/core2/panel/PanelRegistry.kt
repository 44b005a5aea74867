package app.core2.panel

import app.core2.ui.DialogPanel

/** The panels shown over the screen, by name. */
class PanelRegistry private constructor() {
    val panels: MutableMap<String, DialogPanel> = LinkedHashMap()

    companion object {
        private val instance = PanelRegistry()

        @JvmStatic
        fun getInstance(): PanelRegistry = instance
    }
}
