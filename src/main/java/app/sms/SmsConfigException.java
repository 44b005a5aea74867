package app.sms;

public class SmsConfigException extends RuntimeException {
}
