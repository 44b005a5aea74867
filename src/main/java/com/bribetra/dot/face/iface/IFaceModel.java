package com.bribetra.dot.face.iface;

/**
 * Container of the information about the module of the face engine needed to setup iFace.
 */
public final class IFaceModel {

    /**
     * The static constructor method.
     *
     * @param resourceId resource id of the iFace model
     * @param digestResourceId resource id of the sha1 digest of the iFace model
     * @param filename name of the iFace model file
     *
     * @return the instance
     */
    public static IFaceModel of(final int resourceId, final int digestResourceId, final String filename) {
        // Same as the constructor; matches the of() style the modules use.
        return new IFaceModel(resourceId, digestResourceId, filename);
    }

    public final int resourceId;

    public final int digestResourceId;

    public final String filename;

    /**
     * Nothing is validated: any ids and a null filename are accepted. All fields are final, so an
     * instance never changes.
     */
    public IFaceModel(final int resourceId, final int digestResourceId, final String filename) {
        this.resourceId = resourceId;
        this.digestResourceId = digestResourceId;
        this.filename = filename;
    }

    public int getDigestResourceId() {
        return digestResourceId;
    }

    public String getFilename() {
        return filename;
    }

    public int getResourceId() {
        return resourceId;
    }

}
