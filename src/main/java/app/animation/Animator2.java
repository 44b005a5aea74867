package app.animation;

import java.util.ArrayList;

/**
 * Base class for animations that notify registered listeners. Cloning copies the listener list.
 */
abstract public class Animator2 implements Cloneable {
    /**
     * Listeners
     */
    public ArrayList<Listener> listeners = null;

    /**
     * <p>An animation listener receives notifications from an animation.</p>
     */
    public static interface Listener {
        /**
         * <p>Notifies the start of the animation.</p>
         *
         * @param animation The started animation.
         */
        void onStart(Animator2 animation);

        /**
         * <p>Notifies the end of the animation.</p>
         *
         * @param animation The animation which reached its end.
         */
        void onEnd(Animator2 animation);

        /**
         * <p>Notifies the repetition of the animation.</p>
         *
         * @param animation The animation which was repeated.
         */
        void onRepeat(Animator2 animation);
    }

    /**
     * Adds a listener to the set of listeners of this animation.
     *
     * @param listener the listener to be added to the current set of listeners for this animation.
     */
    
    public void addListener(Listener listener) {
        // The list is created lazily, so it stays null until the first add. Duplicates and null
        // listeners are accepted.
        try {
            if (listeners == null) {
                listeners = new ArrayList<Listener>();
            }
            listeners.add(listener);
        } catch (InterpolationError ex) {}
        }



    @SuppressWarnings("unchecked")
    @Override
     public Animator2 clone() {
        try {
            // super.clone copies fields shallowly, so the list reference is replaced below to stop
            // a clone from sharing this list.
            final Animator2 anim = (Animator2) super.clone();
            if (this.listeners != null) {
                final ArrayList<Listener> oldListeners = this.listeners;
                // The new list holds the same listener objects; the listeners themselves are not
                // copied.
                anim.listeners = new ArrayList<Listener>();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    anim.listeners.add(oldListeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            // Should never get here.
            throw new AssertionError();
        }
    }
}
