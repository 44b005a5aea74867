package com.pelvinex.cbp.external.version;

/** The SDK's version as the facade's getVersion answers it. */
public class VisaSDKVersion {
    private JarVersion jarVersion;

    public void setJarVersion(JarVersion jarVersion) {
        this.jarVersion = jarVersion;
    }
}
