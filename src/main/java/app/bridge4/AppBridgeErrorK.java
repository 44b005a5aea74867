package app.bridge4;

public class AppBridgeErrorK extends RuntimeException {
}
