package app.module.show;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.activity.ActivityRequestFactory;
import app.codec2.JsonAccessor;
import app.controller.handler.RequestHandler;
import app.controller.model.LabelPair;
import app.core.provider.Provider;
import app.core.provider.Submitter;
import app.core.view.ResultValidator;
import app.module.resume.ActivityPresenter;
import app.module.stop.QueryParser;
import app.module.stop.QueryResolver;

public final class ScreenPresenter implements Provider<Function1<? super LabelPair, Unit>> {

    public final Activity activity;

    public ScreenPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Submitter<Function1<? super LabelPair, Unit>> create() {
        try {
            JsonAccessor accessor = new JsonAccessor();
            ResultValidator validator = new ResultValidator();
            ActivityRequestFactory factory = new ActivityRequestFactory();
            QueryParser parser = new QueryParser(accessor);
            QueryResolver resolver = new QueryResolver(parser, validator);
            ActivityPresenter presenter = new ActivityPresenter(activity, factory);
            RequestHandler handler = new RequestHandler(resolver, presenter, presenter);

            return handler;
        } catch (ShowFailure failure) {
            return null;
        }
    }
}
