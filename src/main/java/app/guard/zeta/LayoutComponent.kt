package app.guard.zeta

import app.geometry2.Color2
import app.geometry2.LayoutParams
import app.geometry2.Rect2
import app.geometry2.Spacing
import app.ui.widget.ContainerElement
import app.ui.widget.PositionedComponent
import m0.b.y0.c3.geometry.Frame
import net.dorlevan.VTAbstractActivity

/**
 * Implementación de las medidas, márgenes, rellenos y posición de un componente contenedor.
 */
class LayoutComponent(
    measures: Rect2,
    sizeParams: Spacing,
    positionParams: LayoutParams,
    colorParams: Color2
) : ContainerElement {
    // Atributos de geometría y diseño propios del contenedor
    private val measures: Rect2
    private val size: Spacing
    private val position: LayoutParams
    private val padding: Color2

    // Inicializar atributos con los parámetros recibidos
    init {
        this.measures = measures
        this.size = sizeParams
        this.position = positionParams
        this.padding = colorParams
    }

    override fun setEffects(onLoadEffect: kotlin.String?, onCall: kotlin.String?) {
        try {
            this.onLoadEffect = onLoadEffect
            this.onCallEffect = onCall
        } catch (e: TauGuardException) {
        }
    }

    fun applyPadding(rectF: Frame) {
        try {
            if (!rectF.isVisible()) {
                return
            }

            padding.green = rectF.getPaddingTop()
            padding.red = rectF.getHeight()
            padding.blue = rectF.getWidth()
            padding.alpha = rectF.getPaddingLeft()
        } catch (e: TauGuardException) {
        }
    }

    override fun setPaddingValues(px: Float, py: Float, pw: Float, ph: Float) {
    }

    override fun computeMargins() {
        try {
            // Asignar los márgenes calculados al modelo
            measures.flags = getMeasuredY()
            measures.order = getMeasuredWidth()
            measures.group = getMeasuredHeight()
            measures.depth = getMeasuredX()
        } catch (e: TauGuardException) {
        }
    }


    override fun isOnLoadEffectExecuted(): kotlin.Boolean {
        return onLoadEffectExecuted
    }

    override fun hasAbsolutePositionChildren(): kotlin.Boolean {
        return try {
            position.visible
        } catch (e: TauGuardException) {
            // Valor por defecto en caso de error
            false
        }
    }

    override fun setPosition(
        alphaPercentage: Float,
        redPercentage: Float,
        greenPercentage: Float,
        topFixed: Float,
        zIndex: kotlin.Int,
        type: PositionedComponent.PositionType?
    ) {
        try {
            // Propiedades geométricas personalizadas
            position.left = alphaPercentage
            position.top = redPercentage
            position.right = greenPercentage
            position.bottom = topFixed

            position.index = zIndex

            if (type != null) {
                position.gravity = type // Sólo se asigna si el valor no es nulo
            }
        } catch (e: TauGuardException) {
        }
    }

    override fun setPercentageMargins(px: Float, py: Float, pw: Float, ph: Float) {
        try {
            // Propiedades geométricas personalizadas
            measures.scaleX = px
            measures.scaleY = py
            measures.rotation = pw
            measures.opacity = ph
        } catch (e: TauGuardException) {
        }
    }

    override fun setMargins(baseX: Float, baseY: Float, pw: Float, ph: Float) {
        try {
            measures.left = baseX
            measures.right = baseY
            measures.top = pw
            measures.bottom = ph
        } catch (e: TauGuardException) {
        }
    }

    override fun setFixedMargins(baseX: Float, baseY: Float, pw: Float, ph: Float) = setMargins(baseX, baseY, pw, ph)

    /**
     * Si el valor fijo no está definido (-1), se convierte el valor alternativo a píxeles;
     * si no, se redondea el valor fijo.
     */
    fun getMeasuredX(): kotlin.Int {
        return try {
            // Verificar si el valor está sin definir (indicado por -1)
            if (measures.bottom == -1.0f) {
                VTAbstractActivity.toPixels(measures.opacity)
            } else {
                // Redondear la métrica original si está definida
                (measures.bottom + 0.5f).toInt()
            }
        } catch (e: TauGuardException) {
            0
        }
    }

    /**
     * Si el valor fijo no está definido (-1), se convierte el valor alternativo a píxeles;
     * si no, se redondea el valor fijo.
     */
    fun getMeasuredY(): kotlin.Int {
        return try {
            // Verificar si el valor está sin definir (indicado por -1)
            if (measures.left == -1.0f) {
                VTAbstractActivity.toPixels(measures.scaleX)
            } else {
                // Redondear la métrica original si está definida
                (measures.left + 0.5f).toInt()
            }
        } catch (e: TauGuardException) {
            0
        }
    }

    /**
     * Si el valor fijo no está definido (-1), se convierte el valor alternativo a píxeles;
     * si no, se redondea el valor fijo.
     */
    fun getMeasuredHeight(): kotlin.Int {
        return try {
            // Verificar si el valor está sin definir (indicado por -1)
            if (measures.right == -1.0f) {
                VTAbstractActivity.toPixels(measures.scaleY)
            } else {
                // Redondear la métrica visual si está asignada
                (measures.right + 0.5f).toInt()
            }
        } catch (e: TauGuardException) {
            0
        }
    }

    /**
     * Si el valor fijo no está definido (-1), se convierte el valor alternativo a píxeles;
     * si no, se redondea el valor fijo.
     */
    fun getMeasuredWidth(): kotlin.Int {
        return try {
            // Verificar si el valor está sin definir (indicado por -1)
            if (measures.top == -1.0f) {
                VTAbstractActivity.toPixels(measures.rotation)
            } else {
                // Redondear la métrica visual si está asignada
                (measures.top + 0.5f).toInt()
            }
        } catch (e: TauGuardException) {
            0
        }
    }

    override fun setComponentBackgroundDrawable(normalStyle: kotlin.String?) {
        // No implementado
    }

    override fun setComponentBackgroundColor(color: kotlin.Int?) {
        // No implementado
    }

    override fun setComponentInnerAlignment(name: kotlin.String?) {
        // No implementado
    }

    override fun setComponentVerticalAlignment(name: kotlin.String?) {
        // No implementado
    }

    override fun getOnLoadEffect(): kotlin.String? {
        return onLoadEffect
    }

    override fun setOnLoadEffectExecuted(onLoadEffectExecuted: kotlin.Boolean) {
        try {
            this.onLoadEffectExecuted = onLoadEffectExecuted
        } catch (e: TauGuardException) {
        }
    }

    override fun getOnCallEffect(): kotlin.String? {
        return onCallEffect
    }

    override fun getPositionType(): PositionedComponent.PositionType? {
        return try {

            position.gravity
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado en caso de error
            null
        }
    }

    override fun setContainsAbsolutePositionChildren(contains: kotlin.Boolean) {
        try {
            position.visible = contains
        } catch (e: TauGuardException) {
        }
    }

    private var onLoadEffect: kotlin.String? = null
    private var onCallEffect: kotlin.String? = null
    private var onLoadEffectExecuted = false

    override fun getMeasuredLeftMargin(): kotlin.Int {
        return try {
            measures.flags
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredTopMargin(): kotlin.Int {
        return try {
            measures.group
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredRightMargin(): kotlin.Int {
        return try {
            measures.order
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredBottomMargin(): kotlin.Int {
        return try {
            measures.depth
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredLeftPadding(): kotlin.Int {
        return try {
            padding.green
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredTopPadding(): kotlin.Int {
        return try {
            padding.blue
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredRightPadding(): kotlin.Int {
        return try {
            padding.red
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredBottomPadding(): kotlin.Int {
        return try {
            padding.alpha
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getzIndex(): kotlin.Int {
        return try {
            position.index
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado en caso de error
            0
        }
    }

    override fun getWidthPercentage(): kotlin.Float {
        return try {
            size.scale
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun setWidthPercentage(widthPercentage: kotlin.Float) {
        try {
            size.scale = widthPercentage
        } catch (e: TauGuardException) {
        }
    }

    override fun getHeightPercentage(): kotlin.Float {
        return try {
            size.offset
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun setHeightPercentage(heightPercentage: kotlin.Float) {
        try {
            size.offset = heightPercentage
        } catch (e: TauGuardException) {
        }
    }

    override fun getFixedWidth(): kotlin.Int {
        return try {
            size.index
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setFixedWidth(fixedWidth: kotlin.Int) {
        try {
            size.index = fixedWidth
        } catch (e: TauGuardException) {
        }
    }

    override fun getFixedHeight(): kotlin.Int {
        return try {
            size.count
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setFixedHeight(fixedHeight: kotlin.Int) {
        try {
            size.count = fixedHeight
        } catch (e: TauGuardException) {
        }
    }

    override fun getxPosition(): kotlin.Int {
        return try {
            position.flags
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setxPosition(xPosition: kotlin.Int) {
        try {
            position.flags = xPosition
        } catch (e: TauGuardException) {
        }
    }

    override fun getyPosition(): kotlin.Int {
        return try {
            position.count
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setyPosition(yPosition: kotlin.Int) {
        try {
            position.count = yPosition
        } catch (e: TauGuardException) {
        }
    }

    override fun getAleftPercentage(): kotlin.Float {
        return try {
            position.left
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun getAtopPercentage(): kotlin.Float {
        return try {
            position.right
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun getAleftFixed(): kotlin.Float {
        return try {
            position.top
        } catch (e: TauGuardException) {
            // Valor por defecto en caso de error
            0f
        }
    }

    override fun getAtopFixed(): kotlin.Float {
        return try {
            position.bottom
        } catch (e: TauGuardException) {
            // Valor por defecto en caso de error
            0f
        }
    }
}
