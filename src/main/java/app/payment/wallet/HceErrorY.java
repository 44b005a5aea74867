package app.payment.wallet;

public class HceErrorY extends RuntimeException {
}
