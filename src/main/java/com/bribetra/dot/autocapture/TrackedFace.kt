/*
 * Represents one face that the tracker found in a given BGR frame, exposed as a DetectedFace.
 * Evaluation calls go to the injected aspects, quality and liveness evaluators, each receiving
 * this object so it can read faceData itself. The template is computed lazily once per instance
 * behind a verification module check, while confidence is read fresh on every access.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.detection.DetectedFace
import com.bribetra.dot.face.image.BgrRawImage
import com.bribetra.dot.face.modules.DotFaceModuleCategory
import com.bribetra.dot.face.quality.FaceAspects
import com.bribetra.dot.face.quality.FaceAttribute
import com.bribetra.dot.face.quality.FaceQuality
import com.bribetra.dot.face.quality.FaceQualityQuery
import com.bribetra.dot.face.similarity.Template
import com.bribetra.iface.enums.FaceAttributeId

class TrackedFace(
    private val faceAdapter: FaceWrapper,
    override val image: BgrRawImage,
    private val aspectsEvaluator: FaceAspectsProvider,
    private val qualityEvaluator: FaceQualityAnalyzer,
    private val livenessEvaluator: FaceAttributeExtractor
) : DetectedFace {

    override val faceData: FaceWrapper get() = faceAdapter

    override fun createFullFrontalImage(): BgrRawImage = faceAdapter.getImage()

    override fun createTemplate(): Template = template.value

    override fun evaluateFaceAspects(): FaceAspects = aspectsEvaluator.getAspects(this)

    override fun evaluateFaceQuality(): FaceQuality = qualityEvaluator.assess(this)

    override fun evaluateFaceQuality(faceQualityQuery: FaceQualityQuery): FaceQuality =
        qualityEvaluator.assessWithQuery(this, faceQualityQuery)

    override fun evaluatePassiveLiveness(): FaceAttribute {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.PASSIVE_LIVENESS)
        // The category is checked first. The extractor returns null when iFace throws, and !!
        // turns that null into a NullPointerException.
        return livenessEvaluator.extract(this)!!
    }

    override val confidence get() = faceAdapter.getAttributeValue(FaceAttributeId.FACE_CONFIDENCE)

    /**
     * Kotlin lazy caches the first successful result. If the module check or template creation
     * throws, the next createTemplate call tries again.
     */
    private val template = lazy {
        ModuleCategoryChecks.requireActive(DotFaceModuleCategory.VERIFICATION)
        faceData.createTemplate().run {
            val templateInfo = faceData.getTemplateInfo2(this)
            Template.of(this, Template.TemplateVersion.of(templateInfo.version.major, templateInfo.version.minor))
        }
    }
}
