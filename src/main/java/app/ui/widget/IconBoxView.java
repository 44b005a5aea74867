/*
 * Draws a two-part box graphic at runtime and installs it as this text view's stretchable
 * background. It also holds the placement data that an outer layout reads through
 * PositionedComponent. Style setters feed colors and style names into fields, and drawBackground
 * turns those into a scaled bitmap and then a nine-patch. Only setStyle triggers that redraw, so a
 * background color set earlier shows up only once setStyle runs. Margin inputs are kept as given
 * and resolved to pixels by computeMargins, which onMeasure calls before it fixes the width.
 * Methods wrapped in try blocks swallow StateException2, leaving any fields assigned before the
 * failure as they are.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import app.bitmap.cache.ActivityUtils;
import app.prefs.Preferences;
import codec.StringDecoder;
import codec.StringTableA;
import codec.StringTableJ;
import codec.StringTableM;
import decoders.NumberDecoder;
import decoders.StringDecoderB;
import androidx.appcompat.widget.AppCompatTextView;
import net.dorlevan.VTAbstractActivity;
import app.strings.StringHelper;
import tables.StringTableGA;

public class IconBoxView extends AppCompatTextView implements PositionedComponent {

	/**
	 * These start at -1 and are only stored and returned in this class; the layout that reads them
	 * decides what they mean.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	/**
	 * Fallback margins, converted with VTAbstractActivity.toPixels by computeMargins whenever the
	 * matching offset is still -1.
	 */
	public float leftDefault = 0;
	public float topDefault = 0;
	public float rightDefault = 0;
	public float bottomDefault = 0;

	/**
	 * Pixel margins written by computeMargins; they hold their initial zeros until it has run,
	 * which onMeasure makes sure of.
	 */
	public int measuredLeftMargin = 0;
	public int measuredRightMargin = 0;
	public int measuredTopMargin = 0;
	public int measuredBottomMargin = 0;
	/**
	 * -1 marks an offset as unset; any other value, including 0, overrides the matching default
	 * margin.
	 */
	public float leftOffset = -1;
	public float topOffset = -1;
	public float rightOffset = -1;
	public float bottomOffset = -1;
	/**
	 * -1 means no fixed size. onMeasure uses fixedWidth whenever it is 0 or more, while
	 * fixedHeight is only stored and returned here.
	 */
	public int fixedWidth = -1;
	public int fixedHeight = -1;

	/**
	 * Absolute placement values, set together by setPosition and only handed back through the
	 * getters.
	 */
	public float aleftPercentage = -1;
	public float atopPercentage = -1;
	public float aleftFixed = -1;
	public float atopFixed = -1;
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;
	public PositionType positionType = PositionType.DEFAULT;

	// IconBoxView
	public Drawable backgroundImage;
	/**
	 * Null colors fall back inside drawBackground: the background to white, the border to gray,
	 * the accent to the background paint and the check mark to the border color.
	 */
	public Integer componentBackgroundColor;
	public Integer borderColor;
	/**
	 * Both style names are matched case-insensitively against decoded names in drawBackground.
	 * Null or an unmatched value gives the square shape and the filled triangle.
	 */
	public String shapeStyle;
	public String iconStyle;
	public Integer accentColor;
	public Integer checkColor;

	// Actions
	public String onLoadEffect = null;
	/**
	 * Effect names are kept for callers, and onLoadEffectExecuted lets them record whether the
	 * load effect has run.
	 */
	public String onCallEffect = null;
	public boolean onLoadEffectExecuted = false;

	public IconBoxView(final Activity activity) {
		super(activity);
	}

	/**
	 * Resolves each side on its own. An offset of -1 falls back to the default converted by
	 * toPixels. Any other offset is rounded by adding 0.5 and truncating, so 12.6 becomes 13 and
	 * 12.4 becomes 12. The cast truncates toward zero, so this rounding only holds for
	 * non-negative offsets.
	 */
	@Override
	public void computeMargins() {
		try {
			this.measuredLeftMargin = (this.leftOffset == -1) ? VTAbstractActivity
					.toPixels(this.leftDefault)
					: (int) (this.leftOffset + 0.5f);
			this.measuredRightMargin = (this.rightOffset == -1) ? VTAbstractActivity
					.toPixels(this.rightDefault)
					: (int) (this.rightOffset + 0.5f);
			this.measuredTopMargin = (this.topOffset == -1) ? VTAbstractActivity
					.toPixels(this.topDefault)
					: (int) (this.topOffset + 0.5f);
			this.measuredBottomMargin = (this.bottomOffset == -1) ? VTAbstractActivity
					.toPixels(this.bottomDefault)
					: (int) (this.bottomOffset + 0.5f);
		} catch (StateException2 e) {
		}
	}

	/**
	 * Replaces all five style values at once, nulls included, then redraws so that the new
	 * background is installed at once.
	 */
	public void setStyle(Integer borderColor, String shapeStyle,
			String iconStyle, Integer accentColor, Integer checkColor) {
		try {
			this.borderColor = borderColor;
			this.shapeStyle = shapeStyle;
			this.iconStyle = iconStyle;
			this.accentColor = accentColor;
			this.checkColor = checkColor;
			this.drawBackground();
		} catch (StateException2 e) {
		}
	}

	/**
	 * Renders onto a bitmap sized from the screen, using a 121 by 73 design grid in which px_23
	 * and px_24 are one grid unit across and down. The bitmap is then wrapped as a nine-patch and
	 * set as the background.
	 */
	public final void drawBackground() {
		try {
			int seed;
			boolean round_shape;
			// round_shape is true only when shapeStyle is non-null and matches the decoded name,
			// ignoring case.
			round_shape = this.shapeStyle != null ? this.shapeStyle
					.equalsIgnoreCase(StringTableM.decode(76, 5,
							(seed = StringTableM.seed()) * 3 % seed == 0 ? ""
									: StringDecoderB.decode("", 49))) : false;

			float corner = ActivityUtils.getCornerRadius(getContext());
			float strokeWidth = ActivityUtils.getStrokeWidth(getContext());

			// Integer math truncates here. A 1080 by 1920 screen gives a width of 1080*121/720 =
			// 181 and a height of 1920*73/1280 = 109, so px_23 is about 1.496 and px_24 about
			// 1.493. A 720 by 1280 screen gives exactly one pixel per unit.
			int height = ActivityUtils.getScreenHeight(getContext()) * 73 / 1280;
			int width = ActivityUtils.getScreenWidth(getContext()) * 121 / 720;
			float px_23 = width / 121f;
			float px_24 = height / 73f;

			Bitmap bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			// Fills with transparent so that the areas outside the panels stay see-through in the
			// nine-patch.
			canvas.drawColor(0);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			if (this.componentBackgroundColor != null) {
				paint.setColor(this.componentBackgroundColor);
			} else {
				paint.setColor(Color.WHITE);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(strokeWidth);
			// The left panel spans units 4 to 55 across and 3 to 63 down. In the round style, a
			// rounded rectangle at the outer edge is joined to a plain rectangle that reaches the
			// divider.
			if (round_shape) {
				RectF roundRect = new RectF(4 * px_23, 3 * px_24, 20 * px_23,
						63 * px_24);
				canvas.drawRoundRect(roundRect, corner, corner, paint);
				RectF inner_rect = new RectF(12 * px_23, 3 * px_24, 55 * px_23,
						63 * px_24);
				canvas.drawRect(inner_rect, paint);
			} else {
				RectF inner_rectangle = new RectF(4 * px_23,
						3 * px_24, 55 * px_23, 63 * px_24);
				canvas.drawRect(inner_rectangle, paint);
			}

			// Without an accent color the right part keeps the background paint.
			Paint accentPaint = new Paint();
			accentPaint.setAntiAlias(true);
			if (this.accentColor != null) {
				accentPaint.setColor(this.accentColor);
				paint = accentPaint;
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(strokeWidth);
			// The right panel covers units 56 to 116 across, with the same vertical range as the
			// left panel.
			if (round_shape) {
				RectF roundRect_5 = new RectF(100 * px_23, 3 * px_24,
						116 * px_23, 63 * px_24);
				canvas.drawRoundRect(roundRect_5, corner, corner, paint);
				RectF inner_rect_5 = new RectF(56 * px_23, 3 * px_24,
						116 * px_23, 63 * px_24);
				canvas.drawRect(inner_rect_5, paint);
			} else {
				RectF inner_rectangle_5 = new RectF(56 * px_23, 3 * px_24,
						116 * px_23, 63 * px_24);
				canvas.drawRect(inner_rectangle_5, paint);
			}

			// Draws an outline around both panels plus a divider at unit 55. It comes after the
			// fills so that it stays on top of them.
			Paint paint_19 = new Paint();
			paint_19.setAntiAlias(true);
			paint_19.setStyle(Paint.Style.STROKE);
			if (this.borderColor != null) {
				paint_19.setColor(this.borderColor);
			} else {
				paint_19.setColor(Color.GRAY);
			}
			paint_19.setStrokeWidth(strokeWidth);
			RectF roundRect_19 = new RectF(4 * px_23, 3 * px_24, 116 * px_23,
					63 * px_24);
			if (round_shape) {
				canvas.drawRoundRect(roundRect_19, corner, corner, paint_19);
			} else {
				canvas.drawRect(roundRect_19, paint_19);
			}
			canvas.drawLine(55 * px_23, 3 * px_24, 55 * px_23, 63 * px_24,
					paint_19);

			Paint paint_22 = new Paint();
			paint_22.setAntiAlias(true);
			// The fallback reads paint_19's color, so the check mark follows borderColor, or gray
			// when that is null.
			if (this.checkColor != null) {
				paint_22.setColor(this.checkColor);
			} else {
				paint_22.setColor(paint_19.getColor());
			}
			paint_22.setStrokeWidth(strokeWidth);
			paint_22.setStyle(Paint.Style.FILL);

			// The default marker is a closed triangle pointing down, running from units 68 and 100
			// on row 26 to its tip at 84.5 on row 46. It is filled unless a matching icon style
			// below changes the paint.
			Path path_23 = new Path();
			path_23.moveTo(68 * px_23, 26 * px_24);
			path_23.lineTo(100 * px_23, 26 * px_24);
			path_23.lineTo(84.5f * px_23, 46 * px_24);
			path_23.lineTo(68 * px_23, 26 * px_24);
			path_23.close();
			Path path_24 = path_23;
			// For the first matched icon style, the triangle is swapped for an open V from unit 73
			// to unit 95 with its point at row 37, stroked with round joins and caps. For the
			// second, the same triangle is only outlined.
			if (this.iconStyle != null
					&& this.iconStyle
							.equalsIgnoreCase(StringTableM.decode(3, 5,
									(seed = StringTableM.seed()) * 4 % seed != 0
											? StringTableM.decode(121, 110, "") : ""))) {
				paint_22.setDither(true);
				paint_22.setStrokeWidth(strokeWidth);
				paint_22.setStyle(Paint.Style.STROKE);
				paint_22.setStrokeJoin(Paint.Join.ROUND);
				paint_22.setStrokeCap(Paint.Cap.ROUND);

				path_24 = new Path();
				path_24.setFillType(Path.FillType.EVEN_ODD);
				path_24.moveTo(73f * px_23, 26 * px_24);
				path_24.lineTo(84.5f * px_23, 37 * px_24);
				path_24.lineTo(95 * px_23, 26 * px_24);
			} else if (this.iconStyle != null
					&& this.iconStyle
							.equalsIgnoreCase(StringTableM.decode(40, 5,
									(seed = StringTableM.seed()) * 2 % seed == 0 ? ""
											: NumberDecoder.decode("", 120, 36)))) {
				paint_22.setStrokeWidth(strokeWidth);
				paint_22.setStyle(Paint.Style.STROKE);
			}
			canvas.drawPath(path_24, paint_22);

			// The horizontal stretch range is units 29 to 32, inside the left panel and clear of
			// the marker at units 68 to 100. The lower bound truncates and the upper one rounds.
			int[] xStrechiable = new int[2];
			xStrechiable[0] = (int) (29f * px_23);
			xStrechiable[1] = (int) (32f * px_23 + 0.5f);

			// There are two vertical stretch ranges, around rows 20 to 21 and 50 to 51. Height
			// growth is split between them, and the marker between rows 26 and 46 is never
			// stretched.
			int[] yStrechiable = new int[4];
			yStrechiable[0] = (int) (20f * px_24);
			yStrechiable[1] = (int) (21f * px_24 + 0.5f);
			yStrechiable[2] = (int) (50f * px_24 + 0.5f);
			yStrechiable[3] = (int) (50f * px_24 + 1.5f);

			int[] colorStrechiable = null;
			// setBackgroundDrawable can replace the view's padding with the drawable's own, so the
			// current padding is captured here and restored afterwards. With no previous
			// background, the padding is reset to zero instead.
			Rect padding = new Rect();
			if (getBackground() != null) {
				padding = new Rect(getPaddingLeft(), getPaddingTop(),
						getPaddingRight(), getPaddingBottom());
			}

			final Drawable d = new NinePatchDrawable(
					ComponentUtils.createNinePatch(bitmap, xStrechiable,
							yStrechiable, (int) (15f * px_23 + 0.5f),
							(int) (44f * px_24 + 0.5f), (int) (11f * px_23
									+ 0.5f), (int) (56f * px_24 + 0.5f),
							null));
			setBackgroundDrawable(d);

			setPadding(padding.left, padding.top, padding.right,
					padding.bottom);

		} catch (StateException2 e) {
		}
	}

	/**
	 * Stores the four values as offsets, which computeMargins rounds straight to pixels rather
	 * than scaling. Passing -1 for a side brings back that side's default margin.
	 */
	@Override
	public void setPercentageMargins(final float left, final float top,
			final float right, final float bottom) {
		try {
			int seed = StringTableGA.seed();
			StringTableGA.decode(4, seed * 2 % seed == 0 ? "" : StringTableA.decode(119, 44, ""));
			StringBuilder builder = new StringBuilder();
			seed = StringTableGA.seed();
			builder.append(StringTableGA.decode(4,
					seed * 4 % seed == 0 ? "" : StringTableM.decode(67, 95, "")));
			builder.append(left).append("").append(top).append("")
					.append(right).append("").append(bottom).append("").toString();
			leftOffset = left;
			topOffset = top;
			rightOffset = right;
			bottomOffset = bottom;
		} catch (StateException2 e) {
		}
	}

	@Override
	public float getAleftFixed() {
		return this.aleftFixed;
	}

	@Override
	public float getAleftPercentage() {
		return this.aleftPercentage;
	}

	@Override
	public float getAtopFixed() {
		return this.atopFixed;
	}

	@Override
	public float getAtopPercentage() {
		return this.atopPercentage;
	}

	public Drawable getBackgroundImage() {
		return this.backgroundImage;
	}

	@Override
	public int getFixedHeight() {
		return this.fixedHeight;
	}

	@Override
	public int getFixedWidth() {
		return this.fixedWidth;
	}

	@Override
	public float getHeightPercentage() {
		return this.heightPercentage;
	}

	@Override
	public int getMeasuredBottomMargin() {
		return this.measuredBottomMargin;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return this.measuredLeftMargin;
	}

	@Override
	public int getMeasuredRightMargin() {
		return this.measuredRightMargin;
	}

	@Override
	public int getMeasuredTopMargin() {
		return this.measuredTopMargin;
	}

	@Override
	public String getOnCallEffect() {
		return this.onCallEffect;
	}

	@Override
	public String getOnLoadEffect() {
		return this.onLoadEffect;
	}

	@Override
	public PositionType getPositionType() {
		return this.positionType;
	}

	@Override
	public float getWidthPercentage() {
		return this.widthPercentage;
	}

	@Override
	public int getxPosition() {
		return this.xPosition;
	}

	@Override
	public int getyPosition() {
		return this.yPosition;
	}

	@Override
	public int getzIndex() {
		return this.zIndex;
	}

	@Override
	public void setEffects(final String onLoad, final String onCall) {
		try {
			this.onLoadEffect = onLoad;
			this.onCallEffect = onCall;
		} catch (StateException2 e) {
		}

	}

	/**
	 * Only the width is taken over here. The height comes from the text view's own measurement.
	 */
	@Override public void onMeasure(final int widthMeas, final int heightMeas) {
		try {
			int seed = StringTableJ.seed();
			StringTableJ.decode(seed * 5 % seed == 0 ? ""
					: StringDecoder.decode("", 57, 100), 5, 57);
			seed = StringTableJ.seed();
			StringTableJ.decode(seed * 2 % seed == 0 ? "" : StringHelper.decode("", 36), 5, 69);

			// A GONE view measures as 0 by 0 and skips the margin work.
			if (getVisibility() == View.GONE) {
				super.setMeasuredDimension(0, 0);
				return;
			}

			int widthMode = MeasureSpec.getMode(widthMeas);
			int heightMode = MeasureSpec.getMode(heightMeas);

			int widthSize = MeasureSpec.getSize(widthMeas);
			int heightSize = MeasureSpec.getSize(heightMeas);

			//Debug.
			String strWidthMode = ComponentUtils.flagName(widthMode);
			String strHeightMode = ComponentUtils.flagName(heightMode);
			// The width is the offered size less the left and right margins, or fixedWidth when
			// that is 0 or more. For example, 500 offered with margins of 20 and 30 gives 450.
			// Vertical margins and fixedHeight play no part in this.
			computeMargins();
			int main_width = widthSize - this.measuredLeftMargin
					- this.measuredRightMargin;

			if (this.fixedWidth >= 0) {
				main_width = this.fixedWidth;
			}
			widthSize = main_width;

			// The text is laid out at exactly that width, with the parent's height spec passed
			// through unchanged. The computed width is then reasserted next to the height that was
			// just measured.
			super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize,
					MeasureSpec.EXACTLY), heightMeas);
			super.setMeasuredDimension(widthSize, getMeasuredHeight());

		} catch (StateException2 this_) {
		}
	}

	/**
	 * Passes every scroll change on to the Preferences singleton after the normal scroll handling.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		try {
			super.onScrollChanged(l, t, oldl, oldt);
			Preferences.getInstance().notifyScrolled();
		} catch (StateException2 e1) {
		}
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return this.onLoadEffectExecuted;
	}

	/**
	 * Only stored and returned; drawBackground does not read it.
	 */
	public void setBackgroundImage(final Drawable backgroundImage) {
		try {
			this.backgroundImage = backgroundImage;
		} catch (StateException2 e) {
		}
	}

	/**
	 * Only stores the color. It reaches the screen on the next drawBackground, which setStyle
	 * triggers.
	 */
	@Override
	public void setComponentBackgroundColor(final Integer backgroundColor) {
		try {
			this.componentBackgroundColor = backgroundColor;
		} catch (StateException2 e) {
		}
	}

	/**
	 * These drawable and alignment setters have no effect here; the background comes only from
	 * drawBackground.
	 */
	@Override
	public void setComponentBackgroundDrawable(final String uri) {
	}

	@Override
	public void setComponentInnerAlignment(final String alignment) {
	}

	@Override
	public void setComponentVerticalAlignment(final String alignment) {
	}

	/**
	 * Stored only, since onMeasure reads fixedWidth but not fixedHeight.
	 */
	@Override
	public void setFixedHeight(final int height) {
		try {
			this.fixedHeight = height;
		} catch (StateException2 e) {
		}
	}

	@Override
	public void setFixedWidth(final int width) {
		try {
			this.fixedWidth = width;
		} catch (StateException2 e) {
		}
	}

	@Override
	public void setHeightPercentage(final float heightPercentage) {
		try {
			this.heightPercentage = heightPercentage;
		} catch (StateException2 e) {
		}
	}

	@Override
	public void setOnLoadEffectExecuted(final boolean onLoadEffectExecuted) {
		try {
			this.onLoadEffectExecuted = onLoadEffectExecuted;
		} catch (StateException2 e) {
		}
	}

	@Override
	public void setWidthPercentage(final float widthPercentage) {
		try {
			this.widthPercentage = widthPercentage;
		} catch (StateException2 e) {
		}
	}

	@Override
	public void setxPosition(final int xPosition) {
		try {
			this.xPosition = xPosition;
		} catch (StateException2 e) {
		}
	}

	@Override
	public void setyPosition(final int yPosition) {
		try {
			this.yPosition = yPosition;
		} catch (StateException2 e) {
		}
	}

	/**
	 * Stores the placement values for the outer layout; onMeasure reads none of them.
	 */
	@Override
	public void setPosition(final float aleftPercentage,
			final float aleftFixed, final float atopPercentage,
			final float atopFixed, final int zIndex, final PositionType type) {
		try {
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;
			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;
			this.zIndex = zIndex;
			this.positionType = type;
		} catch (StateException2 e) {
		}
	}

	/**
	 * These defaults take effect only for sides whose offset is still -1, and only on the next
	 * computeMargins.
	 */
	@Override
	public void setFixedMargins(final float left, final float top,
			final float right, final float bottom) {
		try {
			this.leftDefault = left;
			this.topDefault = top;
			this.rightDefault = right;
			this.bottomDefault = bottom;
		} catch (StateException2 e) {
		}
	}

}
