/*
 * Waits for the push module to report ready, then passes a stored map and the module to
 * MarketingPushHandler.handlePushMessage.
 */
package app.cache.core.auth.session;

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.Map;

public final class SessionListener implements PushModuleReadyListener {
    /**
     * Raw map set once at construction and read only in ready.
     */
    public final Map data;

    public SessionListener(Map data) {
        this.data = data;
    }

    @Override
    public final void ready(final PushModuleInterface pmi) {
        MarketingPushHandler.handlePushMessage(this.data, pmi);
    }
}
