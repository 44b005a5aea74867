package app.bridge5;

/** The type factory that the session registers at start (AppSession.initServices). */
public class TypeFactory {
}
