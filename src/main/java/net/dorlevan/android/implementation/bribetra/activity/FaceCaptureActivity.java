/*
 * Hosts a face auto-capture fragment configured from intent extras. onCreate sets an OK result and
 * reads a map of option names to string values plus an optional attribute list. It then builds a
 * FaceAutoCaptureConfiguration and attaches it to a new fragment in the content area, unless a
 * fragment already fills it. Map keys match six options: camera facing, preview scale, minimum and
 * maximum face size ratio, a light threshold and a check animation flag. Unknown keys are ignored,
 * and a non-empty attribute list is applied after the map.
 */
package net.dorlevan.android.implementation.bribetra.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bribetra.dot.camera.CameraFacing;
import com.bribetra.dot.camera.CameraPreviewScaleType;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureConfiguration;
import com.bribetra.dot.face.autocapture.quality.DefaultQualityAttributeRegistry;
import com.bribetra.dot.face.autocapture.quality.MatchingQualityProvider;
import com.bribetra.dot.face.autocapture.quality.QualityAttribute;
import com.bribetra.dot.face.autocapture.quality.QualityAttributeId;
import com.bribetra.dot.face.autocapture.quality.ValueRange;

import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;

import androidx.fragment.app.FragmentTransaction;

import text.StringTableG;
import text.StringTableJ;
import text.StringTableM;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.capture.FaceCaptureFragment;
import app.core.sdk.vendor.innovatrics.errors.CaptureException;
import app.face.AppConstants;
import app.strings.StringHelper;
import tables.StringTableGA;

public class FaceCaptureActivity extends AppCompatActivity {
    public static Bitmap previewBitmap;
    public static byte[] imageData;
    public HashMap<String, String> configMap;
    public String configValue;

    /**
     * Matching quality provider holding one LIGHT attribute whose two value ranges both run from
     * the given threshold to AppConstants.LIGHT_MAX. For a threshold of 0.4, both ranges are 0.4
     * to LIGHT_MAX.
     */
    public static class LightQualityProvider extends MatchingQualityProvider {
        public LightQualityProvider(Double lightThreshold) {
            this.qualityAttributes.add(QualityAttribute.of(QualityAttributeId.LIGHT, ValueRange.of(lightThreshold, AppConstants.LIGHT_MAX), ValueRange.of(lightThreshold, AppConstants.LIGHT_MAX)));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // The OK result is set before any configuration work. It stands unless a later step,
            // such as a bad option value, replaces it with the error code.
            setResult(AppConstants.ResultCode.OK.getCode());
            // A missing configuration extra leaves configMap null. buildConfiguration then skips
            // the option loop and keeps the builder's defaults.
            this.configMap = (HashMap) getIntent().getSerializableExtra(AppConstants.CONFIGURATION);
            this.configValue = getIntent().getStringExtra(AppConstants.QUALITY_ATTRIBUTES);
            showFaceCaptureFragment();
        } catch (CaptureException e) {
        }
    }

    /**
     * Spaces are stripped before splitting. Each piece is resolved first to a QualityAttributeId
     * by enum name, then to the registry's default attribute. The set is returned read-only, or
     * null if a CaptureException is raised.
     */
    public final Set<QualityAttribute> parseQualityAttributes(String attributes) {
        try {
            Set hashSet = new HashSet<>();
            for (String attributeId : attributes.replaceAll(" ", "").split("")) {
                hashSet.add(DefaultQualityAttributeRegistry.findById(QualityAttributeId.valueOf(attributeId)));
            }
            return Collections.unmodifiableSet(hashSet);
        } catch (CaptureException e) {
            return null;
        }
    }

    public final FaceAutoCaptureConfiguration buildConfiguration(HashMap<String, String> map, String attributes) {
        FaceAutoCaptureConfiguration.Builder builder = new FaceAutoCaptureConfiguration.Builder();
        if (map != null) {
            try {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String key = entry.getKey();
                    // -1 marks a key that matches none of the six names. The second switch has no
                    // case for it, so the entry is skipped.
                    int option = -1;
                    // The hash code narrows the key to one candidate, and the equals check against
                    // the decoded name confirms it, since different strings can share a hash code.
                    switch (key.hashCode()) {
                        case -1622976133: {
                            int seed = StringTableGA.seed();
                            if (key.equals(StringTableGA.decode(4, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 52, 103)))) {
                                option = 2;
                            }
                            break;
                        }
                        case -1559107671: {
                            int seed = StringTableGA.seed();
                            if (key.equals(StringTableGA.decode(1, seed * 4 % seed != 0 ? StringTableJ.decode("", 70, 84) : ""))) {
                                option = 3;
                            }
                            break;
                        }
                        case -1323643041: {
                            int seed = StringTableGA.seed();
                            if (key.equals(StringTableGA.decode(1, seed * 5 % seed == 0 ? "" : StringTableM.decode(99, 2, "")))) {
                                option = 0;
                            }
                            break;
                        }
                        case -1290833407: {
                            int seed = StringTableGA.seed();
                            if (key.equals(StringTableGA.decode(2, seed * 4 % seed != 0 ? StringHelper.transform("", 70) : ""))) {
                                option = 1;
                            }
                            break;
                        }
                        case -897749841: {
                            int seed = StringTableGA.seed();
                            if (key.equals(StringTableGA.decode(1, seed * 2 % seed == 0 ? "" : StringTableG.decode(117, 21, "")))) {
                                option = 4;
                            }
                            break;
                        }
                        case 442869689: {
                            int seed = StringTableGA.seed();
                            if (key.equals(StringTableGA.decode(5, seed * 2 % seed != 0 ? StringDecoderE.decode(38, "") : ""))) {
                                option = 5;
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    switch (option) {
                        case 0: {
                            String value = entry.getValue();
                            int seed = StringTableGA.seed();
                            // Only a value exactly equal to the decoded name, case included,
                            // selects the front camera; any other value selects the back camera.
                            builder.cameraFacing(value.equals(StringTableGA.decode(2, seed * 3 % seed != 0 ? NumberDecoder.decode("", 78) : "")) ? CameraFacing.FRONT : CameraFacing.BACK);
                            break;
                        }
                        case 1: {
                            String value = entry.getValue();
                            int seed = StringTableGA.seed();
                            // Likewise FIT is chosen only on an exact match and FILL otherwise.
                            builder.cameraPreviewScaleType(value.equals(StringTableGA.decode(4, seed * 3 % seed == 0 ? "" : StringHelper.transform("", 21))) ? CameraPreviewScaleType.FIT : CameraPreviewScaleType.FILL);
                            break;
                        }
                        case 2:
                            // parseDouble throws NumberFormatException on text such as "abc",
                            // which the catch below turns into the error result.
                            builder.minFaceSizeRatio(Double.parseDouble(entry.getValue()));
                            break;
                        case 3:
                            builder.maxFaceSizeRatio(Double.parseDouble(entry.getValue()));
                            break;
                        case 4:
                            // The value becomes the lower bound of the LIGHT range: "0.5" gives
                            // attributes covering 0.5 up to LIGHT_MAX.
                            builder.qualityAttributes(new LightQualityProvider(Double.valueOf(entry.getValue())).getQualityAttributes());
                            break;
                        case 5:
                            // parseBoolean never throws. Only "true" in any letter case gives
                            // true; anything else, null included, gives false.
                            builder.checkAnimationEnabled(Boolean.parseBoolean(entry.getValue()));
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception ex) {
                // A failure in any entry skips the remaining entries, sets the error result and
                // finishes the activity. The method still goes on to build and return a
                // configuration from the options applied so far.
                setResult(AppConstants.ResultCode.ERROR.getCode());
                finish();
            }
        }
        // No launcher puts QUALITY_ATTRIBUTES: without them the configuration keeps its default attributes.
        if (attributes != null && !attributes.equals("")) {
            // Applied after the loop, so it runs after any light threshold set from the map. Null
            // or empty text leaves the attributes as the map or the defaults set them.
            builder.qualityAttributes(parseQualityAttributes(attributes));
        }
        return builder.build();
    }

    public final void showFaceCaptureFragment() {
        try {
            // A fragment already in the content area, as when recreation restores it, means setup
            // has happened, so nothing is added again.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
                return;
            }
            Bundle bundle = new Bundle();
            int seed = StringTableG.seed();
            // The configuration is built here from the fields read in onCreate and stored as a
            // serializable argument under a decoded key.
            bundle.putSerializable(StringTableG.decode(98, 2, seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 118, 83)), buildConfiguration(this.configMap, this.configValue));
            FaceCaptureFragment faceCaptureFragment = new FaceCaptureFragment();
            faceCaptureFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment goes straight into the activity's root content view, since this
            // activity inflates no layout of its own.
            transaction.replace(android.R.id.content, faceCaptureFragment);
            transaction.commit();
        } catch (CaptureException e) {
        }
    }
}
