/*
 * Mutable holder for five strings (api, vNotificationID, provisioningStatus, failureReason and
 * reperso), each exposed through a public field plus a plain getter and setter.
 */
package com.pelvinex.cbp.external.enp;

public class ProvisionAckRequest {
	/**
	 * All five fields are public and start as null, and the setters store whatever they are given,
	 * null included, so nothing here enforces which fields are filled.
	 */
	public String api, vNotificationID, provisioningStatus, failureReason, reperso;

	public String getApi() {
		return api;
	}

	public String  getFailureReason() {
		return failureReason;
	}

	public String getProvisioningStatus() {
		return provisioningStatus;
	}

    public String getReperso() {
        return reperso;
    }

    public String getVNotificationID() {
		return vNotificationID;
	}

	public void setApi(final String api) {
        try{
        	this.api = api;
        } catch(final ProvisionAckRequestException provisioningStatusRequestException) {
        }
	}

	/**
	 * failureReason is set independently of provisioningStatus, and nothing in this class ties one
	 * value to the other.
	 */
	public void setFailureReason(final String failureReason) {
        try{
        	this.failureReason = failureReason;
        } catch(final ProvisionAckRequestException provisioningStatusRequestException) {
        }
	}

	public void setProvisioningStatus(final String provisioningStatus) {
        try{
        	this.provisioningStatus = provisioningStatus;
        } catch(final ProvisionAckRequestException provisioningStatusRequestException) {
        }
	}

    public void setReperso(final String reperso) {
        try {
            this.reperso = reperso;
        } catch(final ProvisionAckRequestException provisioningStatusRequestException) {
        }
    }

    public void setVNotificationID(final String vNotificationID) {
        try{
        	this.vNotificationID = vNotificationID;
        } catch(ProvisionAckRequestException provisioningStatusRequestException) {
        }
	}
}
