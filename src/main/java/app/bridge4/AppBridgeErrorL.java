package app.bridge4;

public class AppBridgeErrorL extends RuntimeException {
}
