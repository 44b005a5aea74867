/*
 * Draws four corner brackets over a detected document, one at each document corner, on top of the
 * camera preview. setCorners takes corners normalized to the detection rectangle and rebases them
 * into visibleNormalizedRectangle. It scales them by the view's current width and height, rebuilds
 * the shared path and requests a redraw. onDraw then strokes that path with a single rounded,
 * anti-aliased paint. Since setCorners reads width and height, it gives useful pixels only after
 * the view is laid out; before that, every point lands at the origin.
 */
package com.bribetra.dot.documentcapture

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.bribetra.dot.core.geometry.PointDouble
import com.bribetra.dot.core.geometry.RectangleDouble
import com.bribetra.dot.core.geometry.Trigonometry
import com.bribetra.dot.core.geometry.VectorDouble
import com.bribetra.dot.document.image.Corners
import com.bribetra.dot.ui.R

internal class CornerOverlayView(context: Context, val visibleNormalizedRectangle: RectangleDouble) : View(context) {

    private val path = Path()
    private val layerColor = ContextCompat.getColor(context, R.color.dot_detection_layer)
    /**
     * 1.5 dp converted to pixels for the current display density.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5F, resources.displayMetrics)

    /**
     * This must stay below layerColor and strokeWidth, because createPaint reads both and Kotlin
     * initializes properties in declaration order.
     */
    private val paint = this.createPaint()

    /**
     * Holds the last corners passed to setCorners, in view pixels; it stays null until the first
     * call.
     */
    private var cornersInPixels: Corners? = null

    private fun createPaint(): Paint {
        val cornerSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24F, resources.displayMetrics)
        return Paint().apply {
            this.color = layerColor
            this.style = Paint.Style.STROKE
            this.strokeWidth = this@CornerOverlayView.strokeWidth
            this.strokeCap = Paint.Cap.SQUARE
            // Rounds each bracket's bend with a 24 dp radius instead of leaving a sharp angle.
            this.pathEffect = CornerPathEffect(cornerSize)
            this.flags = Paint.ANTI_ALIAS_FLAG
        }
    }

    /**
     * Appends one open two-segment polyline to the shared path: start point, then the corner, then
     * the finish point. Trigonometry.createPoint builds the start point from the corner,
     * previousPoint and length, and the finish point from the corner, nextPoint and length. This
     * method never resets the path, so the caller must clear it first.
     */
    private fun drawCorner(
            previousPoint: PointDouble,
            cornerPoint: PointDouble,
            nextPoint: PointDouble,
            length: Double
    ) {
        val cornerStartPoint = Trigonometry.createPoint(cornerPoint, previousPoint, length)
        val cornerFinishPoint = Trigonometry.createPoint(cornerPoint, nextPoint, length)
        this.path.moveTo(cornerStartPoint.x.toFloat(), cornerStartPoint.y.toFloat())
        this.path.lineTo(cornerPoint.x.toFloat(), cornerPoint.y.toFloat())
        this.path.lineTo(cornerFinishPoint.x.toFloat(), cornerFinishPoint.y.toFloat())
    }

    fun setCorners(normalizedToDetectionRectangleCorners: Corners) {
        val rebasedCorners = normalizedToDetectionRectangleCorners.rebaseTo(visibleNormalizedRectangle)
        // convert normalized document corner positions to absolute positions based on view width and height
        val topLeftPixels = PointDouble.of((rebasedCorners.topLeft.x * this.width).toDouble(), (rebasedCorners.topLeft.y * this.height).toDouble())
        val topRightPixels = PointDouble.of((rebasedCorners.topRight.x * this.width).toDouble(), (rebasedCorners.topRight.y * this.height).toDouble())
        val bottomRightPixels = PointDouble.of((rebasedCorners.bottomRight.x * this.width).toDouble(), (rebasedCorners.bottomRight.y * this.height).toDouble())
        val bottomLeftPixels = PointDouble.of((rebasedCorners.bottomLeft.x * this.width).toDouble(), (rebasedCorners.bottomLeft.y * this.height).toDouble())

        this.cornersInPixels = Corners(topLeftPixels, topRightPixels, bottomRightPixels, bottomLeftPixels)

        // Clears the previous frame's brackets; without this, every call would add four more.
        this.path.reset()
        // The four sides in clockwise order: left, top, right, bottom.
        val vectors: List<VectorDouble> = listOf(
                VectorDouble.of(cornersInPixels!!.bottomLeft, cornersInPixels!!.topLeft),
                VectorDouble.of(cornersInPixels!!.topLeft, cornersInPixels!!.topRight),
                VectorDouble.of(cornersInPixels!!.topRight, cornersInPixels!!.bottomRight),
                VectorDouble.of(cornersInPixels!!.bottomRight, cornersInPixels!!.bottomLeft)
        )
        // The list always has four entries, so min() finds a value.
        val minSideSize = vectors.map {
            it.calculateMagnitude()
        }.min()
        // Both arms of every bracket are 24% of the shortest side, so a bracket never reaches past
        // half of any side. For example, a 500 px shortest side gives 120 px arms.
        val launch = minSideSize?.times(0.24)
        // Each call passes the two vertices next to its corner, so both arms follow the document's
        // own edges even when the quad is skewed.
        this.drawCorner(cornersInPixels!!.bottomLeft, cornersInPixels!!.topLeft, cornersInPixels!!.topRight, launch!!)
        this.drawCorner(cornersInPixels!!.topLeft, cornersInPixels!!.topRight, cornersInPixels!!.bottomRight, launch)
        this.drawCorner(cornersInPixels!!.topRight, cornersInPixels!!.bottomRight, cornersInPixels!!.bottomLeft, launch)
        this.drawCorner(cornersInPixels!!.bottomRight, cornersInPixels!!.bottomLeft, cornersInPixels!!.topLeft, launch)

        // Schedules onDraw so the rebuilt path is shown.
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first setCorners the path is empty, so nothing is drawn.
        canvas.drawPath(this.path, paint)
    }
}
