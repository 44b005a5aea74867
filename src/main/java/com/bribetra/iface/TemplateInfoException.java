/*
 * Unchecked exception caught by TemplateInfo: equals then returns false, hashCode 0.
 */
package com.bribetra.iface;

public class TemplateInfoException  extends RuntimeException{

}
