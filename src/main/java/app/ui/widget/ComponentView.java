package app.ui.widget;

/** The name some containers give PositionedComponent: the same placed component view. */
public interface ComponentView extends PositionedComponent {
}
