/*
 * Maps a ConditionsId to a message string through the single method that implementers supply.
 */
package com.bribetra.dot.autocapture;

import com.bribetra.iface.enums.ConditionsId;

public interface ConditionsMessageProvider {
    String getMessage(ConditionsId conditionsId);
}
