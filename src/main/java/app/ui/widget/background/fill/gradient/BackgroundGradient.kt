package app.ui.widget.background.fill.gradient

/** The name app.guard.zeta.BackgroundComponent gives the background style's gradient type. */
typealias BackgroundGradient = app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient
