/*
 * Declares setters for the left, top, right and bottom bounds, each a float.
 */
package app.ui.widget;

public interface ScaleListener {
  public void setLeftBound(float leftBound);

  public void setTopBound(float topBound);

  public void setRightBound(float rightBound);

  public void setBottomBound(float bottomBound);
}
