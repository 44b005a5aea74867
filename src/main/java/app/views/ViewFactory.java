/*
 * Creates a View for a context, using a ViewResolver for strings, ids and views.
 */
package app.views;

import android.view.View;

import app.core3.AppContext;
import app.views.resolve.ViewResolver;

public interface ViewFactory {
    View createView(AppContext appContext, ViewResolver resolver);
}
