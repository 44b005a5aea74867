package app.sms;

public class SmsInitException extends RuntimeException {
}
