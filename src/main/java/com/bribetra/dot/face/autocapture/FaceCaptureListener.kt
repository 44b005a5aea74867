/*
 * Turns state machine callbacks into events posted to the analyzer's events. Step changes become
 * CHANGE_STATE events that carry a StepChange. Candidates become CAPTURE events, but only after a
 * capture has been requested. Both paths build a TrackedFace from the detected face and a BGR copy
 * of its frame. The analyzer's captureRequested flag is shared state, and consuming it here means
 * one request gives at most one CAPTURE event.
 */
package com.bribetra.dot.face.autocapture

import android.text.TextUtils
import com.bribetra.dot.autocapture.AutoCaptureInstruction
import com.bribetra.dot.autocapture.CaptureCandidate
import com.bribetra.dot.autocapture.CaptureStateMachine
import com.bribetra.dot.autocapture.StepChange
import com.bribetra.dot.autocapture.DefaultFaceQualityEvaluator
import com.bribetra.dot.autocapture.DefaultPassiveLivenessEvaluator
import com.bribetra.dot.autocapture.FaceMeasurements
import com.bribetra.dot.autocapture.FaceWrapper
import com.bribetra.dot.autocapture.FrameBgrConverter
import com.bribetra.dot.autocapture.TrackedFace
import com.bribetra.dot.face.autocapture.steps.CaptureStepId
import com.bribetra.dot.face.image.BgrRawImageFactory
import com.bribetra.dot.face.quality.FaceAspectsExtractor

/**
 * Listener implementation for the [CaptureStateMachine].
 * Notifies change of state and captured face by posting to [FaceAutoCaptureAnalyzer.events].
 */
class FaceCaptureListener(private val viewModel: FaceAutoCaptureAnalyzer) :
    CaptureStateMachine.Listener {

    /**
     * Posts nothing when the instruction or the measurements are null.
     */
    override fun onStepChanged(
        instruction: AutoCaptureInstruction?,
        faceMeasurements: FaceMeasurements?
    ) {
        // Pass the instruction to the UI.
        if (instruction != null && faceMeasurements != null) {
            val detectionResult = faceMeasurements.detection
            val face = detectionResult.face
            val faceWrapper = FaceWrapper(face)
            // The frame is converted to BGR before it is wrapped as a raw image, which is the form
            // TrackedFace receives.
            val imageBgr =
                BgrRawImageFactory.create(FrameBgrConverter.convertToBgr(detectionResult.frame))

            val trackedFace = TrackedFace(
                faceWrapper,
                imageBgr,
                FaceAspectsExtractor(),
                DefaultFaceQualityEvaluator(),
                DefaultPassiveLivenessEvaluator()
            )

            // findInstruction throws for an instruction type with no matching step, and that
            // exception leaves this callback.
            findInstruction(instruction).let {
                val eventPayload = StepChange(it, trackedFace)
                viewModel.events.postValue(
                    FaceAutoCaptureEvent.ofWithPayload(
                        FaceAutoCaptureEvent.AutoCaptureEventType.CHANGE_STATE,
                        eventPayload
                    )
                )
            }
        }
    }

    override fun onCandidate(captureCandidate: CaptureCandidate) {
        // Clears the flag only if it is set, in one atomic step, so later candidates are ignored
        // until another request sets it again.
        if (viewModel.captureRequested.compareAndSet(true, false)) {
            val detectionResult = captureCandidate.detectionResult
            val face = detectionResult.face
            val faceWrapper = FaceWrapper(face)
            val imageBgr =
                BgrRawImageFactory.create(FrameBgrConverter.convertToBgr(detectionResult.frame))

            val trackedFace = TrackedFace(
                faceWrapper,
                imageBgr,
                FaceAspectsExtractor(),
                DefaultFaceQualityEvaluator(),
                DefaultPassiveLivenessEvaluator()
            )

            viewModel.events.postValue(FaceAutoCaptureEvent.ofWithPayload(FaceAutoCaptureEvent.AutoCaptureEventType.CAPTURE, trackedFace))
        }
    }

    /**
     * Compares each CaptureStepId's captureStepName with the fully qualified class name of the
     * instruction and returns the first match in declaration order.
     */
    private fun findInstruction(instruction: AutoCaptureInstruction): CaptureStepId {
        for (captureStepId in CaptureStepId.values()) {
            if (TextUtils.equals(
                    captureStepId.captureStepName,
                    instruction::class.java.name
                )
            ) return captureStepId
        }

        // Reached only when no CaptureStepId name equals the instruction's class name.
        throw IllegalArgumentException("Invalid CaptureStep: $instruction")
    }
}
