package app.events;

public class EventFailure extends RuntimeException {

}
