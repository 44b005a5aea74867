package app.bridge8;

public class BridgeErrorB  extends RuntimeException{
}
