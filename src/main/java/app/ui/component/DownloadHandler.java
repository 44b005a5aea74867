/*
 * Receives download requests from the HTML area's WebView and hands them to the system
 * DownloadManager. onDownloadStart first needs external storage to be mounted. It then either
 * starts the download at once or, when the storage permission is missing, requests it with a
 * PermissionCallback that later re-enters through dispatchDownload. startDownload either sends
 * URLs with one fixed ending to the app session, or builds a DownloadManager request that carries
 * the page's cookies and user agent, saves into the public Downloads folder and shows a toast
 * naming the guessed file.
 */
package app.ui.component;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.util.Locale;

import app.bridge8.PermissionHelper;
import app.codec.LogLevel;
import app.core2.AppSession;
import app.decoders.StringDecoderE;
import app.events.EventDispatcher;
import app.strings.StringHelper;
import app.tables.StringDecoder;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.tables.StringTableM;

/**
 * Keeps only the owning HtmlAreaView, which supplies the activity, context and storage checks; no
 * per-download state is held between calls, so each download is described entirely by its
 * arguments.
 */
public class DownloadHandler implements DownloadListener {

    private final HtmlAreaView htmlArea;

    public DownloadHandler(HtmlAreaView htmlArea) {
        this.htmlArea = htmlArea;
    }

    /**
     * Static entry used by PermissionCallback once the permission is granted; it skips the storage
     * checks made in onDownloadStart and swallows ConfigStateException, so a failed retry ends
     * without any message.
     */
    public static void dispatchDownload(DownloadHandler handler, String url, String userAgent, String contentDisposition, String mimeType) {
        try {
            handler.startDownload(url, userAgent, contentDisposition, mimeType);
        } catch (ConfigStateException e) {
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            // When external storage is not mounted the download is dropped without telling the
            // user.
            if (HtmlAreaView.canAccessExternalStorage(this.htmlArea)) {
                if (HtmlAreaView.isStoragePermissionGranted(this.htmlArea)) {
                    this.startDownload(url, userAgent, contentDisposition, mimetype);
                } else {
                    // The permission is requested only when AppSession.hasPermission returns true
                    // for the name from the string table; otherwise the download is dropped here.
                    // The arguments travel inside the callback because the user's answer arrives
                    // later.
                    int key = StringTableG.key();
                    if (AppSession.getInstance().hasPermission(StringTableG.decode(54, 4,
                            key * 5 % key != 0 ? StringTableM.decode(114, 71, "") : ""))) {
                        PermissionCallback callback = new PermissionCallback(this, url, userAgent, contentDisposition, mimetype);
                        key = StringTableG.key();
                        // The callback carries the pending download, so the download resumes from
                        // the callback rather than from this method.
                        PermissionHelper.requestPermissions(this.htmlArea.getActivity(), callback, -1,
                                new String[] { StringTableG.decode(83, 6,
                                        key * 2 % key == 0 ? "" : StringDecoder.decode("", 31, 63)) });
                    }
                }
            }
        } catch (ConfigStateException e) {
        }
    }

    public final void startDownload(String url, String userAgent, String contentDisposition, String mimeType) {

        // Lower-casing with the fixed English locale keeps the suffix test stable on devices whose
        // default locale changes letter case, such as the Turkish dotted i.
        String lowerCaseURL = url.toLowerCase(Locale.ENGLISH);
        int key = StringTableG.key();
        if (lowerCaseURL.endsWith(StringTableG.decode(106, 2, key * 3 % key == 0 ? "" : StringTableJ.decode("", 15, 53)))) {
            key = StringTableG.key();
            // URLs with this ending are not downloaded; the session receives a prefixed form of
            // the URL instead and the method returns.
            AppSession.getInstance().attach(this.htmlArea.getContext(),
                    StringTableG.decode(104, 5, key * 4 % key == 0 ? "" : StringTableJ.decode("", 95, 83)) + url);
            return;
        }

        DownloadManager.Request request = null;
        try {
            // The DownloadManager.Request constructor throws IllegalArgumentException for URLs
            // that are not HTTP or HTTPS; that case is logged and the download is abandoned.
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (IllegalArgumentException e) {
            EventDispatcher.INSTANCE.logError(e, LogLevel.ERROR);
        }

        if (request == null)
            return;

        request.setMimeType(mimeType);
        // getCookie can return null when the WebView holds no cookies for the URL; that value is
        // still passed as the header value.
        String cookies = CookieManager.getInstance().getCookie(url);
        key = StringTableG.key();
        request.addRequestHeader(StringTableG.decode(125, 4, key * 5 % key != 0 ? StringHelper.decode("", 21) : ""), cookies);
        key = StringTableG.key();
        request.addRequestHeader(StringTableG.decode(56, 4, key * 2 % key == 0 ? "" : StringTableM.decode(80, 125, "")), userAgent);
        key = StringTableG.key();
        request.setDescription(
                StringTableG.decode(109, 5, key * 5 % key == 0 ? "" : StringTableJ.decode("", 97, 20))
                        + URLUtil.guessFileName(url, contentDisposition, mimeType));
        // guessFileName is called with the same three inputs each time, so the description, title,
        // destination file and toast text all name the same file.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        // The system notification is shown while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType));

        key = StringTableG.key();
        DownloadManager dManager = (DownloadManager) this.htmlArea.getActivity()
                .getSystemService(StringTableG.decode(70, 1, key * 3 % key == 0 ? "" : StringDecoderE.decode("", 24, 5)));
        // The id returned by enqueue is not kept, so progress is reported only through the system
        // notification.
        dManager.enqueue(request);
        key = StringTableG.key();
        Toast.makeText(this.htmlArea.getActivity().getApplicationContext(),
                StringTableG.decode(45, 5, key * 5 % key == 0 ? "" : StringTableG.decode(18, 97, ""))
                        + URLUtil.guessFileName(url, contentDisposition, mimeType),
                Toast.LENGTH_LONG).show();
    }

}
