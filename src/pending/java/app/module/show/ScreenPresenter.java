/*
 * Builds the page-display chain for one activity. create feeds a JsonAccessor into a PageLoader,
 * pairs that loader with a ResultValidator in a PageRepository, and builds a PageView from the
 * activity and an ActivityRequestFactory. It then returns a RequestHandler that receives the
 * repository and the same view twice. Each create call builds a fresh set of objects, and the held
 * activity is the only state they share.
 */
package app.module.show;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.activity.ActivityRequestFactory;
import app.callback.queue.RequestHandler;
import app.codec2.JsonAccessor;
import app.core.provider.Provider;
import app.core.provider.Submitter;
import app.core.view.ResultValidator;
import app.net.cache.PageLoader;
import app.net.cache.PageRepository;
import app.net.parse.ParsedPage;
import app.net.sync.PageView;

public final class ScreenPresenter implements Provider<Function1<? super ParsedPage, Unit>> {

    public final Activity activity;

    public ScreenPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Submitter<Function1<? super ParsedPage, Unit>> create() {
        try {
            JsonAccessor accessor = new JsonAccessor();
            ResultValidator validator = new ResultValidator();
            ActivityRequestFactory factory = new ActivityRequestFactory();
            PageLoader parser = new PageLoader(accessor);
            PageRepository resolver = new PageRepository(parser, validator);
            PageView presenter = new PageView(activity, factory);
            RequestHandler handler = new RequestHandler(resolver, presenter, presenter);

            return handler;
        } catch (ShowFailure failure) {
            // A ShowFailure thrown while the chain is being built makes create return null instead
            // of a submitter.
            return null;
        }
    }
}
