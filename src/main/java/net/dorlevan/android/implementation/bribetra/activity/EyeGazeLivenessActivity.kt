/*
 * Runs an eye-gaze liveness check. onCreate reads a segment count, a segment length and an
 * optional parameter map from the launching intent, then shows a fragment set up from them.
 * buildConfiguration makes random segments and applies any recognised map entries to an
 * EyeGazeLivenessConfiguration builder. showLivenessFragment then hands the built configuration to
 * the fragment as a serializable argument. The companion object holds sharedBitmaps, which
 * onCreate sets to a new empty list, and sharedToken, which is not assigned anywhere in this
 * class.
 */
package net.dorlevan.android.implementation.bribetra.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bribetra.dot.face.liveness.eyegaze.EyeGazeLivenessConfiguration
import com.bribetra.dot.face.liveness.eyegaze.RandomSegmentsGenerator
import com.bribetra.dot.face.liveness.eyegaze.Segment
import decoding.StringDecoder
import app.face.AppConstants
import app.error.core.NetworkException
import platform.mobile.runtime.modules.liveness.ui.EyeGazeLivenessFragment
import strings.StringTable

class EyeGazeLivenessActivity : AppCompatActivity() {

    private var segmentCount = DEFAULT_SEGMENT_COUNT
    private var segmentLength = DEFAULT_SEGMENT_LENGTH
    private var extraParams: HashMap<String, Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // The result is set to ok before anything else, so a plain finish reports success;
            // buildConfiguration can later change it to error.
            setResult(AppConstants.ResultCode.ok.code)
            // Without extras the defaults stay, giving 8 segments of 800 each; getInt also falls
            // back to the default for any key that is missing.
            intent.extras?.let { bundle ->
                extraParams = bundle.get(AppConstants.EXTRA_PARAMS) as HashMap<String, Any>?
                segmentCount = bundle.getInt(AppConstants.EXTRA_SEGMENT_COUNT, DEFAULT_SEGMENT_COUNT)
                segmentLength = bundle.getInt(AppConstants.EXTRA_SEGMENT_LENGTH, DEFAULT_SEGMENT_LENGTH)
            }
            sharedBitmaps = ArrayList()
            showLivenessFragment()
        } catch (exception: NetworkException) {
        }
    }

    /**
     * If the generator throws NetworkException this returns null, and the builder is given null
     * segments.
     */
    private fun generateSegments(): List<Segment>? = try {
        RandomSegmentsGenerator()
            .generate(segmentCount, segmentLength)
    } catch (exception: NetworkException) {
        null
    }

    private fun buildConfiguration(): EyeGazeLivenessConfiguration {
        val config = EyeGazeLivenessConfiguration.Builder(generateSegments())

        // Entries are matched by key; unknown keys are ignored and null values are skipped.
        // Numbers must arrive as Double: 3.0 gives minValidSegmentCount 3, while an Integer value
        // throws ClassCastException and lands in the catch below.
        extraParams?.let {
            try {
                for ((key, value) in it) {
                    when (key) {
                        StringTable.decode(3, 120, "") -> value?.let { value ->
                            config.minValidSegmentCount((value as Double).toInt())
                        }
                        StringTable.decode(5, 46, "") -> value?.let { value ->
                            config.proximityTolerance(value as Double)
                        }
                        StringTable.decode(2, 63, "") -> value?.let { value ->
                            config.minFaceSizeRatio(value as Double)
                        }
                        StringTable.decode(3, 25, "") -> value?.let { value ->
                            config.maxFaceSizeRatio(value as Double)
                        }
                        StringTable.decode(5, 63, "") -> value?.let { value ->
                            val transitionType = when (value as String) {
                                // Any string other than this one value selects FADE.
                                StringTable.decode(2, 111, "") -> EyeGazeLivenessConfiguration.TransitionType.MOVE
                                else -> EyeGazeLivenessConfiguration.TransitionType.FADE
                            }
                            config.transitionType(transitionType)
                        }
                    }
                }
            } catch (exception: Exception) {
                // finish() does not return from this method, so build() still runs with the
                // entries applied before the failure.
                setResult(AppConstants.ResultCode.error.code)
                finish()
            }
        }

        return config.build()
    }

    private fun showLivenessFragment() {
        try {
            val currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)

            // The fragment is added only when the content container is empty, so a fragment
            // restored after recreation is kept rather than stacked.
            if (currentFragment == null) {
                val extras = Bundle()
                extras.putSerializable(StringDecoder.decode("", 5, 118), buildConfiguration())

                val fragment = EyeGazeLivenessFragment()
                fragment.arguments = extras

                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(android.R.id.content, fragment)
                transaction.commit()
            }
        } catch (exception: NetworkException) {
        }
    }

    companion object {
        private const val DEFAULT_SEGMENT_COUNT = 8
        private const val DEFAULT_SEGMENT_LENGTH = 800

        /**
         * Reading this before onCreate has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sharedBitmaps: ArrayList<Bitmap>

        lateinit var sharedToken: String
    }
}
