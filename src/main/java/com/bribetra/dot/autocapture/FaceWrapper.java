/*
 * Adapts an iface Face to FaceInfoSource, mostly by direct delegation. Attribute values can be
 * read raw or normalized, and images and templates come from the face's crop image and its
 * handler.
 */
package com.bribetra.dot.autocapture;

import androidx.annotation.NonNull;

import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.iface.ConditionsInfo;
import com.bribetra.iface.Face;
import com.bribetra.iface.FaceBasicInfo;
import com.bribetra.iface.TemplateInfo;
import com.bribetra.iface.enums.FaceAttributeId;

/**
 * A convenience wrapper of {@link Face}.
 */
public final class FaceWrapper implements FaceInfoSource {

    public final Face face;

    public FaceWrapper(Face face) {
        this.face = face;
    }

    @Override
    public float getAttribute(@NonNull FaceAttributeId id) {
        return face.getAttribute(id);
    }

    @Override
    public FaceBasicInfo getBasicInfo() {
        return face.getBasicInfo();
    }

    @Override
    public TemplateInfo getTemplateInfo2(byte[] template) {
        // Template info is read through the face's default face handler, not through the face
        // itself.
        return face.getDefaultFaceHandler().getTemplateInfo(template);
    }

    @Override
    public ConditionsInfo[] getConditions(@NonNull String query) {
        // Uses the face's fail-fast condition evaluation for the given query string.
        return face.evaluateConditionsFailFast(query);
    }

    @Override
    public double getAttributeValue(@NonNull FaceAttributeId faceAttributeId) {
        final float attribute = face.getAttribute(faceAttributeId);
        // Normalizes the raw attribute against the relevant range in that attribute's registered
        // descriptor, whereas getAttribute returns the raw float unchanged.
        final FaceAttributeDescriptor attributeDescriptor = FaceAttributeDescriptors.findDescriptor(faceAttributeId);
        return SharedHelpers.rangeNormalizer.normalize(attribute, attributeDescriptor.getRelevantRange());
    }

    @Override
    public BgrRawImage getImage() {
        // Converts the face's crop image into a new BgrRawImage on each call.
        return BgrRawImageFactory.create(face.getCropImage());
    }

    @Override
    public byte[] createTemplate() {
        return face.createTemplate();
    }
}
