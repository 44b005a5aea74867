package com.guard.core.runtime;

import com.guard.dex.loader.ClassResolver;

/** The guard runtime config's class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class valueOf {

    public static Object ReplenishAckRequest(int offset, char key, int length) throws ClassNotFoundException {
        return ClassResolver.resolve(offset, key, length);
    }
}
