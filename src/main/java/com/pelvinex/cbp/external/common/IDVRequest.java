package com.pelvinex.cbp.external.common;

public class IDVRequest extends JsonConverter {
    public String date;

    public String stepUpRequestID;

    public IDVRequest() {
    }

    /**
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * @return stepUpRequestID
     */
    public String getStepUpRequestID() {
        return stepUpRequestID;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        try {
            this.date = date;
        } catch (IDVRequest$Exception e) {
        }
    }

    /**
     * @param stepUpRequestID the stepUpRequestID to set
     */
    public void setStepUpRequestID(String stepUpRequestID) {
        try {
            this.stepUpRequestID = stepUpRequestID;
        } catch (IDVRequest$Exception e) {
        }
    }
}
