package com.bribetra.iface;

import com.sun.jna.Pointer;

import java.io.Closeable;

/**
 * Base class of iFace entities. An entity wraps a native iFace item and
 * releases it when closed.
 */
public abstract class IFaceEntity implements Closeable {
    /**
     * Native item handle. It is set to null after a successful release, so closing again does
     * nothing.
     */
    public Pointer entityNative;

    public IFaceEntity(Pointer entityNative) {
        this.entityNative = entityNative;
    }

    /**
     * Throw IFaceException if invalid result
     *
     * @param result the status
     */
    public static void check(final int result) {
        IFaceException.check(result);
    }

    public static IFaceLib getIFaceLib() {
        return IFaceLibFactory.get();
    }

    /**
     * Static method to create a list of pointers to entities
     *
     * @param iFaceEntities Entity
     */
    public static Pointer[] getPointers(final IFaceEntity[] iFaceEntities) {
        // Pointers keep the order of the input entities, and a closed entity contributes a null
        // pointer.
        try {
            final int length = iFaceEntities.length;
            Pointer[] pointers = new Pointer[length];

            for (int i = 0; i < length; i++) {
                pointers[i] = iFaceEntities[i].entityNative;
            }
            return pointers;
        } catch (IFaceEntityException e) {
            return null;
        }
    }

    @Override
    public void close() {
        try {
            // The handle is cleared only after the release status passes check, so a failed
            // release keeps the pointer.
            if (entityNative != null) {
                final int ret = getIFaceLib().IFACE_ReleaseItem(entityNative);
                check(ret);
                entityNative = null;
            }
        } catch (IFaceEntityException e) {
        }
    }

    @Override
    public void finalize() throws Throwable {
        try {
            close();
            super.finalize();
        } catch (IFaceEntityException e) {
        }
    }
}
