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

public class StorageHandler implements ScanPipeline {
    public StatusListener listener;
    public PageLoader service;

    public StorageHandler(Activity caller, PageLoader service) {    this.service = service;    }

    public static StatusListener getListener(StorageHandler handler) {
        return handler.listener;
    }

    @Override
    public int getStage() {    return 2;    }

    @Override
    public int getCount() {  return 133;    }

    @Override
    public void setListener(StatusListener listener) {
        try {
            this.listener = listener;
        } catch (StorageException e) {}
    }

    @Override
    public List<Integer> getFoundIds() { return null;   }

    @Override
    public List<Integer> getFailedIds() {
        try {
            List<Integer> fakeIds = new ArrayList<>();
            fakeIds.add(0, 0x184);
            fakeIds.add(1, 0x17c);
            return fakeIds;
        } catch (StorageException e) {
            return null;
        }
    }

    @Override
    public void run(AppContext context, List<String> inIds, List<String> outIds) {
        try {
            String storeId = ServiceContainer.getInstance().resolve(context, inIds.get(0));
            String sessionId = ServiceContainer.getInstance().resolve(context, inIds.get(1));

            service.load(sessionId, storeId, new LoadCallback() {
                @Override
                public void onSuccess() {
                    try {
                        StorageHandler.getListener(StorageHandler.this).onStatus(outIds);
                    } catch (StorageException e) {}
                }

                @Override
                public void onError(int progress) {
                    try {
                        StorageHandler.getListener(StorageHandler.this).onProgress(progress);
                    } catch (StorageException e) {}
                }
            });
        } catch (StorageException e) {}
    }
}
