package app.core;

import app.core2.AppSession;

// The application session under the name that some callers use; its members stand in app.core2.AppSession.
public class AppApplication extends AppSession {
}
