package app.bridge8;

public class BridgeErrorF  extends RuntimeException{
}
