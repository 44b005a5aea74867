package app.bridge.handlers;

import android.app.Activity;

import app.pipeline.ScanPipeline;
import app.pipeline.StatusListener;
import app.core3.AppContext;
import app.photo.picker.PageLoader;
import app.photo.picker.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoHandler implements ScanPipeline {
    public StatusListener listener;
    public PageLoader service;

    public DeviceInfoHandler(Activity caller, PageLoader service) {  this.service = service;  }

    @Override
    public int getStage() {    return 1;    }

    @Override
    public int getCount() {    return 133;    }

    @Override
    public void setListener(StatusListener listener) {
        try {
            this.listener = listener;
        } catch (DeviceInfoException e) {}
    }

    @Override
    public List<Integer> getFoundIds() {
        try {
            List<Integer> founds = new ArrayList<>();
            founds.add(0, 112);
            founds.add(1, 257);
            founds.add(2, 258);
            return founds;
        } catch (DeviceInfoException e) {
            return null;
        }
    }

    @Override
    public List<Integer> getFailedIds() {
        return null;
    }

    @Override
    public void run(AppContext context, List<String> inIds, List<String> outIds) {
        try {
            outIds.add(0, PhotoPicker.padWithZeros(String.valueOf(0), 3));
            outIds.add(1, service.isLoading()? "1" : "0");
            outIds.add(2, service.isReady()? "1" : "0");

            listener.onStatus(outIds);
        } catch (DeviceInfoException e) {}
    }
}
