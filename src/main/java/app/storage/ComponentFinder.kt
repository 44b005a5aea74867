/*
 * Returns the first registry item that is a PageFragment matching the given matcher, or null when
 * none does.
 */
package app.storage

import app.bridge8.ItemRegistry
import app.ui.component.ComponentBase

class ComponentFinder(val source: ItemRegistry, val matcher: PageFragment.Matcher) {

    fun findFirst(): ComponentBase? {
        return source.getAllItems().filter { it is PageFragment && it.matches(matcher) }.firstOrNull()
    }
}
