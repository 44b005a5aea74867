package app.bridge8;

public class BridgeErrorD extends RuntimeException{
}
