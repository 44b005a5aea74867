package app.sms.retriever;

public class SmsRetrieverException extends RuntimeException {
}
