/*
 * Holds the current and new PIN on top of the BaseVO fields, and turns them into Segment2
 * enrollment data.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs;

import app.client.Segment2;

import net.dorlevan.android.implementation.red_metro.model.inputs.base.BaseVO;

public class ChangePinVO extends BaseVO {
    public String currentPin;
    public String newPin;

    @Override
    public Segment2 toEnrollmentData() {
        try {
            // Unboxes the inherited operator, app and enrollment numbers and combines them with
            // currentPin and uuid; newPin does not go into Segment2.
            return new Segment2(
                    operatorCode.intValue(),
                    appCode.intValue(),
                    currentPin,
                    uuid,
                    enrollmentId.intValue());
        } catch (ChangePinNullException npe) {
            // Nothing
            return null;
        }
    }
}
