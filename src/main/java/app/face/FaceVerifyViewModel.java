/*
 * Holds a reference face template and compares a captured face against it, then publishes the
 * outcome through LiveData. Each matchFace call takes one of two paths. The template path builds a
 * template from the detected face and compares it with the stored bytes. The image path builds a
 * face image from a static field of FaceImageVerifierActivity and compares it with the stored
 * bytes. Both paths end by posting MATCH or NO_MATCH with the score, and NO_TEMPLATE is posted
 * when no reference exists.
 */
package app.face;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bribetra.dot.face.detection.DetectedFace;
import com.bribetra.dot.face.image.BgrRawImageFactory;
import com.bribetra.dot.face.image.BitmapFactory;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.face.image.FaceImageFactory;
import com.bribetra.dot.face.similarity.FaceMatcher;
import com.bribetra.dot.face.similarity.FaceMatcherFactory;
import com.bribetra.dot.face.similarity.TemplateMatcher;
import com.bribetra.dot.face.similarity.TemplateMatcherFactory;

import net.dorlevan.android.implementation.bribetra.activity.FaceImageVerifierActivity;
import net.dorlevan.android.implementation.bribetra.activity.TemplateVerifierActivity;

public class FaceVerifyViewModel extends ViewModel {

    /**
     * Reference template given by the factory; when it is null, every matchFace call posts
     * NO_TEMPLATE without computing a score.
     */
    public final byte[] templateBytes;
    public final MutableLiveData<VerificationResult> results;
    public final TemplateMatcher templateMatcher;
    public final FaceMatcher faceMatcher;

    /**
     * Both matchers are created once here and reused for every matchFace call on this view model.
     */
    public FaceVerifyViewModel(byte[] templateBytes) {
        this.templateBytes = templateBytes;
        this.results = new MutableLiveData<>();
        this.templateMatcher = TemplateMatcherFactory.create();
        this.faceMatcher = FaceMatcherFactory.create();
    }

    public LiveData<VerificationResult> getResults() {
        return results;
    }

    /**
     * matchTemplate selects the comparison path; rollAngle and yawAngle are used only by the image
     * path, and detectedFace only by the template path.
     */
    public void matchFace(boolean matchTemplate, DetectedFace detectedFace, double rollAngle, double yawAngle) {
        try {
            if (templateBytes != null) {
                double score;
                if (matchTemplate) {
                    byte[] capturedTemplate = detectedFace.createTemplate().getBytes();

                    // Writes the captured template and image into static fields of
                    // TemplateVerifierActivity, which is state shared outside this view model and
                    // overwritten on each template-path call.
                    TemplateVerifierActivity.templateData = capturedTemplate;
                    TemplateVerifierActivity.templateImage = BitmapFactory.create(detectedFace.getImage());

                    score = templateMatcher.match(
                            capturedTemplate,
                            templateBytes
                    ).getScore();
                } else {
                    // The image is built from the static FaceImageVerifierActivity.faceImage, not
                    // from detectedFace, so that field must hold the current capture before this
                    // path runs.
                    FaceImage capturedImage = FaceImageFactory.create(
                            BgrRawImageFactory.create(FaceImageVerifierActivity.faceImage), rollAngle, yawAngle);
                    score = faceMatcher.match(
                            templateBytes,
                            capturedImage
                    ).getScore();

                }

                // The score is narrowed to float before the comparison. For example, 0.42 gives
                // MATCH, 0.39 gives NO_MATCH, and exactly 0.4 gives MATCH because the comparison
                // is inclusive.
                if ((float) score >= 0.4f) {
                    // postValue delivers the result to observers on the main thread, so matchFace
                    // may run on a worker thread.
                    this.results.postValue(new VerificationResult(VerificationResult.Outcome.MATCH, (float) score));
                } else {
                    this.results.postValue(new VerificationResult(VerificationResult.Outcome.NO_MATCH, (float) score));
                }

            } else {
                // no reference template to compare against
                this.results.postValue(new VerificationResult(VerificationResult.Outcome.NO_TEMPLATE));
            }
        } catch (Exception ex) {
            // Any exception on either path, including one from a matcher or factory, is reported
            // as NO_MATCH with no score.
            this.results.postValue(new VerificationResult(VerificationResult.Outcome.NO_MATCH));
        }
    }

}
