package app.core.wallet;

import app.payment.wallet.SecureChannel;

// The secure channel that answers the card reader's commands while a payment runs; none between payments.
public final class ChannelHolder {
    private static volatile SecureChannel channel;

    public static SecureChannel getChannel() {
        return channel;
    }

    public static void setChannel(SecureChannel current) {
        channel = current;
    }
}
