package app.download;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.records.HttpTransport;
import app.records.Option;
import app.records.TransportListener;

import glyphs.GlyphStrings;
import strings.ReplyStrings;

public final class ReceiveHandler
implements TransportListener {
    public static final Charset charset;
    public app.configuration.ConfigurationPage context;
    public DownloadSession session;

    static {
        // Assigned through a local so the final field is set exactly once.
        Charset decoder = null;
        try {
            int seed = ReplyStrings.seed();
            decoder = Charset.forName(ReplyStrings.decode(93, 3, seed * 4 % seed == 0 ? "" : GlyphStrings.decode(114, "")));
        } catch (CharsetException charsetException) {
        }
        charset = decoder;
    }

    public ReceiveHandler(app.configuration.ConfigurationPage configurationPage, DownloadSession downloadSession) {
        this.context = configurationPage;
        this.session = downloadSession;
    }

    @Override
    public final void onResponse(HttpTransport httpTransport, Option option, ByteBuffer byteBuffer) {
        try {
            StringBuffer stringBuffer = new StringBuffer().append(charset.decode(byteBuffer));
            this.session.handleReply(this.context, option, stringBuffer);
            return;
        }
        catch (CharsetException charsetException) {
        }
    }

    @Override
    public final void onProgress(HttpTransport httpTransport, float f2, int n, int n2) {
    }

    @Override
    public final void onError(HttpTransport httpTransport, Option option, TransportListener.TransportError transportError, String string) {
        try {
            this.session.sendTypedCommand(transportError, string);
            return;
        }
        catch (CharsetException charsetException) {
        }
    }
}
