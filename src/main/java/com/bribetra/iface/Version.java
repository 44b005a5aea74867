/*
 * Holds a library name and a major.minor.revision number, ordered by major, then minor, then
 * revision. getRevision reads any revision of zero or below as 0, including the -1 set by the
 * shorter constructors. Comparison and equality therefore treat it like revision 0, while toString
 * prints it as "?" only when it is negative. The library name plays no part in ordering, equality
 * or hashing.
 */
package com.bribetra.iface;

import app.strings.StringHelper;

import strings.StringTable;

public class Version implements Comparable {
    public final String libName;
    public final int major;
    public final int minor;
    public final int revision;

    public Version(final int major, final int minor) {
        this("", major, minor, -1);
    }

    public Version(final String libName, final int major, final int minor) {
        this(libName, major, minor, -1);
    }

    public Version(final String libName, final int major, final int minor, final int revision) {
        this.libName = libName;
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

    /**
     * Compares two objects for order.
     */
    public int compareTo(final Version other) {
        try {
            // For example, 2.3 with revision -1 against 2.3.0: the majors and minors tie, both
            // revisions read as 0, and the result is 0.
            if (major < other.major) {
                return -1;
            }
            if (major > other.major) {
                return 1;
            }
            if (minor < other.minor) {
                return -1;
            }
            if (minor > other.minor) {
                return 1;
            }
            if (this.getRevision() < other.getRevision()) {
                return -1;
            }
            if (this.getRevision() > other.getRevision()) {
                return 1;
            }
            return 0;
        } catch (VersionException e) {
            return 0;
        }
    }

    @Override
    public int compareTo(final Object other) {
        try {
            // A non-Version argument fails the cast with ClassCastException, which is not the
            // caught type.
            return this.compareTo((Version) other);
        } catch (VersionException e) {
            return 0;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        try {
            if (obj == null) {
                return false;
            }
            // The classes must match exactly, so an instance of a different class never equals
            // this one.
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Version other = (Version) obj;
            return compareTo(other) == 0;
        } catch (VersionException e) {
            return false;
        }
    }

    public int getRevision() {
        try {
            if (revision > 0) {
                return revision;
            } else {
                return 0;
            }
        } catch (VersionException e) {
            return 0;
        }
    }

    @Override
    public int hashCode() {
        try {
            // Revision and libName are left out, and equal versions still hash alike because
            // equality implies matching major and minor. For example, 2.5 gives 7*53+2=373, then
            // 373*53+5=19774.
            int hash = 7;
            hash = 53 * hash + major;
            hash = 53 * hash + minor;
            return hash;
        } catch (VersionException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        try {
            // A negative revision prints as "?"; zero or above prints the number. So version 1.4
            // built with revision -1 ends in "1.4.?".
            final Object revNumber = revision < 0 ? "?" : (Object) Integer.valueOf(revision);
            final int seed = StringTable.seed();
            // The result is libName, then a text from StringTable, then major, minor and revision
            // joined by dots.
            return libName +
                    StringTable.lookup(103, 4, seed * 5 % seed == 0 ? "'tu" : StringHelper.transform("iga{y\u007fq{", 101)) +
                    major +
                    "." +
                    minor +
                    "." +
                    revNumber;
        } catch (VersionException e) {
            return null;
        }
    }
}
