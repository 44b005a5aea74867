/*
 * Resolves strings and ids by field name and supplies the underlying View.
 */
package app.views.resolve;

import android.view.View;

public interface ViewResolver {
    String resolveString(String field);
    View getView();
    Integer resolveId(String field);
}
