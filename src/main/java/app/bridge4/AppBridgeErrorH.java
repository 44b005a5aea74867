package app.bridge4;

public class AppBridgeErrorH extends RuntimeException {
}
