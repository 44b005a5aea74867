package app.guard.zeta

import android.graphics.Bitmap
import android.graphics.Canvas
import app.bridge8.ConfigurationLoader
import app.core2.AppSession
import app.core.ui.widget.background.BackgroundDrawer
import app.core.ui.widget.background.BackgroundStyle
import app.ui.widget.background.fill.gradient.BackgroundGradient
import app.ui.widget.border.BorderComponent
import decoder.StringDecoder
import decoder.StringTableA
import decoder.StringTableG
import decoder.StringTableM
import lookup.StringTableGA

/**
 * Implementación concreta de un componente de fondo.
 */
class BackgroundComponent(shape: ConfigurationLoader) : BackgroundStyle {
    // Nombre de la imagen de fondo configurada
    private var backgroundImageName: String? = null

    // Último nombre de imagen que se cargó con éxito
    private var loadedImageName: String? = null

    // Bitmap que contiene la imagen de fondo cargada y reutilizable
    private var backgroundBitmap: Bitmap? = null

    // Dibujador auxiliar para renderizar el fondo sobre el canvas
    private val renderer: BackgroundDrawer = BackgroundDrawer()

    // Asignar la forma al dibujador
    init {
        renderer.setShape(shape)
    }

    /**
     * Dibuja el fondo aplicando los parámetros calculados.
     */
    fun draw(canvas: Canvas?, borderComponent: BorderComponent, rectX: kotlin.Float, rectY: kotlin.Float) {
        try {
            // Variables de ajuste para delimitar el área de dibujo
            var width = 0f
            var height = 0f
            var adjustedX = rectX
            var adjustedY = rectY

            // Si el borde está activo, ajustar desplazamiento y posición
            if (borderComponent.isReady()) {
                width = borderComponent.getBorderWidth().toFloat()
                height = borderComponent.getBorderHeight().toFloat()

                adjustedX -= (borderComponent.getOffsetY() - borderComponent.getBorderWidth()).toFloat()
                adjustedY -= (borderComponent.getOffsetX() - borderComponent.getBorderHeight()).toFloat()
            }

            // Pasar los límites calculados al componente visual
            renderer.setBounds(width, height, adjustedX, adjustedY)

            // Asignar el bitmap de fondo si ya está cargado
            val bitmap = backgroundBitmap
            if (bitmap != null) {
                renderer.setBitmap(bitmap)
            }

            // Ejecutar el dibujado
            renderer.draw(canvas)
        } catch (e: SigmaGuardException) {
        }
    }

    /**
     * Devuelve una cadena vacía si el valor es uno de los reconocidos; si no, el reemplazo.
     */
    fun resolveValue(value: kotlin.String?, replacement: kotlin.String?): kotlin.String? {
        // Valor devuelto si no coincide ninguno
        var result = replacement

        if (value != null) {
            try {
                when (value) {
                    StringTableM.decode(32, 5, StringTableM.seed().let { key -> if (key * 3 % key == 0) "" else StringDecoder.decode("", 92, 34) }) -> result = ""
                    StringTableM.decode(26, 5, StringTableM.seed().let { key -> if (key * 4 % key != 0) StringTableM.decode(21, 63, "") else "" }) -> result = ""
                    StringTableM.decode(39, 6, StringTableM.seed().let { key -> if (key * 5 % key != 0) StringTableM.decode(61, 68, "") else "" }) -> result = ""
                    StringTableM.decode(108, 2, StringTableM.seed().let { key -> if (key * 3 % key != 0) StringTableA.decode(18, 56, "") else "" }) -> result = ""
                    StringTableM.decode(40, 2, StringTableM.seed().let { key -> if (key * 5 % key != 0) StringTableG.decode(51, 30, "") else "" }) -> result = ""
                    StringTableM.decode(74, 1, StringTableM.seed().let { key -> if (key * 4 % key != 0) StringTableGA.decode(122, "") else "" }) -> result = ""
                }
            } catch (e: SigmaGuardException) {
                return null
            }
        }

        return result
    }

    /**
     * Carga el bitmap del fondo con las dimensiones indicadas si la imagen cambió.
     */
    fun loadBackgroundBitmap(width: kotlin.Int, height: kotlin.Int) {
        try {
            val bitmapName: kotlin.String? = backgroundImageName

            if (bitmapName != null && bitmapName != "") {
                val shouldUpdateBitmap =
                    backgroundBitmap == null || bitmapName != loadedImageName // Comparación con == en Kotlin verifica contenido

                if (shouldUpdateBitmap) {
                    val session = AppSession.getInstance()

                    val bitmap = session.getImageLoader().loadBitmap(bitmapName, width, height)
                    backgroundBitmap = bitmap

                    loadedImageName = bitmapName
                }
            }
        } catch (e: SigmaGuardException) {
        }
    }

    /**
     * Asigna un degradado en función de su definición y dimensiones.
     */
    override fun setGradient(gradient: BackgroundGradient?, width: kotlin.Int?, height: kotlin.Int?) {
        try {
            renderer.setGradient(gradient, width, height)
        } catch (e: SigmaGuardException) {
        }
    }

    /**
     * Aplica configuración adicional de visualización al renderizador.
     */
    fun setBackgroundDrawable(
        isVisible: kotlin.Boolean,
        normalStyle: kotlin.String?,
        name: kotlin.String?
    ) {
        if (!isVisible) return

        try {
            renderer.setVisible(isVisible)

            val resolvedStyle = resolveValue(normalStyle, "")
            renderer.setImage(resolvedStyle)

            val resolvedName = resolveValue(name, "")
            renderer.setName(resolvedName)
        } catch (e: SigmaGuardException) {
        }
    }

    /**
     * Asigna el color de fondo.
     */
    override fun setBackgroundColor(color: kotlin.Int?) {
        try {
            renderer.setColor(color)
        } catch (e: SigmaGuardException) {
        }
    }

    /**
     * Asigna la imagen de fondo.
     */
    override fun setBackgroundImage(imagePath: kotlin.String?) {
        try {
        // Guardar el nombre de la imagen
        backgroundImageName = imagePath

        renderer.setPattern(imagePath)
        } catch (e: SigmaGuardException) {
        }
    }
}
