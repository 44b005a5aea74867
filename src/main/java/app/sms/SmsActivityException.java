package app.sms;

public class SmsActivityException extends RuntimeException {
}
