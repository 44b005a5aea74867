package app.bridge8;

public class BridgeErrorA extends  RuntimeException{
}
