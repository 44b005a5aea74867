package app.payment.wallet;

/**
 * Card emulation events that the payment service reports; each carries the response APDU that is
 * returned for it.
 */
public enum EventType {
    /** A command APDU that no channel answered: status word 6F00 (no precise diagnosis). */
    UNHANDLED(new byte[] {(byte) 0x6F, (byte) 0x00});

    private final byte[] response;

    EventType(byte[] response) {
        this.response = response;
    }

    public byte[] getResponse() {
        return response.clone();
    }
}
