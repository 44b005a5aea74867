package app.ui.component.flex.container.measure

import android.view.View
import com.facebook.yoga.YogaMeasureFunction
import com.facebook.yoga.YogaMeasureMode
import com.facebook.yoga.YogaMeasureOutput

/**
 * How a flex container measures the view that a yoga node holds (its data): the view measures
 * itself under the node's width and height modes.
 */
object MeasureFunctions {

    @JvmField
    val measureFunction = YogaMeasureFunction { node, width, widthMode, height, heightMode ->
        val view = node.data as? View ?: return@YogaMeasureFunction YogaMeasureOutput.make(0, 0)
        view.measure(toMeasureSpec(width, widthMode), toMeasureSpec(height, heightMode))
        YogaMeasureOutput.make(view.measuredWidth, view.measuredHeight)
    }

    private fun toMeasureSpec(size: Float, mode: YogaMeasureMode): Int = when (mode) {
        YogaMeasureMode.EXACTLY -> View.MeasureSpec.makeMeasureSpec(size.toInt(), View.MeasureSpec.EXACTLY)
        YogaMeasureMode.AT_MOST -> View.MeasureSpec.makeMeasureSpec(size.toInt(), View.MeasureSpec.AT_MOST)
        else -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
}
