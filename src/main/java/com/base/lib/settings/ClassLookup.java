package com.base.lib.settings;

import com.guard.dex.loader.ClassResolver;

/** The settings' class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class ClassLookup {

    public static Object find(int offset, char key, int length) throws ClassNotFoundException {
        return ClassResolver.resolve(offset, key, length);
    }
}
