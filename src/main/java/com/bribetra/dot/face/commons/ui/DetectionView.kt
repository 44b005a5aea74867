package com.bribetra.dot.face.commons.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.bribetra.dot.core.geometry.CircleFloat
import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.PointFloat
import com.bribetra.dot.ui.R

/**
 * A face detection view.
 * Its size and position are defined as a value (ratio) relative to the container.
 */
class DetectionView(context: Context) : View(context) {
    private val color: Int = ContextCompat.getColor(context, R.color.dot_detection_layer)
    /**
     * Converted once at construction. At a density of 3.0 the 1.5 dp stroke becomes 4.5 px.
     */
    private val strokeWidthPixels: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DIP, resources.displayMetrics)

    private val circlePath: Path = Path()
    private val circlePaint: Paint = createCirclePaint()

    private var circleInPixels: CircleFloat? = null

    private fun createCircleInPixels(
            center: PointDouble,
            detectionLayerToWidthRatio: Double
    ): CircleFloat {
        // Center ratios scale by the current view size, so a refresh before layout maps everything
        // to 0. For example, (0.5, 0.25) in a 1000×800 view gives (500, 200).
        val circleCenter = PointFloat.of((center.x * width).toFloat(), (center.y * height).toFloat())
        // The ratio describes a diameter relative to width. A width of 1000 and a ratio of 0.4
        // give a radius of 200.
        val circleRadius = (width * (detectionLayerToWidthRatio / 2)).toFloat()
        return CircleFloat.of(circleCenter, circleRadius)
    }

    private fun createCirclePaint(): Paint = Paint().apply {
        color = this@DetectionView.color
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPixels
        strokeCap = Paint.Cap.SQUARE
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private fun redefineCirclePath() = circlePath.run {
        // addCircle appends, so without the reset every earlier circle would still be drawn.
        reset()
        // Only refresh calls this, right after assigning circleInPixels, so the value is set here.
        val circle = circleInPixels!!
        addCircle(
                circle.center.x,
                circle.center.y,
                circle.radius,
                Path.Direction.CW
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until the first refresh the path is empty and nothing is drawn.
        canvas.drawPath(circlePath, circlePaint)
    }

    /**
     * Sets a new position and size of the view.
     *
     * @param center A center coordinates of the view expressed as a coordinate ratios (i.e., 0.5
     * means a center along a particular axis).
     * @param detectionLayerToWidthRatio A size ratio of the view to the detection layer width
     */
    fun refresh(center: PointDouble, detectionLayerToWidthRatio: Double) {
        circleInPixels = createCircleInPixels(center, detectionLayerToWidthRatio)
        redefineCirclePath()
        invalidate()
    }

    companion object {
        const val STROKE_WIDTH_DIP = 1.5F
    }
}
