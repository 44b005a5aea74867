/*
 * Adapts the push module's ready callback to a ProfileSyncer: when the module reports ready, the
 * module interface is handed to handleProfileResult together with the success callback, failure
 * callback and tag. All four values are fixed at construction and never reassigned.
 */
package app.cache.core.push.listener;

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import kotlin.jvm.functions.Function1;

public final class PushReadyListener implements PushModuleReadyListener {
    public final ProfileSyncer syncer;
    public final Function1 onSuccess;
    public final String tag;
    public final Function1 onFailure;

    public PushReadyListener(ProfileSyncer syncer, Function1 onSuccess, final String tag, final Function1 onFailure) {
        this.syncer = syncer;
        this.onSuccess = onSuccess;
        this.tag = tag;
        this.onFailure = onFailure;
    }

    @Override
    public final void ready(final PushModuleInterface pmi) {
        // Argument order differs from the constructor's: the tag goes last, after onFailure.
        this.syncer.handleProfileResult(pmi, this.onSuccess, this.onFailure, this.tag);
    }
}
