package app.guard.gamma

import android.view.View
import app.ui.component.ComponentBase
import app.ui.component.CompositeComponent
import app.guard.beta.KappaGuardException
import app.guard.zeta.BackgroundComponent
import app.guard.zeta.CustomView
import app.guard.zeta.LayoutComponent
import app.guard.zeta.LoadEffectHandler
import app.ui.component.flex.container.measure.MeasureFunctions
import app.geometry2.Color2
import app.geometry2.LayoutParams
import app.geometry2.Rect2
import app.geometry2.Spacing
import app.view.util.FullScreenHelper
import app.ui.component.flex.yoga.nodes.YogaNodeStyles
import app.ui.state.AccessibilityState
import app.ui.state.model.ButtonAccessibilityPresenter
import app.ui.state.model.StateHandler
import app.ui.widget.PositionedComponent
import app.border.BorderRenderer
import m0.b.y0.c3.geometry.SizeResolver
import app.configuration.ConfigurationPage
import app.bitmap.cache.ViewChecks
import cipher.KeyDecoder
import com.facebook.yoga.YogaNode
import net.dorlevan.VTCommonActivity
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer
import app.core3.ServiceContainer
import strings.LabelDecoder
import strings.MessageDecoder
import strings.StringDecoder
import strings.TextDecoder
import strings.TokenDecoder

class ComponentContainerView(val activity: VTCommonActivity) : CompositeComponent() {
    val styles = LayoutComponent(Rect2(), Spacing(), LayoutParams(), Color2())
    val dataHolder = BackgroundComponent(activity.screenController)
    var rootView = CustomView(
        activity,
        styles,
        dataHolder,
        LoadEffectHandler(),
        BorderRenderer(),
        SizeResolver(
            ServiceContainer.getStyleSource(),
            ServiceContainer.getStyleConfig()
        )
    )
    val children: ArrayList<ComponentBase> = ArrayList()

    override fun setListener(kind: StateHandler?) {
        try {
            super.setListener(kind ?: ButtonAccessibilityPresenter(AccessibilityState(this)))
        } catch (e: KappaGuardException) {
        }
    }

    override fun getKind(): StateHandler? {
        return super.getKind()
    }

    override fun getView(): View? {
        return try {
            rootView
        } catch (e: KappaGuardException) {
            null
        }
    }

    override fun getChild(index: Int): ComponentBase? {
        return try {
            children[index]
        } catch (e: KappaGuardException) {
            null
        }
    }

    override fun getChildCount(): Int {
        return try {
            children.size
        } catch (e: KappaGuardException) {
            0
        }
    }

    override fun isDynamic(): Boolean {
        return true
    }

    override fun supportsAction(action: String?): Boolean {
        return try {
            applyStateAttribute(action)
            if (hasDisplayFlag()) {
                if (refreshIfAttributeChanged()) {
                    activity.defineNewViewInFocus(getView())
                }
                if (isWrapHeight) {
                    refreshAll()
                }
                if (isWrapWidth()) {
                    children.forEach {
                        val seed = StringDecoder.seed()
                        it.supportsAction(
                            StringDecoder.decode(
                                if (seed * 4 % seed == 0) "" else StringDecoder.decode("", 125, 85),
                                108,
                                2
                            )
                        )
                    }
                }
                if (isAutoSize()) {
                    getView()!!.requestLayout()
                    getView()!!.invalidate()
                }
                notifyParent()
            } else if (hasStateFlag()) applyParentState()
            else {
                val seed = StringDecoder.seed()
                if (StringDecoder.decode(if (seed * 5 % seed != 0) KeyDecoder.decode(14, "") else "", 3, 5)
                        .equals(action, ignoreCase = true)
                ) applyOnCallEffect()
            }
            true
        } catch (e: KappaGuardException) {
            false
        }
    }

    override fun applyContext(globals: ConfigurationPage?) {
        try {
            super.applyContext(globals)
            setActivity(activity)
            refreshAll()
            setupFlexNode()
            addConfiguredChildren()
        } catch (e: KappaGuardException) {
        }
    }

    fun addChild(child: ComponentBase?) {
        try {
            if (child != null && child.view != null) {
                // children stay ordered by z-index
                var index: Int? = null
                if (children.size > 0) {
                    index = 0
                    for (c in children) {
                        val currentZIndex = (child.view as PositionedComponent).getzIndex()
                        val zIndex = (c.view as PositionedComponent).getzIndex()
                        if (currentZIndex < zIndex) break
                        index = index!! + 1
                    }
                }
                if (index != null) {
                    children.add(index, child)
                } else {
                    children.add(child)
                }
                val node = YogaNodeStyles.createNode(child)
                node.data = child.view
                node.setMeasureFunction(MeasureFunctions.measureFunction)
                rootView.insertChild(child.view, index, node)
            }
        } catch (e: KappaGuardException) {
        }
    }

    fun updateBackground() {
        try {
            val colorSeed = LabelDecoder.seed()
            val color = parseBoolean(
                LabelDecoder.decode(15, 2, if (colorSeed * 4 % colorSeed == 0) "" else LabelDecoder.decode(4, 17, ""))
            )
            val imageSeed = LabelDecoder.seed()
            val image = resolveString(
                LabelDecoder.decode(39, 3, if (imageSeed * 3 % imageSeed != 0) TokenDecoder.decode(66, 20, "") else "")
            )
            val densitySeed = LabelDecoder.seed()
            val density = resolveString(
                LabelDecoder.decode(119, 4, if (densitySeed * 4 % densitySeed != 0) TextDecoder.decode("", 63, 78) else "")
            )
            dataHolder.setBackgroundDrawable(color, image, density)
        } catch (e: KappaGuardException) {
        }
    }

    fun addConfiguredChildren() {
        try {
            (component as ConfigurationVisualComponentContainer).configurationVisualComponentList.forEach { component: ConfigurationVisualComponent? ->
                addChild(
                    activity.screenController.createAndAttach(
                        getContext(),
                        component, environment, this
                    )
                )
            }
        } catch (e: KappaGuardException) {
        }
    }

    fun setupFlexNode() {
        try {
            val node = if (ViewChecks.INSTANCE.isCustomView(parent.view)) {
                YogaNodeStyles.createNode(this)
            } else {
                YogaNodeStyles.createRootNode(this)
            }.also { it.setMeasureFunction(MeasureFunctions.measureFunction) }
            rootView.setFlexNode(node)
        } catch (e: KappaGuardException) {
        }
    }

    fun applyFullScreen() {
        try {
            val seed = StringDecoder.seed()
            val isFullScreen = parseBoolean(
                StringDecoder.decode(if (seed * 4 % seed != 0) MessageDecoder.decode(26, 109, "") else "", 75, 3)
            )
            FullScreenHelper.setFullScreenMode(isFullScreen)
        } catch (e: KappaGuardException) {
        }
    }

    override fun applyAppearance() {
        try {
            super.applyAppearance()
            updateBackground()
        } catch (e: KappaGuardException) {
        }
    }

    fun refreshAll() {
        try {
            loadValue()
            applyWidth()
            applyHeight()
            applyLayoutAttributes()
            applyTransform()
            applyAppearance()
            applyInnerAlignment()
            applyVerticalAlignment()
            applyVisibility()
            applyPadding()
            applyViewStyle()
            applyBorder()
            applyFullScreen()
        } catch (e: KappaGuardException) {
        }
    }

    override fun onChildAttached(child: ComponentBase) {
        try {
            val node = rootView.childNodes[child.view] as YogaNode?
            if (node != null) {
                YogaNodeStyles.bindNode(child, node)
            }
        } catch (e: KappaGuardException) {
        }
    }

    override fun onChildDetached(child: ComponentBase) {
        try {
            val node = rootView.childNodes[child.view] as YogaNode?
            if (node != null) {
                YogaNodeStyles.unbindNode(child, node)
            }
        } catch (e: KappaGuardException) {
        }
    }
}
