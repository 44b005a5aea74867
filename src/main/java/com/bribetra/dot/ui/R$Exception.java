/*
 * Unchecked exception type adding nothing to what RuntimeException provides.
 */
package com.bribetra.dot.ui;

public class R$Exception extends RuntimeException {

}
