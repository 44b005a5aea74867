package app.bridge8;

public class BridgeErrorE  extends RuntimeException{
}
