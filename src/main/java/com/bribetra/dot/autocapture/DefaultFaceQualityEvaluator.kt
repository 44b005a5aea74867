/*
 * Builds a FaceQuality report for one detected face from the attribute values its faceData
 * exposes. Each call creates a fresh FaceAttributeReader for scalar and head-pose attributes and a
 * GlassesAndMaskEvaluator for the wearables, both over the same faceData. It fills nested builders
 * for image quality, head pose, wearables, and eyes inside expression, then hands them to
 * FaceQuality.Builder. assess reads every attribute and makes no module checks. assessWithQuery
 * reads only the sections and fields the query asks for, and checks modules for background
 * uniformity, mask and neutral expression. An attribute that cannot be obtained becomes null; the
 * call does not fail.
 */
package com.bribetra.dot.autocapture

import com.bribetra.dot.face.DotFaceLibrary
import com.bribetra.dot.face.detection.DetectedFace
import com.bribetra.dot.face.modules.DotFaceModuleCategory
import com.bribetra.dot.face.modules.DotFaceModuleId
import com.bribetra.dot.face.quality.EyesExpression
import com.bribetra.dot.face.quality.Expression
import com.bribetra.dot.face.quality.FaceImageQuality
import com.bribetra.dot.face.quality.FaceQuality
import com.bribetra.dot.face.quality.FaceQualityQuery
import com.bribetra.dot.face.quality.HeadPose
import com.bribetra.dot.face.quality.Wearables
import com.bribetra.iface.enums.FaceAttributeId

/**
 * The two collaborators are passed unchanged to every GlassesAndMaskEvaluator this class creates,
 * so they decide the precondition flags attached to glasses and mask results.
 */
class DefaultFaceQualityEvaluator(
    private val iFaceAdapter: ConditionsMessageProvider,
    private val conditionsEvaluator: ConditionsEvaluator
) : FaceQualityAnalyzer {

    /**
     * Default wiring reads condition strings through IFaceConditionsAdapter and judges them with
     * ConditionsAllPassed.
     */
    constructor() : this(iFaceAdapter = IFaceConditionsAdapter(), ConditionsAllPassed())

    /**
     * Full report: every field is requested. Any attribute whose read throws IFaceException inside
     * the reader or evaluator is stored as null, and the call carries on.
     */
    override fun assess(detectedFace: DetectedFace): FaceQuality {
        val faceAttributeReader = FaceAttributeReader(detectedFace.faceData)
        val glassesAndMaskEvaluator = GlassesAndMaskEvaluator(
            detectedFace.faceData,
            iFaceAdapter,
            conditionsEvaluator
        )
        val imageQuality = FaceImageQuality.Builder()
            .sharpness(faceAttributeReader.getFaceAttribute(FaceAttributeId.SHARPNESS))
            .brightness(faceAttributeReader.getFaceAttribute(FaceAttributeId.BRIGHTNESS))
            .contrast(faceAttributeReader.getFaceAttribute(FaceAttributeId.CONTRAST))
            .uniqueIntensityLevels(faceAttributeReader.getFaceAttribute(FaceAttributeId.UNIQUE_INTENSITY_LEVELS))
            .shadow(faceAttributeReader.getFaceAttribute(FaceAttributeId.SHADOW))
            .specularity(faceAttributeReader.getFaceAttribute(FaceAttributeId.SPECULARITY))
            .backgroundUniformity(faceAttributeReader.getFaceAttribute(FaceAttributeId.BACKGROUND_UNIFORMITY))
            .build()
        // Angles go through getHeadPoseAttribute, which reads a different accessor on faceData
        // than the scalar attributes above.
        val headPose = HeadPose.Builder()
            .roll(faceAttributeReader.getHeadPoseAttribute(FaceAttributeId.ROLL_ANGLE))
            .yaw(faceAttributeReader.getHeadPoseAttribute(FaceAttributeId.YAW_ANGLE))
            .pitch(faceAttributeReader.getHeadPoseAttribute(FaceAttributeId.PITCH_ANGLE))
            .build()
        // Glasses and mask also carry whether the face met the matching iFace conditions, as
        // computed by GlassesAndMaskEvaluator.
        val wearables = Wearables.Builder()
            .glasses(glassesAndMaskEvaluator.evaluateGlasses())
            .mask(glassesAndMaskEvaluator.evaluateMask())
            .build()
        val eyesExpression = EyesExpression.Builder()
            .rightEye(faceAttributeReader.getFaceAttribute(FaceAttributeId.EYE_STATUS_R))
            .leftEye(faceAttributeReader.getFaceAttribute(FaceAttributeId.EYE_STATUS_L))
            .build()
        // The eyes builder is completed first because Expression nests an EyesExpression next to
        // the mouth and neutral values.
        val expression = Expression.Builder()
            .eyes(eyesExpression)
            .mouth(faceAttributeReader.getFaceAttribute(FaceAttributeId.MOUTH_STATUS))
            .neutral(faceAttributeReader.getFaceAttribute(FaceAttributeId.EXPRESSION_NEUTRAL))
            .build()
        return FaceQuality.Builder()
            .imageQuality(imageQuality)
            .headPose(headPose)
            .wearables(wearables)
            .expression(expression)
            .build()
    }

    /**
     * Selective report. When a section of the query is null, that section's builder is never
     * created or passed to faceQualityBuilder, and within a section only flagged fields are read.
     * For example, a query whose imageQuality asks only for sharpness, with null headPose,
     * wearables and expression, yields a FaceQuality given image quality with sharpness alone and
     * no other section.
     */
    override fun assessWithQuery(detectedFace: DetectedFace, faceQualityQuery: FaceQualityQuery): FaceQuality {
        val faceAdapter = detectedFace.faceData
        val faceAttributeReader = FaceAttributeReader(faceAdapter)
        val glassesAndMaskEvaluator = GlassesAndMaskEvaluator(
            faceAdapter,
            iFaceAdapter,
            conditionsEvaluator
        )
        val faceQualityBuilder = FaceQuality.Builder()

        // apply configures the builder in place and also returns it, so every flagged setter has
        // run before build is called.
        faceQualityQuery.imageQuality?.let { query ->
            FaceImageQuality.Builder().apply {
                if (query.isSharpness) sharpness(
                    faceAttributeReader.getFaceAttribute(FaceAttributeId.SHARPNESS)
                )

                if (query.isBrightness) brightness(
                    faceAttributeReader.getFaceAttribute(FaceAttributeId.BRIGHTNESS)
                )

                if (query.isContrast) contrast(
                    faceAttributeReader.getFaceAttribute(FaceAttributeId.CONTRAST)
                )

                if (query.isUniqueIntensityLevels) uniqueIntensityLevels(
                    faceAttributeReader.getFaceAttribute(FaceAttributeId.UNIQUE_INTENSITY_LEVELS)
                )

                if (query.isShadow) shadow(
                    faceAttributeReader.getFaceAttribute(FaceAttributeId.SHADOW)
                )

                if (query.isSpecularity) specularity(
                    faceAttributeReader.getFaceAttribute(FaceAttributeId.SPECULARITY)
                )

                // Background uniformity is the only image-quality field with a module-category
                // check, and that check runs before the attribute is read.
                if (query.isBackgroundUniformity) {
                    ModuleCategoryChecks.requireActive(DotFaceModuleCategory.BACKGROUND_UNIFORMITY)
                    backgroundUniformity(
                        faceAttributeReader.getFaceAttribute(FaceAttributeId.BACKGROUND_UNIFORMITY)
                    )
                }
            }.also {
                faceQualityBuilder.imageQuality(it.build())
            }
        }

        faceQualityQuery.headPose?.let { query ->
            HeadPose.Builder().apply {
                if (query.isRoll) roll(faceAttributeReader.getHeadPoseAttribute(FaceAttributeId.ROLL_ANGLE))
                if (query.isYaw) yaw(faceAttributeReader.getHeadPoseAttribute(FaceAttributeId.YAW_ANGLE))
                if (query.isPitch) pitch(faceAttributeReader.getHeadPoseAttribute(FaceAttributeId.PITCH_ANGLE))
            }.also {
                faceQualityBuilder.headPose(it.build())
            }
        }

        faceQualityQuery.wearables?.let { query ->
            Wearables.Builder().apply {
                if (query.isGlasses) glasses(glassesAndMaskEvaluator.evaluateGlasses())
                if (query.isMask) {
                    // Mask needs the DETECTION_BALANCED module. If it is inactive, check throws
                    // IllegalStateException naming the module, so the whole query fails instead of
                    // returning a null mask.
                    val moduleId = DotFaceModuleId.DETECTION_BALANCED
                    check(DotFaceLibrary.getInstance().isModuleActive(moduleId)) {
                        "Module: '$moduleId' is not activated."
                    }
                    mask(glassesAndMaskEvaluator.evaluateMask())
                }
            }.also {
                faceQualityBuilder.wearables(it.build())
            }
        }

        faceQualityQuery.expression?.let { query ->
            Expression.Builder().apply {
                // When eyes is null in the query, no EyesExpression is built or passed to eyes;
                // otherwise only the flagged eyes are read.
                query.eyes?.let { eyesQuery ->
                    EyesExpression.Builder().apply {
                        if (eyesQuery.isRightEye) rightEye(faceAttributeReader.getFaceAttribute(FaceAttributeId.EYE_STATUS_R))
                        if (eyesQuery.isLeftEye) leftEye(faceAttributeReader.getFaceAttribute(FaceAttributeId.EYE_STATUS_L))
                    }.also {
                        eyes(it.build())
                    }
                }
                if (query.isMouth) mouth(faceAttributeReader.getFaceAttribute(FaceAttributeId.MOUTH_STATUS))
                if (query.isNeutral) {
                    // Neutral expression checks its own module category before reading; mouth has
                    // no such check.
                    ModuleCategoryChecks.requireActive(DotFaceModuleCategory.EXPRESSION_NEUTRAL)
                    neutral(faceAttributeReader.getFaceAttribute(FaceAttributeId.EXPRESSION_NEUTRAL))
                }
            }.also {
                faceQualityBuilder.expression(it.build())
            }
        }
        return faceQualityBuilder.build()
    }
}
