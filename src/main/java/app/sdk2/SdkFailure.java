package app.sdk2;

public class SdkFailure extends RuntimeException {
}
