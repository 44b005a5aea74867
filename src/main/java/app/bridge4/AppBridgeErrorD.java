package app.bridge4;

public class AppBridgeErrorD extends RuntimeException {
}
