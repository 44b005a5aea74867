package app.events;

public class EventTimeout extends RuntimeException {

}
