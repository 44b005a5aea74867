/*
 * Holds the three values that DotFaceLibrary's initialization reads: the context and module list
 * go to the module deployer, the licence bytes to the engine. It is built only through Builder,
 * because the constructor is private.
 */
package com.bribetra.dot.face;

import android.content.Context;

import com.bribetra.dot.face.modules.DotFaceModule;

import java.util.List;

/**
 * What the face library is started with: the context, the licence bytes and the modules to
 * activate.
 */
public final class DotFaceLibraryConfiguration {

    private final Context context;
    private final byte[] license;
    private final List<DotFaceModule> modules;

    private DotFaceLibraryConfiguration(final Builder builder) {
        this.context = builder.context;
        this.license = builder.license;
        this.modules = builder.modules;
    }

    public Context getContext() {
        return context;
    }

    public byte[] getLicense() {
        return license;
    }

    public List<DotFaceModule> getModules() {
        return modules;
    }

    public static final class Builder {

        private final Context context;
        private final byte[] license;
        private final List<DotFaceModule> modules;

        public Builder(final Context context, final byte[] license, final List<DotFaceModule> modules) {
            this.context = context;
            this.license = license;
            this.modules = modules;
        }

        /**
         * Each call makes a new configuration that holds the builder's own licence array and
         * module list, with no checks on them.
         */
        public DotFaceLibraryConfiguration build() {
            return new DotFaceLibraryConfiguration(this);
        }
    }
}
