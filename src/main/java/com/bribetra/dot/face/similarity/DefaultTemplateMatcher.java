/*
 * Scores two face templates by handing their bytes to a FaceHandler and converting the returned
 * percentage into a Result. The template overload only unwraps the bytes, so the module check and
 * the error mapping happen once, in the byte-array overload.
 */
package com.bribetra.dot.face.similarity;

import androidx.annotation.NonNull;

import com.bribetra.dot.autocapture.FaceHandlerFactory;
import com.bribetra.dot.autocapture.ModuleCategoryChecks;
import com.bribetra.dot.face.modules.DotFaceModuleCategory;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.IFaceException;

public final class DefaultTemplateMatcher implements TemplateMatcher
{
    @NonNull
    @Override
    public final Result match(@NonNull final Template referenceFaceTemplate,
                              @NonNull final Template probeFaceTemplate)
    {
        return match(referenceFaceTemplate.getBytes(), probeFaceTemplate.getBytes());
    }

    @NonNull
    @Override
    public final Result match(@NonNull final byte[] referenceFaceTemplateBytes,
                              @NonNull final byte[] probeFaceTemplateBytes)
    {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.VERIFICATION);

        try {
            final FaceHandler faceHandler;

            // A new handler is made on each call; creation is serialized on the factory class, so
            // concurrent matches do not create handlers at the same time.
            synchronized (FaceHandlerFactory.class) {
                faceHandler = FaceHandlerFactory.create(null);
            }

            // Example: a handler score of 87.5 becomes 0.875 in the returned Result.
            final double score = faceHandler.matchTemplates(referenceFaceTemplateBytes, probeFaceTemplateBytes);

            // score is scaled from percent to a 0..1 range
            return Result.of(score / 100.0);
        }
        catch (IFaceException e) {
            // The IFaceException's code chooses the error; for example, VERIFICATION_CORRUPTED
            // becomes CORRUPTED.
            throw MatchException.of(e);
        }
    }
}
