package app.bridge4;

public class AppBridgeErrorF extends RuntimeException {
}
