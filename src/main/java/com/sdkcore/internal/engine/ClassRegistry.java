package com.sdkcore.internal.engine;

import com.guard.dex.loader.ClassResolver;

/** The sdk engine's class table: a class by its place (offset, key, length) in the runtime's hidden name table, as ClassResolver finds it. */
public final class ClassRegistry {

    public static Object ReplenishAckRequest(int offset, char key, int length) throws ClassNotFoundException {
        return ClassResolver.resolve(offset, key, length);
    }
}
