/*
 * Runs auto-capture through three states: IDLE, VALIDATING and CAPTURING. start resets the machine
 * and enters VALIDATING at step 0. Each onCandidate call re-evaluates the instructions against the
 * candidate's measurements. It advances when the current step is in its target range and reverts
 * when an earlier step leaves its strict range. After the last step passes, CAPTURING keeps the
 * highest-scoring candidate whose steps all stay strictly in range. Once timeoutMillis has
 * elapsed, onCandidate or onTimeout hands that candidate to the listener and the state returns to
 * IDLE.
 */
package com.bribetra.dot.autocapture;

import android.text.TextUtils;

import com.bribetra.dot.core.Logger;
import com.bribetra.dot.face.autocapture.steps.CaptureStepId;

import java.util.ArrayList;
import java.util.List;

public final class CaptureStateMachine {


    public static final String TAG = "dot-face:" + CaptureStateMachine.class.getSimpleName();

    public State state = State.IDLE;

    public Listener listener;

    /**
     * Each evaluate result replaces its entry in place, so the list must be mutable; the
     * constructor stores the caller's list directly.
     */
    public List<AutoCaptureInstruction> steps;

    /**
     * -1 means no step is selected, and getCurrentStep then returns null.
     */
    public int currentStepIndex;

    public CaptureCandidate bestCandidate;

    public FaceMeasurements currentFrame;

    /**
     * Wall-clock milliseconds at which CAPTURING began, measured against timeoutMillis.
     */
    public long captureStartTime;

    public long timeoutMillis;


    public CaptureStateMachine(final Listener listener, final ArrayList<AutoCaptureInstruction> instructionSet) {
        this.listener = listener;
        this.steps = instructionSet;
        // The capture window starts at 2000 ms; the field is public and can be changed after
        // construction.
        this.timeoutMillis = 2000;
    }


    public final synchronized AutoCaptureInstruction getCurrentStep() {
        return (currentStepIndex == -1) ? null : steps.get(currentStepIndex);
    }

    private void moveToStep(final int stepIndex){
        // Moving to the index that is already selected does nothing, so no duplicate onStepChanged
        // is sent.
        if(currentStepIndex != stepIndex) {
            currentStepIndex = stepIndex;
            final AutoCaptureInstruction currentStep = getCurrentStep();

            // Steps are matched to their id by class name
            for (final CaptureStepId captureStepId : CaptureStepId.values()) {
                // The step's runtime class name must equal the step name of some CaptureStepId. If
                // none matches, IllegalArgumentException is thrown after currentStepIndex has
                // already been changed.
                if (TextUtils.equals(captureStepId.getCaptureStepName(), currentStep.getClass().getName())) {
                    Logger.i(TAG, "Changing current capture step to: " + captureStepId.name());

                    // The frame passed is the one last stored by onCandidate, which is null until
                    // the first candidate arrives.
                    if (listener != null) listener.onStepChanged(currentStep, currentFrame);
                    return;
                }
            }
            throw new IllegalArgumentException("Invalid CaptureStep: " + currentStep);
        }
    }


    public final synchronized void start() {
        Logger.i(CaptureStateMachine.TAG, "Start.");

        bestCandidate = null;
        // Resetting to -1 first makes the later moveToStep(0) a real change, so step 0 is
        // announced even if the previous run ended on step 0.
        currentStepIndex = -1;

        state = State.VALIDATING;

        // This first notification carries a null step because currentStepIndex is still -1, and
        // listener is called without a null check.
        listener.onStepChanged(getCurrentStep(), currentFrame);

        moveToStep(0);
    }

    public final synchronized void onCandidate(final CaptureCandidate candidate) {
        switch (this.state) {
            case VALIDATING:
                // Every step is re-evaluated on each frame, not only the current one. Because
                // moveToStep updates currentStepIndex during the loop, several steps can advance
                // in one frame. Example: with steps A, B and C all in range and the current index
                // at 0, the loop moves to 1, then to 2, then enters CAPTURING.
                for (int i = 0; i < steps.size(); i ++) {
                    currentFrame = candidate.getFaceMeasurements();
                    steps.set(i, steps.get(i).evaluate(currentFrame));
                    // Steps already passed must stay strictly in range. The first one that fails
                    // becomes the current step again, and the steps after it are left unevaluated
                    // for this frame.
                    if (i < currentStepIndex) {
                        if (!steps.get(i).isStrictlyInRange()) {
                            Logger.i(TAG, "Reverting step to: " + String.valueOf(steps.get(i)));
                            moveToStep(i);
                            return;
                        }
                    } else if (i == currentStepIndex) {
                        // The current step needs only its target range to advance; until it
                        // passes, steps after it are evaluated but ignore their flags.
                        if (!steps.get(i).isInRange()) return;
                        if (i + 1 < steps.size()) {
                            moveToStep(i + 1);
                        } else {
                            // Passing the last step starts capture: this candidate becomes the
                            // first best candidate and the capture timer starts now.
                            this.state = State.CAPTURING;
                            listener.onStepChanged(getCurrentStep(), currentFrame);
                            bestCandidate = candidate;
                            captureStartTime = System.currentTimeMillis();
                        }
                    }
                }
                break;
            case CAPTURING:
                final FaceMeasurements faceMeasurements;
                faceMeasurements = candidate.getFaceMeasurements();
                boolean canAccept = true;
                // While capturing, every step must be strictly in range. The loop stops at the
                // first failure, so later steps keep their previous evaluation.
                for (int i = 0; i < steps.size(); i++) {
                    currentFrame = faceMeasurements;
                    steps.set(i, steps.get(i).evaluate(faceMeasurements));
                    if (!steps.get(i).isStrictlyInRange()){
                        canAccept = false;
                        break;
                    }
                }

                // Only a strictly higher score replaces the best candidate, so on a tie the
                // earlier frame is kept.
                if (canAccept && (bestCandidate == null || candidate.getScore() > bestCandidate.getScore())) {
                    this.bestCandidate = candidate;
                }
                // Example: with timeoutMillis 2000 and capture started at 10000, a frame at 12001
                // dispatches and a frame at 12000 does not, because the test is strictly greater.
                if ((System.currentTimeMillis() - captureStartTime) > timeoutMillis) {
                    final CaptureCandidate dispatchedCandidate;
                    dispatchedCandidate = bestCandidate;
                    Logger.i(TAG, "Dispatching candidate.");
                    final State newState = State.IDLE;
                    // Once IDLE, later onCandidate and onTimeout calls fall to their default
                    // branches until start is called again.
                    state = newState;
                    if (newState == State.VALIDATING || newState == State.CAPTURING) {
                        listener.onStepChanged(getCurrentStep(), currentFrame);
                    }
                    if (listener != null) {
                        // If no later frame passed every strict range with a higher score, this is
                        // the candidate from the frame that entered CAPTURING.
                        listener.onCandidate(dispatchedCandidate);
                    }

                    state = newState;
                    if (newState == State.VALIDATING || newState == State.CAPTURING) {
                        listener.onStepChanged(getCurrentStep(), currentFrame);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * In VALIDATING a timeout sends the flow back to the first step, and announces it only if
     * another step was current. In CAPTURING it dispatches under the same elapsed-time test as
     * onCandidate, so a timer can finish the capture even when frames stop arriving.
     */
    public final synchronized void onTimeout() {
        switch (this.state) {
            case VALIDATING:
                moveToStep(0);
                break;
            case CAPTURING:
                if ((System.currentTimeMillis() - captureStartTime) > timeoutMillis) {
                    final CaptureCandidate dispatchedCandidate;
                    dispatchedCandidate = bestCandidate;
                    Logger.i(TAG, "Dispatching candidate.");
                    final State newState = State.IDLE;
                    state = newState;
                    if (newState == State.VALIDATING || newState == State.CAPTURING) {
                        listener.onStepChanged(getCurrentStep(), currentFrame);
                    }
                    if (listener != null) {
                        listener.onCandidate(dispatchedCandidate);
                    }

                    state = newState;
                    if (newState == State.VALIDATING || newState == State.CAPTURING) {
                        listener.onStepChanged(getCurrentStep(), currentFrame);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * True in VALIDATING and CAPTURING; false after construction and after a candidate has been
     * dispatched.
     */
    public final boolean isActive() {
        return state != State.IDLE;
    }

    public final State getState(){
        return this.state;
    }


    public enum State {
        IDLE,
        VALIDATING,
        CAPTURING
    }


    public interface Listener {

        /**
         * captureStep can be null, as on the first call from start.
         */
        void onStepChanged(final AutoCaptureInstruction captureStep, final FaceMeasurements faceMeasurements);

        void onCandidate(final CaptureCandidate captureCandidate);

    }

}
