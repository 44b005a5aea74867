/*
 * A square toggle button that shows one of two images, loaded at its measured size, for its
 * checked and unchecked states. It also carries the placement data that an outer layout reads
 * through ImageCheckable. The constructor clears the on and off labels and registers the view as
 * its own checked and focus listener. The overridden listener setters only store outside
 * listeners, and the callbacks forward events to them. onMeasure resolves the margins, squares the
 * size and rebuilds the state-list background from imageOnName and imageOffName, so image names
 * set later appear on the next measure pass. Methods wrapped in try blocks swallow DrawException.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.core2.AppSession;
import app.ui.component.ComponentBase;
import codec.StringDecoder;
import codec.StringTableG;
import codec.StringTableM;
import decoders.StringDecoderE;
import androidx.appcompat.widget.AppCompatToggleButton;
import net.dorlevan.VTAbstractActivity;
import app.strings.StringHelper;
import tables.StringTableGA;

public class ImageToggleButton extends AppCompatToggleButton implements View.OnFocusChangeListener,
		CompoundButton.OnCheckedChangeListener, ImageCheckable {
	/**
	 * These start at -1 and are only stored and returned here; the layout that reads them decides
	 * what they mean.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	public float leftDefault = 0;
	public float topDefault = 0;
	public float rightDefault = 0;
	public float bottomDefault = 0;

	public int measuredLeftMargin = 0;
	public int measuredRightMargin = 0;
	public int measuredTopMargin = 0;
	public int measuredBottomMargin = 0;
	/**
	 * -1 marks an offset as unset and makes computeMargins use the converted default for that
	 * side.
	 */
	public float leftOffset = -1;
	public float rightOffset = -1;
	public float topOffset = -1;
	public float bottomOffset = -1;
	/**
	 * -1 means no fixed size; any other value replaces the margin-reduced size in onMeasure.
	 */
	public int fixedWidth = -1;
	public int fixedHeight = -1;

	public float aleftPercentage = -1;
	public float atopPercentage = -1;
	public float aleftFixed = -1;
	public float atopFixed = -1;
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;
	public PositionedComponent.PositionType positionType = PositionedComponent.PositionType.DEFAULT;
	/**
	 * Outside listeners stored by the overridden setters; while they are null, events are not
	 * forwarded.
	 */
	public CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
	public View.OnFocusChangeListener focusChangeListener = null;
	/**
	 * Image names for the checked state and for every other state. Null or empty leaves that state
	 * without an image.
	 */
	public String imageOnName = null;
	public String imageOffName = null;

	// Actions
	public String onLoadEffect = null;
	public String onCallEffect = null;
	public boolean onLoadEffectExecuted = false;

	/**
	 * The listener calls go through super because this class's own setters only store a listener
	 * to forward to. Calling those setters here would register nothing with the button.
	 */
	public ImageToggleButton(final ComponentBase component) {
		super(component.getActivity());
		this.setTextOn("");
		this.setTextOff("");
		super.setOnCheckedChangeListener(this);
		super.setOnFocusChangeListener(this);
	}

	/**
	 * An offset of -1 falls back to its default converted by toPixels. Other offsets round to the
	 * nearest pixel by adding 0.5 and truncating, so 7.5 becomes 8.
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
		} catch (DrawException e) {
		}

	}

	/**
	 * The values become offsets that computeMargins uses directly as pixels; -1 keeps the default
	 * for that side.
	 */
	@Override
	public void setPercentageMargins(final float left, final float top,
			final float right, final float bottom) {
		try {
			int seed = StringTableGA.seed();
			StringTableGA.decode(5, seed * 3 % seed != 0 ? StringDecoder.decode("", 57, 8) : "");
			StringBuilder builder = new StringBuilder();
			seed = StringTableGA.seed();
			builder.append(StringTableGA.decode(3, seed * 2 % seed != 0 ? StringDecoderE.decode(37, "") : ""));
			builder.append(left).append("").append(top).append("")
					.append(right).append("").append(bottom).append("").toString();
			this.leftOffset = left;
			this.topOffset = top;
			this.rightOffset = right;
			this.bottomOffset = bottom;
		} catch (DrawException e) {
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
	public PositionedComponent.PositionType getPositionType() {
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
		} catch (DrawException e1) {
		}

	}

	@Override
	public boolean isChecked() {
		return super.isChecked();
	}

	/**
	 * The button calls this because it registered itself as its own listener. The event is passed
	 * on unchanged, with buttonView being this view.
	 */
	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		try {
			if (this.checkedChangeListener != null) {
				this.checkedChangeListener.onCheckedChanged(buttonView,
						isChecked);
			}
		} catch (DrawException e) {
		}
	}

	/**
	 * Forwards focus changes the same way, and only when an outside focus listener has been
	 * stored.
	 */
	@Override
	public void onFocusChange(final View view, final boolean hasFocus) {
		try {
			if (this.focusChangeListener != null) {
				this.focusChangeListener.onFocusChange(view, hasFocus);
			}
		} catch (DrawException e) {
		}
	}

	@Override
	public void onMeasure(final int widthMeas, final int heightMeas) {
		try {
			// A GONE view measures as 0 by 0, and no images are loaded.
			if (getVisibility() == View.GONE) {
				super.setMeasuredDimension(0, 0);
				return;
			}

			int widthMode = MeasureSpec.getMode(widthMeas);
			int heightMode = MeasureSpec.getMode(heightMeas);

			int widthSize = MeasureSpec.getSize(widthMeas);
			int heightSize = MeasureSpec.getSize(heightMeas);

			// Debug.
			String strWidthMode = ComponentUtils.flagName(widthMode);
			String strHeightMode = ComponentUtils.flagName(heightMode);
			// An unspecified height of 0 is replaced by a large value, so the margin-reduced
			// height never wins and the square takes its size from the width.
			if ((heightMode == MeasureSpec.UNSPECIFIED)
					&& (heightSize == 0)) {
				heightSize = 16777215;
				int seed = StringDecoderE.seed();
				StringDecoderE.decode(3, seed * 5 % seed == 0 ? "" : StringHelper.decode("", 61));
				StringBuilder builder = new StringBuilder().append(getTag());
				seed = StringDecoderE.seed();
				builder.append(StringDecoderE.decode(5,
						seed * 5 % seed != 0 ? StringDecoderE.decode(39, "") : "")).append(strWidthMode);
				seed = StringDecoderE.seed();
				builder.append(StringDecoderE.decode(2,
						seed * 5 % seed != 0 ? StringHelper.decode("", 63) : "")).append(widthSize);
				seed = StringDecoderE.seed();
				builder.append(StringDecoderE.decode(2,
						seed * 5 % seed == 0 ? "" : StringTableM.decode(77, 108, ""))).append(strHeightMode);
				seed = StringDecoderE.seed();
				builder.append(StringDecoderE.decode(5,
						seed * 5 % seed != 0 ? StringTableG.decode(1, 114, "") : ""))
						.append(16777215).toString();
			}
			// ENDDebug.

			computeMargins();
			int main_width = widthSize - this.measuredLeftMargin
					- this.measuredRightMargin;
			int main_height = heightSize - this.measuredTopMargin
					- this.measuredBottomMargin;
			int final_width = 0;
			int final_height = 0;

			// The comparison is with -1 alone, so a fixed size of 0 still overrides the computed
			// one.
			if (this.fixedWidth != -1) {
				main_width = this.fixedWidth;
			}
			if (this.fixedHeight != -1) {
				main_height = this.fixedHeight;
			}
			// 'Quadrate' the button size.
			if (main_width > main_height) {
				// Both dimensions take the smaller side: 300 wide by 200 high becomes 200 by 200,
				// and 120 by 180 becomes 120 by 120.
				final_width = main_height;
				final_height = final_width;
			} else if (main_height > main_width) {
				final_width = main_width;
				final_height = final_width;
			} else {
				final_width = main_width;
				final_height = main_height;
			}

			// super.onMeasure is never called, so the size ignores the text and comes only from
			// the calculation above.
			super.setMeasuredDimension(final_width, final_height);

			// View's text.
			setGravity(Gravity.CENTER);

			// StateListDrawable's drawable.
			StateListDrawable listDraw = new StateListDrawable();
			BitmapDrawable draw = null;
			Bitmap b = null;
			// The checked entry has to be added before the empty state set, which matches every
			// state. StateListDrawable uses the first entry that matches, so reversing the order
			// would hide the checked image.
			if ((this.imageOnName != null) && (!this.imageOnName.equals(""))) {
				// Bitmaps are requested at the final square size. Because the list is rebuilt on
				// every measure pass, they are loaded again each time.
				b = AppSession.getInstance().getNetwork().loadBitmap(this.imageOnName,
						final_width, final_height);
				draw = new BitmapDrawable(getResources(), b);
				listDraw.addState(new int[] { android.R.attr.state_checked },
						draw);
			}
			if ((this.imageOffName != null) && (!this.imageOffName.equals(""))) {
				b = AppSession.getInstance().getNetwork().loadBitmap(this.imageOffName,
						final_width, final_height);
				draw = new BitmapDrawable(getResources(), b);
				listDraw.addState(new int[] {}, draw);
			}

			// Replaces the background on each pass. With neither name set, the list is empty and
			// nothing is drawn behind the button.
			setBackgroundDrawable(listDraw);

		} catch (DrawException this_) {
		}
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return this.onLoadEffectExecuted;
	}

	/**
	 * Sets the content description that accessibility services read for this button.
	 */
	public void setAccessibilityText(final String text) {
		try {
			setContentDescription(text);
		} catch (DrawException e) {
		}

	}

	/**
	 * This overload takes an Integer and does nothing. A call with a plain int still reaches
	 * View.setBackgroundColor.
	 */
	public void setBackgroundColor(final Integer backgroundColor) {
	}

	/**
	 * Unboxes the value for the button's own setChecked. When the state changes, that fires
	 * onCheckedChanged and, through it, any stored listener.
	 */
	@Override
	public void setChecked(final Boolean checked) {
		try {
			super.setChecked(checked);
		} catch (DrawException e) {
		}
	}

	/**
	 * These background and alignment setters have no effect on this view.
	 */
	@Override
	public void setComponentBackgroundColor(final Integer backgroundColor) {
	}

	@Override
	public void setComponentBackgroundDrawable(final String uri) {
	}

	@Override
	public void setComponentInnerAlignment(final String alignment) {
	}

	@Override
	public void setComponentVerticalAlignment(final String alignment) {
	}

	@Override
	public void setFixedHeight(final int height) {
		try {
			this.fixedHeight = height;
		} catch (DrawException e) {
		}
	}

	@Override
	public void setFixedWidth(final int width) {
		try {
			this.fixedWidth = width;
		} catch (DrawException e) {
		}
	}

	@Override
	public void setHeightPercentage(final float heightPercentage) {
		try {
			this.heightPercentage = heightPercentage;
		} catch (DrawException e) {
		}
	}

	/**
	 * Only stores the name; the image is loaded on the next onMeasure.
	 */
	@Override
	public void setImageOffName(final String imageOffName) {
		try {
			this.imageOffName = imageOffName;
		} catch (DrawException e) {
		}

	}

	@Override
	public void setImageOnName(final String imageOnName) {
		try {
			this.imageOnName = imageOnName;
		} catch (DrawException e) {
		}

	}

	/**
	 * Overrides the button's own setter, so the view stays the registered listener and outside
	 * listeners are only kept for forwarding. Passing null stops forwarding.
	 */
	@Override
	public void setOnCheckedChangeListener(
			final CompoundButton.OnCheckedChangeListener checkedListener) {
		try {
			this.checkedChangeListener = checkedListener;
		} catch (DrawException e) {
		}
	}

	/**
	 * Same pattern for focus: the listener is stored, and onFocusChange forwards to it.
	 */
	@Override
	public void setOnFocusChangeListener(final View.OnFocusChangeListener fListener) {
		try {
			this.focusChangeListener = fListener;
		} catch (DrawException e) {
		}
	}

	@Override
	public void setOnLoadEffectExecuted(final boolean onLoadEffectExecuted) {
		try {
			this.onLoadEffectExecuted = onLoadEffectExecuted;
		} catch (DrawException e) {
		}
	}

	@Override
	public void setWidthPercentage(final float widthPercentage) {
		try {
			this.widthPercentage = widthPercentage;
		} catch (DrawException e) {
		}
	}

	@Override
	public void setxPosition(final int xPosition) {
		try {
			this.xPosition = xPosition;
		} catch (DrawException e) {
		}
	}

	@Override
	public void setyPosition(final int yPosition) {
		try {
			this.yPosition = yPosition;
		} catch (DrawException e) {
		}
	}

	/**
	 * Stores the placement values for the outer layout; onMeasure reads none of them.
	 */
	@Override
	public void setPosition(final float aleftPercentage,
			final float aleftFixed, final float atopPercentage,
			final float atopFixed, final int zIndex, final PositionedComponent.PositionType type) {
		try {
			this.aleftPercentage = aleftPercentage;
			this.aleftFixed = aleftFixed;
			this.atopPercentage = atopPercentage;
			this.atopFixed = atopFixed;
			this.zIndex = zIndex;
			this.positionType = type;
		} catch (DrawException e) {
		}
	}

	/**
	 * These defaults apply only to sides whose offset is still -1, starting from the next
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
		} catch (DrawException e) {
		}

	}

}
