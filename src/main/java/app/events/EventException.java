package app.events;

public class EventException extends RuntimeException {

}
