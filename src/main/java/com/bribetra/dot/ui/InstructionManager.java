package com.bribetra.dot.ui;

/**
 * Decides when the instruction shown on screen may change to a proposed one.
 */
public interface InstructionManager {

    void reset();

    boolean shouldChange(Integer proposedInstruction);
}
