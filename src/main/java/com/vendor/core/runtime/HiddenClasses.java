package com.vendor.core.runtime;

import com.guard.dex.loader.ClassResolver;

/** The vendor runtime's class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class HiddenClasses {

    public static Object load(int offset, char key, int length) throws ClassNotFoundException {
        return ClassResolver.resolve(offset, key, length);
    }
}
