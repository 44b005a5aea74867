package app.ui.widget.border

/** The name app.guard.zeta.BackgroundComponent gives the border renderer whose sides it keeps clear. */
typealias BorderComponent = app.border.BorderRenderer
