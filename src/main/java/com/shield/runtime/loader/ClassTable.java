package com.shield.runtime.loader;

import com.guard.dex.loader.ClassResolver;

/** The shield runtime's class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class ClassTable {

    public static Object resolve(int offset, char key, int length) throws ClassNotFoundException {
        return ClassResolver.resolve(offset, key, length);
    }
}
