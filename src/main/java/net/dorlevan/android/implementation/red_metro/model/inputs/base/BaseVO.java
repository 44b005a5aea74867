/*
 * Carries enrollment fields and builds a Segment2 from them, passing enrollmentId only when it is
 * not null.
 */
package net.dorlevan.android.implementation.red_metro.model.inputs.base;

import app.client.Segment2;

public abstract class BaseVO
{
    public Integer operatorCode;
    public Integer appCode;
    public String pin;
    public String uuid;
    public Integer enrollmentId = null;

    public Segment2 toEnrollmentData()
    {
        try
        {
            if (this.enrollmentId != null)
                return new Segment2(this.operatorCode, this.appCode, this.pin, this.uuid, this.enrollmentId);
            else
                return new Segment2(this.operatorCode, this.appCode, this.pin, this.uuid);
        }
        catch (MissingFieldException ex)
        {
            // A MissingFieldException from either constructor gives null instead, so callers must
            // null-check the result.
            return null;
        }
    }
}
