/*
 * Unchecked exception with no members; IFaceHandler's parameter getters and setters catch it.
 */
package com.bribetra.iface;

public class IFaceHandlerException extends RuntimeException {
}
