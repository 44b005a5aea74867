package app.core2;

// The application session under the name that some callers use; its members stand in AppSession.
public class AppApplication extends AppSession {
}
