package m0.b.s0.a.storage;

/** The storage service that the session registers at start (AppSession.initServices). */
public class StorageBridge {
}
