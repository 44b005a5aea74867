/*
 * A table container that sizes itself and its children from percentages, fixed sizes and margins,
 * and stacks the children from top to bottom. Callers fill the public fields through the setters,
 * and then Android calls onMeasure. onMeasure computes margins first and then takes one of two
 * paths: rows sharing column widths when absolutely positioned children are flagged, or a two-pass
 * split where percentage-height children are measured before the others divide the height that is
 * left. onLayout then places children from the margins and measured sizes set during measuring.
 * The measure pass also applies the background color and loads a background bitmap, reloading it
 * only when the path changes.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import app.core2.AppSession;
import app.archive.RandomSource;
import app.bitmap.cache.ActivityUtils;
import net.dorlevan.VTAbstractActivity;

public class PercentTableLayout2 extends TableLayout implements ComponentView {
	/**
	 * Applied on every measure pass while non-null; null leaves the current background untouched.
	 */
	public Integer backgroundColor;
	public String backgroundDrawablePath;
	/**
	 * Cached bitmap from the last load, kept so later measure passes reuse it while the path stays
	 * the same.
	 */
	public Bitmap backgroundBitmap;

	/**
	 * The value -1 means unset here and in the other size and position fields; these percentages
	 * resize this view only when root is true.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;

	/**
	 * Stored dp paddings; the measured padding getters below report 0 whatever these hold.
	 */
	public float paddingLeftDp = 0;
	public float paddingTopDp = 0;
	public float paddingRightDp = 0;
	public float paddingBottomDp = 0;

	public float leftMarginDp = 0;
	public float topMarginDp = 0;
	public float rightMarginDp = 0;
	public float bottomMarginDp = 0;
	/**
	 * Pixel margins filled by computeMargins and read back by the parent and by onLayout.
	 */
	public int measuredLeftMargin = 0;
	public int measuredRightMargin = 0;
	public int measuredTopMargin = 0;
	public int measuredBottomMargin = 0;

	// Margenes px
	
	public float leftMarginPx = -1;
	/**
	 * A value other than -1 in one of these pixel margins overrides the dp margin for the same
	 * side in computeMargins.
	 */
	public float rightMarginPx = -1;
	public float topMarginPx = -1;
	public float bottomMarginPx = -1;
	
	/**
	 * Gates whether widthPercentage and heightPercentage scale this view's own available size in
	 * onMeasure.
	 */
	public boolean root = false;

	/**
	 * fixedHeight forces an exact height spec in onMeasure, while fixedWidth is used only on the
	 * absolute-children path.
	 */
	public int fixedWidth = -1;
	public int fixedHeight = -1;

	/**
	 * Position data stored by setPosition and only handed back through the getters.
	 */
	public float aleftPercentage = -1;
	public float atopPercentage = -1;
	public float aleftFixed = -1;
	public float atopFixed = -1;
	public int zIndex = 0;
	public int xPosition = 0;
	public int yPosition = 0;
	public PositionedComponent.PositionType positionType = PositionedComponent.PositionType.DEFAULT;

	/**
	 * Path of the bitmap currently loaded, compared with backgroundDrawablePath to decide whether
	 * to reload.
	 */
	public String lastBackgroundDrawablePath;

	/**
	 * Length of the initial column-width array built on the absolute-children measure path.
	 */
	public int cols = 0;

	/**
	 * Chooses between the row-based and the two-pass measuring strategies in onMeasure.
	 */
	public boolean containsAbsolutePositionChildren;

	public String onLoadEffect = null;
	public String onCallEffect = null;
	public boolean onLoadEffectExecuted = false;
	
	// Constructor	
	public PercentTableLayout2(Activity activity){
		super(activity);
		// Marks the view as a scroll container, so the window may resize it when an input method
		// is shown.
		this.setScrollContainer(true);			
	}

	public void convertPaddingsToPx() {
		try {
			// The converted values are not stored
			VTAbstractActivity.z(paddingLeftDp);
			VTAbstractActivity.z(paddingRightDp);
			VTAbstractActivity.z(paddingTopDp);
			VTAbstractActivity.z(paddingBottomDp);
		} catch (LayoutException ignored) {
		}
	}

	/**
	 * Must run before the children are measured, because onMeasure and the parent read the
	 * measured margins afterwards.
	 */
	@Override
	public void computeMargins() {
		try {
			// A pixel margin is rounded by adding 0.5 and truncating, so 12.6 becomes 13; at -1
			// the dp field is passed to VTAbstractActivity.z instead.
			measuredLeftMargin = leftMarginPx == -1 ? VTAbstractActivity.z(leftMarginDp) :  (int) (leftMarginPx + 0.5f);
			measuredRightMargin = rightMarginPx == -1 ? VTAbstractActivity.z(rightMarginDp) :  (int) (rightMarginPx + 0.5f);
			measuredTopMargin = topMarginPx == -1 ? VTAbstractActivity.z(topMarginDp) :  (int) (topMarginPx + 0.5f);
			measuredBottomMargin = bottomMarginPx == -1 ? VTAbstractActivity.z(bottomMarginDp) :  (int) (bottomMarginPx + 0.5f);
		} catch (LayoutException ignored) {
		}
	}
	
	/**
	 * Despite the method name, the arguments are stored as pixel overrides that computeMargins
	 * prefers over the dp margins.
	 */
	@Override
	public void setPercentageMargins(float leftMarginPx, float topMarginPx, float rightMarginPx, float bottomMarginPx) {
		try {
			this.leftMarginPx = leftMarginPx;
			this.topMarginPx = topMarginPx;
			this.rightMarginPx = rightMarginPx;
			this.bottomMarginPx = bottomMarginPx;
		} catch (LayoutException ignored) {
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

	/**
	 * Always 0, as are the other measured padding getters, so parents see no padding from this
	 * view.
	 */
	@Override
	public int getMeasuredBottomPadding() {
		return 0;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return measuredLeftMargin;
	}

	@Override
	public int getMeasuredLeftPadding() {
		return 0;
	}

	@Override
	public int getMeasuredRightMargin() {
		return measuredRightMargin;
	}

	@Override
	public int getMeasuredRightPadding() {
		return 0;
	}

	@Override
	public int getMeasuredTopMargin() {
		return measuredTopMargin;
	}

	@Override
	public int getMeasuredTopPadding() {
		return 0;
	}

	// Getters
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
	public void setEffects(String onLoadEffects, String onCallEffects) {
		try {
			this.onLoadEffect = onLoadEffects;
			this.onCallEffect = onCallEffects;
		} catch (LayoutException ignored) {
		}
	}

	/**
	 * Only stores the values; nothing shown turns them into view padding.
	 */
	@Override
	public void setPaddingValues(float leftDp, float topDp, float rightDp, float bottomDp) {
		try {
			this.paddingLeftDp = leftDp;
			this.paddingTopDp = topDp;
			this.paddingRightDp = rightDp;
			this.paddingBottomDp = bottomDp;		
		} catch (LayoutException ignored) {
		}
	}

	/**
	 * Stacks the children vertically, each one starting at its left margin horizontally.
	 */
	@Override
	public void onLayout(boolean isChanged, int l, int t, int r, int b) {
		try {
			int width;
			int height;
			int currTopPosition = 0;

			PositionedComponent child;

			final int count = getChildCount();
			for (int i = 0; i < count; i++) {
				// Every child must implement PositionedComponent, since it is cast before its
				// margins are read.
				child = (PositionedComponent)getChildAt(i);
				width = ((View) child).getMeasuredWidth();
				height = ((View) child).getMeasuredHeight();

				int lc = 0 + child.getMeasuredLeftMargin() + 0;
				// A child's top edge is the running position plus its own top margin; for example,
				// with a running position of 0 and a top margin of 10 the child starts at y = 10.
				int tc = currTopPosition + child.getMeasuredTopMargin();
				int rc = lc + width + child.getMeasuredRightMargin();
				int bc = tc + height + child.getMeasuredBottomMargin();

				((View) child).layout(lc, tc, rc, bc);

				currTopPosition = bc + child.getMeasuredBottomMargin();
			}
		} catch (LayoutException ignored) {
		}
	}

	
	@Override
	public void onMeasure(int arg0, int arg1) {
		try {
			// A GONE view takes no space and measures none of its children.
			if (this.getVisibility() == GONE) {
				super.setMeasuredDimension(0, 0);
				return;
			}

			ActivityUtils.prepare(this);
			
			int widthSpecMode = MeasureSpec.getMode(arg0);
			int heightSpecMode = MeasureSpec.getMode(arg1);
			
			int widthSpecSize = MeasureSpec.getSize(arg0);
			int heightSpecSize = MeasureSpec.getSize(arg1);
			
			
			ComponentUtils.flagName(widthSpecMode);
			ComponentUtils.flagName(heightSpecMode);
			
			// A fixed height overrides whatever the parent offered and is treated as an exact
			// size.
			if (this.fixedHeight != -1) {
				heightSpecSize = this.fixedHeight;
				heightSpecMode = MeasureSpec.EXACTLY;
			}
			
			if (this.hasAbsolutePositionChildren()) {
				if (this.fixedWidth != -1) {
					widthSpecSize = this.fixedWidth;
				}
			}
			
			// A zero size under an unspecified height is replaced with 0x00ffffff, so the
			// percentage and remaining-height arithmetic below starts from a nonzero height.
			if (heightSpecMode == MeasureSpec.UNSPECIFIED && heightSpecSize == 0) {
				heightSpecSize = 0x00ffffff;
			}

			// Margins are computed here because the percentage and child-size math that follows
			// depends on them.
			computeMargins();
			convertPaddingsToPx();
			
			if (this.widthPercentage != -1 && this.root) {
				// For example, a 1080 px width at 50% gives 540.5, which truncates to 540.
				widthSpecSize = (int) ((widthSpecSize * this.widthPercentage) / 100 + 0.5);
			}

			if (this.heightPercentage != -1 && this.root) {
				heightSpecSize = (int) ((heightSpecSize * this.heightPercentage) / 100 + 0.5);
			}


			widthSpecSize = widthSpecSize - (this.measuredLeftMargin - this.measuredRightMargin);
			heightSpecSize = heightSpecSize - (this.measuredTopMargin - this.measuredBottomMargin);

			int count = getChildCount();
			int[] percentagesCellsWidth = null;
			if (this.hasAbsolutePositionChildren()) {
				// Every child here is cast to PercentageTableRow, and each row's first child must
				// be a PositionedComponent.
				percentagesCellsWidth = new int[cols]; 
				PositionedComponent child;
				int sumHeight = 0;
				for (int i = 0; i < count ; i++) {
					child = (PositionedComponent) getChildAt(i);
					
					// A row whose first cell has a height percentage is offered the full height;
					// otherwise it is offered what earlier rows left, so 1000 px with rows of 300
					// and 200 leaves 500 for the third row.
					int heightRowSpecSize = ((PositionedComponent) ((ViewGroup) child).getChildAt(0)).getHeightPercentage() != -1 ? heightSpecSize : heightSpecSize - sumHeight;
					
					int horizontalMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.AT_MOST);
					int verticalMeasureSpec = MeasureSpec.makeMeasureSpec(heightRowSpecSize, MeasureSpec.AT_MOST);
					// Seteo los anchos de las columnas para que luego las filas se puedan medir con un ancho fijo por columnas.
					if (i>0) {
						((PercentageTableRow)child).setPercentagesCellsWidth(percentagesCellsWidth);
					}
					measureChild((View) child, horizontalMeasureSpec, verticalMeasureSpec);
					
					if (i == 0) {
						// Row 0 replaces the initial array with its own widths, and this is why it
						// must be measured before the other rows.
						percentagesCellsWidth = ((PercentageTableRow)child).getPercentagesCellsWidth();
					}
					sumHeight += ((View) child).getMeasuredHeight();
					
				}
				
				// Without a width percentage, a fixed width replaces the available width.
				if (this.widthPercentage == -1) {
					if (this.fixedWidth != -1) {
						widthSpecSize = this.fixedWidth;
					} else {
						widthSpecSize -= widthSpecSize;
					}
				}
				// Without a height percentage, the view takes its fixed height or else the total
				// height of all the rows.
				if (this.heightPercentage == -1) {
					if (this.fixedHeight != -1) {
						heightSpecSize = this.fixedHeight;
					} else {
						// Height taken by all the rows
						heightSpecSize = sumHeight;
					}
				}
				
			} else {
				// Tracks the height still unclaimed, so children without a percentage can share
				// what the percentage children left.
				int remainingHeight = heightSpecSize;	
				for (int c = 0; c < count; c++) {
					PositionedComponent child = (PositionedComponent) getChildAt(c);
					if (child.getHeightPercentage() != -1) {
						// The percentage applies to the full available height, and the child's own
						// margins are then taken out; for example, 25% of 1000 with 10 px top and
						// bottom margins gives 250 - 20 = 230.
						int heightChild = (int) (((float) (heightSpecSize * child.getHeightPercentage()) / (float) 100) + 0.5);			
						heightChild = heightChild - child.getMeasuredTopMargin() - child.getMeasuredBottomMargin();
						// Percentage children get an exact height, while their width is only an
						// upper bound.
						int heightSpecSizeChild = MeasureSpec.makeMeasureSpec(heightChild, MeasureSpec.EXACTLY);
						int widthChild;
						
						if (child.getWidthPercentage() != -1) {
							float widthSpecSizeChild  = (widthSpecSize * child.getWidthPercentage()) / 100;
							// This pass rounds the width, whereas the second pass truncates: at
							// 1001 px and 50%, this gives 501 and the second pass gives 500.
							widthChild  =  (int) (widthSpecSizeChild + 0.5);
						} else {
							widthChild  = widthSpecSize;
						}
						widthChild  = widthChild  - child.getMeasuredLeftMargin() - child.getMeasuredRightMargin();
						int widthSpecSizeChild   = widthChild ;
						int widthSpecChild      = MeasureSpec.makeMeasureSpec(  widthSpecSizeChild   , MeasureSpec.AT_MOST);
						
						measureChild((View)child, widthSpecChild, heightSpecSizeChild);
						// The height deducted already excludes the child's margins, so with the
						// 230 from the example above, 770 remains.
						remainingHeight -= heightChild;
					}
				}

				// This runs after the percentage pass so that children without a percentage see
				// only the leftover height; earlier children in order take their share first.
				for (int c = 0; c < count; c++) {
					PositionedComponent child = (PositionedComponent) getChildAt(c);
					if (child.getHeightPercentage() == -1) {
						int heightChild = remainingHeight;
						heightChild = heightChild - child.getMeasuredTopMargin() - child.getMeasuredBottomMargin();
						// The leftover height is an upper bound, so the child may use less than it
						// is offered.
						int heightSpecSizeChild = MeasureSpec.makeMeasureSpec(heightChild, MeasureSpec.AT_MOST);
						int widthChild;

						if (child.getWidthPercentage() != -1) {
							widthChild  = (int) ((widthSpecSize  * child.getWidthPercentage())/100);
						} else {
							widthChild  = widthSpecSize;
						}
						widthChild  = widthChild  - child.getMeasuredLeftMargin() - child.getMeasuredRightMargin();
						int widthSpecSizeChild   = widthChild ;
						int widthSpecChild      = MeasureSpec.makeMeasureSpec(  widthSpecSizeChild   , MeasureSpec.AT_MOST);

						measureChild((View)child, widthSpecChild, heightSpecSizeChild);
						// The deduction uses the child's actual measured height, so later siblings
						// get what it did not use.
						remainingHeight -= ((View) child).getMeasuredHeight();
					}
				}

				// Without a height percentage, the view shrinks to the height its children
				// consumed, for example 1000 - 520 = 480.
				if (this.heightPercentage == -1) {
					heightSpecSize = heightSpecSize - remainingHeight;
				}

			}

			super.setMeasuredDimension(widthSpecSize, heightSpecSize);

			if (this.backgroundColor != null) {
				this.setBackgroundColor(this.backgroundColor);
			}

			if (this.backgroundDrawablePath != null && !this.backgroundDrawablePath.equals("")) {
				// An empty path is skipped; the bitmap reloads only when none is cached or the
				// path differs from the last one loaded.
				if (this.backgroundBitmap == null || !this.backgroundDrawablePath.equals(lastBackgroundDrawablePath)) {
					// The bitmap is requested at the size just measured, so a later change in size
					// alone does not trigger a reload.
					this.backgroundBitmap = AppSession.getInstance().getNetwork().loadBitmap(backgroundDrawablePath, widthSpecSize, heightSpecSize);
					this.setBackground(new BitmapDrawable(this.getResources(), backgroundBitmap));
					this.lastBackgroundDrawablePath = this.backgroundDrawablePath;
				}

			}

			return;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}
	
	/**
	 * Sets the length of the initial column-width array used on the absolute-children measure
	 * path.
	 */
	public void setCols(int cols) {
		try {
			this.cols = cols;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setComponentBackgroundColor(Integer newBackgroundColor) {
		try {
			this.backgroundColor = newBackgroundColor;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setComponentBackgroundDrawable(String drawablePath) {
		try {
			this.backgroundDrawablePath = drawablePath;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setComponentInnerAlignment(String alignment) {
		// Not used - This element does not implement this functionality.
	}

	@Override
	public void setComponentVerticalAlignment(String alignment) {
		// Not used - This element does not implement this functionality.
	}

	@Override
	public void setContainsAbsolutePositionChildren(boolean containsAbsolutePositionedChildren) {
		try {
			this.containsAbsolutePositionChildren = containsAbsolutePositionedChildren;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setFixedHeight(int newFixedHeight) {
		try {
			this.fixedHeight = newFixedHeight;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setFixedWidth(int newFixedWidth) {
		try {
			this.fixedWidth = newFixedWidth;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setHeightPercentage(float newHeightPercentage) {
		try {
			this.heightPercentage = newHeightPercentage;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
		try {
			this.onLoadEffectExecuted = onLoadEffectExecuted;
		} catch (LayoutException ignored) {
		}
	}

	public void setRoot(boolean b) {
		try {
			this.root = b;		
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setTag(Object tag) {		
		try {
			// The stored tag is the argument's string form followed by the next int from
			// RandomSource; a null tag becomes text starting with "null".
			super.setTag(tag + String.valueOf(RandomSource.getInstance().nextInt()));
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setWidthPercentage(float newWidthPercentage) {
		try {
			this.widthPercentage = newWidthPercentage;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setxPosition(int px) {
		try {
			this.xPosition = px;
		} catch (LayoutException ignored) {
		}
	}

	@Override
	public void setyPosition(int py) {
		try {
			this.yPosition = py;
		} catch (LayoutException ignored) {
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
		} catch (LayoutException ignored) {
		}
	}

	/**
	 * These dp margins are used only for the sides whose pixel override is still -1.
	 */
	@Override
	public void setFixedMargins(float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
		try {
			this.leftMarginDp = leftMargin;		
			this.topMarginDp = topMargin;
			this.rightMarginDp = rightMargin;
			this.bottomMarginDp = bottomMargin;
		} catch (LayoutException ignored) {
		}
	}
}
