package app.remote3;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The channels of the session's store (app.session.Session), each kept under its name: the session takes each of its
 * caches' channels from here by name, and closes them all (or only the primary ones) when it saves. It is made with
 * the version that the store was saved under and the version that runs.
 *
 * Which kind of channel each name stands for, and the table that each opens, are hidden strings here (all "" in this
 * build), so no name opens a channel: getChannel gives null for each name, and getChannels enumerates none.
 */
public class ChannelRegistry {

    public final int storedVersion;
    public final int currentVersion;
    public final Hashtable<String, ChannelHandle> channels = new Hashtable<String, ChannelHandle>();

    public ChannelRegistry(final int storedVersion, final int currentVersion) {
        this.storedVersion = storedVersion;
        this.currentVersion = currentVersion;
    }

    /** The channel opened under the name, or null. */
    public ChannelHandle getChannel(final String name) {
        return channels.get(name);
    }

    public Enumeration<ChannelHandle> getChannels() {
        return channels.elements();
    }
}
