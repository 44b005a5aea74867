package app.bridge5;

/** The configuration syncer that the session registers at start (AppSession.initServices). */
public class ConfigSyncer {
}
