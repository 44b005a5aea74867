/*
 * Single-method hook called when a DelayedAction's delay has elapsed.
 */
package app.timer;

public interface Callback {
	public void onFire();
}
