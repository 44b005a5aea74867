/*
 * Draws one bitmap, fetched through the session's network layer, inside a custom Android view
 * whose size and margins come from configuration setters. onMeasure converts margins to pixels,
 * then takes each dimension from a percentage flag (spec size as given), a fixed size (minus
 * margins) or the bitmap's own size (capped by the spec), and stores the result in bounds. onDraw
 * then requests the image at that width and height and draws it left-aligned and vertically
 * centred through a paint that may carry a colour filter. Many size and position fields use -1 to
 * mean unset.
 */
package app.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.View;

import app.configuration.crypto.ConfigurationCursor;
import app.core2.AppSession;
import app.ui.component.ComponentBase;
import app.ui.widget.PositionedComponent;

import net.dorlevan.VTAbstractActivity;

/**
 * Custom view for handling image elements.
 */
public class ImageElementView extends View implements PositionedComponent {
  /**
   * Supplies the Context at construction and the environment cursor passed with each image load.
   */
  public final ComponentBase owner;
  /**
   * Shared by every draw; setIconColor installs its colour filter.
   */
  public final Paint paint = new Paint();
  /**
   * Origin stays 0,0; right and bottom hold the last measured width and height, which getImage
   * sends as the requested size, and both are 0 before the first measure.
   */
  public final Rect bounds = new Rect();
  /**
   * When not -1, computeWidth returns the spec width unchanged, without subtracting margins.
   */
  public float widthPercentage;
  public float heightPercentage;
  /**
   * Margins from setFixedMargins, passed through toPixels by computeMargins whenever the matching
   * specified value is -1.
   */
  public float paddingLeft;
  public float paddingTop;
  public float paddingRight;
  public float paddingBottom;
  /**
   * Pixel margins written by computeMargins; the width and height math reads their sums.
   */
  public int measuredLeftMargin;
  public int measuredRightMargin;
  public int measuredTopMargin;
  public int measuredBottomMargin;
  /**
   * From setPercentageMargins; a value other than -1 overrides the matching padding and is rounded
   * to the nearest int as given, without toPixels.
   */
  public float specifiedLeft;
  public float specifiedRight;
  public float specifiedTop;
  public float specifiedBottom;
  /**
   * When not -1 and no percentage is set, the dimension is this value minus the two margins on
   * that axis.
   */
  public int fixedWidth;
  public int fixedHeight;
  /**
   * These position fields are only stored by setters and returned by getters in this class.
   */
  public float aleftPercentage;
  public float atopPercentage;
  public float aleftFixed;
  public float atopFixed;
  public int zIndex;
  public int xPosition;
  public int yPosition;
  /**
   * Image key for getImage and getBitmapSize; null or empty means nothing is drawn and the content
   * size is 0 by 0.
   */
  public String source;
  public PositionedComponent.PositionType positionType;
  public String onLoadEffect;
  public String onCallEffect;
  public boolean onLoadEffectExecuted;

  /**
   * ImageElementView constructor.
   */
  public ImageElementView(ComponentBase owner) {
    // Passes the owner's activity to View as its Context; a null owner throws NullPointerException
    // before any field is set.
    super(owner.getActivity());
    widthPercentage = -1;
    heightPercentage = -1;
    paddingLeft = 0;
    paddingTop = 0;
    paddingRight = 0;
    paddingBottom = 0;
    measuredLeftMargin = 0;
    measuredRightMargin = 0;
    measuredTopMargin = 0;
    measuredBottomMargin = 0;
    specifiedLeft = -1;
    specifiedRight = -1;
    specifiedTop = -1;
    specifiedBottom = -1;
    fixedWidth = -1;
    fixedHeight = -1;
    aleftPercentage = -1;
    atopPercentage = -1;
    aleftFixed = -1;
    atopFixed = -1;
    zIndex = 0;
    xPosition = 0;
    yPosition = 0;
    source = null;
    positionType = PositionType.DEFAULT;
    onLoadEffect = null;
    onCallEffect = null;
    onLoadEffectExecuted = false;
    this.owner = owner;
  }

  /**
   * Get bitmap size.
   */
  private int[] getBitmapSize() {
    try {
      // Element 0 is width and element 1 is height, as getTotalWidth and getTotalHeight read them;
      // no source or a null network answer gives 0 by 0.
      final int[] defaultSize = new int[]{0, 0};
      if (!hasImageSource()) {
        return defaultSize;
      }
      final int[] queriedSize = AppSession.getInstance().getNetwork().getImageSize(source);
      return queriedSize == null ? defaultSize : queriedSize;
    } catch (ImageElementException ignored) {
    }
    return null;
  }

  /**
   * Gets the image for the current source and bounds.
   */
  private Bitmap getImage() {
    try {
      final ConfigurationCursor cursor = owner.getEnvironment();
      // The size sent is the last measured one held in bounds, so drawing before measurement asks
      // for a 0 by 0 image.
      return AppSession.getInstance().getNetwork().loadImage(source, bounds.right, bounds.bottom, cursor);
    } catch (ImageElementException ignored) {
    }
    return null;
  }

  /**
   * Gets horizontal margin.
   */
  public final int getHorizontalMargin() {
    try {
      return measuredLeftMargin + measuredRightMargin;
    } catch (ImageElementException ignored) {
    }
    return 0;
  }

  /**
   * Computes height.
   */
  public final int computeHeight(int desiredHeight) {
    try {
      // Percentage wins, then fixed height, then content: e.g. spec 500 with top and bottom
      // margins 10 gives min(480, bitmap 200 + 20) = 220, and fixedHeight 300 gives 280.
      if (hasHeightPercentage()) {
        return desiredHeight;
      }
      if (hasFixedHeight()) {
        return fixedHeight - getVerticalMargin();
      }
      return Math.min(desiredHeight - getVerticalMargin(), getTotalHeight());
    } catch (ImageElementException ignored) {
    }
    return 0;
  }

  /**
   * Computes width.
   */
  public final int computeWidth(int desiredWidth) {
    try {
      // Same order as computeHeight: spec 400, margins 8 and 8 and a 500-wide bitmap give min(384,
      // 516) = 384.
      if (hasWidthPercentage()) {
        return desiredWidth;
      }
      if (hasFixedWidth()) {
        return fixedWidth - getHorizontalMargin();
      }
      return Math.min(desiredWidth - getHorizontalMargin(), getTotalWidth());
    } catch (ImageElementException ignored) {
    }
    return 0;
  }

  @Override
  public void computeMargins() {
    try {
      // A set specified value wins and is rounded, e.g. 12.6 becomes 13; otherwise the padding is
      // converted to pixels. Each side is decided on its own.
      measuredLeftMargin = specifiedLeft == -1 ? VTAbstractActivity.toPixels(paddingLeft) : (int)(specifiedLeft + 0.5f);
      measuredRightMargin = specifiedRight == -1 ? VTAbstractActivity.toPixels(paddingRight) : (int)(specifiedRight + 0.5f);
      measuredTopMargin = specifiedTop == -1 ? VTAbstractActivity.toPixels(paddingTop) : (int)(specifiedTop + 0.5f);
      measuredBottomMargin = specifiedBottom == -1 ? VTAbstractActivity.toPixels(paddingBottom) : (int)(specifiedBottom + 0.5f);
    } catch (ImageElementException ignored) {
    }
  }

  /**
   * Draw image on canvas.
   */
  public final void drawImage(Canvas canvas) {
    try {
      if (!hasImageSource()) {
        return;
      }
      // A null bitmap from the network layer skips drawing for this frame.
      final Bitmap bitmap = getImage();
      if (bitmap == null) {
        return;
      }
      // x is 0; y centres the bitmap vertically in float math, e.g. view 100 and bitmap 60 gives
      // 20, while a taller bitmap gets a negative y and extends above the top.
      canvas.drawBitmap(bitmap, 0F, (getHeight() - bitmap.getHeight()) / 2F, paint);
    } catch (ImageElementException ignored) {
    }
  }

  /**
   * Resolves the measure size.
   */
  public final int resolveMeasureSize(int value) {
    try {
      final int mode = MeasureSpec.getMode(value);
      int size = MeasureSpec.getSize(value);
      if (mode == MeasureSpec.UNSPECIFIED && size == 0) {
        // An unspecified zero height becomes a large bound so computeHeight's min falls to the
        // content height; width gets no such substitution.
        size = 0xFFFFFF;
      }
      return size;
    } catch (ImageElementException ignored) {
    }
    return 0;
  }

  @Override
  public void setPercentageMargins(float left, float top, float right, float bottom) {
    try {
      // Stored as given; computeMargins applies them at the next measure.
      specifiedLeft = left;
      specifiedTop = top;
      specifiedRight = right;
      specifiedBottom = bottom;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public float getAleftFixed() {
    return aleftFixed;
  }

  @Override
  public float getAleftPercentage() {
    return aleftPercentage;
  }

  @Override
  public float getAtopFixed() {
    return atopFixed;
  }

  @Override
  public float getAtopPercentage() {
    return atopPercentage;
  }

  @Override
  public int getFixedHeight() {
    return fixedHeight;
  }

  @Override
  public int getFixedWidth() {
    return fixedWidth;
  }

  @Override
  public float getHeightPercentage() {
    return heightPercentage;
  }

  @Override
  public int getMeasuredBottomMargin() {
    return measuredBottomMargin;
  }

  @Override
  public int getMeasuredLeftMargin() {
    return measuredLeftMargin;
  }

  @Override
  public int getMeasuredRightMargin() {
    return measuredRightMargin;
  }

  @Override
  public int getMeasuredTopMargin() {
    return measuredTopMargin;
  }

  @Override
  public String getOnCallEffect() {
    return onCallEffect;
  }

  @Override
  public String getOnLoadEffect() {
    return onLoadEffect;
  }

  @Override
  public PositionedComponent.PositionType getPositionType() {
    return positionType;
  }

  @Override
  public float getWidthPercentage() {
    return widthPercentage;
  }

  @Override
  public int getxPosition() {
    return xPosition;
  }

  @Override
  public int getyPosition() {
    return yPosition;
  }

  @Override
  public int getzIndex() {
    return zIndex;
  }

  @Override
  public void setEffects(String effectOnLoad, String effectOnCall) {
    try {
      onLoadEffect = effectOnLoad;
      onCallEffect = effectOnCall;
    } catch (ImageElementException ignored) {
    }
  }

  /**
   * Drops the mode bits and keeps only the size.
   */
  public final int getSpecSize(int desiredWidth) {
    return MeasureSpec.getSize(desiredWidth);
  }

  /**
   * Checks if a fixed height is specified.
   */
  public final boolean hasFixedHeight() {
    try {
      return fixedHeight != -1;
    } catch (ImageElementException ignored) {
    }
    return false;
  }

  /**
   * Checks if a fixed width is specified.
   */
  public final boolean hasFixedWidth() {
    try {
      return fixedWidth != -1;
    } catch (ImageElementException ignored) {
    }
    return false;
  }

  /**
   * Checks if an image source is specified.
   */
  public final boolean hasImageSource() {
    try {
      return source != null && !source.isEmpty();
    } catch (ImageElementException ignored) {
    }
    return false;
  }

  /**
   * Checks if a height percentage is specified.
   */
  public final boolean hasHeightPercentage() {
    try {
      return heightPercentage != -1;
    } catch (ImageElementException ignored) {
    }
    return false;
  }

  /**
   * Checks if a width percentage is specified.
   */
  public final boolean hasWidthPercentage() {
    try {
      return widthPercentage != -1;
    } catch (ImageElementException ignored) {
    }
    return false;
  }

  @Override
  public void onDraw(Canvas canvas) {
    try {
      super.onDraw(canvas);
      drawImage(canvas);
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void onMeasure(int desiredWidth, int desiredHeight) {
    try {
      // A gone view measures 0 by 0 and leaves margins and bounds as they were.
      if (getVisibility() == GONE) {
        super.setMeasuredDimension(0, 0);
        return;
      }
      final int specWidth = getSpecSize(desiredWidth);
      final int specHeight = resolveMeasureSize(desiredHeight);
      // Margins must be computed first, because computeWidth and computeHeight read the measured
      // margin fields.
      computeMargins();
      final int width = computeWidth(specWidth);
      final int height = computeHeight(specHeight);
      // bounds is set before the measured size is reported, so the next draw requests the image at
      // this size.
      setBounds(width, height);
      super.setMeasuredDimension(width, height);
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public boolean isOnLoadEffectExecuted() {
    return onLoadEffectExecuted;
  }

  public final void setBounds(int width, int height) {
    try {
      bounds.set(0, 0, width, height);
    } catch (ImageElementException ignored) {
    }
  }

  public final int getTotalHeight() {
    try {
      // Content height including top and bottom margins; each call queries the network layer for
      // the size again.
      return getBitmapSize()[1] + getVerticalMargin();
    } catch (ImageElementException ignored) {
    }
    return 0;
  }

  @Override
  public void setComponentBackgroundColor(Integer color) {
  }

  @Override
  public void setComponentBackgroundDrawable(String value) {
    try {
      // The background drawable value becomes the image source, replacing any value set by
      // setSource.
      source = value;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setComponentInnerAlignment(String innerAlignment) {
  }

  @Override
  public void setComponentVerticalAlignment(String verticalAlignment) {
  }

  @Override
  public void setFixedHeight(int fixedHeight) {
    try {
      this.fixedHeight = fixedHeight;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setFixedWidth(int fixedWidth) {
    try {
      this.fixedWidth = fixedWidth;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setHeightPercentage(float heightPercentage) {
    try {
      this.heightPercentage = heightPercentage;
    } catch (ImageElementException ignored) {
    }
  }

  public void setIconColor(int iconColor) {
    try {
      // SRC_IN keeps the bitmap's alpha and replaces its colour with iconColor; it shows from the
      // next draw, since no invalidate happens here.
      final PorterDuffColorFilter filter = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
      paint.setColorFilter(filter);
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
    try {
      this.onLoadEffectExecuted = onLoadEffectExecuted;
    } catch (ImageElementException ignored) {
    }
  }

  public void setSource(String source) {
    try {
      this.source = source;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setWidthPercentage(float widthPercentage) {
    try {
      this.widthPercentage = widthPercentage;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setxPosition(int xPosition) {
    try {
      this.xPosition = xPosition;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setyPosition(int yPosition) {
    try {
      this.yPosition = yPosition;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage,
                             float atopFixed, int zIndex, PositionedComponent.PositionType positionType) {
    try {
      this.aleftPercentage = aleftPercentage;
      this.aleftFixed = aleftFixed;
      this.atopPercentage = atopPercentage;
      this.atopFixed = atopFixed;
      this.zIndex = zIndex;
      this.positionType = positionType;
    } catch (ImageElementException ignored) {
    }
  }

  @Override
  public void setFixedMargins(float left, float top, float right, float bottom) {
    try {
      // These take effect only where the matching specified margin is -1.
      this.paddingLeft = left;
      this.paddingTop = top;
      this.paddingRight = right;
      this.paddingBottom = bottom;
    } catch (ImageElementException ignored) {
    }
  }

  public final int getTotalWidth() {
    try {
      // Content width plus left and right margins, with a fresh size query on each call.
      return getBitmapSize()[0] + getHorizontalMargin();
    } catch (ImageElementException ignored) {
    }
    return 0;
  }

  public final int getVerticalMargin() {
    try {
      return measuredTopMargin + measuredBottomMargin;
    } catch (ImageElementException ignored) {
    }
    return 0;
  }
}
