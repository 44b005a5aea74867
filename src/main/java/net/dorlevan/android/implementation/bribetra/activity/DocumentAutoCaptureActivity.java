/*
 * Hosts a document auto-capture fragment. onCreate inflates a layout whose id comes from the
 * storage API. It then reads the capture mode from the intent extras to show an overlay and, in
 * guide mode, fills a guide image and caption from looked-up resources. If that setup throws, the
 * activity reports an error result and finishes. Otherwise it reports OK and places the capture
 * fragment into the container named by documentTag, unless one is already there.
 */
package net.dorlevan.android.implementation.bribetra.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bribetra.dot.document.autocapture.DocumentAutoCaptureConfiguration;

import decoding.StringDecoderB;
import decoding.StringDecoderE;

import androidx.fragment.app.FragmentTransaction;

import text.StringTableG;
import text.StringTableJ;

import app.capture.DocumentCaptureFragment;
import app.face.AppConstants;
import app.api.StorageApi;
import app.strings.StringHelper;
import app.error.core.ConfigurationException;
import app.core3.ServiceContainer;
import tables.StringTableGA;
import text.StringTableA;

public class DocumentAutoCaptureActivity extends AppCompatActivity {

    public LinearLayout overlayLayout;
    public ImageView guideImage;
    public TextView captionView;
    public static Bitmap capturedBitmap;
    /**
     * Resource name of the fragment container, resolved to a view id through getIndex each time it
     * is needed.
     */
    public String documentTag;

    public DocumentAutoCaptureActivity() {
        int seed = StringTableJ.seed();
        this.documentTag = StringTableJ.decode(seed * 4 % seed != 0 ? StringHelper.transform("", 94) : "", 3, 56);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StorageApi storageApi = ServiceContainer.getStorageApi();
        int seed = StringTableGA.seed();
        setContentView(storageApi.getLength(StringTableGA.decode(5, seed * 2 % seed == 0 ? "" : StringDecoderE.decode(105, ""))));
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing mode extra makes the Integer unboxing throw, which reaches the catch
                // below and finishes with the error result.
                int captureMode = (Integer) extras.get(AppConstants.CAPTURE_MODE);
                if (captureMode != AppConstants.CaptureMode.OVERLAY.getValue()) {
                    StorageApi storageApi2 = ServiceContainer.getStorageApi();
                    int seed2 = StringTableGA.seed();
                    LinearLayout linearLayout = (LinearLayout) findViewById(storageApi2.getIndex(StringTableGA.decode(4, seed2 * 4 % seed2 != 0 ? StringTableG.decode(22, 26, "") : "")));
                    this.overlayLayout = linearLayout;
                    // 0 is View.VISIBLE, so any mode other than OVERLAY reveals the overlay
                    // layout.
                    linearLayout.setVisibility(0);
                }
                if (captureMode == AppConstants.CaptureMode.GUIDE.getValue()) {
                    StorageApi storageApi3 = ServiceContainer.getStorageApi();
                    int seed3 = StringTableGA.seed();
                    this.guideImage = (ImageView) findViewById(storageApi3.getIndex(StringTableGA.decode(1, seed3 * 4 % seed3 == 0 ? "" : StringTableA.decode(109, 58, ""))));
                    StorageApi storageApi4 = ServiceContainer.getStorageApi();
                    int seed4 = StringTableGA.seed();
                    this.captionView = (TextView) findViewById(storageApi4.getIndex(StringTableGA.decode(5, seed4 * 2 % seed4 != 0 ? StringTableA.decode(115, 75, "") : "")));
                    ImageView imageView = this.guideImage;
                    StorageApi storageApi5 = ServiceContainer.getStorageApi();
                    int seed5 = StringTableGA.seed();
                    // getInt supplies the drawable id for the guide image and getVersion the
                    // caption text; both keys are decoded at call time.
                    imageView.setImageResource(storageApi5.getInt(StringTableGA.decode(3, seed5 * 5 % seed5 == 0 ? "" : StringHelper.transform("", 96))));
                    TextView textView = this.captionView;
                    StorageApi storageApi6 = ServiceContainer.getStorageApi();
                    int seed6 = StringTableGA.seed();
                    textView.setText(storageApi6.getVersion(StringTableGA.decode(5, seed6 * 5 % seed6 != 0 ? StringTableJ.decode("", 56, 107) : "")));
                }
            }
        } catch (Exception e) {
            setResult(AppConstants.ResultCode.ERROR.getCode());
            finish();
            // Returning here skips both the OK result and the fragment, so a failed setup never
            // shows the capture screen.
            return;
        }
        // With no extras at all, the mode checks are skipped and the activity still reports OK and
        // shows the fragment.
        setResult(AppConstants.ResultCode.OK.getCode());
        showCaptureFragment();
    }

    public final void showCaptureFragment() {
        try {
            // After the activity is recreated, the fragment manager restores the earlier fragment
            // into this container. This check keeps a second capture fragment from replacing it.
            if (getSupportFragmentManager().findFragmentById(ServiceContainer.getStorageApi().getIndex(this.documentTag)) != null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The configuration uses only the builder's defaults. It is passed to the fragment as
            // a serializable argument under a decoded key.
            DocumentAutoCaptureConfiguration configuration = new DocumentAutoCaptureConfiguration.Builder().build();
            int seed = StringHelper.randomOneToSeventyFive();
            bundle.putSerializable(StringHelper.transform(seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 6, 47), 5), configuration);
            DocumentCaptureFragment documentCaptureFragment = new DocumentCaptureFragment();
            documentCaptureFragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(ServiceContainer.getStorageApi().getIndex(this.documentTag), documentCaptureFragment);
            transaction.commit();
        } catch (ConfigurationException e) {
        }
    }
}
