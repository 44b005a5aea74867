package app.session;

import app.remote3.PlainSession;

// The session's timers, kept in their channel: a reopened session starts them again from 0.
public class Placeholder {
    public PlainSession storage;

    public Placeholder(PlainSession plainSession) {
        this.storage = plainSession;
    }

    public void reset() {
        for (Integer key : storage.getIntKeys()) {
            storage.setValueAt(key, "0");
        }
    }
}
