/*
 * Listener that a mask notifies when its cursor is reset and when its input changes.
 */
package app.mask;

public interface MaskListener {
	public void onReset();
	public void onChange();
}
