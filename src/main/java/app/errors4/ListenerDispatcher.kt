/*
 * Forwards each click, in list order, to every focus listener in the list, passing the same
 * element and view.
 */
package app.errors4

import android.view.View
import app.api.clicks.ClickListener
import app.api.clicks.FocusListener

class ListenerDispatcher : ClickListener {

    val listeners: List<FocusListener> = ArrayList<FocusListener>()

    override fun onClick(element: String, sender: View) {
        for (listener in listeners) {
            listener.onFocus(element, sender)
        }
    }
}
