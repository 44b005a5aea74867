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

    override fun setPadding(left: Float, top: Float, right: Float, bottom: Float) {}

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

    override val measuredTopMargin: Int
        get() = 0
    override val measuredBottomMargin: Int
        get() = 0
    override val measuredRightMargin: Int
        get() = 0
    override val measuredLeftMargin: Int
        get() = 0
    override val atopFixed: Float
        get() = 0.0F
    override val atopPercentage: Float
        get() = 0.0F
    override val aleftFixed: Float
        get() = 0.0F
    override val aleftPercentage: Float
        get() = 0.0F

    override var fixedWidth: Int
        get() = 0
        set(value) {}
    override var fixedHeight: Int
        get() = 0
        set(value) {}
    override var widthPercentage: Float
        get() = 0.0F
        set(value) {}
    override var heightPercentage: Float
        get() = 0.0F
        set(value) {}

    override val positionType: PositionedComponent.PositionType?
        get() = null

    override fun setOnLoadEffectExecuted(executed: Boolean) {

    }

    override fun setComponentBackgroundColor(color: Int?) {

    }

    override val onCallEffect: String?
        get() = null

    override val onLoadEffect: String?
        get() = null

    override fun setEffects(callEffect: String, loadEffect: String) {

    }

    override fun isAnimating(): Boolean {
        return false
    }

    override fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {

    }

    override fun setComponentInnerAlignment(align: String) {

    }

    override fun setComponentVerticalAlignment(verticalAlignment: String) {

    }

    override fun setComponentBackgroundDrawable(drawableName: String) {

    }

    override fun reset() {

    }
}
