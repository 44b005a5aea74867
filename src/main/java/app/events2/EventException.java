package app.events2;

public class EventException extends RuntimeException {}
