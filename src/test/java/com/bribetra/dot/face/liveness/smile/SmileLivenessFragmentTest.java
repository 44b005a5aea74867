/*
 * Shows a subclass of the smile liveness fragment twice in a fresh activity, first without and
 * then with the camera permission, and reads a static flag to see whether the no-permission
 * callback fired. With the permission granted, start() must throw IllegalStateException carrying
 * the exact message checked below.
 */
package com.bribetra.dot.face.liveness.smile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The smile liveness screen, as an app subclasses it: without the camera it says so; with the camera its preview
 * opens, and smile liveness starts only with the face library's neutral expression module, which the engine's
 * licence keeps closed here.
 */
@RunWith(RobolectricTestRunner.class)
public class SmileLivenessFragmentTest {

    /**
     * Static because the fragment subclass is a static nested class and cannot reach the test
     * instance.
     */
    private static boolean noCamera;

    @Test
    public void asksForTheCameraAndStartsOnlyWithTheExpressionModule() {
        // Reset before each show so that a flag left by the earlier screen cannot pass the next
        // assertion.
        noCamera = false;
        Screen screen = show(false);
        assertTrue(noCamera);

        noCamera = false;
        screen = show(true);
        assertFalse(noCamera);
        try {
            screen.start();
            fail("the neutral expression module is not active without the licence");
        } catch (IllegalStateException expected) {
            assertEquals("Module category: 'EXPRESSION_NEUTRAL' is not activated.", expected.getMessage());
        }
    }

    /**
     * Builds a set-up AppCompatActivity, optionally grants CAMERA, passes a default
     * SmileLivenessConfiguration under the fragment's CONFIGURATION key, and commits
     * synchronously; idling the main looper then runs whatever the fragment posted while starting.
     */
    private Screen show(boolean cameraGranted) {
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (cameraGranted) {
            // The grant has to come before the commit, because the noCamera outcome is settled
            // while the fragment is added and the looper idles.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        final Bundle arguments = new Bundle();
        arguments.putSerializable(SmileLivenessFragment.CONFIGURATION, new SmileLivenessConfiguration.Builder().build());
        final Screen screen = new Screen();
        screen.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The app's side of the screen. */
    public static final class Screen extends SmileLivenessFragment {
        @Override
        public void onNoCameraPermission() {
            // Sets the shared flag that the test reads once show returns.
            noCamera = true;
        }

        /**
         * The remaining callbacks stay empty because the test never gets past start().
         */
        @Override
        public void onFinished(@NonNull SmileLivenessResult result) {
        }

        @Override
        public void onProcessed(@NonNull FaceAutoCaptureDetection detection) {
        }

        @Override
        public void onCriticalFacePresenceLost() {
        }

        @Override
        public void onStopped() {
        }
    }
}
