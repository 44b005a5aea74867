package app.core2;

// A configured module as a touch listener: the screen hands it each touch (TouchListener.dispatchTouch), and the
// activity asks it first (app.core.Session.handleTouch).
public interface Session extends TouchListener, app.core.Session {
}
