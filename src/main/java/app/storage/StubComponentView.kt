/*
 * Provides a LinearLayout that fulfils PositionedComponent without doing anything: each method it
 * declares ignores its arguments or returns zero, false or null. It fits where a positioned
 * component is required but no positioning, effects or styling should happen.
 */
package app.storage

import android.content.Context
import android.widget.LinearLayout
import app.ui.widget.PositionedComponent

class StubComponentView(
    context: Context
) : LinearLayout(context), PositionedComponent {

    // концепции позиционирования
    override fun setPosition(left: Float, top: Float, right: Float, bottom: Float,
                             zIndex: Int, positionType: PositionedComponent.PositionType) {}

    /**
     * Takes floats, so it is a separate overload and LinearLayout's integer setPadding still
     * applies real padding.
     */
    override fun setPadding(left: Float, top: Float, right: Float, bottom: Float) {}

    /**
     * Position getters report 0 whatever setxPosition or setyPosition received, because those
     * setters store nothing.
     */
    override fun getxPosition(): Int {
        return 0
    }

    override fun setxPosition(xPosition: Int) {

    }

    override fun getyPosition(): Int {
        return 0
    }

    override fun setyPosition(yPosition: Int) {

    }

    override fun getzIndex(): Int {
        return 0
    }

    /**
     * Measured margins and anchor offsets are all zero, so layout code reading them gets no margin
     * or offset.
     */
    override fun getMeasuredTopMargin(): Int = 0
    override fun getMeasuredBottomMargin(): Int = 0
    override fun getMeasuredRightMargin(): Int = 0
    override fun getMeasuredLeftMargin(): Int = 0
    override fun getAtopFixed(): Float = 0.0F
    override fun getAtopPercentage(): Float = 0.0F
    override fun getAleftFixed(): Float = 0.0F
    override fun getAleftPercentage(): Float = 0.0F

    /**
     * Size setters discard their value, so the size getters keep returning 0 even right after a
     * set.
     */
    override fun getFixedWidth(): Int = 0
    override fun setFixedWidth(value: Int) {}
    override fun getFixedHeight(): Int = 0
    override fun setFixedHeight(value: Int) {}
    override fun getWidthPercentage(): Float = 0.0F
    override fun setWidthPercentage(value: Float) {}
    override fun getHeightPercentage(): Float = 0.0F
    override fun setHeightPercentage(value: Float) {}

    /**
     * Returns null rather than a PositionType, so callers must handle a missing position type.
     */
    override fun getPositionType(): PositionedComponent.PositionType? = null

    override fun setOnLoadEffectExecuted(executed: Boolean) {

    }

    override fun setComponentBackgroundColor(color: Int?) {

    }

    /**
     * Effects passed to setEffects are not kept, so both effect getters answer null.
     */
    override fun getOnCallEffect(): String? = null

    override fun getOnLoadEffect(): String? = null

    override fun setEffects(callEffect: String, loadEffect: String) {

    }

    /**
     * Not an interface override; always reports that no animation is running.
     */
    fun isAnimating(): Boolean {
        return false
    }

    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {

    }

    override fun setComponentInnerAlignment(align: String) {

    }

    override fun setComponentVerticalAlignment(verticalAlignment: String) {

    }

    override fun setComponentBackgroundDrawable(drawableName: String) {

    }

    /**
     * Nothing to clear, because none of the calls above keep any state.
     */
    override fun reset() {

    }
}
