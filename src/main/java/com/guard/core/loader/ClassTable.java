package com.guard.core.loader;

import com.guard.dex.loader.ClassResolver;

/** The guard loader's class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class ClassTable {

    public static Object lookup(int offset, char key, int length) throws ClassNotFoundException {
        return ClassResolver.resolve(offset, key, length);
    }
}
