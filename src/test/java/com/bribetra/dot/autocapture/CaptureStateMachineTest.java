package com.bribetra.dot.autocapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geometry.IntPoint;

import com.bribetra.dot.face.R;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;
import com.bribetra.iface.Face;
import com.bribetra.iface.IFaceLib;
import com.bribetra.iface.IFaceLibFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Face auto-capture's steps, in the analyzer's order, walk a face to the capture window; the state
 * machine then keeps the best scored candidate that holds every strict range and hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureStateMachineTest {

    private final List<AutoCaptureInstruction> announced = new ArrayList<>();
    private final List<CaptureCandidate> captured = new ArrayList<>();

    @After
    public void tearDown() {
        IFaceLibFactory.instance = null;
    }

    @Test
    public void keepsTheBestCandidateOfTheCaptureWindow() throws Exception {
        // The face engine is a native library: here it only makes the face item of a detection.
        IFaceLibFactory.instance = (IFaceLib) Proxy.newProxyInstance(IFaceLib.class.getClassLoader(), new Class<?>[] {IFaceLib.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("IFACE_CreateItem")) {
                        return 0;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        final Face face = new Face(null);

        final ArrayList<AutoCaptureInstruction> steps = new ArrayList<>();
        steps.add(new PresenceStep());
        steps.add(new PositionStep(QualityAttribute.of(QualityAttributeId.POSITION, ValueRange.of(0, 0.1), ValueRange.of(0, 0.25))));
        steps.add(new ProximityInstruction(QualityAttribute.of(QualityAttributeId.PROXIMITY, ValueRange.of(0.425, 0.575), ValueRange.of(0.325, 0.675))));
        steps.add(new LightCaptureState(QualityAttribute.of(QualityAttributeId.LIGHT, ValueRange.of(0.3, 1), ValueRange.of(0.15, 1)),
                QualityAttribute.of(QualityAttributeId.FACE_CONFIDENCE, ValueRange.of(0.2, 1), ValueRange.of(0.15, 1)),
                null, null, null, null, null));
        final CaptureStateMachine machine = new CaptureStateMachine(new CaptureStateMachine.Listener() {
            @Override
            public void onStepChanged(AutoCaptureInstruction captureStep, FaceMeasurements faceMeasurements) {
                announced.add(captureStep);
            }

            @Override
            public void onCandidate(CaptureCandidate captureCandidate) {
                captured.add(captureCandidate);
            }
        }, steps);
        machine.timeoutMillis = 100;
        machine.start();

        // A face off the center passes presence and stops at the position step.
        machine.onCandidate(candidate(face, 0.4, 0.5));
        assertEquals(CaptureStateMachine.State.VALIDATING, machine.getState());
        final AutoCaptureInstruction current = machine.getCurrentStep();
        assertTrue(current instanceof PositionStep);
        assertEquals(Integer.valueOf(R.string.dot_face_auto_capture_instruction_face_centering), current.getInstructionTextResId());

        // A centered face at the right distance in good light passes every step: capturing starts.
        final CaptureCandidate first = candidate(face, 0.05, 0.5);
        machine.onCandidate(first);
        assertEquals(CaptureStateMachine.State.CAPTURING, machine.getState());
        assertTrue(announced.get(announced.size() - 1) instanceof LightCaptureState);

        // A better score off the strict position range is refused; a better one within it is kept.
        machine.onCandidate(candidate(face, 0.2, 0.95));
        final CaptureCandidate best = candidate(face, 0.05, 0.8);
        machine.onCandidate(best);
        machine.onCandidate(candidate(face, 0.05, 0.7));
        assertTrue(captured.isEmpty());

        Thread.sleep(150);
        machine.onTimeout();
        assertEquals(1, captured.size());
        assertSame(best, captured.get(0));
        assertEquals(CaptureStateMachine.State.IDLE, machine.getState());
    }

    /** A frame's measurements: face center distance (pitch), proximity 0.5 (yaw), light 0.8, confidence 0.9 and the score. */
    private static CaptureCandidate candidate(final Face face, final double centerDistance, final double score) {
        final DetectionResult detection = new DetectionResult(face, null, new IntPoint(320, 240), 60);
        final FaceMeasurements measurements = new FaceMeasurements.Builder()
                .setDetection(detection)
                .setPitch(centerDistance)
                .setYaw(0.5)
                .setSharpness(0.8)
                .setContrast(0.9)
                .setBrightness(score)
                .build();
        return new CaptureCandidate(detection, measurements);
    }
}
