package app.bitmap.cache;

import app.archive.RandomSource;
import app.events.EventDispatcher;
import charcodec.KeyedDecoder;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import app.codec.LogLevel;
import stringcodec.StringTableA;
import stringcodec.StringTableM;

/**
 * Pool of server sessions on random ports.
 */
public class PortPool {
    public static PortPool instance;
    public final Vector<Integer> usedPorts = new Vector<>();
    public final Hashtable<String, fi.iki.elonen.SimpleWebServer> sessions = new Hashtable<>();

    public static PortPool getInstance() {
        try {
            if (instance == null) {
                instance = new PortPool();
            }

            return instance;
        } catch (PortException e) {
            return null;
        }
    }

    /**
     * Opens a new session on a random port for the given path.
     * An existing session for this path is reused or closed and replaced.
     *
     * @param apkPath The path of the file to serve
     * @return The formatted address of the session, or null if it could not be started
     */
    public String open(String apkPath, boolean isAuthEnabled) {
        // Check if session already exists
        fi.iki.elonen.NanoHTTPD existingSession = sessions.get(apkPath);
        if (existingSession != null) {
            String host = existingSession.getHostname();
            boolean reuse;
            if (isAuthEnabled) {
                int seed = StringTableA.seed();
                reuse = host.equals(StringTableA.decode(3, 20, seed * 3 % seed == 0 ? "" : KeyedDecoder.decode("", 110)));
            } else {
                reuse = host == null;
            }
            if (!reuse) {
                usedPorts.remove(Integer.valueOf(existingSession.getListeningPort()));
                existingSession.stop();
                sessions.remove(apkPath);
            } else {
                // Return existing session info
                int seed = StringTableA.seed();
                String getUrl = StringTableA.decode(4, 106, seed * 4 % seed == 0 ? "" : StringTableM.decode(63, 60, ""));
                return String.format(getUrl, existingSession.getListeningPort());
            }
        }

        String host;
        if (isAuthEnabled) {
            int seed = StringTableA.seed();
            host = StringTableA.decode(3, 113, seed * 3 % seed != 0 ? StringTableA.decode(125, 97, "") : "");
        } else {
            host = null;
        }

        // Create new session
        int port = nextPort();
        fi.iki.elonen.SimpleWebServer session = new fi.iki.elonen.SimpleWebServer(host, port, new File(apkPath), true);
        try {
            session.start();
        } catch (IOException e) {
            EventDispatcher.instance.log(e, LogLevel.WARNING);
            return null;
        }

        sessions.put(apkPath, session);
        int seed = StringTableA.seed();
        String getUrlFormat = StringTableA.decode(3, 22, seed * 2 % seed == 0 ? "" : KeyedDecoder.decode("", 105));
        return String.format(getUrlFormat, session.getListeningPort());
    }

    /**
     * Gets a random unused port in range 20000-29999.
     */
    public final int nextPort() {
        try {
            int port;
            do {
                port = RandomSource.getInstance().nextIntBelow(10000) + 20000;
            } while (usedPorts.contains(port));

            usedPorts.add(port);
            return port;
        } catch (PortException e) {
            return 0;
        }
    }
}
