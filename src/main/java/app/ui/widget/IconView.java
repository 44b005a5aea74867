/*
 * Draws a text label with an optional icon bitmap beside it, over a background painted by a
 * BackgroundDrawer. onMeasure loads the icon by name at the measured size, and scaleIconToHeight
 * then sizes it from the font size. drawText paints the background, then the inherited text
 * drawing, then the icon. The position helpers build on each other: x values come from the view
 * width, icon width, a half-font gap and the capped text width. Padding counts only when
 * ViewChecks reports the view sits in a custom view, and most methods catch StateException and
 * fall back to 0, false or doing nothing.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import app.core2.AppSession;
import app.bitmap.cache.ViewChecks;
import app.configuration.crypto.ConfigurationCursor;
import app.ui.component.ComponentBase;
import app.core.ui.widget.background.BackgroundDrawer;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;

public class IconView extends ImageComponent implements BackgroundStyle
{
	/**
	 * Paint used only for the icon bitmap; it carries the tint filter set by applyIconColorFilter.
	 */
	public final Paint iconPaint = new Paint();

	/**
	 * Icon size in pixels, zero until scaleIconToHeight runs after a successful load; drawIcon
	 * rescales the bitmap to exactly this size.
	 */
	public int iconWidth = 0;
	public int iconHeight = 0;

	/**
	 * White (-1) leaves the icon paint without a filter; any other value tints the icon.
	 */
	public int iconColor = Color.WHITE;

	public BackgroundDrawer background;

	public Bitmap iconBitmap;

	/**
	 * An empty or null name skips loading in onMeasure and makes hasIconBitmap false.
	 */
	public String iconName;

	/**
	 * Returns left plus right padding only when ViewChecks says this view is inside a custom view,
	 * otherwise 0; the three sibling helpers apply the same rule to their sides.
	 */
	private int getPaddingHorizontalWhenIsBoxModel()
	{
		int paddingValue = 0;

		try
		{
			if (ViewChecks.INSTANCE.isInCustomView(this))
			{
				paddingValue = getPaddingLeft() + getPaddingRight();
			}
		}
		catch (StateException exception)
		{

		}

		return paddingValue;
	}

	private int getPaddingLeftWhenIsBoxModel()
	{
		int paddingValue = 0;

		try
		{
			if (ViewChecks.INSTANCE.isInCustomView(this))
			{
				paddingValue = getPaddingLeft();
			}
		}

		catch (StateException exception)
		{

		}

		return paddingValue;
	}

	private int getPaddingTopWhenIsBoxModel()
	{
		int paddingValue = 0;

		try
		{

			if (ViewChecks.INSTANCE.isInCustomView(this))
			{
				paddingValue = getPaddingTop();
			}
		}

		catch (StateException exception)
		{

		}
		return paddingValue;
	}

	private int getPaddingVerticalWhenIsBoxModel()
	{
		int paddingValue = 0;

		try
		{
			if (ViewChecks.INSTANCE.isInCustomView(this))
			{
				paddingValue = getPaddingTop() + getPaddingBottom();
			}
		}

		catch (StateException exception)
		{

		}

		return paddingValue;
	}

	/**
	 * Start x of the centered icon-plus-text block. Example: width 200, fontSize 20, icon 20 wide,
	 * text 100 wide and no padding give contentLeft 130, so the block starts at (200-130)/2 = 35.
	 */
	public final int getCenteredX()
	{
		try
		{
			return (getViewWidth() - this.getContentLeft() - getPaddingHorizontalWhenIsBoxModel()) / 2;
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Example: view height 60, icon height 20 and no padding put the icon's top at 20; getIconY
	 * returns this without adding top padding.
	 */
	public final int getCenteredY()
	{
		try
		{
			return (getViewHeight() - iconHeight - getPaddingVerticalWhenIsBoxModel()) / 2;
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Centered start plus icon width and gap, i.e. where centered text begins; in the example 35 +
	 * 30 = 65.
	 */
	public final int getIconRightX()
	{
		try
		{
			return ((getViewWidth() - this.getContentLeft() - getPaddingHorizontalWhenIsBoxModel()) / 2) + getContentWidth();
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * getTextHeight is negative because Paint.ascent is negative, so subtracting it pushes the
	 * baseline down. Example: ascent -18, descent 5, height 60 give (60+13)/2 = 36.
	 */
	public final int getTextY()
	{
		try
		{
			return getPaddingTopWhenIsBoxModel() + ((getViewHeight() - getTextHeight() - getPaddingVerticalWhenIsBoxModel()) / 2);
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Full content extent: icon block plus visible text width (30 + 100 = 130 in the example).
	 */
	public final int getContentLeft()
	{
		try
		{
			return getContentWidth() + getAvailableWidth();
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	public final int getContentWidth()
	{
		try
		{
			return getHalfIconSpace() + iconWidth;
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Gap is half the font size with integer division (fontSize 21 gives 10), and 0 when no icon
	 * is loaded.
	 */
	public final int getHalfIconSpace()
	{
		int iconAvailableWidth = 0;

		try
		{
			if (hasIconBitmap())
			{
				iconAvailableWidth = fontSize / 2;
			}
		}
		catch (StateException exception)
		{

		}

		return iconAvailableWidth;
	}

	/**
	 * LEFT places the icon after one gap, RIGHT at getRightTextOffset, any other alignment at the
	 * centered start; left padding is added in every case.
	 */
	public final int getIconX()
	{
		try
		{
			if (this.textAlign == Align.LEFT)
			{
				return getPaddingLeftWhenIsBoxModel() + this.getLeftIconOffset();
			}
			if (this.textAlign == Align.RIGHT)
			{
				return getPaddingLeftWhenIsBoxModel() + this.getRightTextOffset();
			}

			return getPaddingLeftWhenIsBoxModel() + getCenteredX();
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	public final int getIconY()
	{
		return this.getCenteredY();
	}

	public final int getLeftIconOffset()
	{
		int leftOffset = 0;

		try
		{
			if (hasIconBitmap())
			{
				leftOffset = getHalfIconSpace();
			}
		}
		catch (StateException exception)
		{

		}

		return leftOffset;
	}

	/**
	 * With an icon the gap is counted twice, e.g. (10 + 20) + 10 = 40, so the text sits one gap
	 * past the icon's far side.
	 */
	public final int getLeftTextOffset()
	{
		try
		{
			if (hasIconBitmap())
			{
				return getContentWidth() + getHalfIconSpace();
			}

			return this.getContentWidth();
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Icon x for RIGHT alignment: in the example 200 - 130 - 0 - 10 = 60.
	 */
	public final int getRightTextOffset()
	{
		try
		{
			int rightTextOffset = getViewWidth() - this.getContentLeft() - getPaddingHorizontalWhenIsBoxModel();
			if (hasIconBitmap())
			{
				rightTextOffset -= getHalfIconSpace();
			}

			return rightTextOffset;
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Text x for RIGHT alignment: 200 - 100 - 0 - 10 = 90, so 100 pixels of text end at 190.
	 */
	public final int getRightIconOffset()
	{
		try
		{
			int rightIconOffset = getViewWidth() - this.getAvailableWidth() - getPaddingHorizontalWhenIsBoxModel();

			if (hasIconBitmap())
			{
				rightIconOffset -= getHalfIconSpace();
			}

			return rightIconOffset;
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * SRC_IN keeps the icon's alpha and replaces its colours with iconColor.
	 */
	public final void applyIconColorFilter()
	{
		try
		{
			if (iconColor != -1) // -1 = Color.WHITE
			{
				ColorFilter filter = new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
				iconPaint.setColorFilter(filter);
			}
		}
		catch (StateException exception)
		{

		}

	}

	/**
	 * The drawer is created before setBackgroundColor because the override forwards to
	 * this.background.
	 */
	public IconView(ComponentBase host)
	{
		super(host);

		this.host = host;

		iconPaint.setTextAlign(Align.CENTER);
		iconPaint.setAntiAlias(true);

		this.background = new BackgroundDrawer();
		this.setBackgroundColor(Color.TRANSPARENT);
	}

	public final int getViewHeight()
	{
		return this.getHeight();
	}

	public final int getViewWidth()
	{
		return this.getWidth();
	}

	/**
	 * Draws nothing when a pressed or gray bitmap is present; otherwise draws the base bitmap
	 * stretched over the whole view.
	 */
	public final void drawBackground(Canvas canvas)
	{
		try
		{
			if (pressedBitmap != null || grayBitmap != null)
			{
				return;
			}

			this.background.setBitmap(bitmap);
			this.background.setBounds(0, 0, this.getWidth(), this.getHeight());
			this.background.draw(canvas);
		}
		catch (StateException exception)
		{

		}
	}

	/**
	 * w and h are the measure-spec sizes from onMeasure; the host's environment configuration is
	 * passed to the loader along with them.
	 */
	public final void loadIconBitmap(int w, int h)
	{
		try
		{
			ConfigurationCursor configuration = this.host.getEnvironment();
			iconBitmap = AppSession.getInstance().getNetwork().loadIcon(iconName, w, h, configuration);

			if (hasIconBitmap())
			{
				this.scaleIconToHeight();
			}
		}
		catch (StateException exception)
		{

		}

	}

	/**
	 * Needs both a bitmap and a non-empty name, so clearing the name hides an already loaded icon.
	 */
	public final boolean hasIconBitmap()
	{
		try
		{
			return iconBitmap != null && org.apache.commons.lang3.StringUtils.isNotEmpty(this.iconName);
		}
		catch (StateException exception)
		{
			return false;
		}
	}

	/**
	 * The bitmap is rescaled to iconWidth x iconHeight and the field replaced on every draw,
	 * before its position is computed.
	 */
	public final void drawIcon(Canvas canvas)
	{
		try
		{
			if (hasIconBitmap())
			{
				applyIconColorFilter();

				this.iconBitmap = Bitmap.createScaledBitmap(iconBitmap, this.iconWidth, this.iconHeight, false);
				int l = getIconX();
				int t = getIconY();

				canvas.drawBitmap(iconBitmap, l, t, iconPaint);
			}
		}
		catch (StateException exception)
		{

		}
	}

	public final int getTextHeight()
	{
		try
		{
			return (int) (paint.descent() + paint.ascent());
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Text bounds width capped at the space left after the icon block; with width 200 and
	 * contentWidth 30 the cap is 170.
	 */
	public final int getAvailableWidth()
	{
		try
		{
			int availableWidth = this.getViewWidth() - this.getContentWidth();
			return Math.min(this.textBounds.width(), availableWidth);
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	/**
	 * Height becomes the font size and width keeps the aspect ratio: a 64x32 bitmap with fontSize
	 * 16 scales by 0.5 to 32x16.
	 */
	public final void scaleIconToHeight()
	{
		try
		{
			float originalWidth = iconBitmap.getWidth();
			float originalHeight = iconBitmap.getHeight();

			this.iconHeight = this.fontSize;

			float btmScale = this.iconHeight / originalHeight;

			this.iconWidth = (int) (originalWidth * btmScale);
		}
		catch (StateException exception)
		{

		}
	}

	@Override
	public void setGradient(BackgroundGradient gradient, Integer c1, Integer c2)
	{
		try
		{
			this.background.setGradient(gradient, c1, c2);
		}
		catch (StateException exception)
		{

		}
	}

	/**
	 * Left alignment on the paint makes the returned x the text's left edge for all three cases.
	 */
	@Override
	public int getTextX()
	{
		try
		{
			this.paint.setTextAlign(Align.LEFT);

			if (this.textAlign == Align.LEFT)
			{
				return getPaddingLeftWhenIsBoxModel() + this.getLeftTextOffset();
			}
			if (this.textAlign == Align.RIGHT)
			{
				return getPaddingLeftWhenIsBoxModel() + this.getRightIconOffset();
			}

			return getPaddingLeftWhenIsBoxModel() + this.getIconRightX();
		}
		catch (StateException exception)
		{
			return 0;
		}
	}

	@Override
	public int getTextBaseline()
	{
		return getTextY();
	}

	@Override
	public void drawText(Canvas canvas)
	{
		try
		{
			// The background goes first and the icon last, so the icon draws over the text.
			this.drawBackground(canvas);

			super.drawText(canvas);

			this.drawIcon(canvas);
		}
		catch (StateException exception)
		{

		}
	}

	@Override
	public void drawTextAt(Canvas canvas)
	{
		try
		{
			canvas.drawText(this.text, this.getTextX(), getTextBaseline(), this.paint);
		}
		catch (StateException exception)
		{

		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		try
		{
			// The parent measures first; the spec sizes read next can be 0 when a spec is
			// UNSPECIFIED.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);

			// Without an icon name this returns before lastWidth and lastHeight are updated.
			if (org.apache.commons.lang3.StringUtils.isEmpty(this.iconName))
			{
				return;
			}
			this.lastWidth = width;
			this.lastHeight = height;

			// The icon reloads on every measure pass that has a name.
			this.loadIconBitmap(width, height);
		}
		catch (StateException exception)
		{

		}
	}

	public void setIconColor(int iconColor)
	{
		try
		{
			this.iconColor = iconColor;
		}
		catch (StateException exception)
		{

		}
	}

	public void setIconName(String iconName)
	{
		try
		{
			this.iconName = iconName;
		}
		catch (StateException exception)
		{

		}
	}

	@Override
	public void setBackgroundColor(Integer backgroundColor)
	{
		try
		{
			this.background.setColor(backgroundColor);
		}
		catch (StateException exception)
		{

		}
	}

	@Override
	public void setBackgroundImage(String drawableName)
	{
		try
		{
			// The name is kept in imageDrawable as well as passed to the drawer as a pattern.
			this.imageDrawable = drawableName;
			this.background.setPattern(drawableName);
		}
		catch (StateException exception)
		{

		}
	}
}
