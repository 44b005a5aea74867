package com.guard.dex.loader;

/**
 * The integrity runtime's class table: the classes that the SDK's checks call are named by their place
 * in the runtime's hidden name table (offset, key, length). That table is hidden text, empty here, so no
 * name is found and the class is not loaded: the checks that ask for it fail.
 */
public final class ClassResolver {

    /** The runtime's table of class names (hidden text). */
    public static final String NAMES = "";

    public static Object resolve(int offset, char key, int length) throws ClassNotFoundException {
        if (offset < 0 || length <= 0 || offset + length > NAMES.length()) {
            throw new ClassNotFoundException("class " + offset + "/" + length + " of the integrity runtime");
        }
        return Class.forName(NAMES.substring(offset, offset + length));
    }
}
