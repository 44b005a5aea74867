package app.core2;

// A configured module as a touch listener: the screen hands it each touch (TouchListener.dispatchTouch).
public interface Session extends TouchListener {
}
