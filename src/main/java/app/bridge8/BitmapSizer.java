package app.bridge8;

import android.graphics.BitmapFactory;

import app.api.ImageSizer;
import app.bitmap.cache.SessionManager;

public class BitmapSizer implements ImageSizer {
    public static final BitmapSizer INSTANCE=new BitmapSizer();
    public static BitmapSizer getInstance() {return INSTANCE;}
    @Override
    public int getMaxWidth() {
        return ViewMetrics.updateScreenHeight();
    }

    @Override
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        try {
            return SessionManager.calculateInSampleSize(options,reqWidth,reqHeight);
        } catch (BridgeErrorC ignored) {
            return 0;
        }
    }

    @Override
    public int getMaxHeight() {
        return ViewMetrics.getBaseWidth();
    }
}
