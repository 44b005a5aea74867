package app.bridge4;

public class AppBridgeErrorC extends RuntimeException {
}
