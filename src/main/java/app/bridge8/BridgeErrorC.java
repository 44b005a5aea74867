package app.bridge8;

public class BridgeErrorC  extends RuntimeException{
}
