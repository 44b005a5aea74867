package com.bribetra.dot.ui;

import android.os.SystemClock;

public final class DefaultInstructionManager implements InstructionManager {

    /**
     * Example: if an instruction is set at 1000 ms, a different one proposed at 1500 ms is
     * refused, and one proposed at 1600 ms is taken.
     */
    private static final long DURATION_BEFORE_SWITCH_MS = 600;

    public InstructionAndTimestamp instructionAndTimestamp;

    @Override
    public void reset() {
        this.instructionAndTimestamp = null;
    }

    @Override
    public boolean shouldChange(Integer proposedInstruction) {
        // elapsedRealtime is monotonic and keeps counting during deep sleep, so wall-clock changes
        // cannot shorten or stretch the wait.
        long now = SystemClock.elapsedRealtime();

        if (shouldChange(proposedInstruction, now)) {
            // The timestamp moves only when a change is accepted. Refused proposals never restart
            // the 600 ms wait.
            this.instructionAndTimestamp = new InstructionAndTimestamp(proposedInstruction, now);
            return true;
        } else {
            return false;
        }
    }

    private boolean shouldChange(Integer proposedInstruction, long now) {
        // a null instruction never causes a change
        if (proposedInstruction == null) {
            return false;
        }

        // an instruction has never been set, so we should always use this one
        if (instructionAndTimestamp == null) {
            return true;
        }

        // the current and the proposed instructions are the same, so no change is needed
        if (instructionAndTimestamp.instruction == proposedInstruction) {
            return false;
        }

        // the current and the proposed instructions are different and the last instruction was changed a long time ago
        if (now - instructionAndTimestamp.timestamp >= DURATION_BEFORE_SWITCH_MS) {
            return true;
        }

        // the current and the proposed instructions are different and the last instruction was changed just recently
        return false;
    }

    public static final class InstructionAndTimestamp {

        public final int instruction;

        public final long timestamp;

        public InstructionAndTimestamp(int instruction, long timestamp) {
            this.instruction = instruction;
            this.timestamp = timestamp;
        }
    }
}
