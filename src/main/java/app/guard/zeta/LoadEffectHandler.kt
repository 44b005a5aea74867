package app.guard.zeta

import android.view.View
import m0.b.animation.EffectRunner
import app.ui.widget.PositionedComponent

class LoadEffectHandler {
    /**
     * Intenta ejecutar el efecto de carga si se reúnen las condiciones necesarias:
     *   - La vista es un componente posicionable y su efecto aún no ha sido ejecutado.
     *   - Tiene un efecto de carga definido y no vacío.
     */
    fun applyOnLoadEffect(view: View?) {
        try {
            if (view == null) return

            if (view !is PositionedComponent) return

            val alreadyLoaded = view.isOnLoadEffectExecuted()
            if (alreadyLoaded) return

            val effectScript = view.getOnLoadEffect() ?: return

            val scriptIsEmpty = effectScript.isEmpty()
            if (scriptIsEmpty) return

            val effect = view.getOnLoadEffect()
            EffectRunner.runEffect(view, effect)
            view.setOnLoadEffectExecuted(true)
        } catch (e: RhoGuardException) {
        }
    }
}
