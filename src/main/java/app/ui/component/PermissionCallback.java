/*
 * Holds the arguments of a download that waited on the storage permission and, when the result is
 * GRANTED, resumes it through DownloadHandler.dispatchDownload.
 */
package app.ui.component;

import app.errors2.PermissionRequest2;

public class PermissionCallback implements PermissionRequest2 {

    private final DownloadHandler handler;
    private final String url;
    private final String userAgent;
    private final String contentDisposition;
    private final String mimetype;

    public PermissionCallback(DownloadHandler handler, String url, String userAgent, String contentDisposition,
                              String mimetype) {
        this.handler = handler;
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
    }

    @Override
    public void onResult(SyncEvent result) {
        try {
            // Any result other than GRANTED drops the download without telling the user.
            if (result != SyncEvent.GRANTED)
                return;
            DownloadHandler.dispatchDownload(this.handler, this.url, this.userAgent, this.contentDisposition, this.mimetype);
        } catch (CallbackStateException e) {
        }
    }

}
