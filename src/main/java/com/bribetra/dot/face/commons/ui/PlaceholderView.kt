package com.bribetra.dot.face.commons.ui

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.bribetra.dot.core.geometry.CircleFloat
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.ui.R

/**
 * View which is used as a background to highlight some important region of the photo.
 * Its size is determined by the [placeholderToWidthRatio] and it's located in the center.
 * Outside a circle which is placed like a *hole* in this view, there is a region on which a semi-transparent
 * background is applied to differentiate the circle.
 *
 * @property placeholderToWidthRatio A size ratio of the placeholder circle to the view width
 */
class PlaceholderView(
        context: Context,
        private val placeholderToWidthRatio: Double,
) : View(context) {
    private val placeholderColor: Int = ContextCompat.getColor(context, R.color.dot_placeholder)
    private val candidateSelectionColor: Int = ContextCompat.getColor(context, R.color.dot_placeholder_candidate_selection)
    private val strokeWidthPixels: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DIP, resources.displayMetrics)
    /**
     * 3 dp times 1.33 is about 4 dp. At density 2, for example, 6 px becomes 7.98 px.
     */
    private val candidateSelectionStrokeWidthPixels: Float =
            strokeWidthPixels * CANDIDATE_SELECTION_TO_DEFAULT_STROKE_WIDTH_RATIO

    private val circlePath: Path = Path()
    private val circlePaint: Paint = createCirclePaint()
    private val overlayPath: Path = Path()
    private val overlayPaint: Paint = createOverlayPaint()

    /**
     * Set only in onSizeChanged. Calling animate before the first layout throws, because it reads
     * this value.
     */
    private lateinit var placeholderPixels: CircleFloat

    private fun calculatePlaceholderPixels(
            widthPixels: Int,
            heightPixels: Int,
    ): CircleFloat {
        val newCircleCenterPixels = PointFloat.of(
                widthPixels / 2F,
                heightPixels / 2F
        )
        // A 1080×1920 view with a ratio of 0.8 gives center (540, 960) and radius 432.
        val placeholderSize: Double = widthPixels * placeholderToWidthRatio
        val newCircleRadiusPixels = placeholderSize / 2F
        return CircleFloat.of(newCircleCenterPixels, newCircleRadiusPixels.toFloat())
    }

    private fun createCirclePaint(): Paint = Paint().apply {
        color = placeholderColor
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPixels
        strokeCap = Paint.Cap.SQUARE
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private fun createOverlayPaint(): Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.dot_placeholder_overlay)
    }

    /**
     * The circle is counter-clockwise against the clockwise rectangle, so under the default
     * winding fill rule its interior sums to zero and stays unfilled, forming the hole. Giving
     * both shapes the same direction would fill the circle too.
     */
    private fun defineInnerPartOfOverlayPath(placeholderPixels: CircleFloat) = overlayPath.run {
        addCircle(
                placeholderPixels.center.x,
                placeholderPixels.center.y,
                placeholderPixels.radius,
                Path.Direction.CCW
        )
    }

    private fun defineOuterPartOfOverlayPath() = overlayPath.run {
        addRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                Path.Direction.CW
        )
    }

    private fun redefineCirclePath(placeholderPixels: CircleFloat) = circlePath.run {
        reset()
        addCircle(
                placeholderPixels.center.x,
                placeholderPixels.center.y,
                placeholderPixels.radius,
                Path.Direction.CW
        )
    }

    /**
     * Resets first because addRect and addCircle append to the path. The rectangle uses the
     * current width and height.
     */
    private fun redefineOverlayPath(placeholderPixels: CircleFloat) = overlayPath.run {
        reset()
        defineOuterPartOfOverlayPath()
        defineInnerPartOfOverlayPath(placeholderPixels)
    }

    private fun redefinePathsAndInvalidate() {
        redefineCirclePath(placeholderPixels)
        redefineOverlayPath(placeholderPixels)
        // Schedules the redraw for the next animation frame, in step with the animator updates.
        postInvalidateOnAnimation()
    }

    private fun updateCenterCoordinateX(coordinateX: Float) {
        placeholderPixels = CircleFloat.of(
                PointFloat.of(coordinateX, placeholderPixels.center.y),
                placeholderPixels.radius
        )
    }

    private fun updateCenterCoordinateY(coordinateY: Float) {
        placeholderPixels = CircleFloat.of(
                PointFloat.of(placeholderPixels.center.x, coordinateY),
                placeholderPixels.radius
        )
    }

    private fun updateRadius(radius: Float) {
        placeholderPixels = CircleFloat.of(
                placeholderPixels.center,
                radius
        )
    }

    fun activateCandidateSelectionStyle() {
        circlePaint.color = candidateSelectionColor
        circlePaint.strokeWidth = candidateSelectionStrokeWidthPixels
        invalidate()
    }

    /**
     * Animates a circle placeholder by a given scale.
     * If the scale is bigger than 1 then placeholder grows, if the scale is smaller than 1,
     * placeholder shrinks.
     *
     * @param targetScale A scale which will be applied to the circle placeholder.
     * @param translationX A translation value which will be applied to the circle placeholder on X axis.
     * @param translationY A translation value which will be applied to the circle placeholder on Y axis.
     * @param durationMilliseconds A duration of the animation
     */
    fun animate(
            targetScale: Float,
            translationX: Float,
            translationY: Float,
            durationMilliseconds: Long,
    ) {
        // Start values are read from placeholderPixels at call time. The duration set on the set
        // applies to all three animators.
        AnimatorSet()
                .apply {
                    playTogether(
                            ValueAnimator.ofFloat(
                                    placeholderPixels.radius,
                                    placeholderPixels.radius * targetScale
                            ).apply {
                                // Only this listener rebuilds the paths and redraws. The x and y
                                // listeners just store values, which become visible on this
                                // listener's next call. The radius animator still runs when
                                // targetScale is 1, so translations are still drawn.
                                addUpdateListener { updateRadius(it.animatedValue as Float); redefinePathsAndInvalidate() }
                            }
                    )
                    playTogether(
                            ValueAnimator.ofFloat(
                                    placeholderPixels.center.x,
                                    placeholderPixels.center.x + translationX
                            ).apply {
                                addUpdateListener { updateCenterCoordinateX(it.animatedValue as Float) }
                            }
                    )
                    playTogether(
                            ValueAnimator.ofFloat(
                                    placeholderPixels.center.y,
                                    placeholderPixels.center.y + translationY
                            ).apply {
                                addUpdateListener { updateCenterCoordinateY(it.animatedValue as Float) }
                            }
                    )
                    duration = durationMilliseconds
                }
                .start()
    }

    fun deactivateCandidateSelectionStyle() {
        circlePaint.color = placeholderColor
        circlePaint.strokeWidth = strokeWidthPixels
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The overlay is drawn first so the stroke is painted over its edge rather than under it.
        canvas.drawPath(overlayPath, overlayPaint)
        canvas.drawPath(circlePath, circlePaint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Recomputes a centered circle from the new size, discarding any scale or translation
        // applied by animate.
        placeholderPixels = calculatePlaceholderPixels(width, height)
        redefineCirclePath(placeholderPixels)
        redefineOverlayPath(placeholderPixels)
    }

    companion object {
        const val STROKE_WIDTH_DIP = 3F
        const val CANDIDATE_SELECTION_TO_DEFAULT_STROKE_WIDTH_RATIO = 1.33F
    }
}
