package app.codes;

import app.download.DownloadSession;

public abstract class Resource {

    public static void release(DownloadSession session) {
    }

    public abstract int size();

    @Override
    public abstract void finalize();
}
