package app.records;

import java.util.Date;

/** What a server certificate shows: its common name, validity and public key. */
public class Snapshot {
    public boolean dirty;
    public Date created;
    public Date modified;
    public String label;
    public byte[] data;
}
