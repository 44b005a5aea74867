package com.pelvinex.cbp.sdk.facade;

/** The device details that an enrolment request carries to the token server. */
public class DasDeviceInfo {
    private String osType;
    private String osVersion;
    private String deviceType;
    private String deviceManufacturer;
    private String deviceBrand;
    private String deviceModel;
    private String phoneNumber;
    private String deviceName;

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
