/*
 * Lays out a HorizontalScrollView's children left to right, each at its own measured size, inside
 * a box sized from fixed pixel values or from the parent's spec minus margins. The setters only
 * store values in public fields. onMeasure calls computeMargins to turn those values into pixel
 * margins, then sets this view's size and background; onLayout places the children from their
 * measured sizes. Because onMeasure rereads the margin and fixed-size fields on every pass, a
 * setter takes effect at the next measure. Every scroll change is also reported to the Preferences
 * singleton.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.bitmap.cache.ActivityUtils;
import app.core2.AppSession;
import app.prefs.Preferences;
import app.strings.StringHelper;
import cipher.StringDecoder;
import cipher.StringTableG;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import net.dorlevan.VTAbstractActivity;
import tables.StringTableGA;

/**
 * HorizontalScrollView que dispone sus hijos en fila con un tamaño fijo o
 * calculado a partir de sus márgenes
 *
 */
public class PercentScrollView extends HorizontalScrollView  implements PositionedComponent {
	// Atributos que indican el porcentaje seleccionado
	public float widthPercentage = -1;
	/**
	 * -1 means no percentage is set; this class only stores and returns the two percentages, and
	 * its own measure pass never reads them.
	 */
	public float heightPercentage = -1;

	// Atributos del padding
	public float leftPadding = 0;
	/**
	 * These dp values, set through setFixedMargins, are the margin for any side whose marginXFixed
	 * field is still -1.
	 */
	public float topPadding = 0;
	public float rightPadding = 0;
	public float bottomPadding = 0;

	// Atributos del margin en px
	public int measuredLeftMargin = 0;
	/**
	 * Pixel results of computeMargins, recomputed on each onMeasure and subtracted from the
	 * incoming spec size to get this view's size.
	 */
	public int measuredRightMargin = 0;
	public int measuredTopMargin = 0;
	public int measuredBottomMargin = 0;

	// Atributos del margin en px fixed
	// El padding por defecto es -1 y el margin, el padding
	public float marginLeftFixed = -1;
	/**
	 * -1 is the unset marker, and computeMargins then falls back to that side's dp padding; any
	 * other value is taken as pixels and rounded, e.g. 12.6 becomes (int) 13.1 = 13.
	 */
	public float marginRightFixed = -1;
	public float marginTopFixed = -1;
	public float marginBottomFixed = -1;
	
	// Atributo que almacena el ancho fixed
	public int fixedWidth = -1;
	/**
	 * When not -1, these pixel sizes replace the margin-reduced spec size in onMeasure, so margins
	 * then no longer affect this view's own size.
	 */
	public int fixedHeight = -1;
	
	// Atributo que almacena el percent para el atributo measuredTop
	public float atopPercentage = -1;
	
	// Atributo que almacena el percent para el atributo measuredLeft
	public float aleftPercentage = -1;
	
	/**
	 * Stored by setPosition and only returned through the getters; nothing here places the view
	 * with them.
	 */
	public float atopFixed = -1;
	public float aleftFixed = -1;
	
	
	/**
	 * Read by callers through the PositionedComponent getters; xPosition and yPosition have their
	 * own setters, while zIndex is set only by setPosition.
	 */
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;

	public PositionedComponent.PositionType positionType = PositionedComponent.PositionType.STATIC;

	/**
	 * Null means no color; otherwise onMeasure applies it again on every pass.
	 */
	public Integer backgroundColor;
	
	/**
	 * Key passed to the network loader in onMeasure; null or empty skips loading.
	 */
	public String backgroundDrawable;



	public PercentScrollView(Activity context) {
		super(context);
	}



	/**
	 * Resolves each side on its own: a fixed margin other than -1 wins and is rounded to the
	 * nearest pixel, else the side's dp padding goes through dpToPx. Example: marginLeftFixed -1
	 * with leftPadding 8 gives dpToPx(8), while marginLeftFixed 4.4 gives 4.
	 */
	@Override
	public void computeMargins() {
		try {

			//valores sacados a partir del padding fixed
			measuredLeftMargin=(marginLeftFixed==-1)? VTAbstractActivity.dpToPx(leftPadding) : (int)(marginLeftFixed+0.5f);
			measuredRightMargin=(marginRightFixed==-1)? VTAbstractActivity.dpToPx(rightPadding) : (int)(marginRightFixed+0.5f);
			measuredTopMargin=(marginTopFixed==-1)? VTAbstractActivity.dpToPx(topPadding) : (int)(marginTopFixed+0.5f);
			measuredBottomMargin=(marginBottomFixed==-1)? VTAbstractActivity.dpToPx(bottomPadding) : (int)(marginBottomFixed+0.5f);


		} catch (RenderException4 t) {
		}
	}

		/**
		 * Stores the four values as fixed pixel margins, so computeMargins rounds them as pixels;
		 * passing -1 for a side restores that side's dp fallback.
		 */
		@Override
	public void setPercentageMargins(float leftc, float topc, float rightc, float bottomc) {
		try {
			// Se arma un texto de traza que no se usa
			int seed = StringHelper.seed();
			StringHelper.transform(seed * 5 % seed != 0 ? StringDecoderE.decode(100, "") : "", 4);
			StringBuilder tracer = new StringBuilder();
			seed = StringHelper.seed();
			tracer.append(StringHelper.transform(seed * 4 % seed != 0 ? StringDecoderB.decode("", 82, 13) : "", 5))
					.append(leftc).append("").append(topc).append("").append(rightc).append("")
					.append(bottomc).append("").toString();
			marginLeftFixed = leftc;
			marginTopFixed = topc;
			marginRightFixed = rightc;
			marginBottomFixed = bottomc;
		} catch (RenderException4 t) {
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

	/**
	 * Per-item sizes kept for callers through their getters and setters; this class's measure and
	 * layout never read them.
	 */
	public int fixedItemHeight;
	public int fixedItemWidth;
	
	public int getFixedItemHeight() {
		return fixedItemHeight;
	}
	
	@Override
	public int getFixedWidth() {
		return fixedWidth;
	}


	@Override
	public float getHeightPercentage() {
		return heightPercentage;
	}


	public int getItemFixedWidth() {
		return fixedItemWidth;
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

		/**
		 * Effect names and a done flag recorded for callers; this view only stores and reports
		 * them and never runs an effect itself.
		 */
		public String onLoadEffect = null;
		public String onCallEffect = null;
		public boolean onLoadEffectExecuted = false;
	
	@Override
	public void setEffects(String onLoad, String onCall) {
		try {
			onLoadEffect = onLoad;
			this.onCallEffect = onCall;
		} catch (RenderException4 t) {
		}
	}

	/**
	 * Places the children in one row, starting at this view's left and top padding. Each child
	 * gets its measured size, and the next child starts where the previous one ended: widths 100
	 * and 150 with padding 10 give spans 10-110 and 110-260. Children never wrap or move down.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		
		try {
			// Se arma un texto de traza que no se usa
			int seed = StringDecoder.seed();
			StringDecoder.decode(seed * 2 % seed == 0 ? "" : NumberDecoder.decode("", 58), 34, 2);
			StringBuilder tracer = new StringBuilder();
			seed = StringDecoder.seed();
			tracer.append(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 61, 22), 114, 2))
					.append(this.getLeft());
			seed = StringDecoder.seed();
			tracer.append(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringTableG.decode(94, 18, ""), 100, 3))
					.append(this.getTop());
			seed = StringDecoder.seed();
			tracer.append(StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 58, 100), 49, 3))
					.append(this.getWidth());
			seed = StringDecoder.seed();
			tracer.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoderE.decode(107, ""), 21, 4))
					.append(this.getHeight()).toString();
			
			int childCount = this.getChildCount();
			int offsetLeft = this.getPaddingLeft();
			int offsetTop = this.getPaddingTop();

			// Iterate through all children
			for (int i = 0; i < childCount; i++) {
				View childView = this.getChildAt(i);
				seed = StringDecoder.seed();
				StringDecoder.decode(seed * 2 % seed != 0 ? StringTableG.decode(112, 64, "") : "", 48, 2);
				StringBuilder childTracer = new StringBuilder();
				seed = StringDecoder.seed();
				childTracer.append(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 116, 80), 92, 2))
						.append(childView.getTag());
				seed = StringDecoder.seed();
				childTracer.append(StringDecoder.decode(seed * 4 % seed != 0 ? StringTableGA.decode(55, "") : "", 37, 5))
						.append(offsetLeft).append("").append(offsetTop).append("")
						.append(childView.getMeasuredWidth() + offsetLeft).append("")
						.append(childView.getMeasuredHeight() + offsetTop).append("").toString();

				// Get the measured size of the child
				int measuredChildWidth = childView.getMeasuredWidth();
				int measuredChildHeight = childView.getMeasuredHeight();

				// Seteo el top/left
				childView.layout( offsetLeft, offsetTop, offsetLeft+measuredChildWidth, offsetTop+measuredChildHeight);

				// Offset the position 
				offsetLeft +=  childView.getMeasuredWidth();				

			}
			
			// The superclass layout then runs over the same children by its own rules and keeps
			// the scroll offset within the content range; its placement is what stands when this
			// method returns.
			super.onLayout(changed, l, t, r, b);
		} catch (RenderException4 t1) {
		}
	}

	
	
	/**
	 * A GONE view measures as 0x0 and skips children and background. Otherwise the size is the
	 * spec size minus the pixel margins, or the fixed size where set. Example: spec width 1080
	 * with margins 20 and 20 and fixedWidth -1 gives 1040, while fixedWidth 600 gives 600.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		try {
			
			// 1- Si es gone no mido sus hijos.
			if (!(this.getVisibility() == View.GONE)) {
	
				ActivityUtils.prepareMeasure(this);
	
				// 1- Obtengo el modo del ancho, takes constant Values UNEDEFINED, EXACTLY, AT_MOST
				int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
	
				// 2- Obtengo el modo del alto
				int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
	
				// 3- Obtengo el tamaño en pixels del ancho
				int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
	
				// 4- Obtengo el tamaño en pixels del alto
				int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
	
	
				ComponentUtils.flagName(modeWidth);
				ComponentUtils.flagName(modeHeight);
	
	
				//calculo las paddings/margins
	
				computeMargins();
	
				//Obtengo el ancho disponible
				int availableWidth = sizeWidth-measuredLeftMargin-measuredRightMargin;
				//TODO REVISAR DEUDA TECNICA
				int availableHeight = sizeHeight-measuredTopMargin-measuredBottomMargin;
	
				sizeWidth=availableWidth;
				sizeHeight=availableHeight;
	
				if (fixedWidth!=-1) sizeWidth=fixedWidth;
				if (fixedHeight!=-1) sizeHeight=fixedHeight;
	
				//Seteo el measured dimension
				this.setMeasuredDimension( sizeWidth, sizeHeight);
			
				// Both sizes go to the superclass as EXACTLY specs, so its recorded measured size
				// matches the values set just above. The superclass also measures the content,
				// which may be wider than this view so that it can scroll.
				super.onMeasure(MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(sizeHeight, MeasureSpec.EXACTLY));
	
				if (this.backgroundColor != null) {
					this.setBackgroundColor(this.backgroundColor);
				}
	
				// The bitmap is requested at the final measured size with no check against an
				// earlier load, so every measure pass loads it again.
				if (backgroundDrawable != null && !backgroundDrawable.equals(""))  {
					Bitmap backgroundBitmap = AppSession.getInstance().getNetwork().loadBitmap(backgroundDrawable, sizeWidth, sizeHeight);
					BitmapDrawable bitmapDrawable = new BitmapDrawable(this.getResources(),backgroundBitmap);
					this.setBackground(bitmapDrawable);
				}
	
	
			} else {
				super.setMeasuredDimension(0, 0);
			}
		} catch (RenderException4 t) {
		}
	}

	/**
	 * After the base class handles the change, each scroll offset change triggers notifyScroll;
	 * the offsets themselves are not passed on.
	 */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		try {
			super.onScrollChanged(l, t, oldl, oldt);
			
			Preferences.getInstance().notifyScroll();
		} catch (RenderException4 t1) {
		}
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}

	/**
	 * The color is only stored here; it reaches the view at the next onMeasure.
	 */
	@Override
	public void setComponentBackgroundColor(Integer backgroundColor) {
		try {
			this.backgroundColor = backgroundColor;
		} catch (RenderException4 t) {
		}		
	}

	@Override
	public void setComponentBackgroundDrawable(String backgroundDrawable) {
		try {
			this.backgroundDrawable = backgroundDrawable;
		} catch (RenderException4 t) {
		}	
	}
	
	/**
	 * This view accepts both alignment requests and ignores them.
	 */
	@Override
	public void setComponentInnerAlignment(String alignment) {
		
	}

	@Override
	public void setComponentVerticalAlignment(String alignment) {
		
	}
	/**
	 * Pixels, with -1 returning to margin-based sizing; the value is read at the next measure, and
	 * this setter requests no layout itself.
	 */
	@Override
	public void setFixedHeight(int height) {
		try {
			fixedHeight = height;
		} catch (RenderException4 t) {
		}		
	}

	public void setFixedItemHeight(int value) {
		try {
			this.fixedItemHeight = value;
		} catch (RenderException4 t) {
		}		
	}	

	public void setItemFixedWidth(int value) {
		try {
			this.fixedItemWidth = value;
		} catch (RenderException4 t) {
		}		
	}
	
	@Override
	public void setFixedWidth(int width) {
		try {
			fixedWidth = width;
		} catch (RenderException4 t) {
		}		
	}
	

	@Override
	public void setHeightPercentage(float heightPercentage) {
		try {
			this.heightPercentage = heightPercentage;
		} catch (RenderException4 t) {
		}
	}

	@Override
	public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
		try {
			this.onLoadEffectExecuted = onLoadEffectExecuted;
		} catch (RenderException4 t) {
		}
	}


	@Override
	public void setWidthPercentage(float widthPercentage) {
		try {
			this.widthPercentage = widthPercentage;
		} catch (RenderException4 t) {

		}

	}

	@Override
	public void setxPosition(int value) {
		try {
			this.xPosition = value;
		} catch (RenderException4 t) {
		}	
	}

	@Override
	public void setyPosition(int value) {
		try {
			this.yPosition = value;
		} catch (RenderException4 t) {
		}	
	}

	/**
	 * Stores placement data for a parent to read through the getters; the view does not move and
	 * no layout is requested.
	 */
	@Override
	public void setPosition(float aleftPercentage, float aleftFixed,
			float atopPercentage, float atopFixed, int zIndex,
			PositionedComponent.PositionType positionType) {	

		try {
			this.aleftPercentage = aleftPercentage;

			this.aleftFixed = aleftFixed;

			this.atopPercentage = atopPercentage;

			this.atopFixed = atopFixed;

			this.zIndex = zIndex;

			this.positionType = positionType;
		} catch (RenderException4 e) {
		}
	}

	/**
	 * Stores dp values in the padding fields, which computeMargins uses only for sides whose fixed
	 * margin is -1; this view's Android padding is left unchanged.
	 */
	@Override
	public void setFixedMargins(float leftc, float topc, float rightc, float bottomc) {
		try {
			leftPadding = leftc;
			topPadding = topc;
			rightPadding = rightc;
			bottomPadding = bottomc;
		} catch (RenderException4 t) {
		}
	}


}
