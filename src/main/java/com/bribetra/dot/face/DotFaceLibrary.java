/*
 * Keeps one shared library object that deploys the configured modules' models and then starts the
 * IFace engine with the licence and the returned model directory. initializeAsync runs the
 * synchronized initialize on a new thread and posts its Result to the listener on the main looper,
 * so overlapping calls run one at a time, and calls after a success return OK at once. Until
 * initialization succeeds, the module queries report no modules and nothing active.
 */
package com.bribetra.dot.face;

import android.os.Handler;
import android.os.Looper;

import com.bribetra.dot.autocapture.DependencyValidator;
import com.bribetra.dot.autocapture.FaceUtils;
import com.bribetra.dot.autocapture.ModuleConflictValidator;
import com.bribetra.dot.autocapture.ModuleDeployer;
import com.bribetra.dot.autocapture.VersionValidator;
import com.bribetra.dot.core.Logger;
import com.bribetra.dot.face.modules.DotFaceModule;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.dot.face.modules.DotFaceModuleId;
import com.bribetra.iface.IFace;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Entry point of the face library. Initialization deploys the modules' models and starts the IFace
 * engine with the licence; the engine checks the licence, and the library counts as initialized,
 * with its modules active, only when that succeeds.
 */
public final class DotFaceLibrary {

    public static final String TAG = "dot-face:" + DotFaceLibrary.class.getSimpleName();

    private static DotFaceLibrary instance;

    private final ModuleDeployer moduleDeployer = new ModuleDeployer(
            Arrays.asList(new DependencyValidator(), new ModuleConflictValidator(), new VersionValidator()), new FaceUtils());

    /**
     * Set only after both deployment and engine start succeed; volatile so the query methods see
     * it from any thread without taking the lock.
     */
    private volatile boolean initialized;

    /**
     * Creates the instance lazily; the class-level lock keeps two threads from creating two
     * instances.
     */
    public static synchronized DotFaceLibrary getInstance() {
        if (instance == null) {
            instance = new DotFaceLibrary();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Initializes on a worker thread and reports the result to the listener on the main thread.
     */
    public void initializeAsync(final DotFaceLibraryConfiguration configuration, final InitializationListener listener) {
        new Thread(() -> {
            final Result result = initialize(configuration);
            // The listener runs on the main thread for both outcomes, since initialize turns every
            // failure into an ERROR result.
            new Handler(Looper.getMainLooper()).post(() -> listener.onFinished(result));
        }).start();
    }

    private synchronized Result initialize(final DotFaceLibraryConfiguration configuration) {
        if (initialized) {
            return new Result(Result.Code.OK, null);
        }
        try {
            final String modelDir = moduleDeployer.deploy(configuration.getContext(), configuration.getModules());
            IFace.getInstance().initWithLicence(configuration.getLicense(), modelDir);
            initialized = true;
            return new Result(Result.Code.OK, null);
        } catch (Throwable e) {
            Logger.e(TAG, "Initialization failed.", e);
            // The deployer is reset and initialized stays false, so a later call deploys again
            // from the start.
            moduleDeployer.reset();
            return new Result(Result.Code.ERROR, e);
        }
    }

    public List<DotFaceModule> getModules() {
        // Never returns null: the caller gets an empty list before initialization or when the
        // deployer has none.
        final List<DotFaceModule> modules = initialized ? moduleDeployer.getModules() : null;
        return modules == null ? Collections.<DotFaceModule>emptyList() : modules;
    }

    public boolean isModuleActive(final DotFaceModuleId moduleId) {
        return initialized && moduleDeployer.isModuleEnabled(moduleId);
    }

    public boolean isModuleCategoryActive(final DotFaceModuleCategory category) {
        return initialized && moduleDeployer.isCategoryEnabled(category);
    }

    public interface InitializationListener {
        void onFinished(Result result);
    }

    public static final class Result {

        public enum Code {
            OK,
            ERROR
        }

        private final Code code;
        private final Throwable error;

        public Result(final Code code, final Throwable error) {
            this.code = code;
            this.error = error;
        }

        public Code getCode() {
            return code;
        }

        public Throwable getError() {
            return error;
        }
    }
}
