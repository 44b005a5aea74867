/*
 * Feeds camera frames into an iFace TrackHandler that follows one face track, and turns a tracked
 * face into a TrackedFace ready for evaluation. The first call to process configures the handler
 * from that frame's face-size limits and records its timestamp. Each call then passes the time
 * elapsed since that first frame. The single Track sits in a one-element array that the handler
 * updates, and its state after tracking decides the result. release closes the handler.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.image.FaceImage
import com.bribetra.dot.face.modules.DotFaceModuleCategory
import com.bribetra.dot.face.quality.FaceAspectsExtractor
import com.bribetra.iface.Track
import com.bribetra.iface.TrackHandler
import com.bribetra.iface.enums.Parameter
import com.bribetra.iface.enums.TrackDetectionSelection
import com.bribetra.iface.enums.TrackType
import image.buffer.RgbImage

class FaceTracker(private val trackHandler: TrackHandler, track: Track) : FaceTracking {
    /**
     * The handler's track call takes an array; index 0 is read back after each call to see the
     * updated state.
     */
    private val tracks = arrayOf(track)
    /**
     * Stays null until the first processed frame, and its being null is what triggers the one-time
     * handler setup.
     */
    private var startTimestamp: Long? = null

    /**
     * Tracks a face in the image and wraps the tracked face for later evaluation.
     *
     * @param image The image to be processed.
     * @param timestamp The timestamp associated with the frame.
     * @return An instance of [TrackedFace], representing facial data or null.
     */
    fun process(image: FaceImage, timestamp: Long): TrackedFace? {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.DETECTION)
        // Setup runs only once, so min and max face sizes from later frames are never applied.
        // startTimestamp is assigned first, so a first frame that then fails on a null image still
        // counts as the start.
        if (startTimestamp == null) {
            startTimestamp = timestamp
            val minFaceSizePixels: Int = image.getMinFaceSizePixels()
            val maxFaceSizePixels: Int = image.getMaxFaceSizePixels()
            trackHandler.setParam(Parameter.TRACK_MIN_OBJECT_SIZE, minFaceSizePixels.toString())
            trackHandler.setParam(Parameter.TRACK_MAX_OBJECT_SIZE, maxFaceSizePixels.toString())
            trackHandler.setParam(Parameter.TRACK_DISCOVERY_FREQUENCE_MS, discoveryFrequencyMs)
            trackHandler.setParam(Parameter.TRACK_DEEP_TRACK, "true")
            trackHandler.setParam("pa.enable_set_private_params", "true")
            trackHandler.setParam("track.disable_ms", "true")
        }
        val bgrRawImage = image.image ?: throw IllegalArgumentException("'bgrRawImage' must not be null")
        val rgbImage = RgbImage(bgrRawImage.size.width, bgrRawImage.size.height, bgrRawImage.bytes)
        // Time is measured from the first frame: a first timestamp of 1000 and a current one of
        // 1033 give 33. startTimestamp is non-null here because the first call assigns it.
        val elapsed = timestamp - startTimestamp!!
        trackHandler.track(rgbImage, elapsed, tracks)
        val track = tracks[0]
        // LOST cleans the track and yields null. TRACKED yields a TrackedFace only for a face
        // track that still has a last detection. Any other state yields null.
        return when (track.state.name) {
            "LOST" -> {
                track.clean()
                null
            }

            "TRACKED" -> {
                if (track.type == TrackType.FACE) {
                    val face = track.getFace(TrackDetectionSelection.LAST)
                    face?.let {
                        // Each TrackedFace gets new default evaluators and the BGR frame it was
                        // found in.
                        TrackedFace(
                            FaceWrapper(it),
                            bgrRawImage,
                            FaceAspectsExtractor(),
                            DefaultFaceQualityEvaluator(),
                            DefaultPassiveLivenessEvaluator()
                        )
                    }
                } else {
                    null
                }
            }

            else -> null
        }
    }

    fun release() {
        trackHandler.close()
    }

    companion object {
        private val discoveryFrequencyMs = 500.toString()
    }
}
