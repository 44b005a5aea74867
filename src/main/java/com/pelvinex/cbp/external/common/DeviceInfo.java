package com.pelvinex.cbp.external.common;

// The SDK's details of one device, copied into the DAS enrolment request.
public class DeviceInfo {
    private String osType;
    private String osVersion;
    private String deviceType;
    private String deviceManufacturer;
    private String deviceBrand;
    private String deviceModel;
    private String phoneNumber;
    private String deviceName;

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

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
