package com.guard.runtime;

/** The integrity runtime's class table as one shared instance: a class by its place (offset, key, length) in the runtime's hidden name table, as com.guard.dex.loader.ClassResolver finds it. */
public final class ClassResolver {
    public static final ClassResolver instance = new ClassResolver();

    public Object resolve(int offset, char key, int length) throws ClassNotFoundException {
        return com.guard.dex.loader.ClassResolver.resolve(offset, key, length);
    }
}
