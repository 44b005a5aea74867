package app.ui.state;

import android.view.View;

import app.ui.widget.IconView;

/**
 * Determines the {@link StateKind} of a View from its class.
 */
public final class StateResolver {
    /** Shared instance of this resolver. */
    public static final StateResolver instance = new StateResolver();

    /**
     * Resolves the state key of a given View based on its class:
     * {@link StateKind#ICON} for an {@link IconView}, {@link StateKind#DEFAULT} otherwise.
     *
     * @param view The View to resolve.
     * @return The state key string, or {@code null} if a {@link ReadException} occurs.
     */
    public String resolve(View view) {
        try {
            return (view instanceof IconView ? StateKind.ICON : StateKind.DEFAULT).getKey();
        } catch (ReadException e) {
            return null;
        }
    }

    /**
     * Resolves a {@link StateKind} from a given key.
     *
     * @param key The string key associated with a state.
     * @return The corresponding {@link StateKind}, {@link StateKind#DEFAULT}
     *         if none matches, or {@code null} if a {@link ReadException} occurs.
     */
    public StateKind from(String key) {
        try {
            StateKind kind = StateKind.BY_KEY.fromKey(key);
            return kind != null ? kind : StateKind.DEFAULT;
        } catch (ReadException e) {
            return null;
        }
    }

    /**
     * Resolves the {@link StateKind} of a View.
     *
     * @param view The View to resolve.
     * @return The matching {@link StateKind}, or {@code null} if a {@link ReadException} occurs.
     */
    public StateKind resolveKind(View view) {
        try {
            return from(resolve(view));
        } catch (ReadException e) {
            return null;
        }
    }
}
