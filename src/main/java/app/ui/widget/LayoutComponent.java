package app.ui.widget;

/** The name some widgets give PositionedComponent: the same placed component view. */
public interface LayoutComponent extends PositionedComponent {
}
