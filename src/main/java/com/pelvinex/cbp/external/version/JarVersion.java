package com.pelvinex.cbp.external.version;

/**
 * The SDK library's build facts and the app's minimum and target API levels, as getVersion reports them. The first
 * four and the last come from hidden strings; their names here are guesses from their order.
 */
public class JarVersion {
    public final String name;
    public final String version;
    public final String build;
    public final String date;
    public final String minSdkVersion;
    public final String targetSdkVersion;
    public final String extra;

    public JarVersion(String name, String version, String build, String date, String minSdkVersion,
            String targetSdkVersion, String extra) {
        this.name = name;
        this.version = version;
        this.build = build;
        this.date = date;
        this.minSdkVersion = minSdkVersion;
        this.targetSdkVersion = targetSdkVersion;
        this.extra = extra;
    }
}
