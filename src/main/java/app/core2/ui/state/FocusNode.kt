package app.core2.ui.state

// The focus manager's name for a node of the view hierarchy that exposes its state.
typealias FocusNode = app.ui.state.StateNode
