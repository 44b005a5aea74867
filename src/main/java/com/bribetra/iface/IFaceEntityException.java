/*
 * Unchecked exception with no members; IFaceEntity catches it in getPointers, close and finalize.
 */
package com.bribetra.iface;

public class IFaceEntityException extends RuntimeException {
}
