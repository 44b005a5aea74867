package app.bridge.handlers;

import android.app.Activity;

import app.pipeline.ScanPipeline;
import app.pipeline.StatusListener;
import app.core3.AppContext;
import app.core3.ServiceContainer;
import app.photo.picker.LoadCallback;
import app.photo.picker.PageLoader;

import java.util.ArrayList;
import java.util.List;

public class SessionHandler implements ScanPipeline {
    public PageLoader service;
    public StatusListener listener;

    public SessionHandler(Activity caller, PageLoader service) {
        this.service = service;
    }

    public static StatusListener getListener(SessionHandler handler) {
        return handler.listener;
    }

    @Override
    public int getCount() {
        return 133;
    }

    @Override
    public int getStage() {
        return 3;
    }

    @Override
    public void setListener(StatusListener listener) {
        try {
            this.listener = listener;
        } catch (HandlerCallException e) {}
    }

    @Override
    public List<Integer> getFoundIds() {
        return null;
    }

    @Override
    public List<Integer> getFailedIds() {
        try {
            List<Integer> fakeIds = new ArrayList<>();
            fakeIds.add(0, 0x184);
            fakeIds.add(1, 0x17c);
            return fakeIds;
        } catch (HandlerCallException e) {
            return null;
        }
    }

    @Override
    public void run(AppContext context, List<String> inIds, List<String> outIds) {
        try {
            String storeId = ServiceContainer.getInstance().resolve(context, inIds.get(0));
            String sessionId = ServiceContainer.getInstance().resolve(context, inIds.get(1));

            service.preload(sessionId, storeId, new LoadCallback() {
                @Override
                public void onSuccess() {
                    try {
                        SessionHandler.getListener(SessionHandler.this).onStatus(outIds);
                    } catch (HandlerCallException e) {}
                }

                @Override
                public void onError(int progress) {
                    try {
                        SessionHandler.getListener(SessionHandler.this).onProgress(progress);
                    } catch (HandlerCallException e) {}
                }
            });
        } catch (HandlerCallException e) {}
    }
}
