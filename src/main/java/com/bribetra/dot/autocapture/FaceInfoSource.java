/*
 * Lists what a face source must supply: the BGR image, a template created from the face with its
 * TemplateInfo, and conditions parsed from a JSON string. It also supplies attribute values by
 * FaceAttributeId in both double and float form, and basic face info.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.dot.face.image.BgrRawImage;
import com.bribetra.iface.ConditionsInfo;
import com.bribetra.iface.FaceBasicInfo;
import com.bribetra.iface.TemplateInfo;
import com.bribetra.iface.enums.FaceAttributeId;

public interface FaceInfoSource {

    BgrRawImage getImage();

    byte[] createTemplate();
    TemplateInfo getTemplateInfo2(byte[] template);
    ConditionsInfo[] getConditions(String jsonString);
    double getAttributeValue(FaceAttributeId id);
    float getAttribute(FaceAttributeId id);
    FaceBasicInfo getBasicInfo();
}
