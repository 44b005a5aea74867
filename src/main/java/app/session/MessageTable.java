package app.session;

import app.remote3.StubChannel;

// Turns a server's message code into the app's: the stub channel carries no table, so each code stands for itself.
public class MessageTable {
    public StubChannel storage;

    public MessageTable(StubChannel stubChannel) {
        this.storage = stubChannel;
    }

    public int resolveCode(int code) {
        return code;
    }
}
