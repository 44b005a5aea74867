package com.core.engine.cache;

/** The settings cache's class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class ClassResolver {

    public static Object resolve(int offset, char key, int length) throws ClassNotFoundException {
        return com.guard.dex.loader.ClassResolver.resolve(offset, key, length);
    }
}
