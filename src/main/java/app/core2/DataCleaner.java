/*
 * Deletes app-private directories whose names start with one of three prefixes built from
 * string-table lookups. cleanStaleDirs lists the top level of the app's data directory and
 * hasKnownPrefix filters each name. deleteDir then strips the name through extractName, resolves
 * it with Context.getDir, deletes each child through deleteFile and finally the directory itself.
 * Every method swallows FileException, so failures stay silent.
 */
package app.core2;

import android.content.Context;

import java.io.File;

import tables.StringTableGA;
import texts.StringTableG;
import texts.StringTableJ;
import texts.StringTableM;
import decoders.StringDecoderB;
import decoders.StringDecoderE;

public class DataCleaner {

    public final Context context;

    public DataCleaner(Context context) {
        this.context = context;
    }

    public final boolean hasKnownPrefix(String name) {
        boolean matches = false;
        try {
            int seed = StringTableGA.seed();
            String firstPart = StringTableGA.decode(3, seed * 2 % seed != 0 ? StringDecoderE.decode("", 88, 37) : "");
            seed = StringTableGA.seed();
            String secondPart = StringTableGA.decode(5, seed * 2 % seed == 0 ? "" : StringTableM.decode(104, 113, ""));
            seed = StringTableGA.seed();
            String thirdPart = StringTableGA.decode(3, seed * 2 % seed == 0 ? "" : StringDecoderB.decode(56, ""));

            seed = StringTableGA.seed();
            // The name matches if it starts with any of three prefixes, each a decoded head joined
            // to one of the parts above, tested in order.
            if (!name.startsWith(StringTableGA.decode(4, seed * 4 % seed == 0 ? "" : StringDecoderB.decode(47, "")) + firstPart)) {
                seed = StringTableGA.seed();
                if (!name.startsWith(StringTableGA.decode(5, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 34, 91)) + secondPart)) {
                    seed = StringTableGA.seed();
                    if (!name.startsWith(StringTableGA.decode(4, seed * 2 % seed != 0 ? StringTableG.decode(88, 14, "") : "") + thirdPart))
                        return matches;
                }
            }
            matches = true;
        } catch (FileException ignored) {
        }

        return matches;
    }

    public final void deleteDir(String name) {
        try {
            name = extractName(name);
            File dir = context.getDir(name, Context.MODE_PRIVATE);
            if (dir.isDirectory()) {
                String[] children = dir.list();
                if (children != null)
                    for (String entry : children) {
                        deleteFile(dir.getAbsolutePath(), entry);
                    }
            }

            // File.delete removes only an empty directory, so this runs after the children. A
            // non-empty child directory leaves this one in place, with no error raised.
            dir.delete();
        } catch (FileException ignored) {
        }
    }

    public final void deleteFile(String dirName, String entry) {
        try {
            String path = dirName + "" + entry;
            new File(path).delete();
        } catch (FileException ignored) {
        }
    }

    /**
     * Only direct entries of dataDir are checked, and a null listing skips the loop.
     */
    public void cleanStaleDirs() {
        try {
            String appDir = context.getApplicationInfo().dataDir;

            File parent = new File(appDir);

            String[] names = parent.list();
            if (names != null)
                for (String name : names) {
                    if (hasKnownPrefix(name)) {
                        deleteDir(name);
                    }
                }
        } catch (FileException ignored) {
        }
    }

    public final String extractName(String name) {
        try {
            int seed = StringTableGA.seed();
            String[] parts = name.split(StringTableGA.decode(5, seed * 2 % seed == 0 ? "" : StringTableGA.decode(22, "")));
            // Exactly two parts means the text after the separator is used; otherwise the whole
            // name comes back, e.g. with no separator or with two of them. split drops trailing
            // empty strings, so a name ending in the separator is also kept whole.
            return parts.length == 2 ? parts[1] : name;
        } catch (FileException ignored) {
            return null;
        }
    }

}
