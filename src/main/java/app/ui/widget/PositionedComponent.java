package app.ui.widget;

/**
 * A view that a component places by fixed and percentage sizes, positions and margins, and that carries
 * the component's load and call effects. ComponentBase hands its layout attributes to the view through it.
 */
public interface PositionedComponent {

	/** How a view is placed in its container. */
	enum PositionType { DEFAULT, STATIC, RELATIVE, ABSOLUTE }

	float getWidthPercentage();
	void setWidthPercentage(float widthPercentage);
	float getHeightPercentage();
	void setHeightPercentage(float heightPercentage);
	int getFixedWidth();
	void setFixedWidth(int fixedWidth);
	int getFixedHeight();
	void setFixedHeight(int fixedHeight);

	float getAleftPercentage();
	float getAleftFixed();
	float getAtopPercentage();
	float getAtopFixed();
	int getxPosition();
	void setxPosition(int xPosition);
	int getyPosition();
	void setyPosition(int yPosition);
	int getzIndex();

	int getMeasuredLeftMargin();
	int getMeasuredTopMargin();
	int getMeasuredRightMargin();
	int getMeasuredBottomMargin();

	String getOnLoadEffect();
	String getOnCallEffect();
	void setOnLoadEffectExecuted(boolean onLoadEffectExecuted);

	default boolean isOnLoadEffectExecuted() { return false; }
	default void setEffects(String onLoadEffect, String onCallEffect) {}
	default PositionType getPositionType() { return PositionType.DEFAULT; }
	default void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed,
			int zIndex, PositionType positionType) {}
	default void setFixedMargins(float left, float top, float right, float bottom) {}
	default void setPercentageMargins(float left, float top, float right, float bottom) {}
	default void setMargins(float left, float top, float right, float bottom) {}
	default void setPadding(float left, float top, float right, float bottom) {}
	/** Works out the measured margins from the fixed and percentage ones. */
	default void computeMargins() {}
	default void setComponentInnerAlignment(String alignment) {}
	default void setComponentVerticalAlignment(String alignment) {}
	default void setComponentBackgroundDrawable(String drawable) {}
	default void setComponentBackgroundColor(Integer color) {}
	default void setAttributes(String key, String value) {}
	default boolean isSelectable() { return false; }
	default void reset() {}
}
