package com.shield.core.loader;

import com.guard.dex.loader.ClassResolver;

/** The shield loader's class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class ClassVault {

    public static Object load(int offset, char key, int length) throws ClassNotFoundException {
        return ClassResolver.resolve(offset, key, length);
    }
}
