package app.payment.wallet;

public class HceErrorW extends RuntimeException {
}
