package app.bridge5;

/** The SMS-sending service that the session registers at start (AppSession.initServices). */
public class SmsSender {
}
