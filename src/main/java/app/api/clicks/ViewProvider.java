/*
 * Supplies a ClickListener, the one member this interface declares.
 */
package app.api.clicks;

public interface ViewProvider {
    ClickListener getClickListener();
}
