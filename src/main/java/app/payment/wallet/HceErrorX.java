package app.payment.wallet;

public class HceErrorX extends RuntimeException {
}
