/*
 * Callback contract with two no-argument hooks, onStart and onEnd, that a listener implements.
 */
package m0.b.animation;

public interface AnimationListener {
	void onStart();
	void onEnd();
}
