package app.sms;

public class SmsIntentException extends RuntimeException {
}
