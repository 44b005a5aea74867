/*
 * Hosts one ComponentView inside a ViewPager and stands in for it: most layout, position, padding
 * and margin calls pass straight to that child, while background colour, drawable and effect names
 * are kept on the container. setPanelView has to come first, because measuring and the delegating
 * methods dereference panelView. During onMeasure the child is measured against a capped height,
 * and the container takes its own size from the parent specs, the child's fixed height and its
 * absolute-position flag. It then applies the stored colour and loads a background bitmap when the
 * drawable name has changed. setScrollingEnabled(false) switches off swipe handling.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import app.core2.AppSession;
import app.bitmap.cache.ActivityUtils;
import app.prefs.Preferences;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import app.border.BorderAttributeTarget;
import app.border.BorderSpec;
import chars.CharDecoder;
import strings.StringDecoder;
import strings.StringTableA;
import strings.StringTableG;
import strings.StringTableJ;
import strings.StringTableM;
import text.NumberDecoder;
import text.StringDecoderB;
import text.StringDecoderE;

public class PanelContainer extends androidx.viewpager.widget.ViewPager implements ContainerElement, ScrollableView,
		BorderAttributeTarget, BackgroundStyle, PanelItem {
	/**
	 * The single child; setPanelView adds it as a view, and the delegating methods below read it.
	 */
	public ComponentView panelView;
	/**
	 * Set when a panelView that also accepts border attributes is installed; while it is null,
	 * setBorderAttributes does nothing.
	 */
	public BorderAttributeTarget borderTarget;
	/**
	 * Stored by setComponentBackgroundColor and passed on to panelView during each measure pass
	 * while it is non-null.
	 */
	public Integer backgroundColor;
	/**
	 * Background source name handed to the network bitmap loader in onMeasure; when it is null or
	 * empty, no bitmap is loaded.
	 */
	public String drawable;
	/**
	 * Drawable name at the last load, compared in onMeasure to decide whether to load again.
	 */
	public String lastDrawable;
	/**
	 * Bitmap from the last load, reused across measure passes until drawable changes.
	 */
	public Bitmap backgroundBitmap;
	/**
	 * When false, both touch hooks return false, so the pager neither intercepts nor handles
	 * swipes.
	 */
	public boolean scrollingEnabled = true;
	/**
	 * Effect names stay on the container and come back from their getters; they are not forwarded
	 * to panelView.
	 */
	public String onLoadEffect = null;
	public String onCallEffect = null;

	public PanelContainer(Context context) {
		super(context);
	}

	/**
	 * The ComponentView must also be a View, since it is cast to one and added as a child of the
	 * pager.
	 */
	@Override
	public void setPanelView(ComponentView panelView) {
		try {
			this.panelView = panelView;
			if (panelView instanceof BorderAttributeTarget)
				borderTarget = (BorderAttributeTarget) panelView;
			addView((View) panelView);
		} catch (LayoutFailure ignored) {
		}
	}

	@Override
	public ComponentView getPanelView() {
		return panelView;
	}

	/**
	 * Returning false here leaves move events with the child instead of starting a page drag.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			if (this.scrollingEnabled) {
				return super.onInterceptTouchEvent(ev);
			} else {
				return false;
			}
		} catch (LayoutFailure e) {
			return false;
		}
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		try {
			// A GONE pager reports 0 by 0 and skips the child measure and the bitmap load.
			if (getVisibility() == View.GONE) {
				this.setMeasuredDimension(0, 0);
				return;
			}
			// the debug messages built in this method are never used
			int seed = StringDecoder.seed();
			StringDecoder.decode(seed * 3 % seed != 0 ? CharDecoder.decode("", 64)
					: "", 62, 3);
			StringBuilder specMessage = new StringBuilder().append(this.getTag());
			int specSeed = StringDecoder.seed();
			specMessage.append(StringDecoder.decode(specSeed * 3 % specSeed != 0 ? StringDecoderE.decode(12, "") : "", 98, 4))
					.append(widthMeasureSpec).append("").append(heightMeasureSpec).append("").toString();

			// Registers this view with ActivityUtils on each measure pass that is not GONE.
			ActivityUtils.register(this);
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);

			String widthModeString = ComponentUtils.flagName(widthMode);
			String heightModeString = ComponentUtils.flagName(heightMode);
			
			int modeSeed = StringDecoder.seed();
			StringDecoder.decode(modeSeed * 4 % modeSeed != 0 ? StringDecoderE.decode(84, "")
					: "", 93, 2);
			StringBuilder modeMessage = new StringBuilder().append(this.getTag());
			int widthModeSeed = StringDecoder.seed();
			StringBuilder withWidthMode = modeMessage.append(StringDecoder.decode(widthModeSeed * 4 % widthModeSeed != 0
					? StringDecoderE.decode(109, "") : "", 91, 5)).append(widthModeString);
			int widthSizeSeed = StringDecoder.seed();
			StringBuilder withWidthSize = withWidthMode.append(StringDecoder.decode(widthSizeSeed * 4 % widthSizeSeed != 0
					? StringTableJ.decode("", 106, 123) : "", 68, 2)).append(widthSize);
			int heightModeSeed = StringDecoder.seed();
			StringBuilder withHeightMode = withWidthSize.append(StringDecoder.decode(heightModeSeed * 2 % heightModeSeed != 0
					? StringTableJ.decode("", 73, 107) : "", 27, 3)).append(heightModeString);
			int heightSizeSeed = StringDecoder.seed();
			withHeightMode.append(StringDecoder.decode(heightSizeSeed * 2 % heightSizeSeed == 0
					? "" : StringTableM.decode(85, 56, ""), 112, 3)).append(heightSize).toString();

			// The child may use up to the parent's height but no more; the width spec passes
			// through unchanged.
			int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize,
					MeasureSpec.AT_MOST);
			measureChild((View) panelView, widthMeasureSpec,
					newHeightMeasureSpec);

			// The child's measured width is needed below when absolute-position children are
			// present.
			int width = ((View) panelView).getMeasuredWidth();
			int height = ((View) panelView).getMeasuredHeight();

			int sizeSeed = StringDecoder.seed();
			StringDecoder.decode(sizeSeed * 4 % sizeSeed == 0 ? "" : StringDecoder.decode("", 7, 8), 33, 4);
			StringBuilder sizeMessage = new StringBuilder().append(this.getTag());
			int widthSeed = StringDecoder.seed();
			StringBuilder withWidth = sizeMessage.append(StringDecoder.decode(widthSeed * 2 % widthSeed != 0
					? StringDecoderB.decode("", 30) : "", 5, 4))
					.append(width);
			int heightSeed = StringDecoder.seed();
			withWidth.append(StringDecoder.decode(heightSeed * 2 % heightSeed == 0 ? "" : StringDecoderE.decode(33, ""), 26, 1))
					.append(height).toString();
			// Worked example: width spec EXACTLY 1080, height spec AT_MOST 1920, child measured at
			// 500 by 600. With fixed height -1 and no absolute children the result is 1080 by
			// 1920; a fixed height of 300 gives 1080 by 300; with absolute children it becomes 500
			// by 1920.
			if (this.getFixedHeight() != -1) {
				heightSize = this.getFixedHeight();
			}
			if (this.hasAbsolutePositionChildren()) {
				widthSize = width;
			}
			this.setMeasuredDimension(widthSize, heightSize);
			
			// backgroundColor is an Integer, so this call binds to the Integer overload below
			// rather than View.setBackgroundColor(int), and the colour goes to panelView when that
			// is a BackgroundStyle.
			if (backgroundColor != null)
			{
				setBackgroundColor(backgroundColor);
			}
			
			if (getDrawable() != null && !this.getDrawable().equals("")) {
				// Loads only when nothing is cached or the name has changed, so repeated measures
				// with the same drawable reuse the bitmap; a null load leaves the field null, and
				// the next measure tries again.
				if (backgroundBitmap == null || !this.getDrawable().equals(lastDrawable))
				{
					// Loaded at the size just reported, yet a later size change alone does not
					// trigger a new load.
					Bitmap backgroundBitmap = AppSession.getInstance().getNetwork().loadBitmap(
							this.getDrawable(), widthSize, heightSize);
					setBackgroundBitmap(backgroundBitmap);
					this.setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
					lastDrawable = getDrawable();
				}
			}
		} catch (LayoutFailure ignored) {
		}
	}

	@Override
	public void setScrollingEnabled(boolean scrollingEnabled) {
		try {
			this.scrollingEnabled = scrollingEnabled;
		} catch (LayoutFailure ignored) {
		}
	}

	/**
	 * Applies only when panelView is a ScrollPanel; any other child ignores spacing.
	 */
	@Override
	public void setSpacing(int horizontalSpacing, int verticalSpacing) {
		try {
			if (getPanelView() instanceof ScrollPanel) {
				((ScrollPanel) getPanelView()).setSpacing(horizontalSpacing,
						verticalSpacing);
			}
		} catch (LayoutFailure ignored) {
		}
	}

	/**
	 * Each scroll offset change reloads settings through the Preferences instance after the
	 * pager's own handling.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		try {
			super.onScrollChanged(l, t, oldl, oldt);
			Preferences.getInstance().reloadSettings();
		} catch (LayoutFailure ignored) {
		}
	}

	/**
	 * Overloads View.setBackgroundColor(int) with an Integer parameter and forwards to panelView
	 * only when it is a BackgroundStyle; otherwise the call is dropped.
	 */
	@Override
	public void setBackgroundColor(Integer backgroundColorDesc) {
		try {
			if (panelView instanceof BackgroundStyle)
				((BackgroundStyle) panelView)
						.setBackgroundColor(backgroundColorDesc);
		} catch (LayoutFailure ignored) {
		}
	}

	/**
	 * Gradient and image requests are likewise forwarded only to a BackgroundStyle child; the
	 * container keeps no copy of them.
	 */
	@Override
	public void setGradient(BackgroundGradient gradientType,
							Integer colorDescTop, Integer colorDescBottom) {
		try {
			if (panelView instanceof BackgroundStyle)
				((BackgroundStyle) panelView).setGradient(gradientType,
						colorDescTop, colorDescBottom);
		} catch (LayoutFailure ignored) {
		}
	}

	@Override
	public void setBackgroundImage(String backgroundImage) {
		try {
			if (panelView instanceof BackgroundStyle)
				((BackgroundStyle) panelView)
						.setBackgroundImage(backgroundImage);
		} catch (LayoutFailure ignored) {
		}
	}

	@Override
	public void setAlignment(int alignment) {
		try {
			if (getPanelView() instanceof ScrollPanel) {
				((ScrollPanel) getPanelView()).setAlignment(alignment);
			}
		} catch (LayoutFailure ignored) {
		}
	}

	/**
	 * Mirrors onInterceptTouchEvent: with scrolling disabled, the pager consumes no touch events.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		try {
			if (this.scrollingEnabled) {
				return super.onTouchEvent(e);
			} else {
				return false;
			}
		} catch (LayoutFailure e1) {
			return false;
		}
	}

	/**
	 * Position changes go entirely to panelView; the container keeps no position state.
	 */
	@Override
	public void setPosition(float xPosition, float yPosition, float widthPercentage,
						float heightPercentage, int duration, PositionedComponent.PositionType positionType) {
		try {
			panelView.setPosition(xPosition, yPosition, widthPercentage,
					heightPercentage, duration, positionType);
		} catch (LayoutFailure ignored) {
		}
	}

	/**
	 * The getters from here on return panelView's value, falling back to false, 0 or null when
	 * LayoutFailure is thrown; getOnCallEffect and getOnLoadEffect instead read this container's
	 * own fields.
	 */
	@Override
	public boolean isVisible() {
		try {
			return panelView.isVisible();
		} catch (LayoutFailure e) {
			return false;
		}
	}

	@Override
	public float getAleftFixed() {
		try {
			return panelView.getAleftFixed();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public float getAtopFixed() {
		try {
			return panelView.getAtopFixed();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public float getAleftPercentage() {
		try {
			return panelView.getAleftPercentage();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public float getAtopPercentage() {
		try {
			return panelView.getAtopPercentage();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	/**
	 * onMeasure takes any value other than -1 from here as the height it reports.
	 */
	@Override
	public int getFixedHeight() {
		try {
			return panelView.getFixedHeight();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getFixedWidth() {
		try {
			return panelView.getFixedWidth();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public float getHeightPercentage() {
		try {
			return panelView.getHeightPercentage();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredBottomMargin() {
		try {
			return panelView.getMeasuredBottomMargin();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredBottomPadding() {
		try {
			return panelView.getMeasuredBottomPadding();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredLeftMargin() {
		try {
			return panelView.getMeasuredLeftMargin();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredLeftPadding() {
		try {
			return panelView.getMeasuredLeftPadding();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredRightMargin() {
		try {
			return panelView.getMeasuredRightMargin();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredRightPadding() {
		try {
			return panelView.getMeasuredRightPadding();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredTopMargin() {
		try {
			return panelView.getMeasuredTopMargin();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getMeasuredTopPadding() {
		try {
			return panelView.getMeasuredTopPadding();
		} catch (LayoutFailure e) {
			return 0;
		}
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
		try {
			return panelView.getPositionType();
		} catch (LayoutFailure e) {
			return null;
		}
	}

	@Override
	public float getWidthPercentage() {
		try {
			return panelView.getWidthPercentage();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getxPosition() {
		try {
			return panelView.getxPosition();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getyPosition() {
		try {
			return panelView.getyPosition();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	@Override
	public int getzIndex() {
		try {
			return panelView.getzIndex();
		} catch (LayoutFailure e) {
			return 0;
		}
	}

	/**
	 * Only stores the value, which reaches panelView at the next onMeasure; setBackgroundColor, by
	 * contrast, forwards at once.
	 */
	@Override
	public void setComponentBackgroundColor(Integer backgroundColorDesc) {
		try {
			backgroundColor = backgroundColorDesc;
		} catch (LayoutFailure e) {
		}
	}

	/**
	 * Stores the name without loading; the bitmap changes at the next onMeasure.
	 */
	@Override
	public void setComponentBackgroundDrawable(String backgroundDrawable) {
		try {
			setDrawable(backgroundDrawable);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setComponentInnerAlignment(String alignettextDesc) {
		try {
			panelView.setComponentInnerAlignment(alignettextDesc);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setComponentVerticalAlignment(String alignmentDesc) {
		try {
			panelView.setComponentVerticalAlignment(alignmentDesc);
		} catch (LayoutFailure e) {
		}
	}

	/**
	 * Both names are kept here, while setOnLoadEffectExecuted below passes its flag on to
	 * panelView.
	 */
	@Override
	public void setEffects(String onLoadEffect, String onCallEffect) {
		try {
			this.onLoadEffect = onLoadEffect;
			this.onCallEffect = onCallEffect;
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setFixedHeight(int fixedHeightDesc) {
		try {
			panelView.setFixedHeight(fixedHeightDesc);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setFixedWidth(int fixedWidthDesc) {
		try {
			panelView.setFixedWidth(fixedWidthDesc);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setHeightPercentage(float heightPercentageDesc) {
		try {
			panelView.setHeightPercentage(heightPercentageDesc);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
		try {
			panelView.setOnLoadEffectExecuted(onLoadEffectExecuted);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		try {
			panelView.setWidthPercentage(widthPercentage);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setxPosition(int xPosition) {
		try {
			panelView.setxPosition(xPosition);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setyPosition(int yPosition) {
		try {
			panelView.setyPosition(yPosition);
		} catch (LayoutFailure e) {
		}
	}

	/**
	 * A true result makes onMeasure report the child's measured width instead of the parent's
	 * width size.
	 */
	@Override
	public boolean hasAbsolutePositionChildren() {
		try {
			return panelView.hasAbsolutePositionChildren();
		} catch (LayoutFailure e) {
			return false;
		}
	}

	@Override
	public void setContainsAbsolutePositionChildren(
			boolean containsAbsolutePositionChildren) {
		try {
			panelView.setContainsAbsolutePositionChildren(containsAbsolutePositionChildren);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void refreshLayout() {
		try {
			panelView.refreshLayout();
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setPadding(float leftPaddingDesc, float topPaddingDesc,
                           float rightPaddingDesc, float bottomPaddingDesc) {
		try {
			panelView.setPadding(leftPaddingDesc, topPaddingDesc, rightPaddingDesc,
					bottomPaddingDesc);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setPaddingValues(float leftPaddingDesc, float topPaddingDesc,
                                 float rightPaddingDesc, float bottomPaddingDesc) {
		try {
			panelView.setPaddingValues(leftPaddingDesc, topPaddingDesc,
					rightPaddingDesc, bottomPaddingDesc);
		} catch (LayoutFailure e) {
		}
	}

	@Override
	public void setMargins(float leftMarginDesc, float topMarginDesc,
                           float rightMarginDesc, float bottomMarginDesc) {
		try {
			// the debug message built here is never used
			int seed = StringTableA.seed();
			StringTableA.decode(4, 10, seed * 4 % seed == 0 ? "" : StringTableG.decode(98, 45, ""));
			StringBuilder message = new StringBuilder();
			int messageSeed = StringTableA.seed();
			message.append(StringTableA.decode(3, 92, messageSeed * 3 % messageSeed == 0 ? "" : NumberDecoder.decode("", 87, 1)))
					.append(leftMarginDesc).append("").append(topMarginDesc).append("").append(rightMarginDesc)
					.append("").append(bottomMarginDesc).append("")
					.toString();
			panelView.setMargins(leftMarginDesc, topMarginDesc, rightMarginDesc,
					bottomMarginDesc);
		} catch (LayoutFailure e) {
		}
	}

	/**
	 * Null until the first load in onMeasure.
	 */
	public Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}

	public void setBackgroundBitmap(Bitmap backgroundBitmap) {
		try {
			this.backgroundBitmap = backgroundBitmap;
		} catch (LayoutFailure ignored) {
		}
	}

	/**
	 * @return the drawable
	 */
	@Override
	public String getDrawable() {
		return drawable;
	}

	/**
	 * @param drawable
	 *            the drawable to set
	 */
	public void setDrawable(String drawable) {
		// Changing the name does not repaint by itself; onMeasure compares it with lastDrawable
		// and reloads.
		try {
			this.drawable = drawable;
		} catch (LayoutFailure e) {
		}
	}

	/**
	 * @return the backgroundColor
	 */
	@Override
	public Integer getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Does nothing until setPanelView installs a child that accepts border attributes.
	 */
	@Override
	public void setBorderAttributes(BorderSpec borderAttrs) {
		try {
			if (borderTarget == null)
				return;
			borderTarget.setBorderAttributes(borderAttrs);
		} catch (LayoutFailure ignored) {
		}
	}

}
