package app.ui.component.flex.yoga.nodes

import app.ui.component.ComponentBase
import app.yoga.style.AlignStyle
import app.yoga.style.BorderStyle
import app.yoga.style.DirectionStyle
import app.yoga.style.MarginApplier
import app.yoga.style.PaddingApplier
import app.yoga.style.PositionApplier
import app.yoga.style.SizeApplier
import app.yoga.style.SizeStyle
import com.facebook.yoga.YogaNode
import com.facebook.yoga.YogaNodeFactory

/**
 * The yoga nodes of a flex container's components: each node takes its style (direction,
 * alignment, size, margins, padding, position, border) from its component's attributes.
 */
object YogaNodeStyles {

    @JvmStatic
    fun createNode(component: ComponentBase): YogaNode =
        YogaNodeFactory.create().also { bindNode(component, it) }

    /** The node of a container that no flex container holds: its direction is its view's. */
    @JvmStatic
    fun createRootNode(component: ComponentBase): YogaNode =
        createNode(component).also { node ->
            component.view?.let { view -> DirectionStyle.getDirectionFromView(view)?.let(node::setDirection) }
        }

    @JvmStatic
    fun bindNode(component: ComponentBase, node: YogaNode) {
        DirectionStyle.applyDirection(component, node)
        DirectionStyle.applyFlexDirection(component, node)
        AlignStyle.applyAlignContent(component, node)
        AlignStyle.applyAlignItems(component, node)
        AlignStyle.applyAlignSelf(component, node)
        SizeApplier.applyWidth(component, node)
        SizeApplier.applyMinWidth(component, node)
        SizeApplier.applyMaxWidth(component, node)
        SizeStyle.applyHeight(component, node)
        SizeStyle.applyMinHeight(component, node)
        SizeStyle.applyMaxHeight(component, node)
        MarginApplier.applyMargins(component, node)
        PaddingApplier.applyPadding(component, node)
        PositionApplier.applyPositionType(component, node)
        PositionApplier.applyPositions(component, node)
        BorderStyle.applyBorder(component, node)
    }

    /** The component left its container: its node drops the style it had. */
    @JvmStatic
    fun unbindNode(component: ComponentBase, node: YogaNode) {
        node.reset()
        node.data = component.view
    }
}
