/*
 * An Android image view that sizes itself from fixed or percentage values, draws its image with an
 * optional line of text, and builds a state-based set of normal, pressed and disabled bitmaps.
 * Setters only store values in public fields. onMeasure turns those fields into pixel margins and
 * a measured size, keeping the image's aspect ratio when there is no text, then records that size
 * and calls applyBackgroundDrawables. reapplyBackground reuses the recorded size, and only
 * onMeasure writes it in this class. onDraw paints the border, then the image, then the text, and
 * resets the border renderer after every frame.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Debug;

import app.core2.AppSession;
import app.bitmap.cache.SessionManager;
import app.bitmap.cache.ViewChecks;
import app.configuration.crypto.ConfigurationCursor;
import app.events.EventDispatcher;
import app.ui.component.ComponentBase;
import app.border.BorderAttributeTarget;
import app.border.BorderRenderer;
import app.border.BorderSpec;
import m0.b.y0.c3.geometry.Frame;
import m0.b.y0.c3.geometry.SizeResolver;
import m0.b.y0.c3.geometry.StyleListener;
import ciphers.MaskedStringCipher;
import ciphers.RangeStringCipher;
import ciphers.ShiftedStringCipher;
import ciphers.StringCipher;
import codecs.StringCodec;
import decoders.FallbackStringDecoder;
import app.core3.ServiceContainer;
import app.codec.LogLevel;
import strings.IndexedStringDecoder;
import strings.RangeStringDecoder;
import strings.StringDecoder;

import net.dorlevan.VTAbstractActivity;

/**
 * Serves as a layout component, background target, border target and style listener at once.
 * Nearly every method wraps its body in a try that swallows ComponentException, so a failing step
 * leaves the fields as they were instead of propagating.
 */
public class ImageComponent extends androidx.appcompat.widget.AppCompatImageView implements LayoutComponent, ImageBackground, BorderAttributeTarget, StyleListener {

	/**
	 * Normal-state bitmap. applyBackgroundDrawables loads it lazily while it is null, and
	 * setComponentBackgroundDrawable resets it to null so a new path is loaded on the next pass.
	 */
	public Bitmap bitmap;
	/**
	 * Pressed-state bitmap, loaded from the image path plus a suffix. A darkened copy made when no
	 * such file exists is not stored here, so that copy is rebuilt on every
	 * applyBackgroundDrawables call.
	 */
	public Bitmap pressedBitmap;
	/**
	 * Disabled-state bitmap, loaded from the path plus another suffix, or a desaturated copy of
	 * bitmap when that load yields nothing and memory allows.
	 */
	public Bitmap grayBitmap;
	/**
	 * Path handed to the network session to look up dimensions and load bitmaps; when null or
	 * empty, onMeasure builds no background drawables.
	 */
	public String imageDrawable;
	
	/**
	 * -1 means the host's environment cursor is used as is. Any other value is the position
	 * captured in the constructor, and bitmap loading seeks a clone of the cursor to it.
	 */
	public int cursorPosition = -1;
	/**
	 * Applied in onMeasure only when it differs from Color.TRANSPARENT, which is 0, so the default
	 * leaves the transparent background set in the constructor.
	 */
	public int backgroundColor = 0;
	public Typeface fontFamily;
	public boolean bold = false;
	/**
	 * bold and skewed take effect only when styled is also true.
	 */
	public boolean skewed = false;
	public boolean styled = false;

	/**
	 * Represents the height of this component in percentage coordinates.
	 */
	public float heightPercentage = -1f;

	/**
	 * Represents the width of this component in percentage coordinates.
	 */
	public float widthPercentage = -1f;

	/**
	 * Represents Left Margin of image, top margin, right, and bottom
	 * respectively in percentages.
	 */
	public float percentMarginLeft = 0f;
	public float percentMarginTop = 0f;
	public float percentMarginRight = 0f;
	public float percentMarginBottom = 0f;

	/**
	 * Pixel margins written by computeMargins from either the fixed or the percentage fields.
	 */
	public int measuredLeftMargin = 0;

	public int marginRight = 0;

	public int measuredTopMargin = 0;

	public int measuredBottomMargin = 0;

	/**
	 * -1 marks an edge as unset, so computeMargins falls back to the matching percentage margin.
	 * setPercentageMargins writes these fields.
	 */
	public float fixedLeft = -1f;
	public float fixedRight = -1f;
	public float fixedTop = -1f;
	public float fixedBottom = -1f;
	/**
	 * -1 means the size comes from the measure spec. For height, it comes from the text height
	 * when text is set and heightPercentage is -1.
	 */
	public int fixedWidth = -1;
	public int fixedHeight = -1;
	/**
	 * Fallback size for the aspect ratio, used only when the network gives no dimensions and both
	 * values are greater than 0.
	 */
	public int resourceWidth = -1;
	public int resourceHeight = -1;
	/**
	 * Null means no text. setText stores blank input as null, which also lets onMeasure keep the
	 * image ratio.
	 */
	public String text;
	public int fontColor;
	public int fontSize;
	/**
	 * Read by getTextX. Null and LEFT-or-RIGHT-free values both take the final branch there.
	 */
	public Paint.Align textAlign;
	public ComponentBase host = null;
	/**
	 * Shared by text measuring in onMeasure and by drawing. The fake-bold and skew calls in this
	 * class only switch those effects on.
	 */
	public final Paint paint = new Paint();
	/**
	 * Bounds of the current text, refreshed by updateTextBounds; getTextX uses its width to offset
	 * left and right alignment.
	 */
	public Rect textBounds = new Rect();
	/**
	 * Size last passed to applyBackgroundDrawables from onMeasure; reapplyBackground reuses it and
	 * skips the call while both values are 0.
	 */
	public int lastWidth;
	public int lastHeight;

	// Element position attributes START

	/**
	 * Represents the left coordinate of this component in percentage
	 * coordinates.
	 */
	public float aleftPercentage = -1f;

	/**
	 * Position values stored by setPosition and exposed through the getters; this class does not
	 * use them in its own measuring.
	 */
	public float atopPercentage = -1f;

	public float aleftFixed = -1f;

	public float atopFixed = -1f;

	public int zIndex = 0;

	public int xPosition = 0;
	
	public int yPosition = 0;

	/**
	 * Configured by setBorderAttributes, drawn and reset on every onDraw, and passed to
	 * sizeResolver when padding is computed.
	 */
	public BorderRenderer borderRenderer;

	public LayoutComponent.PositionType positionType = LayoutComponent.PositionType.DEFAULT;

	/**
	 * Built in the constructor from the service container's style source and config. onStyle
	 * updates its specs, and applyPadding asks it for the padded frame.
	 */
	public SizeResolver sizeResolver;

	/**
	 * Stored together with onCallEffect by setEffects and returned through the getters.
	 */
	public String onLoadEffect = null;

	public String onCallEffect = null;
	public boolean onLoadEffectExecuted = false;
	/**
	 * When true, the pressed drawable is registered for both the pressed and the focused state.
	 */
	public boolean onclickAvailable = false;

	
	/**
	 * Switches two paths. When true, the bitmap loads at the image's own dimensions and is set as
	 * the image drawable, with no ratio kept in onMeasure. When false, the bitmap is scaled to the
	 * measured size and set as the background. onMeasure sets it the first time the view sits in a
	 * custom view.
	 */
	public boolean scaleTypeConfigured = false;

	/**
	 * host must be assigned before its environment is read. Padding starts at zero, text is
	 * centred on x, and the background starts transparent until onMeasure applies a colour.
	 */
	public ImageComponent(ComponentBase host) {
		super(host.getActivity());
		this.host = host;
		if(host.getEnvironment() != null){
			this.cursorPosition = this.host.getEnvironment().getPosition();
		}
		setPadding(0, 0, 0, 0);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		this.borderRenderer = new BorderRenderer();
		setBackgroundColor(Color.TRANSPARENT);
		this.sizeResolver = new SizeResolver(ServiceContainer.getStyleSource(), ServiceContainer.getStyleConfig());
	}

	/**
	 * Rebuilds the drawables with the last measured size. If both values are still 0, nothing
	 * happens, because no measure pass has recorded a size.
	 */
	public void reapplyBackground() {
		try {
			if (lastHeight != 0 || lastWidth != 0) {
				applyBackgroundDrawables(lastWidth, lastHeight);
			}
		} catch (ComponentException e) {

		}
	}

	/**
	 * Clears only the image drawable; a state list set as the background by
	 * applyBackgroundDrawables stays in place.
	 */
	@Override
	public void reset() {
		try {
			super.setImageDrawable(null);
		} catch (ComponentException e) {

		}
	}

	/**
	 * A fixed value other than -1 wins and is rounded by adding 0.5 and truncating. For example,
	 * 12.3 gives 12 and 12.6 gives 13. Otherwise the percentage is converted through
	 * percentToPixels.
	 */
	@Override
	public void computeMargins() {
		try {
			measuredLeftMargin = (fixedLeft == -1f) ? VTAbstractActivity.percentToPixels(percentMarginLeft) : (int) (fixedLeft + 0.5f);
			marginRight = (fixedRight == -1f) ? VTAbstractActivity.percentToPixels(percentMarginRight) : (int) (fixedRight + 0.5f);
			measuredTopMargin = (fixedTop == -1f) ? VTAbstractActivity.percentToPixels(percentMarginTop) : (int) (fixedTop + 0.5f);
			measuredBottomMargin = (fixedBottom == -1f) ? VTAbstractActivity.percentToPixels(percentMarginBottom) : (int) (fixedBottom + 0.5f);
		} catch (ComponentException e) {

		}
	}

	public int getTextX() {
		try {
			// The paint draws text centred on x, so half the text width puts the left edge at 0.
			// For RIGHT, it puts the right edge at the view's width.
			if (textAlign == Paint.Align.LEFT) {
				return textBounds.width() / 2;
			} else if (textAlign == Paint.Align.RIGHT) {
				return getWidth() - (textBounds.width() / 2);
			} else {
				return getWidth();
			}
		} catch (ComponentException e) {
			return 0;
		}
	}

	/**
	 * The four values land in the fixed* fields, so computeMargins treats them as pixels unless
	 * one is exactly -1.
	 */
	@Override
	public void setPercentageMargins(float left, float top, float right, float bottom) {
		try {
			// the decoded text is built but not used
			int key1 = StringDecoder.key();
			StringDecoder.decode(key1 * 4 % key1 == 0 ? "" : StringCipher.decode(126, 11, ""), 4);
			StringBuilder message = new StringBuilder();
			int key2 = StringDecoder.key();
			message.append(StringDecoder.decode(key2 * 2 % key2 == 0 ? "" : StringCodec.decode(117, ""), 5)).append(left).append("").append(top)
					.append("").append(right).append("").append(bottom).append("").toString();
			fixedLeft = left;
			fixedTop = top;
			fixedRight = right;
			fixedBottom = bottom;
		} catch (ComponentException e) {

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

	public Typeface getFontFamily() {
		return fontFamily;
	}

	@Override
	public float getHeightPercentage() {
		return heightPercentage;
	}

	public String getImageDrawable() {
		return imageDrawable;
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
		return marginRight;
	}

	@Override
	public int getMeasuredTopMargin() {
		return measuredTopMargin;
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
	public LayoutComponent.PositionType getPositionType() {
		return positionType;
	}

	public int getResourceHeight() {
		return resourceHeight;
	}

	public int getResourceWidth() {
		return resourceWidth;
	}

	public String getText() {
		return text;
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
	public void setEffects(String load, String call) {
		try {
			this.onLoadEffect = load;
			this.onCallEffect = call;
		} catch (ComponentException e) {

		}
	}

	/**
	 * Passes the style directory, versions and base URL to sizeResolver, which uses them when
	 * applyPadding computes the frame.
	 */
	@Override
	public void onStyle(String cssDirectory, String version, String imgVersion, String baseURL) {
		try {
			this.sizeResolver.setSpecs(cssDirectory, version, imgVersion, baseURL);
		} catch (ComponentException e) {

		}
	}

	public int getTextBaseline() {
		try {
			// ascent is negative and descent positive, so this centres the glyphs vertically. For
			// example, height 100, ascent -30 and descent 8 give 50 - (-22 / 2) = 61. getHeight()
			// / 2 uses integer division.
			return (int) ((getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));
		} catch (ComponentException e) {
			return 0;
		}
	}
		 
	public final boolean hasMemoryFor(long imageWidth, long imageHeight, int numBytesPerPixel) {
		// Multiplied in long so large images do not overflow int. For example, 1000 × 1000 × 4
		// gives 4,000,000 bytes.
		long memoryNeeded = imageWidth * imageHeight * numBytesPerPixel;//future needed memory.
		boolean enoughMemory = false;
		try {
			// The sum includes the native heap already allocated and a headroom of at least 4 MiB
			// or 10% of the maximum heap, whichever is larger. With a 256 MiB maximum, the
			// headroom is 25.6 MiB, and the check passes only if the whole sum stays below that
			// maximum.
			if (memoryNeeded + Debug.getNativeHeapAllocatedSize()
					+ (long) Math.max(4 * 1024 * 1024, Runtime.getRuntime().maxMemory() * 0.1)
					< Runtime.getRuntime().maxMemory()) {
				enoughMemory = true;
			}
		} catch (ComponentException e) {

		}
		return enoughMemory;
	}
	
	/**
	 * Nothing is drawn when text is null. Otherwise the paint is set from the font fields before
	 * every draw, because onMeasure also changes the same paint.
	 */
	public void drawText(Canvas canvas) {
		try {
			if (text != null) {
				paint.setColor(fontColor);
				paint.setTextSize(fontSize);
				paint.setTypeface(fontFamily);
				if (styled && bold) paint.setFakeBoldText(true);
				if (styled && skewed) paint.setTextSkewX(-0.25f);
				drawTextAt(canvas);
			}
		} catch (ComponentException e) {

		}
	}
	
	public void drawTextAt(Canvas canvas) {
		try {
			int x = getTextX();
			int y = getTextBaseline();
			canvas.drawText(text, x, y, paint);
		} catch (ComponentException e) {

		}
	}
	
	
	@Override
	public void onDraw(Canvas canvas) {
		try {
			// The border goes under the image and the text over it. The border renderer is reset
			// after each frame, so setBorderAttributes state is consumed per draw.
			borderRenderer.drawBorder(canvas, getWidth(), getHeight());
			super.onDraw(canvas);
			drawText(canvas);
			borderRenderer.reset();
		} catch (ComponentException e) {

		}
	}

	/**
	 * Reads the image path and current bounds into a message string and changes no field or child
	 * position.
	 */
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		try {
			// the decoded text is built but not used
			int key1 = RangeStringCipher.key();
			RangeStringCipher.decode(key1 * 4 % key1 == 0 ? "" : MaskedStringCipher.decode(41, 104, ""), 4, 82);
			StringBuilder message = new StringBuilder();
			int key2 = RangeStringCipher.key();
			message.append(RangeStringCipher.decode(key2 * 5 % key2 == 0 ? "" : StringDecoder.decode("", 66), 4, 29)).append(this.imageDrawable);
			int key3 = RangeStringCipher.key();
			message.append(RangeStringCipher.decode(key3 * 2 % key3 != 0 ? ShiftedStringCipher.decode(36, 25, "") : "", 2, 36)).append(getLeft());
			int key4 = RangeStringCipher.key();
			message.append(RangeStringCipher.decode(key4 * 2 % key4 != 0 ? MaskedStringCipher.decode(55, 82, "") : "", 5, 55)).append(getTop());
			int key5 = RangeStringCipher.key();
			message.append(RangeStringCipher.decode(key5 * 3 % key5 == 0 ? "" : FallbackStringDecoder.decode("", 118), 3, 50)).append(getWidth());
			int key6 = RangeStringCipher.key();
			message.append(RangeStringCipher.decode(key6 * 2 % key6 == 0 ? "" : RangeStringCipher.decode("", 114, 52), 4, 29)).append(getHeight()).toString();
		} catch (ComponentException e) {

		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// A GONE view takes no space and skips all the later work, including drawable
			// building.
			if (this.getVisibility() == GONE) {
				super.setMeasuredDimension(0, 0);
				return;
			}
			// Runs once: the first measure inside a custom view switches to FIT_CENTER and marks
			// the scale type configured, which changes the ratio and loading paths below.
			if (ViewChecks.INSTANCE.isInCustomView(this) && !scaleTypeConfigured) {
				setScaleTypeConfigured(true);
				this.setScaleType(ScaleType.FIT_CENTER);
				invalidate();
			}

			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			String widthModeStr = ComponentUtils.flagName(widthMode);
			String heightModeStr = ComponentUtils.flagName(heightMode);
			int imageWidth = 0;
			int imageHeight = 0;
			float imageRatio = 0;
			// A null result from the network leaves both dimensions at 0, so the resource sizes
			// are tried next.
			if (imageDrawable != null) {
				int[] dim = AppSession.getInstance().getNetwork().getImageDimensions(imageDrawable);
				if (dim != null) {
					imageWidth = dim[0];
					imageHeight = dim[1];
				}
			}
			// Width over height, for example 600 × 400 gives 1.5. It stays 0 when the scale type
			// is configured or no size is known, and 0 turns off ratio keeping.
			if (!scaleTypeConfigured) { //If ScaleType not configured, check if it's image file has size:
				if (imageHeight != 0 && imageWidth != 0) {
					imageRatio = (float) imageWidth / (float) imageHeight;
				} else if (resourceWidth > 0 && resourceHeight > 0) {
					imageRatio = (float) resourceWidth / (float) resourceHeight;
				}
			}

			// With the height unconstrained and zero, this large value becomes the measured height
			// unless text or a fixed height replaces it, or the ratio step shrinks it. For
			// example, width 300 with ratio 1.5 becomes 300 × 200.
			if (heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0) {
				// largest size a measure spec can carry
				heightSize = 16777215;
				int key1 = StringCodec.key();
				StringCodec.decode(2, key1 * 5 % key1 == 0 ? "" : RangeStringCipher.decode("", 116, 99));
				StringBuilder message = new StringBuilder().append(this.getTag());
				int key2 = StringCodec.key();
				message.append(StringCodec.decode(1, key2 * 5 % key2 == 0 ? "" : ShiftedStringCipher.decode(25, 99, ""))).append(widthModeStr);
				int key3 = StringCodec.key();
				message.append(StringCodec.decode(3, key3 * 4 % key3 == 0 ? "" : IndexedStringDecoder.decode(73, ""))).append(widthSize);
				int key4 = StringCodec.key();
				message.append(StringCodec.decode(4, key4 * 4 % key4 == 0 ? "" : RangeStringDecoder.decode("", 71, 10))).append(heightModeStr);
				int key5 = StringCodec.key();
				message.append(StringCodec.decode(2, key5 * 3 % key5 != 0 ? RangeStringDecoder.decode("", 126, 72) : "")).append(16777215).toString();
			}

			// 1 calculate margins
			computeMargins();

			// Margins are computed just before this; padding is only taken from sizeResolver
			// inside a custom view.
			if (ViewChecks.INSTANCE.isInCustomView(this)) {
				applyPadding();
			}
			//2 calculate dimensions (fixed or inferred)
			int imageDestinationWidth = (fixedWidth == -1) ? widthSize : fixedWidth;
			// Width is the fixed value or the spec size; percentage widths are not applied here.
			int imageDestinationHeight = 0;
			if (fixedHeight != -1) {
				imageDestinationHeight = fixedHeight;
			} else if (text != null && !text.equals("") && heightPercentage == -1) {
				// The text height is 20 pixels plus the bounds of a fixed sample string in the
				// current font. It follows font size and typeface, not the length of the text
				// itself.
				paint.setTextSize(fontSize);
				paint.setTypeface(fontFamily);
				if (styled && bold) paint.setFakeBoldText(true);
				if (styled && skewed) paint.setTextSkewX(-0.25f);
				paint.setColor(fontColor);
				int key = StringCodec.key();
				String textForCalculation = StringCodec.decode(2, key * 4 % key != 0 ? MaskedStringCipher.decode(82, 63, "") : "");
				paint.getTextBounds(textForCalculation, 0, textForCalculation.length(), textBounds);
				imageDestinationHeight = 20 + textBounds.height();
			} else {
				imageDestinationHeight = heightSize;
			}
			// Replaces the sample-string bounds with the real text's bounds, so getTextX measures
			// the actual text.
			updateTextBounds();
			//Finally set measured dimensions, keeping the image ratio when there is no text
			float imageDestinationRatio = (float) imageDestinationWidth / (float) imageDestinationHeight;
			// Fits the box to the image ratio by shrinking one side. For 400 × 200 with ratio 1.5,
			// the box ratio 2 is larger, so the width becomes 300. For 300 × 400, it is smaller,
			// so the height becomes 200. A zero height gives an infinite box ratio, so the width
			// also becomes 0.
			if (imageRatio != 0 && text == null) {
				if (imageDestinationRatio > imageRatio) {
					imageDestinationWidth = (int) (imageRatio * imageDestinationHeight);
				} else {
					imageDestinationHeight = (int) (imageDestinationWidth / imageRatio);
				}
			}
			super.setMeasuredDimension(imageDestinationWidth, imageDestinationHeight);

			//3 determine presence of background and color
			if (backgroundColor != Color.TRANSPARENT) {
				// Only a non-transparent colour is applied, and this runs on every measure pass.
				setBackgroundColor(backgroundColor);
			}
			// The size is recorded before building the drawables, so reapplyBackground can repeat
			// the build with the same size later.
			if (imageDrawable != null && !imageDrawable.equals("")) {
				lastWidth = imageDestinationWidth;
				lastHeight = imageDestinationHeight;
				applyBackgroundDrawables(imageDestinationWidth, imageDestinationHeight);
			}
		} catch (ComponentException e) {

		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		try {
			// the decoded text is built but not used
			int key1 = StringCipher.key();
			StringCipher.decode(5, 16, key1 * 4 % key1 == 0 ? "" : StringDecoder.decode("", 62));
			StringBuilder message = new StringBuilder();
			int key2 = StringCipher.key();
			message.append(StringCipher.decode(3, 94, key2 * 4 % key2 == 0 ? "" : StringCodec.decode(35, ""))).append(this.imageDrawable);
			int key3 = StringCipher.key();
			message.append(StringCipher.decode(5, 90, key3 * 3 % key3 != 0 ? RangeStringDecoder.decode("", 99, 37) : "")).append(getLeft());
			int key4 = StringCipher.key();
			message.append(StringCipher.decode(4, 83, key4 * 2 % key4 == 0 ? "" : MaskedStringCipher.decode(115, 58, ""))).append(getTop());
			int key5 = StringCipher.key();
			message.append(StringCipher.decode(4, 125, key5 * 2 % key5 == 0 ? "" : MaskedStringCipher.decode(18, 87, ""))).append(getWidth());
			int key6 = StringCipher.key();
			message.append(StringCipher.decode(4, 39, key6 * 4 % key6 == 0 ? "" : ShiftedStringCipher.decode(68, 112, ""))).append(getHeight()).toString();
		} catch (ComponentException e) {

		}
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}

	public void updateTextBounds() {
		try {
			if (text == null) {
				// A fresh empty Rect has width 0, so left and right text offsets fall to 0.
				textBounds = new Rect();
			} else {
				paint.setColor(fontColor);
				paint.setTextSize(fontSize);
				paint.setTypeface(fontFamily);
				paint.getTextBounds(text, 0, text.length(), textBounds);
			}
		} catch (ComponentException e) {

		}
	}


	public void setFontStyle(Typeface fontFamily, boolean fontBold, boolean fontSkewed, boolean fontStyled) {
		try {
			this.fontFamily = fontFamily;
			this.bold = fontBold;
			this.skewed = fontSkewed;
			this.styled = fontStyled;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setBorderAttributes(BorderSpec borderSpec) {
		try {
			this.borderRenderer.configure(borderSpec);
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setComponentBackgroundColor(Integer backgroundColor) {
		try {
			this.backgroundColor = backgroundColor;
		} catch (ComponentException e) {

		}
	}

	/**
	 * Clearing both bitmaps forces the next applyBackgroundDrawables call to load the new path.
	 */
	@Override
	public void setComponentBackgroundDrawable(String imageDrawable) {
		try {
			this.imageDrawable = imageDrawable;
			bitmap = null;
			pressedBitmap = null;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setComponentInnerAlignment(String textAlign) {
		try {
			// Null or empty input is replaced with a default constant before the comparisons, so
			// the equalsIgnoreCase calls below never see null.
			if (textAlign == null || textAlign.equals("")) {
				int key = RangeStringCipher.key();
				textAlign = RangeStringCipher.decode(key * 5 % key == 0 ? "" : FallbackStringDecoder.decode("", 80), 2, 91);
			}
			// Compares case-insensitively against two constants: the first gives CENTER, the
			// second RIGHT, and anything else LEFT.
			int centerKey = RangeStringCipher.key();
			if (textAlign.equalsIgnoreCase(RangeStringCipher.decode(centerKey * 3 % centerKey == 0 ? "" : IndexedStringDecoder.decode(36, ""), 2, 17))) {
				this.textAlign = Paint.Align.CENTER;
			} else {
				int rightKey = RangeStringCipher.key();
				if (textAlign.equalsIgnoreCase(RangeStringCipher.decode(rightKey * 3 % rightKey != 0 ? MaskedStringCipher.decode(89, 8, "") : "", 3, 56))) {
					this.textAlign = Paint.Align.RIGHT;
				} else {
					this.textAlign = Paint.Align.LEFT;
				}
			}
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setComponentVerticalAlignment(String verticalAlignment) {
	}

	@Override
	public void setFixedHeight(int fixedHeight) {
		try {
			this.fixedHeight = fixedHeight;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setFixedWidth(int fixedWidth) {
		try {
			this.fixedWidth = fixedWidth;
		} catch (ComponentException e) {

		}
	}

	public void setFontColor(int fontColor) {
		try {
			this.fontColor = fontColor;
		} catch (ComponentException e) {

		}
	}

	public void setFontSize(int fontSize) {
		try {
			this.fontSize = fontSize;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setHeightPercentage(float heightPercentage) {
		try {
			this.heightPercentage = heightPercentage;
		} catch (ComponentException e) {

		}
	}

	
	public void setImage(Bitmap image) {
		try {
			this.bitmap = image;
		} catch (ComponentException e) {

		}
	}

	public void setImagePressed(Bitmap image) {
		try {
			this.pressedBitmap = image;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
		try {
			this.onLoadEffectExecuted = onLoadEffectExecuted;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setOnclickAvailable(boolean onclickAvailable) {
		try {
			this.onclickAvailable = onclickAvailable;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setResourceHeight(int resourceHeight) {
		try {
			this.resourceHeight = resourceHeight;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setResourceWidth(int resourceWidth) {
		try {
			this.resourceWidth = resourceWidth;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setScaleTypeConfigured(boolean scaleTypeConfigured) {
		try {
			this.scaleTypeConfigured = scaleTypeConfigured;
		} catch (ComponentException e) {

		}
	}

	
	public void setText(String text) {
		try {
			// Whitespace-only text counts as none. For example, "  " stores null, so drawText
			// skips drawing and onMeasure keeps the image ratio.
			if (text == null || text.trim().length() == 0) {
				this.text = null;
			} else {
				this.text = text;
			}
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setWidthPercentage(float widthPercentage) {
		try {
			this.widthPercentage = widthPercentage;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setxPosition(int xPosition) {
		try {
			this.xPosition = xPosition;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setyPosition(int yPosition) {
		try {
			this.yPosition = yPosition;
		} catch (ComponentException e) {

		}
	}

	@Override
	public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex,
			LayoutComponent.PositionType positionType) {
		try {
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;
			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;
			this.zIndex = zIndex;
			this.positionType = positionType;
		} catch (ComponentException e) {

		}
	}

	/**
	 * These values go into the percent* fields, which computeMargins converts through
	 * percentToPixels whenever the matching fixed field is -1.
	 */
	@Override
	public void setFixedMargins(float left, float top, float right, float bottom) {
		try {
			this.percentMarginLeft = left;
			this.percentMarginTop = top;
			this.percentMarginRight = right;
			this.percentMarginBottom = bottom;
		} catch (ComponentException e) {

		}
	}
	
	
	
	//------------------------- END SETTERS AND GETTERS --------------------------------//
	public final void applyPadding(){
		try {
			/* Set padding  START */
			Frame binder = sizeResolver.computeRectWithMargins(this.getParent(),this.borderRenderer);
			if(!binder.isVisible()){
				return;
			}else{
				this.setPadding(binder.getPaddingTop(), binder.getWidth(), binder.getHeight(), binder.getPaddingLeft());
			}
		/* Set padding [END] */
		} catch (ComponentException e) {

		}
	}
	
	
	public final void applyBackgroundDrawables(int cwidth, int cheight) {
		try {
			BitmapDrawable uDrawable;
			BitmapDrawable cDrawable;
			ConfigurationCursor cursor = this.host.getEnvironment();
			// With a captured position, a clone of the host's cursor is seeked, so the seek is not
			// applied to the host's own cursor.
			if(cursorPosition != -1){
				cursor = this.host.getEnvironment().clone();
				cursor.seek(cursorPosition);
			}
			// Loaded only while null, so later calls with a new size reuse the first bitmap until
			// setComponentBackgroundDrawable clears it. With the scale type configured, a null
			// dimensions result makes the array read fail, and the handler below logs that
			// exception.
			if(this.bitmap == null){
				if(!scaleTypeConfigured){
					bitmap = AppSession.getInstance().getNetwork().loadScaledBitmap(this.imageDrawable,cwidth,cheight,cursor);
				}else{
					int [] dims = AppSession.getInstance().getNetwork().getImageDimensions(imageDrawable);
					int wdth = dims[0];
					int hght = dims[1];
					bitmap = AppSession.getInstance().getNetwork().loadScaledBitmap(this.imageDrawable,wdth,hght,cursor);
				} 
			 // Without a normal bitmap there is nothing to build, so any drawables set earlier
			 // stay in place.
			 if(bitmap == null) return;	
			}
				uDrawable = new BitmapDrawable(getResources(), bitmap);
			 // A pressed variant at the path plus a suffix is tried once while the field is null,
			 // at the component size.
			 if(pressedBitmap == null){
				 SessionManager provider = AppSession.getInstance().getNetwork();
				 int key = RangeStringDecoder.key();
				 pressedBitmap = provider.loadScaledBitmap(this.imageDrawable + RangeStringDecoder.decode(key * 2 % key != 0 ? StringCipher.decode(69, 78, "") : "", 3, 98),cwidth,cheight,cursor);
			 }
			 if(pressedBitmap!=null){
				 cDrawable = new BitmapDrawable(getResources(), pressedBitmap);
			 }else{
			 cDrawable = null;
			 }
		        // Darken the image if there isn't a pressed version:
		        if (cDrawable == null) {
		        	// The normal bitmap is copied into a new ARGB_8888 bitmap and darkened by a
		        	// MULTIPLY fill in a parsed colour. If hasMemoryFor refuses, cDrawable stays
		        	// null and the pressed states get no distinct image.
		        	Bitmap patch = bitmap;
		        	int height = patch.getHeight();
		        	int width = patch.getWidth();
		        	int bpp = getResources().getDisplayMetrics().densityDpi;
		        	if (hasMemoryFor(width,height,bpp)) {
			        	Bitmap mutableBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
			        	Canvas canvas = new Canvas(mutableBitmap);
			        	canvas.drawBitmap(bitmap, 0F, 0F, null);
			        	
			        	Paint pt = new Paint();
			        	int key = RangeStringDecoder.key();
			        	pt.setColor(Color.parseColor(RangeStringDecoder.decode(key * 2 % key == 0 ? "" : ShiftedStringCipher.decode(54, 115, ""), 5, 51)));
			        	pt.setStyle(Paint.Style.FILL);
			        	pt.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
			        	canvas.drawRect(0f, 0f, width, height, pt);
			        	
			        	cDrawable = new BitmapDrawable(getResources(), mutableBitmap);
		        	}
		        }
			 // A disabled variant at the path plus another suffix is tried while the field is
			 // null.
			 if(grayBitmap == null){ //Load Gray Bitmap image file
				 SessionManager provider = AppSession.getInstance().getNetwork();
				 int key = RangeStringDecoder.key();
				 grayBitmap = provider.loadScaledBitmap(this.imageDrawable + RangeStringDecoder.decode(key * 3 % key != 0 ? StringCipher.decode(8, 35, "") : "", 2, 107),cwidth,cheight,cursor);
			 }
		        // Grey-out image if there isn't an disabled version:
			 if(grayBitmap == null){
		        // Saturation 0 turns the colour matrix into a greyscale filter. The copy is stored
		        // in grayBitmap, so it is made at most once unless memory was short.
		        int height = bitmap.getHeight();
	        	int width = bitmap.getWidth();
	        	int bpp = getResources().getDisplayMetrics().densityDpi;
	        	if (hasMemoryFor(width, height, bpp)) {
	        		Bitmap tmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			        Canvas c = new Canvas(tmp);
			        Paint paint = new Paint();
			        ColorMatrix cm = new ColorMatrix();
			        cm.setSaturation(0);
			        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			        paint.setColorFilter(f);
			        c.drawBitmap(bitmap, 0, 0, paint);
			        grayBitmap = tmp;
	        	}
			 }
		        // If grayBitmap is still null because memory was short, this drawable wraps no
		        // bitmap.
		        BitmapDrawable disabledState = new BitmapDrawable(getResources(), grayBitmap);
		        
			// StateListDrawable uses the first entry whose states match, so pressed and focused
			// must come before the general enabled entry or they would never be chosen.
			StateListDrawable drawable = new StateListDrawable();
			if (onclickAvailable) {
				drawable.addState(new int[] { android.R.attr.state_pressed }, cDrawable);
				drawable.addState(new int[] { android.R.attr.state_focused }, cDrawable);

			}
			// The negative attribute matches when the view is disabled, so enabled and disabled
			// views get separate drawables.
			drawable.addState(new int[] { -android.R.attr.state_enabled }, disabledState);
			drawable.addState(new int[] { android.R.attr.state_enabled }, uDrawable);
			
			// A configured scale type shows the states as the image drawable, and CENTER_INSIDE
			// clears the background colour first. Otherwise the state list replaces the
			// background.
			if(scaleTypeConfigured){
				if(this.getScaleType()== ScaleType.CENTER_INSIDE){
					this.setBackgroundColor(Color.TRANSPARENT);
				}
				this.setImageDrawable(drawable);
			}else{
				this.setBackgroundDrawable(drawable);
			}
		
		} catch (Exception e) {
			// Any exception in the build is logged at error level, and the view keeps whatever
			// drawables it had before.
			EventDispatcher.instance.log(e,LogLevel.ERROR);
			int key1 = RangeStringDecoder.key();
			RangeStringDecoder.decode(key1 * 4 % key1 == 0 ? "" : StringCipher.decode(65, 11, ""), 5, 23);
			StringBuilder message = new StringBuilder();
			int key2 = RangeStringDecoder.key();
			message.append(RangeStringDecoder.decode(key2 * 3 % key2 != 0 ? StringCipher.decode(35, 19, "") : "", 1, 119)).append(this.imageDrawable);
			int key3 = RangeStringDecoder.key();
			message.append(RangeStringDecoder.decode(key3 * 2 % key3 != 0 ? MaskedStringCipher.decode(73, 88, "") : "", 3, 101)).toString();
		}

	}

}
