/*
 * Base for native handler entities whose named parameters are read and written through IFace's
 * static internal helpers. It passes this entity's native pointer, so the call targets this
 * handler rather than the null pointer IFace's own getParam and setParam pass.
 */
package com.bribetra.iface;

import com.bribetra.iface.enums.Parameter;
import com.sun.jna.Pointer;

/**
 * This class represents an iFace handler, an entity whose parameters can be
 * read and set.
 */
public abstract class IFaceHandler extends IFaceEntity {

    public IFaceHandler(final Pointer handler) {
        super(handler);
    }

    /**
     * Enum overload; the constant's toString is used as the native parameter name.
     */
    public String getParam(final Parameter parameter) {
        try {
            return getParam(parameter.toString());
        } catch (IFaceHandlerException e) {
            return null;
        }
    }

    public String getParam(final String parameterName) {
        try {
            return IFace.getParamInternal(entityNative, parameterName);
        } catch (IFaceHandlerException e) {
            return null;
        }
    }

    public void setParam(final Parameter parameter, final String value) {
        try {
            setParam(parameter.toString(), value);
        } catch (IFaceHandlerException e) {
        }
    }

    public void setParam(final String parameterName, final String value) {
        try {
            IFace.setParamInternal(entityNative, parameterName, value);
        } catch (IFaceHandlerException e) {
        }
    }
}
