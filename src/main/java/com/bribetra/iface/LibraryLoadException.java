/*
 * Unchecked exception; when thrown during loading, IFaceLibFactory.get returns null.
 */
package com.bribetra.iface;

public class LibraryLoadException extends RuntimeException {
}
