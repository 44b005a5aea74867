package app.download;

public class ListException
extends RuntimeException {
}
