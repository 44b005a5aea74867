/*
 * Lays out one table row whose cells are sized either by percentages of the row width or, when the
 * row holds absolute-position children, by pixel widths that the row with index 0 records into
 * percentagesCellsWidth for the rows after it. The setters only store configuration. onMeasure
 * converts margins and paddings, measures every child, evens out child heights and sets the row
 * size. onLayout then places the children left to right using the same width rules, and
 * dispatchDraw paints per-cell borders over them. percentagesCellsWidth must be set before the
 * first measure and hold an entry for each child, since every pass indexes it by child position.
 */
package app.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TableRow;

import app.core2.AppSession;
import app.archive.RandomSource;
import app.bitmap.cache.ActivityUtils;
import app.strings.StringHelper;
import text.StringTableA;
import text.StringTableJ;
import util.NumberDecoder;

import net.dorlevan.VTAbstractActivity;

public class PercentageTableRow extends TableRow implements ComponentView {

	/**
	 * -1 means unset; onMeasure checks heightPercentage against -1 to pick the row's starting
	 * height and whether child height specs are exact.
	 */
	public float widthPercentage = -1;
	public float heightPercentage = -1;
	/**
	 * Paddings as given to setPaddingValues; convertPaddings turns them into the measured* fields
	 * below, which onMeasure and onLayout read.
	 */
	public float paddingLeftDp = 0;
	public float paddingTopDp = 0;
	public float paddingRightDp = 0;
	public float paddingBottomDp = 0;
	public int measuredTopPadding = 0;
	public int measuredRightPadding = 0;
	public int measuredLeftPadding = 0;
	public int measuredBottomPadding = 0;
	/**
	 * Percentage margins, used by computeMargins only for a side whose fixed value is still -1.
	 */
	public float aLeftPercentage = 0.0F;
	public float aRightPercentage = 0.0F;
	public float aTopPercentage = 0.0F;
	public float aBottomPercentage = 0.0F;
	
	/**
	 * Resolved margins written by computeMargins; a *Fixed value of -1 marks that side as not
	 * fixed.
	 */
	public int aLeftPx = 0, aTopPx = 0, aRightPx = 0, aBottomPx = 0;
	public float aLeftFixed = -1, aTopFixed = -1, aRightFixed = -1 , aBottomFixed= -1 ;; 
	
	/**
	 * Every side defaults to a 1-pixel border with its own colour, but nothing is drawn while the
	 * matching style is 0; dispatchDraw treats 2 as dotted, 3 as dashed and any other non-zero
	 * value as solid.
	 */
	public int borderLeftSize = 1;
	public int borderTopSize = 1;
	public int borderRightSize = 1;
	public int borderBottomSize = 1;
	public Integer borderLeftColor = Color.CYAN;
	public Integer borderTopColor = Color.BLUE;
	public Integer borderRightColor = Color.GREEN;
	public Integer borderBottomColor = Color.RED;
	
	public int borderLeftStyle = 0;
	public int borderTopStyle = 0;
	public int borderRightStyle = 0;
	public int borderBottomStyle = 0;
	

	/**
	 * Height from the last onMeasure, passed to setMeasuredDimension; -1 until the first measure.
	 */
	public int measuredRowHeight = -1;
	
	public int fixedWidth = -1;
	public int fixedHeight = -1;	// given height
	
	/**
	 * -1 until set; 0 marks the row that measures and records column pixel widths in
	 * absolute-position mode.
	 */
	public int rowIndex = -1;
	
	/**
	 * Indexed by child position: percentages of the row width in the normal path, but pixel widths
	 * in absolute-position mode, where row 0 overwrites each entry with its child's measured
	 * width.
	 */
	public int percentagesCellsWidth[];
	
	public String onLoadEffect = null;
	public String onCallEffect = null;
	public boolean onLoadEffectExecuted = false;
	
	/**
	 * lastBackgroundDrawable holds the name the current backgroundBitmap was fetched for, so
	 * onMeasure refetches only when the name changes.
	 */
	public String backgroundDrawable;
	public String lastBackgroundDrawable; 
	public Bitmap backgroundBitmap;
	public Integer backgroundColor;
	/**
	 * Per-child measured heights from the latest normal-path measure, sized to
	 * percentagesCellsWidth.length.
	 */
	public int[] childHeights;
	public boolean containsAbsolutePositionChildren;

	public PercentageTableRow(Activity activity) {
		super(activity);		
	}

	/**
	 * onMeasure calls this on each pass, so the padding getters reflect new values only after a
	 * measure.
	 */
	public void convertPaddings() {
		try {
			measuredLeftPadding = VTAbstractActivity.z(paddingLeftDp);
			measuredRightPadding = VTAbstractActivity.z(paddingRightDp);
			measuredTopPadding = VTAbstractActivity.z(paddingTopDp);
			measuredBottomPadding = VTAbstractActivity.z(paddingBottomDp);
		} catch (LayoutException e) {
		}
	}

	@Override
	public void computeMargins() {
		try {
			// a fixed value wins over the percentage
			aLeftPx = aLeftFixed == -1 ? VTAbstractActivity.z(aLeftPercentage) : (int) (aLeftFixed + 0.5F);
			aTopPx = aTopFixed == -1 ? VTAbstractActivity.z(aTopPercentage) : (int) (aTopFixed + 0.5F);
			aRightPx = aRightFixed == -1 ? VTAbstractActivity.z(aRightPercentage) : (int) (aRightFixed + 0.5F);
			aBottomPx = aBottomFixed == -1 ? VTAbstractActivity.z(aBottomPercentage) : (int) (aBottomFixed + 0.5F);
		} catch (LayoutException e) {
		}		
	}
	
	 @Override
	 public void dispatchDraw(Canvas canvas) {
		 try {
			 super.dispatchDraw(canvas);
			 
				int childs = this.getChildCount();
				
				int pos = 0;
				
				Paint paint = new Paint();
				
				int rowheight = getHeight();
				
				for(int i=0; i < childs; i++) {	
					LayoutComponent c = (LayoutComponent) this.getChildAt(i); 

					// Cell width is the child's measured width in absolute-position mode,
					// otherwise its percentage of the row width: at 400 px wide with entries {25,
					// 75}, cell 0 spans 0 to 100 and cell 1 spans 100 to 400.
					int addedpos = pos + (hasAbsolutePositionChildren() ? ((View) c).getMeasuredWidth() : ((percentagesCellsWidth[i] * this.getWidth()) / 100));
					
					if(borderLeftStyle != 0) {
						paint.setColor(borderLeftColor);
						if(borderLeftStyle == 2) {	// dotted
							// draw lines
							for(int b = 0; b < borderLeftSize; b++) {
								// Points go on every second row: with a height of 10 the first
								// band dots rows 0, 2, 4 and 6, and each inner band b starts at
								// row 2b.
								for(int y = 0 + b; y < (rowheight -1 -b)/2; y++) {
																		
									canvas.drawPoint(pos+b, y*2, paint);
								}
							}				
						} else if(borderLeftStyle == 3) {	// dashed
							// draw lines
							int dashcounter = 0;
							// Six points on, two off; dashcounter is declared outside the band
							// loop, so each inner band continues the pattern where the previous
							// band ended.
							for(int b = 0; b < borderLeftSize; b++) {
								for(int y = 0 + b; y < rowheight -1 -b; y++) {
									if(dashcounter < 6) {
										canvas.drawPoint(pos+b, y, paint);
									}
									dashcounter++;
									if(dashcounter >= 8) dashcounter = 0;									
								}
							}				
						
						} else {
							for(int b = 0; b < borderLeftSize; b++) {
								canvas.drawLine(pos+b, 0, pos+b, rowheight, paint);
							}
						}
					} 
					
					if(borderTopStyle != 0) {
						paint.setColor(borderTopColor);
						if(borderTopStyle == 2){	// dotted
							// draw lines
							for(int b = 0; b < borderTopSize; b++) {
								for(int x = pos + b; x < addedpos -1 -b; x++) {
									// Testing the absolute x rather than the offset within the
									// cell keeps dots on even columns, so the dots of adjoining
									// cells stay in step.
									if(x%2 == 0) canvas.drawPoint(x, 0+b, paint);
								}
							}				
						} else if(borderTopStyle == 3) { // dashed
							
							// draw lines
							for(int b = 0; b < borderTopSize; b++) {
								for(int x = pos + b; x < addedpos -1 -b; x++) {
									// Columns with x % 8 of 0 or 1 are skipped, giving six-pixel
									// dashes and two-pixel gaps aligned to the row rather than to
									// the cell.
									if(x%8 > 1) canvas.drawPoint(x, 0+b, paint);
								}
							}				
						} else {
							// draw lines
							for(int b = 0; b < borderTopSize; b++) {
								// Each solid band runs the full cell width, whereas dotted and
								// dashed bands shrink by b at each end.
								canvas.drawLine(pos, 0+b, addedpos, 0+b, paint);
							}				
						}

					} 
					
					// Only the last cell gets a right border; inner boundaries are already covered
					// by the next cell's left border.
					if(i == (childs -1) && borderRightStyle != 0) {
						paint.setColor(borderRightColor);
						
						if(borderRightStyle == 2) {	// dotted
							// draw lines
							for(int b = 0; b < borderRightSize; b++) {
								for(int y = 0 + b; y < (rowheight -1 -b)/2; y++) {
																		
									// Dotted and dashed right bands start at addedpos - 1 and step
									// inward, so they stay inside the last cell.
									canvas.drawPoint(addedpos-1-b, y*2, paint);
								}
							}				
						} else if(borderRightStyle == 3) {	// dashed
							int dashcounter = 0;
							// draw lines
							for(int b = 0; b < borderRightSize; b++) {
								for(int y = 0 + b; y < rowheight -1 -b; y++) {
									if(dashcounter < 6) {
										canvas.drawPoint(addedpos-1-b, y, paint);
									}
									dashcounter++;
									if(dashcounter >= 8) dashcounter = 0;								
								}
							}				
						
						} else {
							for(int b = 0; b < borderRightSize; b++) {
								canvas.drawLine(addedpos-b, 0, addedpos-b, rowheight, paint);
							}
						}
					} 
					
					if(borderBottomStyle != 0) {
						paint.setColor(borderBottomColor);
						
						if(borderBottomStyle == 2) {	// dotted
							// draw lines
							for(int b = 0; b < borderBottomSize; b++) {
								for(int x = pos + b; x < addedpos -1 -b; x++) {
									// Bottom bands stack upward from the last pixel row, rowheight
									// - 1.
									if(x%2 == 0) canvas.drawPoint(x, rowheight-1-b, paint);
								}
							}				
						} else if(borderBottomStyle == 3) {
							// draw lines
							for(int b = 0; b < borderBottomSize; b++) {
								for(int x = pos + b; x < addedpos -1 -b; x++) {
									if(x%8 > 1) canvas.drawPoint(x, rowheight-1-b, paint);
								}
							}				
						
						} else {
							// draw lines
							for(int b = 0; b < borderBottomSize; b++) {
								canvas.drawLine(pos, rowheight-1-b, addedpos, rowheight-1-b, paint);
							}				
						}
					}
					
					// add cellwidth from previous cell as new indent
					pos = addedpos; 
				}
	
		 } catch (LayoutException e) {
		 }		 
	 }
	
	
	@Override
	public void setPosition(float left, float top,
			float right, float bottom, int scalingAnchor,
			LayoutComponent.PositionType positionType) {
		
	}

	/**
	 * Stores fixed margins without converting them; computeMargins applies them at the next
	 * measure, and -1 for a side falls back to its percentage.
	 */
	@Override
	public void setFixedMargins(float left, float right, float top,
			float bottom) {
		try {
			aLeftFixed = left;
			aRightFixed = right;
			aTopFixed = top;
			aBottomFixed = bottom;
		} catch (LayoutException e) {
		}		
	}

	@Override
	public void setPercentageMargins(float left, float right,
			float top, float bottom) {
		try {
			aLeftPercentage = left;
			aRightPercentage = right;
			aTopPercentage = top;
			aBottomPercentage = bottom;
		} catch (LayoutException e) {
		}		
	}


	@Override
	public boolean hasAbsolutePositionChildren() {
		return containsAbsolutePositionChildren;
	}

	@Override
	public float getAleftFixed() {
		return -1;
	}

	@Override
	public float getAleftPercentage() {
		return 0;
	}

	@Override
	public float getAtopFixed() {
		return -1;
	}

	@Override
	public float getAtopPercentage() {
		return 0;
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

	/**
	 * Each of the four measured-margin getters returns 0; the margins computeMargins resolves stay
	 * in the public a*Px fields.
	 */
	@Override
	public int getMeasuredBottomMargin() {
		return 0;
	}

	@Override
	public int getMeasuredBottomPadding() {
		return measuredBottomPadding;
	}

	@Override
	public int getMeasuredLeftMargin() {
		return 0;
	}


	@Override
	public int getMeasuredLeftPadding() {
		return measuredLeftPadding;
	}


	@Override
	public int getMeasuredRightMargin() {
		return 0;
	}


	@Override
	public int getMeasuredRightPadding() {
		return measuredRightPadding;
	}


	@Override
	public int getMeasuredTopMargin() {
		return 0;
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

	
	public int[] getPercentagesCellsWidth() {
		return percentagesCellsWidth;
	}


	@Override
	public LayoutComponent.PositionType getPositionType() {
		return null;
	}


	public int getRowIndex() {
		return rowIndex;
	}


	@Override
	public float getWidthPercentage() {
		return widthPercentage;
	}


	/**
	 * The row reports no position or stacking order of its own; these three getters return 0.
	 */
	@Override
	public int getxPosition() {
		return 0;
	}


	@Override
	public int getyPosition() {
		return 0;
	}


	@Override
	public int getzIndex() {
		return 0;
	}


	@Override
	public void setEffects(String onLoad, String onCall) {
		try {
			onLoadEffect = onLoad;
			onCallEffect = onCall;
		} catch (LayoutException e) {
		}		
	}


	@Override
	public void setPaddingValues(float left, float top, float right, float bottom) {
		try {
			paddingLeftDp = left;
			paddingTopDp = top;
			paddingRightDp = right;
			paddingBottomDp = bottom;
		} catch (LayoutException e) {
		}		
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		try {
			for(int i = 0, x = 0 + 0, y = 0 + 0, count = getChildCount(), w = getWidth() + 0; i < count; i++) {	
				LayoutComponent c = (LayoutComponent)getChildAt(i);
				int curW = ((View) c).getMeasuredWidth();
				int curH = ((View) c).getMeasuredHeight();
				int lPad = this.measuredLeftPadding;
				int tPad = this.measuredTopPadding;
				int lMar = 0;
				int tMar = 0;
				// Share of the row width: with w = 400 and an entry of 30, cellW is (int)(400 *
				// 0.30) = 120.
				int cellW = (int) (w * (((float)percentagesCellsWidth[i]) / 100));
				int cellX = x;
				// Same width choice as dispatchDraw, so the borders line up with the cell edges.
				if(hasAbsolutePositionChildren()) {
					x += curW;
				} else {
					x += cellW;
				}
				
				((View) c).layout(cellX + lMar + lPad, y + tMar + tPad, curW + cellX + lMar + lPad, curH + y + tMar + tPad);
			}
		} catch (LayoutException e) {
		}			
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			ActivityUtils.beforeMeasure(this);

			// Reallocated on each pass, so heights from an earlier measure never reach the
			// equalising loop.
			childHeights = new int[percentagesCellsWidth.length];
			
			int cW = 0, cH = 0;
	
			int widthMode = MeasureSpec.getMode(widthMeasureSpec);
			int heightMode = MeasureSpec.getMode(heightMeasureSpec);
			int widthSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSize = MeasureSpec.getSize(heightMeasureSpec);
			int highestHeight = 0;
			
			ComponentUtils.flagName(widthMode);
			ComponentUtils.flagName(heightMode);
			computeMargins();
	
			convertPaddings();

			int maxWidth = widthSize - (this.aLeftPx - this.aTopPx);
			int maxHeight = heightSize - (this.aRightPx - this.aBottomPx);
		
			int childs = this.getChildCount();
			// Absolute-position mode: widths come from each cell's percentage or its measured
			// size, and row 0 records them in pixels; the else branch treats entries as
			// percentages of maxWidth.
			if(hasAbsolutePositionChildren()) {
				LayoutComponent c = (LayoutComponent) this.getChildAt(0);
					
				// When the first child has neither a fixed nor a percentage height, a pre-pass
				// measures every child only to find the tallest, stores it on the first child as a
				// fixed height and uses it as maxHeight for the final pass.
				if(c.getFixedHeight() == -1 && c.getHeightPercentage() == -1) {
					int predefinedHeight = 0;
					
					for(int i=0; i < childs; i++) {
						LayoutComponent cell = (LayoutComponent) this.getChildAt(i);
						
						int wMeasureSpec;
						
						// add percentage consumption of this screen
						if(rowIndex == 0) {
							// With maxWidth 300 and a cell width of 40 %, (40 * 300) / 100 + 0.5 =
							// 120.5 truncates to an exact 120 px; a cell without a percentage may
							// take up to 300.
							wMeasureSpec = cell.getWidthPercentage() != -1 ? MeasureSpec.makeMeasureSpec((int)((((cell.getWidthPercentage())*maxWidth)/100)+0.5), MeasureSpec.EXACTLY): MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
						} else {	// subsequent rows need to adjust the calculation on columns given by above row
							// Here the entry is a pixel width recorded by row 0, so the cell is
							// measured exactly that wide and reset to fill 100 % with no fixed
							// width.
							wMeasureSpec = MeasureSpec.makeMeasureSpec(percentagesCellsWidth[i], MeasureSpec.EXACTLY);
							cell.setWidthPercentage(100);
							cell.setFixedWidth(-1);
						}	

						int hMeasureSpec;
						hMeasureSpec = cell.getHeightPercentage() != -1 ?  MeasureSpec.makeMeasureSpec((int)((((cell.getHeightPercentage())*maxHeight)/100)+0.5), MeasureSpec.EXACTLY): MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
	
						// calculate choosen height and width
						measureChild((View) cell, wMeasureSpec, hMeasureSpec);
						cH = ((View) cell).getMeasuredHeight();
					
						if(cH > predefinedHeight) predefinedHeight = cH;
					
						// Row 0 overwrites the entry with a pixel width, replacing any percentage
						// it held.
						if(rowIndex == 0) percentagesCellsWidth[i] = ((View) cell).getMeasuredWidth();
						
						// the first cell keeps the highest height found so far
						c.setFixedHeight(predefinedHeight);
					}
					
					maxHeight = predefinedHeight;
				}
				
				// final measurements
				for(int i=0; i < childs; i++) {
					c = (LayoutComponent) this.getChildAt(i);
					
					int wMeasureSpec;

					if(rowIndex == 0) {
						wMeasureSpec = c.getWidthPercentage() != -1 ? MeasureSpec.makeMeasureSpec((int)((((c.getWidthPercentage())*maxWidth)/100)+0.5), MeasureSpec.EXACTLY): MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
					} else {	// subsequent rows need to adjust the calculation on columns given by above row
						wMeasureSpec = MeasureSpec.makeMeasureSpec(percentagesCellsWidth[i], MeasureSpec.EXACTLY);
						c.setWidthPercentage(100);
						c.setFixedWidth(-1);
					}				
					
					// correct to make all childs height the max
						int hMeasureSpec;
					
						// Each child after the first is forced to exactly maxHeight, which the
						// previous iteration set to the previous child's measured height, so
						// heights chain from the first child and measuredRowHeight ends as the
						// last child's height.
						if(i>0) {
								c.setFixedHeight(-1); // set fixed height to default
								c.setHeightPercentage(100);
								hMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY); // on others: always set max height
						} else {	// first always set the normal hight, it is requested
							hMeasureSpec = c.getHeightPercentage() != -1 ?  MeasureSpec.makeMeasureSpec((int)((((c.getHeightPercentage())*maxHeight)/100)+0.5), MeasureSpec.EXACTLY): MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
						}	
	
					// calculate choosen height and width
					measureChild((View) c, wMeasureSpec, hMeasureSpec);
					
					// the following cells take the height of this one
					maxHeight = ((View) c).getMeasuredHeight();
					
					measuredRowHeight = maxHeight;
					
					// the first row remembers the measured column widths for the following rows
					if(rowIndex == 0) percentagesCellsWidth[i] = ((View) c).getMeasuredWidth();
				}
			}
			else {
				// Normal path: the row starts at height 0 and grows to fit its children, unless it
				// has its own height percentage, in which case it starts at maxHeight.
				if (heightPercentage == -1)
					measuredRowHeight=0;
				else
					measuredRowHeight=maxHeight; //if percentage==100% it will always try to take the max height
				
				for (int i=0; i<childs; i++){
					// Column share before the child's own width percentage, the paddings and the
					// margins are applied.
					cW = (int) (maxWidth * (((float)percentagesCellsWidth[i]) / 100));
					int cHMeasureSpec;
					LayoutComponent c = (LayoutComponent)this.getChildAt(i);
					// The child's available height is cut by the row's vertical padding and the
					// child's vertical margins; the spec is exact only when the row itself has a
					// height percentage.
					if (c.getHeightPercentage() != -1) {//if percentage exists, calculate it and make measure spec exactly
						cH = ((int) ((maxHeight * (c.getHeightPercentage()) / 100) + 0.5)-this.measuredTopPadding-this.measuredBottomPadding-c.getMeasuredTopMargin()-c.getMeasuredBottomMargin());
						cHMeasureSpec=(heightPercentage != -1 ?  MeasureSpec.makeMeasureSpec(cH, MeasureSpec.EXACTLY): MeasureSpec.makeMeasureSpec(cH, MeasureSpec.AT_MOST));
					}else{
						// Without a child percentage the child may use whatever height is left,
						// clamped at 0 so makeMeasureSpec gets no negative size.
						cH = maxHeight-this.measuredTopPadding-this.measuredBottomPadding-c.getMeasuredTopMargin()-c.getMeasuredBottomMargin();
						if (cH < 0)
							cH = 0;
						cHMeasureSpec = MeasureSpec.makeMeasureSpec(cH, MeasureSpec.AT_MOST);
					}
					
					int cwMeasureSpec;
					if (c.getWidthPercentage() != -1){
						// Worked width: maxWidth 400 and an entry of 50 give 200; a child width of
						// 80 % gives 160.5, truncated to 160; paddings of 5 + 5 and no child
						// margins leave 150, measured exactly.
						cW = (int) ((cW * (c.getWidthPercentage()) / 100) + 0.5);
					}
					
					int widthindents=this.measuredLeftPadding+ this.measuredRightPadding+c.getMeasuredLeftMargin()+ c.getMeasuredRightMargin();
					cW = cW-widthindents;
					if(cW < 0) cW = 0;
					
					// The width is exact only when the child has a width percentage; otherwise the
					// child may come out narrower than cW.
					cwMeasureSpec = c.getWidthPercentage() != -1 ?  MeasureSpec.makeMeasureSpec(cW, MeasureSpec.EXACTLY): MeasureSpec.makeMeasureSpec(cW, MeasureSpec.AT_MOST);
					
					measureChild((View) c, cwMeasureSpec, cHMeasureSpec);
					cW = ((View) c).getMeasuredWidth();
					cH = ((View) c).getMeasuredHeight();
					childHeights[i] = cH;
					
					if (cH > highestHeight)
						highestHeight = cH;
					
					// Row height becomes the largest child height plus the row's vertical padding
					// and that child's vertical margins, never less than the starting value set
					// above.
					int measuredRowHeight2 = cH+this.measuredTopPadding+this.measuredBottomPadding+c.getMeasuredTopMargin()+c.getMeasuredBottomMargin();
					if (measuredRowHeight2 > measuredRowHeight)
						measuredRowHeight = measuredRowHeight2;
						
				}
				
				// Second pass: each child shorter than the tallest is measured again at exactly
				// that height with the same width rule, and both values are stored on the child as
				// fixed sizes; with heights {40, 60, 50}, children 0 and 2 become 60 tall.
				for (int i=0; i<childHeights.length; i++){
					if (childHeights[i] < highestHeight){
						cW = (int) (maxWidth * (((float)percentagesCellsWidth[i]) / 100));
						int cHMeasureSpec;
						LayoutComponent c = (LayoutComponent)this.getChildAt(i);

						if (c.getWidthPercentage() != -1){//if percentage exists, calculate it and make measure spec exactly
							cW = (int) ((cW * (c.getWidthPercentage()) / 100) + 0.5);
						}
						
						int widthindents=this.measuredLeftPadding+ this.measuredRightPadding+c.getMeasuredLeftMargin()+ c.getMeasuredRightMargin();
						cW = cW-(widthindents);
						if(cW < 0) cW = 0;
						int cwMeasureSpec = c.getWidthPercentage() != -1 ?  MeasureSpec.makeMeasureSpec(cW, MeasureSpec.EXACTLY): MeasureSpec.makeMeasureSpec(cW, MeasureSpec.AT_MOST);
						
						cHMeasureSpec = MeasureSpec.makeMeasureSpec(highestHeight, MeasureSpec.EXACTLY);
						c.setFixedWidth(cW);
						c.setFixedHeight(highestHeight);
						measureChild((View) c, cwMeasureSpec, cHMeasureSpec);
						cW = ((View) c).getMeasuredWidth();						
						cH = ((View) c).getMeasuredHeight();
						
					}
				}
			}
		
			
			
			// set width + height of this row
			setMeasuredDimension(maxWidth, measuredRowHeight);
			// The colour is applied here on every measure rather than in
			// setComponentBackgroundColor, so a new colour shows after the next measure.
			if (backgroundColor != null)
				this.setBackgroundColor(backgroundColor);
			
			if(backgroundDrawable != null && !backgroundDrawable.equals("")) {
				// Fetches a bitmap only when none is cached or the drawable name changed, at the
				// row's measured size; a change of size alone keeps the old bitmap.
				if(backgroundBitmap == null || !backgroundDrawable.equals(lastBackgroundDrawable)) {
					backgroundBitmap = AppSession.getInstance().getNetwork().getBitmap(backgroundDrawable, maxWidth, measuredRowHeight);
					setBackground(new BitmapDrawable(getResources(), backgroundBitmap));
					lastBackgroundDrawable = backgroundDrawable;
				}
			}		
		} catch (LayoutException e) {
		}		
	}

	@Override
	public boolean isOnLoadEffectExecuted() {
		return onLoadEffectExecuted;
	}


	
	

	/**
	 * A null colour becomes black, since dispatchDraw unboxes the Integer into Paint.setColor.
	 */
	public void setBorderBottomColor(Integer borderBottomColor) {
		try {
			this.borderBottomColor = borderBottomColor;
			if(borderBottomColor == null) this.borderBottomColor = Color.BLACK;
		} catch (LayoutException e) {
		}		
	}


	/**
	 * The size is the number of one-pixel bands dispatchDraw stacks inward; 0 or less draws
	 * nothing even when a style is set.
	 */
	public void setBorderBottomSize(int borderBottomSize) {
		try {
			this.borderBottomSize = borderBottomSize;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderBottomStyle(int borderBottomStyle) {
		try {
			this.borderBottomStyle = borderBottomStyle;
		} catch (LayoutException e) {
		}		
	}


	/**
	 * Same null-to-black rule as the bottom colour.
	 */
	public void setBorderLeftColor(Integer borderLeftColor) {
		try {
			this.borderLeftColor = borderLeftColor;
			if(borderLeftColor == null) this.borderLeftColor = Color.BLACK;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderLeftSize(int borderLeftSize) {
		try {
			this.borderLeftSize = borderLeftSize;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderLeftStyle(int borderLeftStyle) {
		try {
			this.borderLeftStyle = borderLeftStyle;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderRightColor(Integer borderRightColor) {
		try {
			this.borderRightColor = borderRightColor;
			if(borderRightColor == null) this.borderRightColor = Color.BLACK;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderRightSize(int borderRightSize) {
		try {
			this.borderRightSize = borderRightSize;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderRightStyle(int borderRightStyle) {
		try {
			this.borderRightStyle = borderRightStyle;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderTopColor(Integer borderTopColor) {
		try {
			this.borderTopColor = borderTopColor;
			if(borderTopColor == null) this.borderTopColor = Color.BLACK;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderTopSize(int borderTopSize) {
		try {
			this.borderTopSize = borderTopSize;
		} catch (LayoutException e) {
		}		
	}


	public void setBorderTopStyle(int borderTopStyle) {
		try {
			this.borderTopStyle = borderTopStyle;
		} catch (LayoutException e) {
		}		
	}

	/**
	 * Stored only; onMeasure applies it.
	 */
	@Override
	public void setComponentBackgroundColor(Integer backgroundColor) {
		try {
			this.backgroundColor = backgroundColor;
		} catch (LayoutException e) {
		}		
	}

	/**
	 * Stored only; onMeasure fetches the bitmap when this name differs from the one last fetched.
	 */
	@Override
	public void setComponentBackgroundDrawable(String backgroundDrawable) {
		try {
			this.backgroundDrawable = backgroundDrawable;
		} catch (LayoutException e) {
		}		
	}
	
	/**
	 * Maps an alignment string to gravity: one match centres the content, a second gives right
	 * alignment centred vertically, and anything else falls back to left alignment centred
	 * vertically. A null argument is replaced by a computed string before the comparisons.
	 */
	@Override
	public void setComponentInnerAlignment(String alignment) {
		try {
			
			if(alignment == null) {
				int r = StringHelper.randomOneToSeventyFive();
				alignment = StringHelper.transform(((r*2)%r==0) ? "":NumberDecoder.decode("", 86), 5);
			}
			
			// horizontal
			int r = StringHelper.randomOneToSeventyFive();
			if(alignment.equalsIgnoreCase(StringHelper.transform(((r*5)%r != 0) ? StringTableJ.get("", 78, 9):"", 4))) {
				this.setGravity(Gravity.CENTER);
			} else {
				int r2 = StringHelper.randomOneToSeventyFive();
				if(alignment.equalsIgnoreCase(StringHelper.transform(((r2*2)%r2 == 0) ? "":StringTableA.get(93, 125, ""), 1))) {
					this.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				} else {
					this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				}
			}
		} catch (LayoutException e) {
		}		
	}
	
	@Override
	public void setComponentVerticalAlignment(String verticalAlignment) { }

	/**
	 * Switches onMeasure, onLayout and dispatchDraw between measured-width cells and percentage
	 * cells.
	 */
	@Override
	public void setContainsAbsolutePositionChildren(boolean containsAbsolutePositionChildren) {
		try {
			this.containsAbsolutePositionChildren = containsAbsolutePositionChildren;
		} catch (LayoutException e) {
		}		
	}




	@Override
	public void setFixedHeight(int fixedHeight) {
		try {
			this.fixedHeight = fixedHeight;
		} catch (LayoutException e) {
		}		
	}

	@Override
	public void setFixedWidth(int fixedWidth) {
		try {
			this.fixedWidth = fixedWidth;
		} catch (LayoutException e) {
		}		
	}


	@Override
	public void setHeightPercentage(float heightPercentage) {
		try {
			this.heightPercentage = heightPercentage;
		} catch (LayoutException e) {
		}		
	}


	@Override
	public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
		try {
			this.onLoadEffectExecuted = onLoadEffectExecuted;
		} catch (LayoutException e) {
		}		
	}


	/**
	 * Kept by reference; in absolute-position mode row 0 writes measured pixel widths into this
	 * array, so any holder of the same array sees those widths.
	 */
	public void setPercentagesCellsWidth(int[] percentages) {
		try {
			this.percentagesCellsWidth = percentages;
		} catch (LayoutException e) {
		}		
	}


	/**
	 * A value of 0 makes the row measure and record column widths in absolute-position mode; any
	 * other value, including the default -1, reads them back.
	 */
	public void setRowIndex(int rowIndex) {
		try {
			this.rowIndex = rowIndex;
		} catch (LayoutException e) {
		}		
	}


	@Override
	public void setTag(Object pos) {
		try {
			super.setTag(pos + String.valueOf(RandomSource.getInstance().nextInt()));
		} catch (LayoutException e) {
		}		
	}


	@Override
	public void setWidthPercentage(float widthPercentage) {
		try {
			this.widthPercentage = widthPercentage;
		} catch (LayoutException e) {
		}		
	}


	@Override
	public void setxPosition(int xPosition) { }
	@Override
	public void setyPosition(int yPosition) { }



}
