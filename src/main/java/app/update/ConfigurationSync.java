/*
 * Brings a local configuration directory up to date from remote packages and records what was
 * installed. update() tries the delta packages in deltaMessages, each checked against
 * trustedHashes, and falls back to one full package checked against expectedIndexHash if any step
 * fails. Each package is gunzipped and extracted into directory, with progress passed to the
 * listener. applyIndex then reads a gzipped JSON index, checks its hash against expectedHash,
 * verifies that the database and listed files exist, and deletes entries the index does not list.
 * It then writes the index and a release/version record as sidecar files beside directory. The
 * URL, hash and delta fields must be set through the setters before update() runs.
 */
package app.update;

import com.google.gson.Gson;

import h.m_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import app.core2.AppSession;
import app.bitmap.cache.PortPool;
import app.config.api.ConfigurationReader;
import app.configuration.crypto.DigestUtil;
import app.prefs.Preferences;
import app.archive.HexCodec;
import app.archive.TextUtils2;
import app.archive.ZipExtractor;
import app.codec.LogLevel;
import app.events.EventDispatcher;

import net.dorlevan.contract.ConfigurationFileInfo;
import net.dorlevan.contract.ConfigurationPackage;
import net.dorlevan.contract.FileHash;
import net.dorlevan.contract.IndexFileHash;
import net.dorlevan.vtuserapplication.comm.OptimalPackageDownloadDecisionAction;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationResource;

public class ConfigurationSync {
    /**
     * Used for extraction failures and missing index content. Hash mismatches use 613 instead.
     */
    private static final int errorCode = 523;
    /**
     * Walked from the last element to the first by applyDeltaPackages.
     */
    public List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> deltaMessages = new ArrayList();
    /**
     * While empty, applyIndex skips the index hash check. Otherwise the comparison ignores case.
     */
    public String expectedHash = "";
    /**
     * Compared case-insensitively with the hex digest of the full package in downloadFullIndex.
     */
    public String expectedIndexHash = "";
    public String fallbackUrl;
    public String indexUrl;
    public final File directory;
    /**
     * Fraction reported to the listener. reportProgress only ever raises it, so it never moves
     * backwards within one instance.
     */
    public float progress = 0.0F;
    public final ProgressListener progressListener;
    /**
     * Must contain the placeholder that openPackageConnection replaces with the zero-padded
     * release number.
     */
    public String packageUrlTemplate;
    /**
     * Checked against the lowercased hex digest, so only lowercase entries can match.
     */
    public List<String> trustedHashes = new ArrayList();

    /**
     * progressListener may be null, in which case no progress is reported.
     */
    public ConfigurationSync(File directory, ProgressListener progressListener) {
        this.directory = directory;
        this.progressListener = progressListener;
    }

    /**
     * Skips the update when there is no listener or full_size is not positive, which also avoids
     * dividing by zero. Example: full 200 and cur 50 gives 0.25; a later call with cur 40 keeps
     * 0.25.
     */
    public final void reportProgress(float full_size, float cur_size) {
        try {
            if (this.progressListener != null && Float.compare(full_size, 0.0F) > 0) {
                // No cap at 1 is applied, so cur_size above full_size passes through unchanged.
                this.progress = Math.max(this.progress, cur_size / full_size);
                this.progressListener.onProgress(this.progress);
            }
        } catch (ConfigException ignored) {
        }
    }

    public void setExpectedIndexHash(String expectedIndexHash) {
        try {
            this.expectedIndexHash = expectedIndexHash;
        } catch (ConfigException ignored) {
        }
    }

    public void setExpectedHash(String expectedHash) {
        try {
            this.expectedHash = expectedHash;
        } catch (ConfigException ignored) {
        }
    }

    /**
     * indexInputStream must support reset() back to its start, for example a ByteArrayInputStream,
     * because it is read once for hashing and again for installing.
     */
    public void handleIndexStream(InputStream deltaInputStream, InputStream indexInputStream) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new BufferedInputStream(indexInputStream))) {
            byte[] tempIndexBytes = k.f.b.d.c.d(in);
            byte[] tempIndexHashBytes = DigestUtil.hashSecondaryBytes(tempIndexBytes);
            String tempIndexHash = HexCodec.toHex(tempIndexHashBytes);
            // Matches only when the stored index hashes to the same value and hasAllFiles() also
            // passes. Otherwise the index and its delta are installed.
            boolean containsHash = this.matchesStoredHash(tempIndexHash);
            if (!containsHash) {
                indexInputStream.reset();
                // Runs inside the try-with-resources, before closing the GZIPInputStream also
                // closes indexInputStream.
                this.installIndex(deltaInputStream, indexInputStream);
            }
        } catch (Exception ex) {
            EventDispatcher.instance.log(ex, LogLevel.ERROR);
            // Logged and then rethrown, so callers still see the failure.
            throw ex;
        }
    }

    /**
     * Reads each package fully into memory, checks its hex digest against trustedHashes, and only
     * then extracts it. After all packages, the index from fallbackUrl is applied.
     */
    public final void applyDeltaPackages(int installedRelease, int release, int version) throws IOException {
        BufferedInputStream is = null;
        // Byte offset, not the progress field: the running total returned by extractDeltaPackage
        // carries across packages. Example: 300 bytes from the first package make the second
        // report from 300 onward.
        int progress = 0;
        BufferedInputStream indexIs = null;
        k.f.b.c.l_2 packageDigestStream = null;

        int i;
        try {
            for (i = this.deltaMessages.size() - 1; i >= 0; --i) {
                OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage deltaMessage = this.deltaMessages.get(i);
                // The message's release number selects the package URL.
                URLConnection connection = this.openPackageConnection(deltaMessage.release);
                is = new BufferedInputStream(connection.getInputStream());
                indexIs = null;
                packageDigestStream = new k.f.b.c.l_2(k.f.b.c.j_2.a(), is);
                indexIs = null;
                byte[] packageBytes = k.f.b.d.c.d(packageDigestStream);
                byte[] digest = packageDigestStream.a().a();
                String hash = HexCodec.toHex(digest);
                // A mismatch throws before extraction, so nothing from an unlisted package reaches
                // directory. Packages already extracted in earlier iterations stay on disk.
                if (!this.trustedHashes.contains(hash.toLowerCase())) {
                    int a1;
                    throw new ErrorCodeException(613,
                            h.j_2.b((a1 = h.j_2.a()) * 5 % a1 == 0 ? "" : e.h_2.b("", 64, 47), 4, 109));
                }
                // deltaMessage.size is the denominator for this package's progress, while the
                // offset keeps growing across packages.
                progress = this.extractDeltaPackage(new ByteArrayInputStream(packageBytes), deltaMessage.size, progress);
            }

            URLConnection indexConnection = this.openFallbackConnection();
            indexIs = new BufferedInputStream(indexConnection.getInputStream());
            this.applyIndex(indexIs, release, version);
        } finally {
            if (is != null) {
                is.close();
            }

            if (packageDigestStream != null) {
                packageDigestStream.close();
            }

            if (indexIs != null) {
                indexIs.close();
            }

        }

    }

    /**
     * Full-package path: one package from indexUrl, checked against expectedIndexHash, then
     * extracted. The index is then fetched from fallbackUrl and applied as in the delta path.
     */
    public final void downloadFullIndex(int release, int version) throws IOException {
        BufferedInputStream is = null;
        k.f.b.c.l_2 packageDigestStream = null;
        BufferedInputStream indexIs = null;

        try {
            URLConnection connection = this.openIndexConnection();
            is = new BufferedInputStream(connection.getInputStream());
            indexIs = null;
            packageDigestStream = new k.f.b.c.l_2(k.f.b.c.j_2.a(), is);
            indexIs = null;
            byte[] packageBytes = k.f.b.d.c.d(packageDigestStream);
            byte[] digest = packageDigestStream.a().a();
            String hash = HexCodec.toHex(digest);
            // An empty expectedIndexHash never equals a hex digest, so this path always fails
            // until the hash is set.
            if (!this.expectedIndexHash.equalsIgnoreCase(hash)) {
                int a1;
                throw new ErrorCodeException(613,
                        m_2.b(21, 1, (a1 = m_2.a()) * 4 % a1 != 0 ? d.c.b("", 44) : ""));
            }

            // getIndexLength opens a second connection just to read Content-Length. If it returns
            // -1 or 0, reportProgress ignores every update for this package.
            this.extractDeltaPackage(new ByteArrayInputStream(packageBytes), this.getIndexLength(), 0);
            URLConnection indexConnection = this.openFallbackConnection();
            indexIs = new BufferedInputStream(indexConnection.getInputStream());
            this.applyIndex(indexIs, release, version);
        } finally {
            if (is != null) {
                is.close();
            }

            if (packageDigestStream != null) {
                packageDigestStream.close();
            }

            if (indexIs != null) {
                indexIs.close();
            }
        }

    }

    /**
     * Passes release 0 and version 0, so the configuration record saved by applyIndex shows 0/0.
     */
    public void installIndex(InputStream deltaStream, InputStream gzipIndexStream) throws IOException {
        try {
            this.installStreams(deltaStream, gzipIndexStream, 0, 0);
        } catch (ConfigException ignored) {
        }
    }

    /**
     * Extracts the delta package and installs the index locally.
     */
    public void installStreams(InputStream deltaSteam, InputStream gzipIndexStream, int release, int version) throws IOException {
        // Refreshes the network session before any stream is read.
        this.reloadConfiguration();

        try {
            // available() is used as the total for progress. It equals the full remaining length
            // for in-memory streams, but other streams may report less.
            this.extractDeltaPackage(deltaSteam, deltaSteam.available(), 0);
            this.applyIndex(gzipIndexStream, release, version);
        } catch (ConfigException ignored) {
        }

    }

    /**
     * Unless fullIndex is set, delta packages are tried first. Any exception there is logged and
     * control falls through to the full download, while files already extracted stay in directory.
     */
    public void update(int release, int version, boolean fullIndex) throws IOException {
        this.reloadConfiguration();
        if (!fullIndex) {
            try {
                int installedRelease = Preferences.getInstance().getInstalledRelease();
                this.applyDeltaPackages(installedRelease, release, version);
                return;
            } catch (Exception ex) {
                EventDispatcher.instance.log(ex, LogLevel.ERROR);
            }

        }

        this.downloadFullIndex(release, version);
    }

    /**
     * Returns offset plus the compressed bytes consumed, so successive calls can chain the result
     * as the next offset. Example: offset 300, 700 bytes read and size 2000 report up to 0.5 and
     * return 1000.
     */
    public final int extractDeltaPackage(InputStream is, int size, int offset) throws IOException {
        // Sits below the buffer and the GZIP layer, so the count is of compressed bytes pulled
        // from the source, including buffered read-ahead.
        CountingInputStream counter = new CountingInputStream(is);
        GZIPInputStream gzis = null;

        int n;
        try {
            gzis = new GZIPInputStream(new BufferedInputStream(counter));
            ZipExtractor.extractStream(gzis, this.directory, new ZipExtractor.ExtractListener() {
                @Override
                public void onFileExtracted(File file) {
                    try {
                        reportProgress((float) size, (float) (offset + counter.getBytesRead()));
                    } catch (ConfigException ignored) {
                    }
                }
            });
            // Taken before the streams close. The finally block closes them again in case
            // extraction threw.
            n = counter.getBytesRead();
            counter.close();
            gzis.close();
            int total = offset + n;
            return total;
        } catch (Exception e) {
            EventDispatcher.instance.log(e, LogLevel.ERROR);
            int a1;
            // Every failure, whatever its type, becomes an ErrorCodeException with code 523 after
            // logging.
            throw new ErrorCodeException(errorCode,
                    d.c.b((a1 = d.c.a()) * 5 % a1 != 0 ? h.d_2.b("", 22, 55) : "", 4));
        } finally {
            try {
                counter.close();
            } catch (IOException e) {
            }

            if (gzis != null) {
                try {
                    gzis.close();
                } catch (IOException e) {
                }

            }

        }

    }

    /**
     * Returns the Content-Length header, which URLConnection reports as -1 when it is unknown. The
     * stream is opened and closed only so the request completes.
     */
    public final int getIndexLength() throws IOException {
        try {
            URLConnection indexConnection = this.openIndexConnection();
            int length = indexConnection.getContentLength();
            indexConnection.getInputStream().close();
            return length;
        } catch (ConfigException ignored) {
        }

        return 0;
    }

    public final void reloadConfiguration() {
        try {
            AppSession.getInstance().getNetwork().refresh();
        } catch (ConfigException ignored) {
        }

    }

    public final URLConnection openPackageConnection(int packageVersion) throws IOException {
        try {
            // Pads the release to five digits, for example 42 becomes "00042", and substitutes it
            // into the template.
            String paddedPackageRelease = TextUtils2.padLeftZeros(String.valueOf(packageVersion), 5);
            int a1;
            URL url = new URL(this.packageUrlTemplate.replace(
                    e.d_2.b(4, (a1 = e.d_2.a()) * 4 % a1 == 0 ? "" : h.d_2.b("", 45, 96)),
                    paddedPackageRelease));
            URLConnection connection = url.openConnection();
            int a2 = e.d_2.a();
            String headerName = e.d_2.b(2, a2 * 2 % a2 != 0 ? d.c.b("", 116) : "");
            int a3 = e.d_2.a();
            connection.setRequestProperty(headerName, e.d_2.b(2, a3 * 2 % a3 != 0 ? e.b.b("", 64) : ""));
            // Turns off cached responses so every package is fetched from the server.
            connection.setUseCaches(false);
            return connection;
        } catch (ConfigException ignored) {
            return null;
        }
    }

    /**
     * Builds the connection for indexUrl with a fixed request header and caching off. Opening the
     * stream is left to the caller.
     */
    public final URLConnection openIndexConnection() throws IOException {
        try {
            URL url = new URL(this.indexUrl);
            URLConnection connection = url.openConnection();
            int a1 = h.j_2.a();
            String headerName = h.j_2.b(a1 * 5 % a1 != 0 ? e.b.b("", 84) : "", 2, 30);
            int a2 = h.j_2.a();
            connection.setRequestProperty(headerName,
                    h.j_2.b(a2 * 3 % a2 == 0 ? "" : h.g_2.b(45, 82, ""), 2, 109));
            connection.setUseCaches(false);
            return connection;
        } catch (ConfigException ignored) {
            return null;
        }
    }

    /**
     * Same setup as openIndexConnection, but for fallbackUrl, which serves the gzipped index.
     */
    public final URLConnection openFallbackConnection() throws IOException {
        try {
            URL url = new URL(this.fallbackUrl);
            URLConnection connection = url.openConnection();
            int a1 = g.a.a();
            String headerName = g.a.b(1, a1 * 4 % a1 != 0 ? e.d_2.b(6, "") : "");
            int a2 = g.a.a();
            connection.setRequestProperty(headerName, g.a.b(3, a2 * 2 % a2 != 0 ? d.c.b("", 48) : ""));
            connection.setUseCaches(false);
            return connection;
        } catch (ConfigException ignored) {
            return null;
        }
    }

    /**
     * Deletes children before their parent because File.delete fails on a non-empty directory.
     * listFiles returns null for plain files, which ends the recursion.
     */
    public final void deleteRecursively(File node) {
        try {
            File[] childs = node.listFiles();
            if (childs != null) {
                for (File child : childs) {
                    this.deleteRecursively(child);
                }
            }

            node.delete();
        } catch (ConfigException ignored) {
        }

    }

    public void processResources(ConfigurationReader indexJsonObj) {
        try {
            this.copyResources(indexJsonObj);
        } catch (ConfigException ignored) {
        }

    }

    /**
     * Handles only resources whose format equals one of two fixed values and that have an rsrcid.
     * Each archive is extracted into a directory named by the resource hash under directory.
     */
    public final void copyResources(ConfigurationReader indexJsonObj) {
        try {
            for (ConfigurationResource resource : indexJsonObj.getResources()) {
                String resourceType = resource.getFormat();
                if (resourceType != null) {
                    int a1 = h.j_2.a();
                    int a2;
                    if (resourceType.equals(h.j_2.b(a1 * 2 % a1 == 0 ? "" : g.a.b(18, ""), 4, 76))
                            || resourceType.equals(h.j_2.b((a2 = h.j_2.a()) * 2 % a2 != 0 ? h.a.b(119, 2, "") : "", 4, 43))) {
                        if (resource.getRsrcid() != null) {
                            String path = AppSession.getInstance().buildResourcePath(resource.getRsrcid());
                            File resourceFile = new File(path);
                            int a3;
                            File dstDir = new File(this.directory.getAbsolutePath()
                                    + h.j_2.b((a3 = h.j_2.a()) * 3 % a3 == 0 ? "" : g.a.b(42, ""), 4, 95)
                                    + resource.getHash());
                            // An existing destination directory counts as already extracted, so a
                            // resource hash is unpacked at most once. Resources with no hash are
                            // never extracted.
                            if (resource.getHash() != null && !resource.getHash().isEmpty() && !dstDir.exists()) {
                                dstDir.mkdirs();
                                int a4 = h.j_2.a();
                                // The format decides which extractor runs. The three-argument
                                // extractArchive is used for the other accepted format.
                                if (resourceType.equals(h.j_2.b(a4 * 2 % a4 == 0 ? "" : h.d_2.b("", 45, 35), 5, 55))) {
                                    ZipExtractor.extractZipFile(resourceFile, dstDir);
                                } else {
                                    ZipExtractor.extractArchive(resourceFile, dstDir, true);
                                }
                            }

                            // Runs whether or not extraction happened in this pass.
                            if (AppSession.getInstance().getFlag()) {
                                PortPool.getInstance().open(path, true);
                            }
                        }
                    }
                }
            }
        } catch (ConfigException ignored) {
        }

    }

    /**
     * Release and version must both equal the installed values from Preferences. A null hash
     * matches any installed hash, and otherwise case is ignored.
     */
    public final boolean isCurrentVersion(int release, int version, String hash) {
        try {
            int installedVersion = Preferences.getInstance().getInstalledVersion();
            int installedRelease = Preferences.getInstance().getInstalledRelease();
            String installedHash = Preferences.getInstance().getInstalledHash();
            if (installedVersion == version && installedRelease == release) {
                return hash == null || hash.equalsIgnoreCase(installedHash);
            } else {
                return false;
            }
        } catch (ConfigException ignored) {
        }

        return false;
    }

    /**
     * Checks that the stored index, its database and all of its files exist.
     */
    public boolean hasAllFiles() {
        try {
            // Null when the sidecar index file is absent, which counts as missing files.
            IndexFileHash indexFileHash = this.readIndexHash();
            if (indexFileHash == null) {
                return false;
            } else {
                if (!indexFileHash.hasDatabase()) {
                    return false;
                } else if (!(new File(this.directory, indexFileHash.getDatabase())).exists()) {
                    return false;
                } else {
                    if (indexFileHash.getFiles() != null) {
                        for (FileHash file : indexFileHash.getFiles()) {
                            String hash = file.getHash();
                            // Files are stored in directory under their hash. Entries without a
                            // hash are not checked.
                            if (hash != null && !(new File(this.directory, hash)).exists()) {
                                return false;
                            }
                        }
                    }

                    return true;
                }
            }
        } catch (IOException ex) {
            EventDispatcher.instance.log(ex, LogLevel.ERROR);
            return false;
        }
    }

    /**
     * hash must not be null. A missing stored index gives a null installedHash, and
     * equalsIgnoreCase then returns false.
     */
    public boolean matchesStoredHash(String hash) {
        try {
            String installedHash = this.readStoredHash();
            return this.hasAllFiles() && hash.equalsIgnoreCase(installedHash);
        } catch (IOException ex) {
            EventDispatcher.instance.log(ex, LogLevel.ERROR);
            return false;
        }
    }

    /**
     * Needs both the recorded version to match and every indexed file to be present.
     */
    public boolean isUpToDate(int release, int version, String hash) {
        try {
            return this.isCurrentVersion(release, version, hash) && this.hasAllFiles();
        } catch (ConfigException ignored) {
        }

        return false;
    }

    /**
     * Steps run in a fixed order: hash check, parse, database check, file checks, cleanup of
     * unlisted entries, then saving. A throw at any step leaves the saved index and configuration
     * record untouched.
     */
    public final void applyIndex(InputStream indexIs, int release, int version) throws IOException {
        GZIPInputStream gin = null;

        try {
            gin = new GZIPInputStream(new BufferedInputStream(indexIs));
            byte[] tempIndexBytes = k.f.b.d.c.d(gin);
            byte[] tempIndexHashBytes = DigestUtil.hashSecondaryBytes(tempIndexBytes);
            String tempIndexHash = HexCodec.toHex(tempIndexHashBytes);
            String tempIndex = new String(tempIndexBytes, StandardCharsets.UTF_8);
            // The hash is taken over the decompressed bytes with the same DigestUtil call that
            // readStoredHash uses.
            if (!this.expectedHash.isEmpty() && !this.expectedHash.equalsIgnoreCase(tempIndexHash)) {
                int a1;
                throw new ErrorCodeException(613,
                        m_2.b(84, 2, (a1 = m_2.a()) * 3 % a1 == 0 ? "" : e.b.b("", 79)));
            }

            Gson gson = new Gson();
            IndexFileHash indexFileHash = gson.fromJson(tempIndex, IndexFileHash.class);
            if (!indexFileHash.hasDatabase()) {
                int a1;
                throw new ErrorCodeException(errorCode,
                        m_2.b(124, 2, (a1 = m_2.a()) * 3 % a1 == 0 ? "" : e.b.b("", 59)));
            }

            String dbPath = indexFileHash.getDatabase();
            File db = new File(this.directory, dbPath);
            // The database must already be in directory, so the package extraction has to come
            // before this call.
            if (!db.exists()) {
                int a1;
                throw new ErrorCodeException(errorCode,
                        m_2.b(70, 3, (a1 = m_2.a()) * 4 % a1 != 0 ? h.g_2.b(121, 104, "") : ""));
            }

            List<String> files = new ArrayList();
            int a2;
            k.f.b.d.m_2.c(db, new File(this.directory,
                    m_2.b(7, 3, (a2 = m_2.a()) * 3 % a2 != 0 ? h.d_2.b("", 52, 107) : "")));
            int a3 = m_2.a();
            // This fixed name is added to the keep-list ahead of the indexed files, so the cleanup
            // below never removes it.
            files.add(m_2.b(109, 5, a3 * 2 % a3 == 0 ? "" : h.g_2.b(107, 55, "")));
            if (indexFileHash.getFiles() != null) {
                for (FileHash file : indexFileHash.getFiles()) {
                    String path = file.getHash();
                    if (path != null) {
                        File newFile = new File(this.directory, file.getHash());
                        // One missing file aborts the whole apply, and its path is appended to the
                        // message.
                        if (!newFile.exists()) {
                            int a4;
                            throw new ErrorCodeException(errorCode,
                                    m_2.b(36, 1, (a4 = m_2.a()) * 4 % a4 == 0 ? "" : e.b.b("", 119)) + path);
                        }

                        files.add(path);
                    }
                }
            }

            // Remove everything the index no longer refers to
            if (this.directory != null) {
                File[] listFiles = this.directory.listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        // Only names on the keep-list survive. File.delete cannot remove non-empty
                        // directories, so those stay.
                        if (!files.contains(file.getName())) {
                            file.delete();
                        }
                    }
                }

                int a5;
                File resourcesDir = new File(this.directory.getAbsolutePath()
                        + m_2.b(35, 5, (a5 = m_2.a()) * 5 % a5 == 0 ? "" : h.d_2.b("", 58, 25)));
                if (resourcesDir.exists()) {
                    File[] subResourceDirs = resourcesDir.listFiles();
                    if (subResourceDirs != null) {
                        for (File subDir : subResourceDirs) {
                            // Resource subdirectories are removed recursively unless their name is
                            // on the keep-list.
                            if (!files.contains(subDir.getName())) {
                                this.deleteRecursively(subDir);
                            }
                        }
                    }
                }
            }

            // Saving comes last, so the stored index and record change only after every check and
            // the cleanup succeed.
            this.saveIndexHash(tempIndex);
            this.saveConfigurationInfo(release, version, tempIndexHash);
        } finally {
            if (gin != null) {
                try {
                    gin.close();
                } catch (IOException closeEx) {
                    EventDispatcher.instance.log(closeEx, LogLevel.WARNING);
                }
            }

        }

    }

    /**
     * Reads the sidecar file in directory's parent, named by directory's name plus a fixed suffix.
     * Returns null when that file does not exist.
     */
    public final ConfigurationFileInfo readConfigurationInfo() throws IOException {
        try {
            int a1;
            File configInfoFile = new File(this.directory.getParent(), this.directory.getName()
                    + m_2.b(43, 4, (a1 = m_2.a()) * 2 % a1 == 0 ? "" : e.d_2.b(14, "")));
            if (!configInfoFile.exists()) {
                return null;
            } else {
                byte[] bytes = k.f.b.d.c.d(new FileInputStream(configInfoFile));
                String tempIndex = new String(bytes, StandardCharsets.UTF_8);
                Gson gson = new Gson();
                return gson.fromJson(tempIndex, ConfigurationFileInfo.class);
            }
        } catch (ConfigException ignored) {
        }

        return null;
    }

    /**
     * Parses the sidecar index file as IndexFileHash. Returns null when it is absent.
     */
    public final IndexFileHash readIndexHash() throws IOException {
        try {
            int a1;
            File indexHashFile = new File(this.directory.getParent(), this.directory.getName()
                    + d.c.b((a1 = d.c.a()) * 4 % a1 != 0 ? h.d_2.b("", 60, 85) : "", 3));
            if (!indexHashFile.exists()) {
                return null;
            } else {
                byte[] bytes = k.f.b.d.c.d(new FileInputStream(indexHashFile));
                String tempIndex = new String(bytes, StandardCharsets.UTF_8);
                Gson gson = new Gson();
                return gson.fromJson(tempIndex, IndexFileHash.class);
            }
        } catch (ConfigException ignored) {
        }

        return null;
    }

    /**
     * Hashes the raw bytes of the sidecar file rather than parsing them, so the result can be
     * compared with the hash of a freshly downloaded index.
     */
    public final String readStoredHash() throws IOException {
        try {
            String installedHash = null;
            int a1;
            File indexFile = new File(this.directory.getParent(), this.directory.getName()
                    + h.j_2.b((a1 = h.j_2.a()) * 3 % a1 != 0 ? e.b.b("", 59) : "", 2, 3));
            if (!indexFile.exists()) {
                return null;
            } else {
                byte[] tempIndexBytes = k.f.b.d.c.d(new FileInputStream(indexFile));
                byte[] tempIndexHashBytes = DigestUtil.hashSecondaryBytes(tempIndexBytes);
                installedHash = HexCodec.toHex(tempIndexHashBytes);
                return installedHash;
            }
        } catch (ConfigException ignored) {
        }

        return null;
    }

    /**
     * Copies release, version and index hash from the saved record into Preferences. Does nothing
     * when no record exists.
     */
    public void applyStoredConfiguration() throws IOException {
        try {
            ConfigurationPackage config = this.readConfigurationInfo();
            if (config == null) {
                return;
            }

            Preferences.getInstance().setInstalled(config.getRelease(), config.getVersion(), config.getIndexHash());
        } catch (ConfigException ignored) {
        }

    }

    /**
     * Rewrites the record and moves the previous current entry into the checkouts history.
     * Example: a record for release 3 with checkouts [1,2] becomes release 4 with checkouts
     * [1,2,3].
     */
    public final void saveConfigurationInfo(int release, int version, String indexHash) throws IOException {
        int a1;
        File configInfoFile = new File(this.directory.getParent(), this.directory.getName()
                + h.g_2.b(84, 1, (a1 = h.g_2.a()) * 3 % a1 != 0 ? e.b.b("", 87) : ""));
        List<ConfigurationPackage> checkouts = new ArrayList();
        // The previous configuration is kept in the checkout history
        if (configInfoFile.exists()) {
            try {
                byte[] bytes = k.f.b.d.c.d(new FileInputStream(configInfoFile));
                String tempIndex = new String(bytes, StandardCharsets.UTF_8);
                Gson gson = new Gson();
                ConfigurationFileInfo oldConfig = gson.fromJson(tempIndex, ConfigurationFileInfo.class);
                // If the old record cannot be read or getCheckouts returns null, the error is
                // logged. History then keeps only what was gathered before the failure.
                checkouts.addAll(oldConfig.getCheckouts());
                ConfigurationPackage historicConfig = new ConfigurationPackage();
                historicConfig.setVersion(oldConfig.getVersion());
                historicConfig.setRelease(oldConfig.getRelease());
                historicConfig.setIndexHash(oldConfig.getIndexHash());
                historicConfig.setDate(oldConfig.getDate());
                checkouts.add(historicConfig);
            } catch (Exception ex) {
                EventDispatcher.instance.log(ex, LogLevel.ERROR);
            }
        }

        ConfigurationFileInfo config = new ConfigurationFileInfo();
        config.setRelease(release);
        config.setVersion(version);
        config.setIndexHash(indexHash);
        // Stamps the new entry with the current time in milliseconds.
        config.setDate(System.currentTimeMillis());
        config.setCheckouts(checkouts);
        String jsonConfig = (new Gson()).toJson(config);
        // The old file is deleted before the new bytes are written.
        configInfoFile.delete();
        k.f.b.d.m_2.d(jsonConfig.getBytes(), configInfoFile);
    }

    public final void saveIndexHash(String index) throws IOException {
        try {
            int a1;
            File indexHashFile = new File(this.directory.getParent(), this.directory.getName()
                    + d.c.b((a1 = d.c.a()) * 3 % a1 != 0 ? g.a.b(24, "") : "", 5));
            // Deletes the old file first, then writes the index text as the new sidecar content.
            indexHashFile.delete();
            k.f.b.d.m_2.d(index.getBytes(), indexHashFile);
        } catch (ConfigException ignored) {
        }

    }

    public void setDeltaMessages(List<OptimalPackageDownloadDecisionAction.PackageDownloadDecisionDeltaMessage> deltaMessages) {
        try {
            // Stores the caller's list itself, so later changes made by the caller are seen by
            // applyDeltaPackages.
            this.deltaMessages = deltaMessages;
        } catch (ConfigException ignored) {
        }

    }

    public void setPackageUrlTemplate(String packageUrlTemplate) {
        try {
            this.packageUrlTemplate = packageUrlTemplate;
        } catch (ConfigException ignored) {
        }

    }

    public void setIndexUrl(String indexUrl) {
        try {
            this.indexUrl = indexUrl;
        } catch (ConfigException ignored) {
        }

    }

    public void setFallbackUrl(String fallbackUrl) {
        try {
            this.fallbackUrl = fallbackUrl;
        } catch (ConfigException ignored) {
        }

    }

    public void setTrustedHashes(List<String> hashes) {
        try {
            // Entries must be lowercase hex to match the check in applyDeltaPackages.
            this.trustedHashes = hashes;
        } catch (ConfigException ignored) {
        }

    }

    /**
     * Receives the non-decreasing fraction computed by reportProgress.
     */
    public interface ProgressListener {
        void onProgress(float progress);
    }
}
