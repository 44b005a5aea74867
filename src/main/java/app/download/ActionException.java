package app.download;

public class ActionException
extends RuntimeException {
}
