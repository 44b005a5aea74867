package app.bridge5;

public class BridgeException extends RuntimeException {

}
