/*
 * Vertical container view: setters store sizing hints (fixed pixels, percentages, dp margins and
 * paddings), per-side borders and background settings, and the Android measure, layout and draw
 * passes turn them into pixel sizes. onMeasure first resolves margins and border-widened paddings.
 * It then measures percentage-height children before the rest, which share whatever height is
 * left. onLayout stacks visible children top to bottom from the margin and padding fields that
 * measure filled, so it relies on a prior measure pass. Containers flagged as holding absolutely
 * positioned children hand both passes to FlexLayoutHelper, and a drag handler, when set, can take
 * move gestures away from children.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import net.dorlevan.VTAbstractActivity;
import app.core2.AppSession;
import m0.b.animation.AnimationListener;
import app.archive.RandomSource;
import app.bridge8.ConfigurationLoader;
import app.ui.component.DragAxis;
import app.ui.component.SwipeDismissHandler;
import app.core.ui.widget.background.BackgroundDrawer;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import app.border.BorderAttributeTarget;
import app.border.BorderRenderer;
import app.border.BorderSpec;
import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.FlexLayoutHelper;
import app.bitmap.cache.ViewChecks;
import cipher.StringCipher;
import codec.CharDecoder;
import codec.StringDecoder;
import table.StringTable;
import app.strings.StringHelper;

public class StyledLinearLayout extends LinearLayout implements ContainerElement, BackgroundStyle, BorderAttributeTarget, AnimationListener {
	/**
	 * Name of the background image to load; onMeasure compares it with lastBackgroundImage so the
	 * bitmap is fetched again only when the name changes.
	 */
	public String backgroundImage;
	public String lastBackgroundImage;
	/**
	 * Both alignment strings are dereferenced in onLayout without a null check, so they must be
	 * set before the first layout of a container without absolute children.
	 */
	public String componentVerticalAlignment;
	public String componentInnerAlignment;
	public boolean containsAbsolutePositionChildren;

	/**
	 * A value of -1 marks the percentage as unset; percentages are applied in onMeasure only when
	 * root is true.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	/**
	 * Paddings in dp; computeBordersAndPaddings converts them to pixels and adds the border
	 * thickness into the measured* fields.
	 */
	public float leftPadding = 0, topPadding = 0, rightPadding = 0, bottomPadding = 0;
	public int measuredTopPadding = 0, measuredRightPadding = 0, measuredLeftPadding = 0, measuredBottomPadding = 0;
	/**
	 * Margins in dp, converted by computeMargins unless the matching fixed* margin is set.
	 */
	public float leftMargin = 0, topMargin = 0, rightMargin = 0, bottomMargin = 0;
	
	/**
	 * Margins taken as pixels and rounded to nearest; -1 means unset so the dp margin is used
	 * instead.
	 */
	public float fixedLeftMargin = -1, fixedRightMargin = -1;
	public float fixedTopMargin = -1, fixedBottomMargin = -1;
	public int measuredLeftMargin = 0, measuredRightMargin = 0;
	public int measuredTopMargin = 0, measuredBottomMargin = 0;

	public int borderLeftSize = 0;
	public int borderTopSize = 0;
	public int borderRightSize = 0;
	public int borderBottomSize = 0;
	
	/**
	 * Placeholder colours that only show if a style is set without a colour; the colour setters
	 * replace null with black.
	 */
	public Integer borderLeftColor = Color.YELLOW;
	public Integer borderTopColor = Color.BLUE;
	public Integer borderRightColor = Color.GREEN;
	public Integer borderBottomColor = Color.RED;

	/**
	 * Border style: 0 draws nothing, 2 draws a dotted line and any other value a solid one, as
	 * drawBorders tests.
	 */
	public int borderLeftStyle = 0;
	public int borderTopStyle = 0;
	public int borderRightStyle = 0;
	public int borderBottomStyle = 0;

	/**
	 * -1 means no fixed size; otherwise onMeasure uses the value in place of the parent's offered
	 * size.
	 */
	public int fixedWidth = -1;
	public int fixedHeight = -1;

	/**
	 * Absolute-position values, -1 when unset, stored by setPosition and only read back through
	 * the getters.
	 */
	public float aleftPercentage = -1;
	public float aleftFixed = -1;
	public float atopPercentage = -1;
	public float atopFixed = -1;

	public int zIndex = 0;
	public PositionedComponent.PositionType positionType;
	public int xPosition = 0;
	public int yPosition = 0;

	public Bitmap backgroundBitmap;
	public String onLoadEffect = null;
	public String onCallEffect = null;
	public boolean onLoadEffectExecuted = false;
	public boolean root = false;
	public final Paint paint = new Paint();
	/**
	 * Flipped by onStart and onEnd; none of the drawing code here reads it, it is only exposed
	 * through isDrawingEnabled.
	 */
	public boolean drawingEnabled = true;

	/**
	 * Owns the background colour, image and gradient state; drawBackground sizes it to the view on
	 * every draw.
	 */
	public final BackgroundDrawer backgroundHelper;
	public final BorderRenderer borderHelper;

	public StyledLinearLayout(final Context context) {
		super(context);
		positionType = PositionedComponent.PositionType.RELATIVE;
		setOrientation(LinearLayout.VERTICAL);
		// A ViewGroup skips onDraw by default, so this is needed for the borders and background to
		// be painted.
		setWillNotDraw(false);
		borderHelper = new BorderRenderer();
		backgroundHelper = new BackgroundDrawer();
	}

	@Override
	public void onStart() {
		try {
			drawingEnabled = false;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void computeMargins() {
		try {
			measuredLeftMargin = fixedLeftMargin == -1f ? VTAbstractActivity.dpToPx(leftMargin) : (int)(fixedLeftMargin+0.5f); 
			measuredRightMargin =  fixedRightMargin == -1f ? VTAbstractActivity.dpToPx(rightMargin) : (int)(fixedRightMargin+0.5f); 
			measuredTopMargin = fixedTopMargin == -1f ? VTAbstractActivity.dpToPx(topMargin) : (int)(fixedTopMargin+0.5f); 
			measuredBottomMargin = fixedBottomMargin == -1f ? VTAbstractActivity.dpToPx(bottomMargin) : (int)(fixedBottomMargin+0.5f);			
		}catch(LayoutException ex) {
		}
	}

	@Override
	public void setGradient(BackgroundGradient gradientStyle, Integer startColor, Integer endColor)
	{
		try {
			backgroundHelper.setGradient(gradientStyle, startColor, endColor);
		}catch(LayoutException ex) { }
	}

	@Override
	public void onEnd() {
		try {
			drawingEnabled = true;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setPercentageMargins(final float fixedLeftMargin, final float fixedTopMargin, final float fixedRightMargin, final float fixedBottomMargin) {
		try {
			this.fixedLeftMargin = fixedLeftMargin;
			this.fixedTopMargin = fixedTopMargin;
			this.fixedRightMargin = fixedRightMargin;
			this.fixedBottomMargin = fixedBottomMargin;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public boolean hasAbsolutePositionChildren() {
		return containsAbsolutePositionChildren;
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

	/**
	 * Returns null when the background drawer throws instead of reporting a colour.
	 */
	public Integer getBackgroundColor() {
		try {
			return backgroundHelper.getBackgroundColor();
		} catch (final LayoutException ex) {
		}
		return null;
	}

	public Integer getBorderBottomColor() {
		return borderBottomColor;
	}

	public int getBorderBottomSize() {
		return borderBottomSize;
	}

	public int getBorderBottomStyle() {
		return borderBottomStyle;
	}

	public Integer getBorderLeftColor() {
		return borderLeftColor;
	}

	public int getBorderLeftSize() {
		return borderLeftSize;
	}

	public int getBorderLeftStyle() {
		return borderLeftStyle;
	}

	public Integer getBorderRightColor() {
		return borderRightColor;
	}

	public int getBorderRightSize() {
		return borderRightSize;
	}

	public int getBorderRightStyle() {
		return borderRightStyle;
	}

	public Integer getBorderTopColor() {
		return borderTopColor;
	}

	public int getBorderTopSize() {
		return borderTopSize;
	}

	public int getBorderTopStyle() {
		return borderTopStyle;
	}

	/**
	 * Keeps the spelling used by callers; it returns the string that onLayout compares for
	 * vertical alignment.
	 */
	public String getComponentVerticalAlignement() {
		return componentVerticalAlignment;
	}

	public SwipeDismissHandler getDragAndDropManager() {
		return dragAndDropManager;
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
	public int getMeasuredBottomPadding() {
		return measuredBottomPadding;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return measuredLeftMargin;
	}

	@Override
	public int getMeasuredLeftPadding() {
		return measuredLeftPadding;
	}

	@Override
	public int getMeasuredRightMargin() {
		return measuredRightMargin;
	}

	@Override
	public int getMeasuredRightPadding() {
		return measuredRightPadding;
	}

	@Override
	public int getMeasuredTopMargin() {
		return measuredTopMargin;
	}

	@Override
	public int getMeasuredTopPadding() {
		return measuredTopPadding;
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
	public void setEffects(final String onLoadEffectName, final String onCallEffectName) {
		try {
			onLoadEffect = onLoadEffectName;
			onCallEffect = onCallEffectName;
		} catch (final LayoutException ex) {
		}
	}

	/**
	 * Resets the drawer bounds to the full view each time because the size can change between
	 * draws; the bitmap is passed only once it has been loaded in onMeasure.
	 */
	public final void drawBackground(final Canvas canvas) {
		try {
			backgroundHelper.setBounds(0, 0, getWidth(), getHeight());
			if (backgroundBitmap != null)
				backgroundHelper.setBitmap(backgroundBitmap);
			backgroundHelper.draw(canvas);
		} catch (final LayoutException ex) {
		}
	}

	public final void drawBorders(final Canvas canvas) {
		// The background is painted first so the side borders below land on top of it.
		try {
			drawBackground(canvas);

			// Style 0 draws no border, style 2 draws a dotted one, any other a solid one
			if (borderLeftStyle != 0) {

				paint.setColor(borderLeftColor);

				if (borderLeftStyle == 2) {
					// The dotted line puts a point on every second row: with height 7, i runs 0 to
					// 2 and rows 0, 2 and 4 are drawn, one point per pixel of thickness.
					for (int i = 0; i < getHeight() / 2; i++) {
						for (int j = 0; j < borderLeftSize; j++) {
							canvas.drawPoint(j + 0.5f, 2 * i, paint);
						}
					}
				} else {
					// A solid border is one line per pixel of thickness; the 0.5 offset places
					// each line on a pixel centre.
					for (int i = 0; i < borderLeftSize; i++) {
						canvas.drawLine(i + 0.5f, 0, i + 0.5f, getHeight(),
								this.paint);
					}
				}
			}

			if (borderTopStyle != 0) {
				paint.setColor(borderTopColor);
				if (borderTopStyle == 2) {
					for (int i = 0; i < getWidth() / 2; i++) {
						for (int j = 0; j < borderTopSize; j++) {
							canvas.drawPoint(2 * i, j + 0.5f, paint);
						}
					}
				} else {
					for (int i = 0; i < borderTopSize; i++) {
						canvas.drawLine(0, i + 0.5f, getWidth(), i + 0.5f,
								this.paint);
					}
				}
			}

			if (borderRightStyle != 0) {
				paint.setColor(borderRightColor);
				if (borderRightStyle == 2) {
					for (int i = 0; i < getHeight() / 2; i++) {
						for (int j = 0; j < borderRightSize; j++) {
							// Right and bottom borders count inward from the last pixel column or
							// row, width - 1.
							canvas.drawPoint(getWidth() - 1 - j, 2 * i, paint);
						}
					}
				} else {

					for (int i = 0; i < borderRightSize; i++) {
						canvas.drawLine(getWidth() - 1 - i, 0, getWidth() - 1
								- i, getHeight(), this.paint);
					}
				}
			}

			if (borderBottomStyle != 0) {
				paint.setColor(borderBottomColor);
				if (borderBottomStyle == 2) {
					for (int i = 0; i < getWidth() / 2; i++) {
						for (int j = 0; j < borderBottomSize; j++) {
							canvas.drawPoint(2 * i, getHeight() - 1 - j, paint);
						}
					}
				} else {
					for (int i = 0; i < borderBottomSize; i++) {
						canvas.drawLine(0, getHeight() - 1 - i, getWidth(),
								getHeight() - 1 - i, this.paint);
					}
				}
			}

		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setPaddingValues(final float left, final float top, final float right, final float bottom) {
		try {
			leftPadding = left;
			topPadding = top;
			rightPadding = right;
			bottomPadding = bottom;
		} catch (final LayoutException ex) {
		}
	}

	public boolean isDrawingEnabled() {
		return drawingEnabled;
	}

	/**
	 * Fills unset border sizes from the border renderer when it is ready and the view is inside a
	 * custom view, then builds pixel paddings as dp padding plus border thickness so children
	 * never overlap a border. Example: if dpToPx(8) gives 16 and borderLeftSize is 3,
	 * measuredLeftPadding is 19.
	 */
	public void computeBordersAndPaddings()
	{
		try {
			if (borderHelper.isReady() && ViewChecks.INSTANCE.isInCustomView(this)) {
				// Only sides with no positive size are filled, so sizes set through the setters
				// win over the renderer's values.
				if (borderRightSize <= 0)
					borderRightSize = borderHelper.getOffsetY() - borderHelper.getBorderWidth();
				if (borderLeftSize <= 0)
					borderLeftSize = borderHelper.getBorderWidth();
				if (borderTopSize <= 0)
					borderTopSize = borderHelper.getBorderHeight();
				if (borderBottomSize <= 0)
					borderBottomSize = borderHelper.getOffsetX()
					- borderHelper.getBorderHeight();

			}

			measuredLeftPadding = VTAbstractActivity.dpToPx(leftPadding);
			if (borderLeftSize > 0)
				measuredLeftPadding += borderLeftSize;

			measuredRightPadding = VTAbstractActivity.dpToPx(rightPadding);
			if (borderRightSize > 0)
				measuredRightPadding += borderRightSize;

			measuredTopPadding = VTAbstractActivity.dpToPx(topPadding);
			if (borderTopSize > 0)
				measuredTopPadding += borderTopSize;

			measuredBottomPadding = VTAbstractActivity.dpToPx(bottomPadding);
			if (borderBottomSize > 0)
				measuredBottomPadding += borderBottomSize;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void onDraw(final Canvas canvas) {
		try {
			super.onDraw(canvas);
			borderHelper.drawBorder(canvas, getWidth(), getHeight());
			drawBorders(canvas);
			borderHelper.reset();
		} catch (final LayoutException ex) {
		}
	}

	/**
	 * Optional drag handler; while null, touch interception is left entirely to LinearLayout.
	 */
	public SwipeDismissHandler dragAndDropManager = null;
	/**
	 * Start point of the current gesture, set on ACTION_DOWN and read on ACTION_MOVE, so a move
	 * must follow a down seen by this view.
	 */
	public PointF lastTouchPoint = null;

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		boolean stop = false;
		try {
			if (dragAndDropManager == null) {
				stop = super.onInterceptTouchEvent(ev);
			} else {
				// The down event is never intercepted, so children still receive it and can handle
				// taps.
				if (ev.getAction() == MotionEvent.ACTION_DOWN) {
					lastTouchPoint = new PointF(ev.getX(), ev.getY());
					stop = super.onInterceptTouchEvent(ev);
				} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
					final float diffX = Math.abs(ev.getX() - lastTouchPoint.x);
					final float diffY = Math.abs(ev.getY() - lastTouchPoint.y);

					final DragAxis axis = dragAndDropManager.getDragAxis();
					// With an axis that is neither horizontal nor vertical, res stays 0 and the
					// threshold is never reached.
					float res = 0;
					if (axis == DragAxis.HORIZONTAL) {
						res = diffX;
					} else if (axis == DragAxis.VERTICAL) {
						res = diffY;
					}

					if (res >= 15) {
						// Once the move along the drag axis reaches 15,
						// treat the gesture as a drag.
						dragAndDropManager.onTouchMove(ev);
						// Returning true takes the rest of the gesture from the children and sends
						// it to this view.
						stop = true;
					} else {
						stop = super.onInterceptTouchEvent(ev);
					}
				} else {
					stop = super.onInterceptTouchEvent(ev);
				}
			}
		} catch (final LayoutException ex) {
		}
		return stop;
	}

	@Override
	public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		try {
			if (getVisibility() == View.GONE) {
				return;
			}
			
			// Absolutely positioned children are placed entirely by FlexLayoutHelper, skipping the
			// stacking below.
			if (hasAbsolutePositionChildren()) {
				FlexLayoutHelper.layoutAbsolute(this);
				return;
			}

			int cwidth = 0;
			int cheight = 0;
			int ctop = 0;

			final int childCount = getChildCount();
			int i;
			cwidth = getWidth();
			cheight = getHeight();
			ctop += measuredTopPadding;

			// Total height the stack takes, margins included; gone children add nothing.
			int childrenHeight = 0;
			for (i = 0; i < childCount; i++) {
				final PositionedComponent child = (PositionedComponent) getChildAt(i);
				final boolean isGone = ((View) child).getVisibility() == View.GONE;
				if (!isGone) {
					final int cchildHeight = ((View) child).getMeasuredHeight();
					childrenHeight += child.getMeasuredTopMargin() + child.getMeasuredBottomMargin() + cchildHeight;
				}
			}

			final int verticalSeed = StringHelper.seed();
			// Alignment strings are compared case-insensitively with keywords built by
			// StringHelper.decode. On the first match the stack moves down by half the spare
			// height: height 500, paddings 10 and 10 and children 300 give diff 180, so ctop
			// becomes 10 + 90 = 100.
			if (componentVerticalAlignment.equalsIgnoreCase(StringHelper.decode(80, 5,
					verticalSeed * 2 % verticalSeed != 0 ? StringDecoder.decode(23, "Iomk(\u007fft4soq,c#(>;:u<,;-(.$*j") : "e1l<$}"))) {
				final int diff = cheight - measuredTopPadding - measuredBottomPadding - childrenHeight;
				ctop += (diff / 2);
			} else {
				final int otherVerticalSeed = StringHelper.seed();
				// On the second match the stack moves down by the whole spare height, pushing it
				// against the bottom padding; with no match it stays at the top padding.
				if (componentVerticalAlignment.equalsIgnoreCase(StringHelper.decode(17, 4,
						otherVerticalSeed * 3 % otherVerticalSeed != 0 ? StringTable.decode(105, "m~`s9%&'%'x{q{n") : "ew}n$1"))) {
					final int diff = cheight - measuredTopPadding - measuredBottomPadding - childrenHeight;
					ctop += diff;
				}
			}
			int tmpTop;
			int tmpBottom;
			int tmpLeft;
			int tmpRight;

			for (i = 0; i < childCount; i++) {

				final PositionedComponent child = (PositionedComponent) getChildAt(i);
				final boolean isGone = ((View) child).getVisibility() == View.GONE;
				if (!isGone) {

					final int childWidth = ((View) child).getMeasuredWidth();
					final int childHeight = ((View) child).getMeasuredHeight();
					tmpTop = ctop + child.getMeasuredTopMargin();

					tmpLeft = measuredLeftPadding;
					tmpLeft += child.getMeasuredLeftMargin();

					final int innerSeed = StringHelper.seed();
					// The same two-keyword scheme applies per child on the horizontal axis, with
					// the spare width worked out from that child's own width and margins.
					if (componentInnerAlignment.equalsIgnoreCase(StringHelper.decode(78, 2,
							innerSeed * 5 % innerSeed != 0 ? CharDecoder.decode("\ud830\udf4d", 6, 118) : "f6o;xy"))) {
						final int diff = cwidth - measuredLeftPadding - measuredRightPadding -
								child.getMeasuredLeftMargin() - child.getMeasuredRightMargin() - childWidth;
						tmpLeft += (diff / 2);
					} else {
						final int otherInnerSeed = StringHelper.seed();
						if (componentInnerAlignment.equalsIgnoreCase(StringHelper.decode(10, 1,
								otherInnerSeed * 4 % otherInnerSeed == 0 ? "vg\u007fjx"
										: StringCipher.decode("ml`7e=oe2j~)t}{fm;3hw.(%yu\u007f~'.&<i9?f&,}", 24)))) {
							final int diff = cwidth - measuredLeftPadding - measuredRightPadding -
									child.getMeasuredLeftMargin() - child.getMeasuredRightMargin() - childWidth;
							tmpLeft += diff;
						}
					}

					// IconEditText children are placed 2 pixels lower than their computed top.
					if(child instanceof IconEditText)
						tmpTop += 2;

					tmpRight = childWidth + tmpLeft;
					tmpBottom = childHeight + tmpTop;

					FlexLayoutHelper.layoutChild((View) child, tmpLeft, tmpTop, tmpRight, tmpBottom);

					// Advances past the child and both its margins so the next child starts below
					// it.
					ctop += child.getMeasuredTopMargin() + childHeight + child.getMeasuredBottomMargin();
				}
			}
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		try {
			// A gone container reports 0 by 0 and measures no children.
			if (getVisibility() == View.GONE) {
				setMeasuredDimension(0,0);
				return;
			}
			
			
			ActivityUtils.prepare(this);

			int chosenWidth;
			int chosenHeight;
			int measuredWidth;
			int measuredHeight;

			final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);

			ComponentUtils.flagName(widthMode);
			ComponentUtils.flagName(heightMode);
				
			if (fixedWidth != -1) {
				widthSize = fixedWidth;
			}

			// A fixed height always forces EXACTLY mode, but replaces the offered size only when
			// the session state is not 5.
			if (fixedHeight != -1) {
				if (AppSession.getInstance().getState() != 5)
					heightSize = fixedHeight;

				heightMode = MeasureSpec.EXACTLY;

			}
			

			// HEIGHT ADAPTATION, if child of Panel
			final boolean isChildOfPanel = getParent() instanceof PanelItem;

			// An unspecified mode with size 0 would leave no room for children, so a large fixed
			// size is used instead.
			if (heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0) {
				heightSize = 16777215;
			}

			computeMargins();
			computeBordersAndPaddings();

			chosenWidth = widthSize;
			chosenHeight = heightSize;

			// Percentages scale the offered size only for the root container, rounded to nearest:
			// 1080 at 50% gives (int)(540 + 0.5) = 540.
			if (widthPercentage != -1.0f && root) {
				chosenWidth = (int) ((chosenWidth * widthPercentage / 100.0f) + 0.5);
			}

			if (heightPercentage != -1.0f && root) {
				chosenHeight = (int) ((chosenHeight * heightPercentage / 100.0f) + 0.5);
			}

			// Margins lie outside the view, so they come off its own size; paddings come off only
			// the space offered to children.
			chosenWidth -= measuredLeftMargin + measuredRightMargin;
			chosenHeight -= measuredTopMargin + measuredBottomMargin;

			measuredWidth = chosenWidth;

			final int availableWidth = chosenWidth - measuredLeftPadding
					- measuredRightPadding;
			final int availableHeight = chosenHeight - measuredTopPadding
					- measuredBottomPadding;
			final int childCount = getChildCount();
			// For absolute children the flex helper supplies the height, and the width too unless
			// a fixed or percentage width was given.
			if (hasAbsolutePositionChildren()) {
				final HashMap<FlexLayoutHelper.FlexSize, Float> flexSize = FlexLayoutHelper.measureFlex(this,
						widthSize,
						heightSize,
						isChildOfPanel);
				measuredHeight = (int) (flexSize.get(FlexLayoutHelper.FlexSize.HEIGHT) + 0.5);
				if (fixedWidth == -1 && widthPercentage == -1.0f) {
					measuredWidth = (int) (flexSize.get(FlexLayoutHelper.FlexSize.WIDTH) + 0.5);
				}
			} else {

				int childrenHeight = 0;
				// First pass: only children with a height percentage, each measured EXACTLY to its
				// share of the available height minus its own margins, so their heights are known
				// before the others share what remains.
				for (int i = 0; i < childCount; i++) {

					final PositionedComponent child = (PositionedComponent) getChildAt(i);
					final boolean isGone = ((View) child).getVisibility() == View.GONE;

					child.computeMargins();

					if (child.getHeightPercentage() != -1) {
						// Example: availableHeight 400 and 25% give 100; with margins 5 and 5 the
						// child is measured at exactly 90.
						final int childHeightSize = (int) ((availableHeight * child.getHeightPercentage() / 100.0f) + 0.5);
						final int cheightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize -
								child.getMeasuredTopMargin() - child.getMeasuredBottomMargin(), MeasureSpec.EXACTLY);

						// In this pass the width share is rounded to nearest; the second pass
						// truncates, so 50% of 301 gives 151 here and 150 there.
						final int cavailableWidth = child.getWidthPercentage() != -1 ?
								(int) ((availableWidth * child.getWidthPercentage() / 100.0f) + 0.5) :
									availableWidth;
								final int cwidthMeasureSpec = MeasureSpec.makeMeasureSpec(cavailableWidth - child.getMeasuredLeftMargin() - child.getMeasuredRightMargin(), MeasureSpec.AT_MOST);
								measureChild((View) child, cwidthMeasureSpec, cheightMeasureSpec);
								if (!isGone) {
									final int childHeightTaken = ((View) child).getMeasuredHeight();
									childrenHeight += childHeightTaken + (child.getMeasuredTopMargin() + child.getMeasuredBottomMargin());
								}
					}
				}

				// Second pass: the other children get at most what is left, and childrenHeight
				// grows after each one, so later children see less room.
				for (int i = 0; i < childCount; i++) {

					final PositionedComponent child = (PositionedComponent) getChildAt(i);
					final boolean isGone = ((View) child).getVisibility() == View.GONE;

					child.computeMargins();

					if (child.getHeightPercentage() == -1) {
						final int childAvailableHeight = availableHeight - childrenHeight
								- child.getMeasuredTopMargin() - child.getMeasuredBottomMargin();
						int cheightMeasureSpec = MeasureSpec.makeMeasureSpec(
								childAvailableHeight, MeasureSpec.AT_MOST);
						// Inside a PanelItem the height is not bounded in practice, letting the
						// panel grow to its content.
						if (isChildOfPanel) {
							cheightMeasureSpec = MeasureSpec.makeMeasureSpec(
									Integer.MAX_VALUE/2, MeasureSpec.AT_MOST);
						}else if (fixedHeight != -1) {
							// A single child without its own fixed height takes all the available height
							if (childCount == 1 && child.getFixedHeight()==-1) {
								cheightMeasureSpec = MeasureSpec.makeMeasureSpec(
										childAvailableHeight, MeasureSpec.EXACTLY);
								// The sole child is also given this height as its own fixed
								// height, a change that stays on the child for later passes.
								child.setFixedHeight(childAvailableHeight);	
							} else
								cheightMeasureSpec = MeasureSpec.makeMeasureSpec(
										childAvailableHeight, MeasureSpec.AT_MOST);
						}

						final int cavailableWidth = child.getWidthPercentage() != -1 ?
								(int) ((availableWidth * child.getWidthPercentage() / 100.0f)) :
									availableWidth;
								final int cwidthMeasureSpec = MeasureSpec.makeMeasureSpec(
										cavailableWidth - child.getMeasuredLeftMargin() - child.getMeasuredRightMargin(),
										MeasureSpec.AT_MOST);
								measureChild((View) child, cwidthMeasureSpec,
										cheightMeasureSpec);
								if (!isGone) {
									final int childHeightTaken = ((View) child).getMeasuredHeight();
									childrenHeight += childHeightTaken + (child.getMeasuredTopMargin() + child.getMeasuredBottomMargin());
								}
					}
				}

				// Without absolute children the content height is the stacked children plus the
				// top and bottom padding.
				measuredHeight = childrenHeight + (measuredTopPadding + measuredBottomPadding);
			}

			// Panel children get one extra dp of height.
			if (isChildOfPanel)
				measuredHeight += VTAbstractActivity.dpToPx(1.0f);

			// Outside a panel and without fixed height or percentage, the height is the smaller of
			// content and available size. A panel child takes its content height, and a fixed
			// height grows to fit content only inside a panel.
			if (fixedHeight == -1) {
				if (heightPercentage != -1) {
					if (isChildOfPanel) {
						chosenHeight = measuredHeight;
					}
				} else {
					if (isChildOfPanel) {
						chosenHeight = measuredHeight;
					} else {
						chosenHeight = Math.min(measuredHeight, chosenHeight);
					}
				}
			} else {
				chosenHeight = fixedHeight;
				if (isChildOfPanel && measuredHeight > chosenHeight) {
					chosenHeight = measuredHeight;
				}
			}
			// In session state 5 the reported height stays the offered or fixed-in-spec size
			// rather than the computed one.
			if (AppSession.getInstance().getState() != 5)
				heightSize = chosenHeight;

			setMeasuredDimension(measuredWidth, heightSize);
			
			// The bitmap is loaded at the measured size only for a non-empty name that differs
			// from the last loaded one or has no bitmap yet; later size changes alone do not
			// reload it.
			if (backgroundImage != null && !backgroundImage.equals("")) {
				if (backgroundBitmap == null
						|| !backgroundImage.equals(lastBackgroundImage)) {
					backgroundBitmap = AppSession.getInstance().getNetwork()
							.loadBitmap(backgroundImage, measuredWidth,
									heightSize);
					lastBackgroundImage = backgroundImage;
				}
			}

		} catch (final LayoutException ex) {
		}
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}

	/**
	 * Passes the flag to the background drawer's setVisible.
	 */
	public void setBackgroundAspectKeep(final boolean visibility) {
		try {
			backgroundHelper.setVisible(visibility);
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setBackgroundColor(final Integer background) {
		try {
			backgroundHelper.setColor(background);
		} catch (final LayoutException ex) {
		}
	}

	/**
	 * Passes the value to the background drawer's setImage.
	 */
	public void setBackgroundHorizontalAlign(final String horizontalValue) {
		try {
			backgroundHelper.setImage(horizontalValue);
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setBackgroundImage(final String s) {
		try {
			backgroundImage = s;
			backgroundHelper.setPattern(s);
		} catch (final LayoutException ex) {
		}
	}

	/**
	 * Passes the value to the background drawer's setName.
	 */
	public void setBackgroundVerticalAlign(final String verticalValue) {
		try {
			backgroundHelper.setName(verticalValue);
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setBorderAttributes(final BorderSpec borderAttributes) {
		try {
			borderHelper.configure(borderAttributes);
		} catch (final LayoutException ex) {
		}
	}

	/**
	 * Null is replaced by black, so the colour used in drawBorders is never null through this
	 * setter.
	 */
	public void setBorderBottomColor(final Integer value) {
		try {
			borderBottomColor = value;
			if (value == null) {
				borderBottomColor = Color.BLACK;
			}
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderBottomSize(final int bottom) {
		try {
			borderBottomSize = bottom;
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderBottomStyle(final int value) {
		try {
			borderBottomStyle = value;
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderLeftColor(final Integer value) {
		try {
			borderLeftColor = value;
			if (value == null) {
				borderLeftColor = Color.BLACK;
			}
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderLeftSize(final int left) {
		try {
			borderLeftSize = left;
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderLeftStyle(final int value) {
		try {
			borderLeftStyle = value;
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderRightColor(final Integer value) {
		try {
			borderRightColor = value;
			if (value == null) {
				borderRightColor = Color.BLACK;
			}
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderRightSize(final int right) {
		try {
			borderRightSize = right;
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderRightStyle(final int value) {
		try {
			borderRightStyle = value;
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderTopColor(final Integer value) {
		try {
			borderTopColor = value;
			if (value == null) {
				borderTopColor = Color.BLACK;
			}
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderTopSize(final int top) {
		try {
			borderTopSize = top;
		} catch (final LayoutException ex) {
		}
	}

	public void setBorderTopStyle(final int value) {
		try {
			borderTopStyle = value;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setComponentBackgroundColor(final Integer background) {
		try {
			backgroundHelper.setColor(background);
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setComponentBackgroundDrawable(final String imageDrawableUrl) {
		try {
			backgroundImage = imageDrawableUrl;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setComponentInnerAlignment(final String innerAlignmentVal) {
		try {
			componentInnerAlignment = innerAlignmentVal;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setComponentVerticalAlignment(final String verticalAlignmentVal) {
		try {
			componentVerticalAlignment = verticalAlignmentVal;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setContainsAbsolutePositionChildren(final boolean val) {
		try {
			containsAbsolutePositionChildren = val;
		} catch (final LayoutException ex) {
		}
	}

	public void setDragAndDropManager(final SwipeDismissHandler dragAndDropHandler) {
		try {
			dragAndDropManager = dragAndDropHandler;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setFixedHeight(final int height) {
		try {
			fixedHeight = height;
		} catch (final LayoutException ex) {
		}
	}
	@Override
	public void setFixedWidth(final int width) {
		try {
			fixedWidth = width;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setHeightPercentage(final float height) {
		try {
			heightPercentage = height;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setOnLoadEffectExecuted(final boolean executed) {
		try {
			onLoadEffectExecuted = executed;
		} catch (final LayoutException ex) {
		}
	}

	public void setRoot(final boolean rootVal) {
		try {
			root = rootVal;
		} catch (final LayoutException ex) {
		}
	}

	/**
	 * Passes the flag to the background drawer's setEnabled.
	 */
	public void setSettedImageStatusBar(final boolean aspectKeep) {
		try {
			backgroundHelper.setEnabled(aspectKeep);
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setTag(final Object object) {
		try {
			super.setTag(object
					+ String.valueOf(RandomSource.getInstance().nextInt()));
		} catch (final LayoutException ex) {
		}
	}

	/**
	 * Passes the loader to the background drawer's setShape.
	 */
	public void setViewManager(final ConfigurationLoader windowParseManager) {
		try {
			backgroundHelper.setShape(windowParseManager);
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setWidthPercentage(final float width) {
		try {
			widthPercentage = width;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setxPosition(final int xPos) {
		try {
			xPosition = xPos;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setyPosition(final int yPos) {
		try {
			yPosition = yPos;
		} catch (final LayoutException ex) {
		}
	}

	@Override
	public void setPosition(final float aleftPercentage, final float aleftFixed, final float atopPercentage, final float atopFixed,
			final int zIndex, final PositionedComponent.PositionType positionType) {
		try {
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;
			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;
			this.zIndex = zIndex;
			this.positionType = positionType;
		} catch (final LayoutException ex) {
		}
	}



	@Override
	public void setFixedMargins(final float leftMargin, final float topMargin, final float rightMargin, final float bottomMargin) {
		try {
			this.leftMargin = leftMargin;
			this.topMargin = topMargin;
			this.rightMargin = rightMargin;
			this.bottomMargin = bottomMargin;
		} catch (final LayoutException ex) {
		}
	}

}
