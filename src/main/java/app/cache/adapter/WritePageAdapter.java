package app.cache.adapter;

import android.app.Activity;

import app.auth.FingerprintAuth;
import app.cache.store.PageCache;

import java.util.List;

/**
 * The fingerprint module's store step, which FingerprintAuth registers: as the unlock step, it asks for the
 * fingerprint (title and description in inputs 0 and 1); once recognised, it keeps input 2 as the value that the
 * fingerprint unlocks, in PageCache.
 */
public class WritePageAdapter extends ReadPageAdapter {

    public WritePageAdapter(Activity activity, FingerprintAuth auth) {
        super(activity, auth);
    }

    @Override
    public int getStage() {
        return 2;
    }

    @Override
    protected void recognised(List<String> inIds) {
        if (inIds.size() > 2) {
            PageCache.getInstance().storeValue(inIds.get(2));
        }
    }
}
