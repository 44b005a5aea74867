package app.guard.zeta

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import app.border.BorderAttributeTarget
import app.border.BorderRenderer
import app.border.BorderSpec
import app.core.ui.widget.background.BackgroundStyle
import app.ui.widget.ContainerElement
import com.facebook.yoga.YogaConstants
import com.facebook.yoga.YogaNode
import m0.b.y0.c3.geometry.SizeResolver
import m0.b.y0.c3.geometry.StyleListener

/**
 * The view of a flex container (app.guard.gamma.ComponentContainerView): its children sit where its
 * yoga node lays them out. Its sizes, margins, position and padding are the LayoutComponent that it is
 * given, its background the BackgroundComponent, its border the BorderRenderer; the SizeResolver works
 * out its padding from the view style, and the LoadEffectHandler runs each child's on-load effect once
 * the child is laid out.
 */
class CustomView(
    context: Context,
    private val styles: LayoutComponent,
    private val background: BackgroundComponent,
    private val loadEffects: LoadEffectHandler,
    private val border: BorderRenderer,
    private val sizeResolver: SizeResolver
) : ViewGroup(context), ContainerElement by styles, BackgroundStyle by background, BorderAttributeTarget, StyleListener {

    /** The yoga node of each child view. */
    val childNodes: MutableMap<View, YogaNode> = HashMap()

    private var flexNode: YogaNode? = null

    init {
        setWillNotDraw(false)
    }

    /** The node that lays the children out; the nodes of children already added move into it. */
    fun setFlexNode(node: YogaNode) {
        for (i in 0 until childCount) {
            val child = childNodes[getChildAt(i)] ?: continue
            child.owner?.let { it.removeChildAt(it.indexOf(child)) }
            node.addChildAt(child, node.childCount)
        }
        flexNode = node
    }

    /** Adds the view at the index (at the end when none), its node at the same place in the flex node. */
    fun insertChild(view: View, index: Int?, node: YogaNode) {
        val at = index ?: childCount
        childNodes[view] = node
        addView(view, at)
        flexNode?.addChildAt(node, at)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        styles.applyPadding(sizeResolver.computeRectWithMargins(parent, border))
        val node = flexNode
        if (node == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        node.setWidth(if (widthMode == MeasureSpec.EXACTLY) width else YogaConstants.UNDEFINED)
        node.setMaxWidth(if (widthMode == MeasureSpec.AT_MOST) width else YogaConstants.UNDEFINED)
        node.setHeight(if (heightMode == MeasureSpec.EXACTLY) height else YogaConstants.UNDEFINED)
        node.setMaxHeight(if (heightMode == MeasureSpec.AT_MOST) height else YogaConstants.UNDEFINED)
        node.calculateLayout(YogaConstants.UNDEFINED, YogaConstants.UNDEFINED)
        setMeasuredDimension(node.layoutWidth.toInt(), node.layoutHeight.toInt())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val node = childNodes[child] ?: continue
            val left = node.layoutX.toInt()
            val top = node.layoutY.toInt()
            val width = node.layoutWidth.toInt()
            val height = node.layoutHeight.toInt()
            child.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            child.layout(left, top, left + width, top + height)
            loadEffects.applyOnLoadEffect(child)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        background.loadBackgroundBitmap(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        background.draw(canvas, border, width.toFloat(), height.toFloat())
        super.onDraw(canvas)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (border.isReady()) {
            border.drawBorder(canvas, width.toFloat(), height.toFloat())
        }
    }

    override fun setBorderAttributes(attributes: BorderSpec) {
        border.configure(attributes)
    }

    override fun onStyle(key: String?, value: String?, kind: String?, direction: String?) {
        sizeResolver.setSpecs(key, value, kind, direction)
    }

    override fun isVisible(): Boolean = visibility == VISIBLE

    override fun refreshLayout() = requestLayout()
}
