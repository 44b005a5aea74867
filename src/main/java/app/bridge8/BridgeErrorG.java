package app.bridge8;

public class BridgeErrorG  extends RuntimeException{
}
