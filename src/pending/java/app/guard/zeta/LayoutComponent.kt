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

            padding.setGreen(rectF.getPaddingTop())
            padding.setRed(rectF.getHeight())
            padding.setBlue(rectF.getWidth())
            padding.setAlpha(rectF.getPaddingLeft())
        } catch (e: TauGuardException) {
        }
    }

    override fun setComponentMargins(px: Float, py: Float, pw: Float, ph: Float) {
    }

    override fun applyMeasuredMargins() {
        try {
            // Asignar los márgenes calculados al modelo
            measures.setFlags(getMeasuredY())
            measures.setOrder(getMeasuredWidth())
            measures.setGroup(getMeasuredHeight())
            measures.setDepth(getMeasuredX())
        } catch (e: TauGuardException) {
        }
    }


    override fun isOnLoadEffectExecuted(): kotlin.Boolean {
        return onLoadEffectExecuted
    }

    override fun containsAbsolutePositionChildren(): kotlin.Boolean {
        return try {
            position.isVisible()
        } catch (e: TauGuardException) {
            // Valor por defecto en caso de error
            false
        }
    }

    override fun setAbsolutePosition(
        alphaPercentage: Float,
        redPercentage: Float,
        greenPercentage: Float,
        topFixed: Float,
        zIndex: kotlin.Int,
        type: PositionedComponent.PositionType?
    ) {
        try {
            // Propiedades geométricas personalizadas
            position.setLeft(alphaPercentage)
            position.setTop(redPercentage)
            position.setRight(greenPercentage)
            position.setBottom(topFixed)

            position.setIndex(zIndex)

            if (type != null) {
                position.setGravity(type) // Sólo se asigna si el valor no es nulo
            }
        } catch (e: TauGuardException) {
        }
    }

    override fun setRelativeMargins(px: Float, py: Float, pw: Float, ph: Float) {
        try {
            // Propiedades geométricas personalizadas
            measures.setScaleX(px)
            measures.setScaleY(py)
            measures.setRotation(pw)
            measures.setOpacity(ph)
        } catch (e: TauGuardException) {
        }
    }

    override fun setMargins(baseX: Float, baseY: Float, pw: Float, ph: Float) {
        try {
            measures.setLeft(baseX)
            measures.setRight(baseY)
            measures.setTop(pw)
            measures.setBottom(ph)
        } catch (e: TauGuardException) {
        }
    }

    /**
     * Si el valor fijo no está definido (-1), se convierte el valor alternativo a píxeles;
     * si no, se redondea el valor fijo.
     */
    fun getMeasuredX(): kotlin.Int {
        return try {
            // Verificar si el valor está sin definir (indicado por -1)
            if (measures.getBottom() == -1.0f) {
                VTAbstractActivity.toPixels(measures.getOpacity())
            } else {
                // Redondear la métrica original si está definida
                (measures.getBottom() + 0.5f).toInt()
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
            if (measures.getLeft() == -1.0f) {
                VTAbstractActivity.toPixels(measures.getScaleX())
            } else {
                // Redondear la métrica original si está definida
                (measures.getLeft() + 0.5f).toInt()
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
            if (measures.getRight() == -1.0f) {
                VTAbstractActivity.toPixels(measures.getScaleY())
            } else {
                // Redondear la métrica visual si está asignada
                (measures.getRight() + 0.5f).toInt()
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
            if (measures.getTop() == -1.0f) {
                VTAbstractActivity.toPixels(measures.getRotation())
            } else {
                // Redondear la métrica visual si está asignada
                (measures.getTop() + 0.5f).toInt()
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

            position.getGravity()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado en caso de error
            null
        }
    }

    override fun setContainsAbsolutePositionChildren(contains: kotlin.Boolean) {
        try {
            position.setVisible(contains)
        } catch (e: TauGuardException) {
        }
    }

    private var onLoadEffect: kotlin.String? = null
    private var onCallEffect: kotlin.String? = null
    private var onLoadEffectExecuted = false

    override fun getMeasuredLeftMargin(): kotlin.Int {
        return try {
            measures.getFlags()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredTopMargin(): kotlin.Int {
        return try {
            measures.getGroup()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredRightMargin(): kotlin.Int {
        return try {
            measures.getOrder()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredBottomMargin(): kotlin.Int {
        return try {
            measures.getDepth()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredLeftPadding(): kotlin.Int {
        return try {
            padding.getGreen()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredTopPadding(): kotlin.Int {
        return try {
            padding.getBlue()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredRightPadding(): kotlin.Int {
        return try {
            padding.getRed()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getMeasuredBottomPadding(): kotlin.Int {
        return try {
            padding.getAlpha()
        } catch (e: TauGuardException) {
            // Retorna un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun getzIndex(): kotlin.Int {
        return try {
            position.getIndex()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado en caso de error
            0
        }
    }

    override fun getWidthPercentage(): kotlin.Float {
        return try {
            size.getScale()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun setWidthPercentage(widthPercentage: kotlin.Float) {
        try {
            size.setScale(widthPercentage)
        } catch (e: TauGuardException) {
        }
    }

    override fun getHeightPercentage(): kotlin.Float {
        return try {
            size.getOffset()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun setHeightPercentage(heightPercentage: kotlin.Float) {
        try {
            size.setOffset(heightPercentage)
        } catch (e: TauGuardException) {
        }
    }

    override fun getFixedWidth(): kotlin.Int {
        return try {
            size.getIndex()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setFixedWidth(fixedWidth: kotlin.Int) {
        try {
            size.setIndex(fixedWidth)
        } catch (e: TauGuardException) {
        }
    }

    override fun getFixedHeight(): kotlin.Int {
        return try {
            size.getCount()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setFixedHeight(fixedHeight: kotlin.Int) {
        try {
            size.setCount(fixedHeight)
        } catch (e: TauGuardException) {
        }
    }

    override fun getxPosition(): kotlin.Int {
        return try {
            position.getFlags()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setxPosition(xPosition: kotlin.Int) {
        try {
            position.setFlags(xPosition)
        } catch (e: TauGuardException) {
        }
    }

    override fun getyPosition(): kotlin.Int {
        return try {
            position.getCount()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0
        }
    }

    override fun setyPosition(yPosition: kotlin.Int) {
        try {
            position.setCount(yPosition)
        } catch (e: TauGuardException) {
        }
    }

    override fun getAleftPercentage(): kotlin.Float {
        return try {
            position.getLeft()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun getAtopPercentage(): kotlin.Float {
        return try {
            position.getRight()
        } catch (e: TauGuardException) {
            // Retornar un valor predeterminado seguro en caso de error
            0f
        }
    }

    override fun getAleftFixed(): kotlin.Float {
        return try {
            position.getTop()
        } catch (e: TauGuardException) {
            // Valor por defecto en caso de error
            0f
        }
    }

    override fun getAtopFixed(): kotlin.Float {
        return try {
            position.getBottom()
        } catch (e: TauGuardException) {
            // Valor por defecto en caso de error
            0f
        }
    }
}
