/*
 * Unpacks archives into a directory through three static entry points: a stream walk that reports
 * each written file to a callback, a pass over a file opened with a1_2, and a pass over a d_2
 * stream built from a plain or gzip-compressed file. Each path resolves every entry name against
 * the output directory and skips entries that isInsideDirectory rejects. extractArchive opens and
 * closes the streams and hands the d_2 stream to extractEntries, which reads entry data from that
 * same stream. extractZipFile and extractEntries report I/O failures as false, while extractStream
 * rethrows every failure unchecked through sneakyThrow.
 */
package app.archive;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import app.cache.listener.LogLevel;
import app.prefs.ServiceRegistry;
import cipher.StringTableGA;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import encoding.StringDecoderC;
import text.StringDecoder;
import text.StringTableA;
import text.StringTableG;
import text.StringTableJ;
import text.StringTableM;

import r0.a.a.a.a.e.b;
import r0.a.a.a.a.e.d_2;
import r0.a.a.a.a.f.a1_2;
import r0.a.a.a.a.f.r0_2;
import r0.a.a.a.c.h_2;

// The decoded strings below are built for log messages that are never emitted.
public class ZipExtractor {

    /**
     * Callback used only by extractStream, once per written file, after that file's output stream
     * is closed; skipped entries and entries whose e() is true never reach it, and a null listener
     * fails with NullPointerException on the first written file.
     */
    public interface ExtractListener {
        void onFileExtracted(File outputFile);
    }

    /**
     * Writes each entry whose e() is false and that passes the containment check, counting written
     * files in i starting at 1, and propagates any Throwable, checked or not, without wrapping it,
     * so one failure stops all remaining entries.
     */
    public static void extractStream(GZIPInputStream inputStream, File outputDir, ExtractListener listener) {
        try {
            int salt = StringDecoder.salt();
            String startMessage = StringDecoder.decode(salt * 5 % salt != 0 ? StringTableA.decode(84, 8, "") : "", 21, 2);
            ServiceRegistry.log(startMessage, null, LogLevel.INFO);
            d_2 archiveInputStream = new d_2(inputStream);
            b entry;
            int i = 1;
            // i() returning null ends the walk.
            while ((entry = archiveInputStream.i()) != null) {
                // Entries whose e() is true create nothing here; their directories appear only as
                // parents of later files through mkdirs.
                if (!entry.e()) {
                    File outputFile = new File(outputDir, entry.c());
                    // With outputDir /data/out and the name "a/../../etc/f", the canonical path
                    // /data/etc/f lacks the prefix "/data/out/", so the entry is skipped and i is
                    // not incremented.
                    if (!isInsideDirectory(outputDir, outputFile)) {
                        continue;
                    }
                    FileOutputStream fos = null;
                    // The result of delete is ignored; if the file survives, FileOutputStream
                    // truncates it anyway.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    // mkdirs is not checked; if the parent cannot be made, the failure surfaces as
                    // FileNotFoundException when the stream is opened.
                    outputFile.getParentFile().mkdirs();
                    try {
                        fos = new FileOutputStream(outputFile);
                        h_2.b(archiveInputStream, fos);
                    } catch (FileNotFoundException e2) {
                        // Records the 1-based index of the file that could not be opened, logs it,
                        // and rethrows, so the outer catch turns it into an unchecked throw.
                        ConcurrentHashMap<String, String> logData = new ConcurrentHashMap<>();
                        int keySalt = StringDecoder.salt();
                        logData.put(StringDecoder.decode(keySalt * 3 % keySalt != 0 ? StringDecoder.decode("", 88, 34) : "", 125, 4), String.valueOf(i));
                        int messageSalt = StringDecoder.salt();
                        ServiceRegistry.log(StringDecoder.decode(messageSalt * 3 % messageSalt != 0 ? NumberDecoder.decode(36, "") : "", 123, 4), logData, LogLevel.INFO);
                        throw e2;
                    } finally {
                        // fos is still null when the constructor threw, so only an opened stream
                        // is closed; a failing close is swallowed.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                    // Called after the close in finally, so the listener sees a file whose bytes
                    // are already flushed to disk.
                    listener.onFileExtracted(outputFile);
                    i++;
                }
            }
            try {
                archiveInputStream.close();
            } catch (IOException e) {
            }
            int endSalt = StringDecoder.salt();
            ServiceRegistry.log(StringDecoder.decode(endSalt * 5 % endSalt == 0 ? "" : StringDecoderB.decode("", 32), 14, 2), null, LogLevel.INFO);
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw statement only lets this compile as a
            // terminating statement.
            throw sneakyThrow(th);
        }
    }

    /**
     * Lists all entries of the a1_2 archive up front, creates directories for entries reporting
     * isDirectory and copies data for the rest from the stream returned by c(entry). Returns true
     * once every entry is handled, or false on an IOException or a directory that cannot be made;
     * files written before the failure stay on disk.
     */
    public static boolean extractZipFile(File zipFile, File outputDir) {
        try {
            a1_2 zip = new a1_2(zipFile);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // Collections.list drains the whole enumeration into a list before any entry is
            // written.
            Iterator<?> iterator = Collections.list(zip.b()).iterator();
            while (iterator.hasNext()) {
                r0_2 zipEntry = (r0_2) iterator.next();
                File target = new File(outputDir, zipEntry.getName());
                if (!isInsideDirectory(outputDir, target)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    StringBuilder builder;
                    if (!target.exists()) {
                        // A directory that cannot be created ends the whole extraction with false,
                        // not just this entry.
                        if (!target.mkdirs()) {
                            int salt = StringDecoder.salt();
                            StringDecoder.decode(salt * 4 % salt != 0 ? StringDecoderC.decode("", 22) : "", 21, 2);
                            StringBuilder append = new StringBuilder().append(target);
                            int salt2 = StringDecoder.salt();
                            append.append(StringDecoder.decode(salt2 * 4 % salt2 == 0 ? "" : StringTableG.decode(40, 100, ""), 60, 1)).toString();
                            return false;
                        }
                        int salt = StringDecoder.salt();
                        StringDecoder.decode(salt * 5 % salt == 0 ? "" : StringDecoder.decode("", 90, 19), 100, 3);
                        builder = new StringBuilder();
                        builder.append(target);
                        int salt2 = StringDecoder.salt();
                        builder.append(StringDecoder.decode(salt2 * 2 % salt2 != 0 ? StringDecoderB.decode("", 74) : "", 70, 2));
                    } else {
                        int salt = StringDecoder.salt();
                        StringDecoder.decode(salt * 3 % salt != 0 ? StringDecoderE.decode("", 125, 1) : "", 51, 2);
                        builder = new StringBuilder();
                        builder.append(target);
                        int salt2 = StringDecoder.salt();
                        builder.append(StringDecoder.decode(salt2 * 2 % salt2 != 0 ? StringDecoderC.decode("", 25) : "", 52, 6));
                    }
                    builder.toString();
                    continue;
                }
                // Parents are created for every file entry, so extraction does not depend on
                // directory entries appearing first or at all.
                File parentFile = new File(target.getParent());
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                InputStream zipInputStream = zip.c(zipEntry);
                // createNewFile returns false for an existing file; the FileOutputStream then
                // truncates it, so existing files are overwritten.
                target.createNewFile();
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
                try {
                    // Copies in 4096-byte chunks: a 10,000-byte entry reads 4096, 4096 and 1808
                    // bytes, then -1 ends the loop.
                    byte[] bArr = new byte[4096];
                    while (true) {
                        int read = zipInputStream.read(bArr);
                        if (-1 == read) {
                            break;
                        }
                        bufferedOutputStream.write(bArr, 0, read);
                    }
                    bufferedOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e3) {
                        int salt = StringDecoder.salt();
                        StringDecoder.decode(salt * 3 % salt == 0 ? "" : StringTableM.decode(104, 12, ""), 86, 2);
                        int salt2 = StringDecoder.salt();
                        new StringBuilder(StringDecoder.decode(salt2 * 5 % salt2 == 0 ? "" : StringDecoder.decode("", 14, 20), 124, 5)).append(e3.getMessage()).toString();
                    }
                    try {
                        zipInputStream.close();
                    } catch (IOException e4) {
                    }
                    throw th;
                }
                // Output and input are closed in separate try blocks so a failure closing one
                // still lets the other be closed.
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    int salt = StringDecoder.salt();
                    StringDecoder.decode(salt * 5 % salt == 0 ? "" : StringTableGA.decode(51, ""), 35, 4);
                    int salt2 = StringDecoder.salt();
                    new StringBuilder(StringDecoder.decode(salt2 * 4 % salt2 != 0 ? StringTableG.decode(11, 18, "") : "", 38, 5)).append(e.getMessage()).toString();
                }
                try {
                    zipInputStream.close();
                } catch (IOException e2) {
                }
                int salt = StringDecoder.salt();
                StringDecoder.decode(salt * 4 % salt != 0 ? StringTableGA.decode(3, "") : "", 19, 3);
                StringBuilder append = new StringBuilder().append(target);
                int salt2 = StringDecoder.salt();
                append.append(StringDecoder.decode(salt2 * 2 % salt2 != 0 ? StringDecoderC.decode("", 77) : "", 121, 4)).toString();
            }
            // Entries skipped by the containment check do not affect the result.
            return true;
        } catch (IOException e5) {
            int salt = StringDecoder.salt();
            StringDecoder.decode(salt * 5 % salt != 0 ? StringTableG.decode(41, 48, "") : "", 41, 4);
            String message = "" + e5.getMessage();
            return false;
        }
    }

    /**
     * Builds a d_2 stream over the file, gzip-decoded when isCompressed is true and buffered
     * otherwise, and returns extractEntries' result, or false if the streams cannot be opened.
     */
    public static boolean extractArchive(File archiveFile, File outputDir, boolean isCompressed) {
        d_2 archiveInputStream = null;
        FileInputStream fileInputStream = null;
        boolean extractEntries;
        try {
            fileInputStream = new FileInputStream(archiveFile);
            // GZIPInputStream reads the gzip header in its constructor, so a file that is not gzip
            // fails here with an IOException before archiveInputStream is assigned.
            archiveInputStream = isCompressed ? new d_2(new GZIPInputStream(fileInputStream), 8192) : new d_2(new BufferedInputStream(fileInputStream), 8192);
            extractEntries = extractEntries(archiveInputStream, outputDir);
        } catch (IOException e2) {
            int salt = StringTableJ.salt();
            StringTableJ.decode(salt * 2 % salt != 0 ? StringTableJ.decode("", 58, 75) : "", 2, 69);
            e2.getMessage();
            // Closes the outermost stream that was created: archiveInputStream when it exists,
            // otherwise the raw file stream, as when the file or gzip header could not be opened.
            if (archiveInputStream != null) {
                try {
                    archiveInputStream.close();
                } catch (IOException e3) {
                    int closeSalt = StringTableJ.salt();
                    StringTableJ.decode(closeSalt * 2 % closeSalt == 0 ? "" : StringDecoderC.decode("", 50), 5, 43);
                    e3.getMessage();
                }
            } else if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e4) {
                    int closeSalt = StringTableJ.salt();
                    StringTableJ.decode(closeSalt * 4 % closeSalt == 0 ? "" : StringTableM.decode(44, 24, ""), 4, 50);
                    e4.getMessage();
                }
            }
            return false;
        } catch (Throwable th) {
            if (archiveInputStream != null) {
                try {
                    archiveInputStream.close();
                } catch (IOException e5) {
                    int closeSalt = StringTableJ.salt();
                    StringTableJ.decode(closeSalt * 2 % closeSalt != 0 ? StringTableA.decode(80, 111, "") : "", 3, 13);
                    e5.getMessage();
                }
            } else if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e6) {
                    int closeSalt = StringTableJ.salt();
                    StringTableJ.decode(closeSalt * 5 % closeSalt == 0 ? "" : StringDecoder.decode("", 50, 6), 4, 24);
                    e6.getMessage();
                }
            }
            throw th;
        }
        // Reached only after extractEntries returned; a failing close is swallowed and does not
        // change the returned result.
        try {
            archiveInputStream.close();
        } catch (IOException e) {
            int salt = StringTableJ.salt();
            StringTableJ.decode(salt * 4 % salt == 0 ? "" : NumberDecoder.decode(44, ""), 5, 121);
            e.getMessage();
        }
        return extractEntries;
    }

    /**
     * Reads entries with i() until it returns null; entries whose e() is true become directories,
     * other entries are written only when g() is true, with their bytes read from
     * archiveInputStream itself. The caller owns and closes the stream. Returns false on a
     * directory that cannot be made or on any IOException.
     */
    public static boolean extractEntries(d_2 archiveInputStream, File outputDir) {
        try {
            // The mkdirs result is unchecked; a missing outputDir later shows up as an IOException
            // when a file is created, giving false.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            while (true) {
                b entry = archiveInputStream.i();
                if (entry == null) {
                    return true;
                }
                File file = new File(outputDir, entry.c());
                // Rejected entries are skipped without writing anything and without stopping the
                // loop.
                if (!isInsideDirectory(outputDir, file)) {
                    continue;
                }
                StringBuilder builder;
                if (entry.e()) {
                    if (!file.exists()) {
                        // A failed mkdirs stops the method with false, leaving later entries
                        // unread.
                        if (!file.mkdirs()) {
                            int salt = StringTableM.salt();
                            StringTableM.decode(54, 4, salt * 2 % salt != 0 ? StringTableJ.decode("", 24, 78) : "");
                            StringBuilder append = new StringBuilder().append(file);
                            int salt2 = StringTableM.salt();
                            append.append(StringTableM.decode(113, 2, salt2 * 4 % salt2 != 0 ? StringTableG.decode(101, 100, "") : "")).toString();
                            return false;
                        }
                        int salt = StringTableM.salt();
                        StringTableM.decode(124, 3, salt * 3 % salt != 0 ? StringTableA.decode(104, 73, "") : "");
                        builder = new StringBuilder();
                        builder.append(file);
                        int salt2 = StringTableM.salt();
                        builder.append(StringTableM.decode(35, 3, salt2 * 4 % salt2 != 0 ? NumberDecoder.decode(102, "") : ""));
                    } else {
                        int salt = StringTableM.salt();
                        StringTableM.decode(53, 6, salt * 2 % salt != 0 ? StringTableJ.decode("", 94, 72) : "");
                        builder = new StringBuilder();
                        builder.append(file);
                        int salt2 = StringTableM.salt();
                        builder.append(StringTableM.decode(19, 2, salt2 * 4 % salt2 == 0 ? "" : StringTableGA.decode(50, "")));
                    }
                } else {
                    // Entries for which neither e() nor g() is true are skipped.
                    if (!entry.g()) {
                        continue;
                    }
                    // Parent directories are not created here, so a file whose directory was not
                    // made by an earlier e() entry makes createNewFile throw an IOException,
                    // ending the method with false.
                    file.createNewFile();
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                    try {
                        byte[] bArr = new byte[4096];
                        while (true) {
                            // Copies until read returns -1, taking up to 4096 bytes per call.
                            int read = archiveInputStream.read(bArr);
                            if (-1 == read) {
                                break;
                            }
                            bufferedOutputStream.write(bArr, 0, read);
                        }
                        bufferedOutputStream.flush();
                    } catch (Throwable th) {
                        try {
                            bufferedOutputStream.close();
                        } catch (IOException e2) {
                            int salt = StringTableM.salt();
                            StringTableM.decode(50, 3, salt * 2 % salt != 0 ? StringTableGA.decode(60, "") : "");
                            int salt2 = StringTableM.salt();
                            new StringBuilder(StringTableM.decode(17, 1, salt2 * 5 % salt2 == 0 ? "" : StringTableG.decode(76, 72, ""))).append(e2.getMessage()).toString();
                        }
                        throw th;
                    }
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        int salt = StringTableM.salt();
                        StringTableM.decode(75, 2, salt * 5 % salt != 0 ? StringTableG.decode(59, 15, "") : "");
                        int salt2 = StringTableM.salt();
                        new StringBuilder(StringTableM.decode(77, 5, salt2 * 2 % salt2 == 0 ? "" : StringTableA.decode(76, 62, ""))).append(e.getMessage()).toString();
                    }
                    int salt = StringTableM.salt();
                    StringTableM.decode(99, 1, salt * 3 % salt != 0 ? StringTableG.decode(27, 106, "") : "");
                    builder = new StringBuilder();
                    builder.append(file);
                    int salt2 = StringTableM.salt();
                    builder.append(StringTableM.decode(96, 2, salt2 * 3 % salt2 == 0 ? "" : StringDecoderE.decode("", 34, 40)));
                }
                builder.toString();
            }
        } catch (IOException e3) {
            // Any IOException, from reading entries, creating a file or copying, ends the method
            // with false; files already written remain.
            int salt = StringTableM.salt();
            StringTableM.decode(117, 3, salt * 5 % salt != 0 ? NumberDecoder.decode(100, "") : "");
            String message = "" + e3.getMessage();
            return false;
        }
    }

    // Rejects entry names such as "../x" that would resolve outside the target directory.
    private static boolean isInsideDirectory(File directory, File file) {
        // The trailing separator keeps a sibling such as /data/out2/f from matching /data/out;
        // canonical paths resolve ".." segments and symbolic links before comparing.
        try {
            String directoryPath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(directoryPath);
        } catch (IOException e) {
            // A path that cannot be canonicalized counts as outside, so its entry is skipped.
            return false;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception is thrown
        // as-is without a throws clause; the declared return value is never produced.
        throw (T) thrown;
    }
}
