/*
 * Builds the command and channel objects requested through FeatureSet, creating a new instance on
 * every call and returning null when the bridge is unusable. BridgeBase holds the shared state.
 * Most builders call checkAvailable, which may run BridgeBase.configure with the application
 * context captured at construction. callbackHandler and resetHandler call configure every time and
 * never check. statusHandler and secureChannel test isBlocked without trying to reconfigure. Any
 * FactoryException becomes null or false, so callers have to handle a null result.
 */
package app.bridge3;

import android.app.Activity;
import android.content.Context;
import app.bridge.enroll.error.EnrollErrorHandler;
import app.bridge.enroll.error.EnrollFailureHandler;
import app.bridge.replenish.callback.ReplenishErrorHandler;
import app.bridge.replenish.callback.ReplenishHandler;
import app.bridge.replenish.callback.ReplenishListHandler;
import app.payment.enroll.EnrollTrigger;
import app.payment.error.PaymentErrorHandler;
import app.payment.error.PaymentFailureHandler;
import app.payment.error.PaymentGateHandler;
import app.payment.error.PaymentRetryHandler;
import app.payment.wallet.Command;
import app.payment.wallet.FeatureSet;
import app.payment.wallet.SecureChannel;
import decoder.StringTableG;
import decoder.StringTableJ;

public class ServiceFactory implements FeatureSet {
    /**
     * Application context taken from the activity, so this object holds no reference to the
     * activity and configure receives a longer-lived context.
     */
    public Context appContext;

    public ServiceFactory(Activity activity) {
        // A null activity throws NullPointerException here, before any bridge call.
        this.appContext = activity.getApplicationContext();
    }

    // Reconfigures once when blocked and reports whether the bridge is usable.
    public final boolean checkAvailable() {
        try {
            // Fast path: an unblocked bridge counts as usable without touching configure.
            if (!BridgeBase.isBlocked()) {
                return true;
            }
            // The second argument false matches every configure call in this class; the blocked
            // state is read again afterwards, so a configure that leaves it set still yields
            // false.
            BridgeBase.configure(this.appContext, false);
            return !BridgeBase.isBlocked();
        } catch (FactoryException unused) {
            // A FactoryException from isBlocked or configure is reported as unavailable rather
            // than propagated.
            return false;
        }
    }

    /**
     * Pattern for the gated builders below: requesting a handler may reconfigure a blocked bridge
     * as a side effect, and null comes back if the bridge stays blocked.
     */
    @Override
    public Command limitHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new LimitHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Configures on every call, blocked or not, and returns a CallbackHandler without checking the
     * outcome; that handler passes itself to BridgeBase.executeCallback when executed.
     */
    @Override
    public Command callbackHandler() {
        try {
            BridgeBase.configure(this.appContext, false);
            return new CallbackHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated like limitHandler; each call yields a fresh ConfirmHandler with no listener set.
     */
    @Override
    public Command confirmHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ConfirmHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * EnrollTrigger comes from app.payment.enroll but goes through the same bridge check as the
     * handlers in this package.
     */
    @Override
    public Command enrollTrigger() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new EnrollTrigger();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Returns null rather than throwing when the bridge cannot be unblocked.
     */
    @Override
    public Command channelHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ChannelHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Same unconditional configure as callbackHandler; the ResetHandler built here passes itself
     * to BridgeBase.executeReset when executed.
     */
    @Override
    public Command resetHandler() {
        try {
            BridgeBase.configure(this.appContext, false);
            return new ResetHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * PinHandler is constructed only after checkAvailable returns true.
     */
    @Override
    public Command pinHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new PinHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for ValueHandler; a null result means the bridge stayed blocked.
     */
    @Override
    public Command valueHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ValueHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * The TextHandler built here sends text results as a second notify argument next to the OK
     * code.
     */
    @Override
    public Command textHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new TextHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder; a null result means checkAvailable still saw the bridge blocked after
     * configure.
     */
    @Override
    public Command replyHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ReplyHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for TokenHandler, separate from tokenListHandler below.
     */
    @Override
    public Command tokenHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new TokenHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Distinct from processHandler further down: each overrides its own FeatureSet method and
     * builds a different class.
     */
    @Override
    public Command proccessHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ProccessHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Computed from StringTableG on each call rather than stored; it performs no availability
     * check and no configure.
     */
    @Override
    public String getServiceName() {
        int seed = StringTableG.seed();
        return StringTableG.decode(11, 5,
                seed * 3 % seed != 0 ? StringTableJ.decode("", 107, 108) : "");
    }

    /**
     * The VerifyHandler built here reports a verification as the OK code plus a "1"/"0" flag and
     * two strings.
     */
    @Override
    public Command verifyHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new VerifyHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for TokenListHandler; each call runs checkAvailable again.
     */
    @Override
    public Command tokenListHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new TokenListHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for TimeoutHandler.
     */
    @Override
    public Command timeoutHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new TimeoutHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for LookupHandler.
     */
    @Override
    public Command lookupHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new LookupHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Tests isBlocked only, with no configure attempt, so a blocked bridge stays blocked and null
     * is returned; the StatusHandler reads BridgeBase.currentStatus each time it is executed.
     */
    @Override
    public Command statusHandler() {
        try {
            if (BridgeBase.isBlocked()) {
                return null;
            }
            return new StatusHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * The MessageHandler built here replaces a null message with an empty string.
     */
    @Override
    public Command messageHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new MessageHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for EditResult.
     */
    @Override
    public Command editResult() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new EditResult();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for OffsetView.
     */
    @Override
    public Command offsetView() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new OffsetView();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for ExchangeHandler.
     */
    @Override
    public Command exchangeHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ExchangeHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Same direct isBlocked test as statusHandler; the ByteResultHandler returned still checks for
     * the READY mode on each encrypt.
     */
    @Override
    public SecureChannel secureChannel() {
        try {
            if (BridgeBase.isBlocked()) {
                return null;
            }
            return new ByteResultHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * EnrollErrorHandler and EnrollFailureHandler come from app.bridge.enroll.error and use the
     * usual gate.
     */
    @Override
    public Command enrollErrorHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new EnrollErrorHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    @Override
    public Command enrollFailureHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new EnrollFailureHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * Gated builder for ProcessHandler.
     */
    @Override
    public Command processHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ProcessHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * The four payment builders from app.payment.error each run checkAvailable separately, so
     * requesting all four while blocked may call configure up to four times.
     */
    @Override
    public Command paymentGateHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new PaymentGateHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    @Override
    public Command paymentErrorHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new PaymentErrorHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    @Override
    public Command paymentFailureHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new PaymentFailureHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    @Override
    public Command paymentRetryHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new PaymentRetryHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    /**
     * The three replenish builders from app.bridge.replenish.callback use the same gate, each
     * returning null when the bridge stays blocked.
     */
    @Override
    public Command replenishHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ReplenishHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    @Override
    public Command replenishErrorHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ReplenishErrorHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }

    @Override
    public Command replenishListHandler() {
        try {
            if (!checkAvailable()) {
                return null;
            }
            return new ReplenishListHandler();
        } catch (FactoryException unused) {
            return null;
        }
    }
}
