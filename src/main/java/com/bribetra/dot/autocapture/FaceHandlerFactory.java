package com.bribetra.dot.autocapture;

import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.enums.Parameter;

import java.util.Map;

/**
 * Creates face handlers of the engine. Callers lock on this class while creating one.
 */
public final class FaceHandlerFactory {

    /**
     * @param parameters handler parameters to set, or null to keep the engine's defaults
     */
    public static FaceHandler create(final Map<Parameter, String> parameters) {
        final FaceHandler faceHandler = new FaceHandler();
        if (parameters != null) {
            for (Map.Entry<Parameter, String> entry : parameters.entrySet()) {
                faceHandler.setParam(entry.getKey(), entry.getValue());
            }
        }
        return faceHandler;
    }
}
