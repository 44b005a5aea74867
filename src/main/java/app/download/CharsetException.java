package app.download;

public class CharsetException
extends RuntimeException {
}
