/*
 * A PIN entry view built on FrameLayout. It holds an EditText that receives the typed text but has
 * transparent text, background and cursor, and over it paints a row of pinCount pin bitmaps: a pin
 * uses the selected image when the text already reaches its position, otherwise the normal image.
 * onMeasure computes margins, loads both pin bitmaps at the available size and, unless sizes are
 * fixed or given as percentages, shrinks the view to fit the pins at their image ratio.
 * dispatchDraw then draws the children, the border chosen by focus, the background and the pins,
 * in that order. Focus changes on the inner EditText run optional focus or blur effects and hide
 * the keyboard on blur, and a click calls refresh to focus the input and force the keyboard open.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core2.AppSession;
import app.bitmap.cache.ViewChecks;
import app.ui.component.ComponentBase;
import app.core.ui.widget.background.BackgroundDrawer;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import app.border.BorderRenderer;
import app.border.BorderSpec;
import m0.b.y0.c3.geometry.Frame;
import m0.b.y0.c3.geometry.SizeResolver;
import codec.StringDecoder;
import lookup.LookupTable;
import app.core3.ServiceContainer;
import tables.StringTable;

import net.dorlevan.VTAbstractActivity;

public class PinField extends FrameLayout
		implements LayoutComponent, TextInput, TextWatcher, VisibilityListener, BackgroundStyle {
	
	
		/**
		 * A value of -1 means no percentage width; onMeasure then lets the pin image ratio set the
		 * width unless fixedWidth is given.
		 */
		public float widthPercentage = -1;
	    public float heightPercentage = -1;
	    /**
	     * Fixed margins that computeMargins converts with VTAbstractActivity.toPixels whenever the
	     * matching percentage field is -1.
	     */
	    public float leftDefault = 0;
	    public float topDefault = 0;
	    public float rightDefault = 0;
	    public float bottomDefault = 0;
	    /**
	     * Written by computeMargins on each measure; they read 0 until the first measure has run.
	     */
	    public int measuredLeftMargin = 0;
	    public int measuredRightMargin = 0;
	    public int measuredTopMargin = 0;
	    public int measuredBottomMargin = 0;
	    /**
	     * A value of -1 means unset. A set value is rounded to the nearest int and used directly
	     * as pixels, not scaled: 12.6 gives a 13 pixel margin.
	     */
	    public float leftPercentage = -1;
	    public float rightPercentage = -1;
	    public float topPercentage = -1;
	    public float bottomPercentage = -1;
	    /**
	     * A value of -1 means unset; otherwise onMeasure takes this size in place of the spec size
	     * minus margins.
	     */
	    public int fixedWidth = -1;
	    public int fixedHeight = -1;
	    /**
	     * Absolute position values; here they are only stored by setPosition and returned by the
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
	    /**
	     * Mirrors the inner EditText's focus through its focus listener; it picks the border
	     * attributes in dispatchDraw and decides whether clear re-shows the keyboard.
	     */
	    public boolean focused = false;
	    public final ComponentBase vtUIComponent;
	
	    public final BorderRenderer borderRenderer;
	    public final SizeResolver sizeResolver;
	    public final BackgroundDrawer backgroundDrawer;
	    /**
	     * The real input target; the length of its text decides how many pins drawPins paints with
	     * the selected image.
	     */
	    public final EditText editText;
	    /**
	     * Loaded by loadBackgroundBitmap and kept until backgroundImageName stops matching
	     * cachedBackgroundImageName.
	     */
	    public Bitmap backgroundBitmap;
	    public String backgroundImageName;
	    public String cachedBackgroundImageName;
	    /**
	     * dispatchDraw hands borderFocusAttributes to the border renderer while focused and
	     * borderAttributes otherwise; both stay null until their setters run.
	     */
	    public BorderSpec borderAttributes;
	    public BorderSpec borderFocusAttributes;
	
	  /**
	   * Returns the EditText's live Editable. Only PinException is caught here and in the other
	   * wrappers, so any other runtime exception from the call still propagates.
	   */
	  @Override
	public Editable getText() {
	        try {
				return editText.getText();
			} catch (PinException e) {
				return null;
	}
	  }

	/**
	 * Sum of the margins from the last computeMargins run; onMeasure subtracts it from the width
	 * when the view is not inside a custom view.
	 */
	public final int getHorizontalMargin() {
	        try {
				return measuredLeftMargin + measuredRightMargin;
			} catch (PinException e) {
	         return 0;
	    }
	  }

	public final int getVerticalMargin() {
	        try {
	              return measuredTopMargin + measuredBottomMargin;
			} catch (PinException e) {
			}
			return 0;
	  }

	  /**
	   * Masks are not supported here: the position is always 0 and setMaskCursorPosition ignores
	   * its argument.
	   */
	  public int getMaskCursorPosition() {
	        return 0;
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
		public int getMeasuredBottomMargin() {
			return measuredBottomMargin;
		}

		@Override
		public float getHeightPercentage() {
			return heightPercentage;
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
		public int getFixedWidth() {
			return fixedWidth;
		}

		@Override
		public int getFixedHeight() {
			return fixedHeight;
		}

		@Override
		public float getAleftPercentage() {
			return aleftPercentage;
		}

		@Override
		public float getAtopPercentage() {
			return atopPercentage;
		}

		@Override
		public float getAleftFixed() {
			return aleftFixed;
		}

		@Override
		public float getAtopFixed() {
			return atopFixed;
		}

		@Override
		public int getzIndex() {
			return zIndex;
		}

		@Override
		public PositionType getPositionType() {
			return positionType;
		}

		@Override
		public String getOnLoadEffect() {
			return onLoadEffect;
		}

		@Override
		public String getOnCallEffect() {
			return onCallEffect;
		}

		@Override
		public ComponentBase getVTUIComponent() {
			return vtUIComponent;
		}



	    /**
	     * Theme styles are ignored; the getter returns an empty string whatever was set.
	     */
	    public void setThemeStyle(final String themeStyle) {}

	    public String getThemeStyle() {
	        return "";
	    }

	
	    /**
	     * Only stores the name; the bitmap itself is loaded from it on the next onMeasure, and no
	     * relayout is requested here.
	     */
	    public void setSelectedPinImageName(String selectedPinImageName) {
	        try {
				this.selectedPinImageName = selectedPinImageName;
			} catch (PinException e) {
			}
	  }

	public void setNormalPinImageName(String normalPinImageName) {
	        try {
				this.normalPinImageName = normalPinImageName;
			} catch (PinException e) {
			}
	  }

	/**
	 * Ignored, so the EditText keeps the transparent text color set in the constructor.
	 */
	public void setTextColor(int textColor) {
	      }

	    @Override
        public boolean isOnLoadEffectExecuted() {
            return onLoadEffectExecuted;
        }

        @Override
        public void setOnLoadEffectExecuted(final boolean loadEffectExecuted) {
            try {
				onLoadEffectExecuted = loadEffectExecuted;
			} catch (PinException e) {
			}
    }

    @Override
	public void setHint(CharSequence hint) {
	        
	    }



	    @Override

	public void setInputName(final String nome) {
	    }

	    /**
	     * Replaces the EditText content; the pins show the new length on the next draw.
	     */
	    @Override
	public void setText(CharSequence text) {
	        try {
				editText.setText(text);
			} catch (PinException e) {
			}
	  }

	public void append(CharSequence text) {
	        try {
				editText.append(text);
			} catch (PinException e) {
			}
	  }

	  /**
	   * Watchers attach to the inner EditText, not to this frame, so they see every edit made
	   * through it.
	   */
	  @Override
	public void addTextChangedListener(TextWatcher watcher) {
	        try {
				editText.addTextChangedListener(watcher);
			} catch (PinException e) {
			}
	    }

	  @Override
	public void setError(CharSequence text) {
	        
	    }

	  @Override
	public void removeTextChangedListener(TextWatcher watcher) {
	        try {
				editText.removeTextChangedListener(watcher);
			} catch (PinException e) {
			}
	    }


		
	    /**
	     * Filters apply to the inner EditText. Nothing here caps the text at pinCount; longer text
	     * just leaves every pin selected.
	     */
	    @Override
	public void setFilters(InputFilter[] filters) {
	        try {
				editText.setFilters(filters);
			} catch (PinException e) {
			}
	    }

	public void setMinHeight(int i) {
	        
	  }

	  @Override
	public void setCursorVisible(boolean visible) {
	        
	  }

	  @Override
	public void setSelection(int start) {
	        try {
				editText.setSelection(start);
			} catch (PinException e) {
			}
		}


		@Override
	public void setInputType(int inputType) {
	        try {
				editText.setInputType(inputType);
			} catch (PinException e) {
			}
	  }

	public void setRawInputType(int inputType) {
	        try {
				editText.setRawInputType(inputType);
			} catch (PinException e) {
			}
	  }



	    public void setHintTextColor(int hintColor) {
	        
	    }

	
	    public void setAllowChangeCursor(final boolean status) {}

	
	    public void setMaskCursorPosition(final int position) {}

	    /**
	     * Only posts a redraw so the selected pins follow the text length; it has an effect only
	     * where this object is added as a watcher.
	     */
	    public void afterTextChanged(Editable s) {
	        postInvalidate();
	    }

	    @Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    }

	    @Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	    }

	    public void setPrefixLenght(int lenght) {
	        
	    }

	    public void setSuffixLenght(int lenght) {
	        
	  }

	public int getPrefixLenght() {
	        return 0;
	    }

	public int getSuffixLenght() {
	        return 0;
	}

	
	    public void setFontFamily(String fontFamily) {
	        
	    }

	
	    public void setFontSize(String fontSize) {
	        
	    }

	
	    public void setFontStyle(String fontStyle) {
	        
	    }

	
	    public void setFontWeight(String fontWeight) {
	        
	    }

	    @Override
	public String getFontFamily() {
	        return "";
	    }

	    @Override
	public String getFontSize() {
	        return "";
	    }

	    @Override
	public String getFontStyle() {
	        return "";
	}

	    @Override
	public String getFontWeight() {
	        return "";
	    }

	    public void setComponentInnerAlignment(final String alignment) {
	        
	}

	
	    public void setComponentBackgroundColor(final Integer color) {
	        
	    }

	
	    public void setComponentBackgroundDrawable(final String key) {
	        
	    }

	
	    public void setComponentVerticalAlignment(final String alignment) {
	        
	    }

	
	    public void setComponentHasHint(final boolean hasHint) {}

	    /**
	     * Used while unfocused and read on the next draw.
	     */
	    public void setBorderAttributes(final BorderSpec borderAttributes) {
	        try {
				this.borderAttributes = borderAttributes;
			} catch (PinException e) {
	}
	    }

	    public void setBorderFocusAttributes(final BorderSpec borderFocusAttributes) {
	        try {
				this.borderFocusAttributes = borderFocusAttributes;
			} catch (PinException e) {
			}
	    }

	    /**
	     * The border style strings go to sizeResolver, which drawPins later asks for the frame
	     * used inside custom views.
	     */
	    @Override
	public void onStyle(String style, String thickness, String color, String radius) {
	        try {
				sizeResolver.setSpecs(style, thickness, color, radius);
			} catch (PinException e) {
			}
	  }

	    @Override
	public void setGradient(final BackgroundGradient value, final Integer start, final Integer end) {
	        try {
				backgroundDrawer.setGradient(value, start, end);
			} catch (PinException e) {
			}
	    }

	    @Override
	public void setImeOptions(final int options) {
	        try {
				editText.setImeOptions(options);
			} catch (PinException e) {
			}
	    }

	    @Override
	public void setOnEditorActionListener(final TextView.OnEditorActionListener listener) {
	        try {
				editText.setOnEditorActionListener(listener);
			} catch (PinException e) {
			}
	    }

	    @Override
	public void setImeActionLabel(final CharSequence label, final int id) {
	        try {
				editText.setImeActionLabel(label, id);
			} catch (PinException e) {
			}
	    }

	    /**
	     * Gates the focus listener. While false, a focus change still updates focused and redraws,
	     * but runs no effects and leaves the keyboard alone. onHide clears it and onDisable sets
	     * it.
	     */
	    public boolean active = true;
	    /**
	     * Set by onEnable from the current focus and read by onShow to request focus again.
	     */
	    public boolean pendingFocus = false;
	    /**
	     * A float, so the per-pin width and scale divisions run in floating point and the draw
	     * loop counts with a float index; setPinCount takes an int.
	     */
	    public float pinCount = 4;
	    public Bitmap normalPinImage;
	    public Bitmap selectedPinImage;
	    public String selectedPinImageName;
	    public String normalPinImageName;

	    /**
	     * Effect names are run through AppSession.attach; focusEffect and blurEffect are skipped
	     * when null or empty.
	     */
	    public String onLoadEffect = null;
	    public String onCallEffect = null;
	    public String focusEffect;
	    public String blurEffect;
	    public boolean onLoadEffectExecuted = false;

	/**
	 * Builds the inner EditText from the component's activity and wires focus and click handling.
	 * It then hides the text, cursor and background, so only the painted pins show while the
	 * EditText still collects input.
	 */
	public PinField(ComponentBase vtUIComponent) {
	        super(vtUIComponent.getActivity());
	        this.vtUIComponent = vtUIComponent;
	        editText = new EditText(this.vtUIComponent.getActivity());
	        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
	            @Override
				public void onFocusChange(View v, boolean hasFocus) {
	                // Each focus change on the EditText first updates focused, so the redraw at
	                // the end picks the matching border.
	                try {
						focused = hasFocus;
					if (active) {
	                	if(focused) {
							if(focusEffect != null && !focusEffect.isEmpty()) {
								AppSession.getInstance().attach(getVTUIComponent().getContext(), focusEffect);
							}
							
						} else  {
							// On blur the soft keyboard is hidden from this view's window; the
							// cast requires that the service looked up here is an
							// InputMethodManager.
							Context context = getContext();
							int key = StringTable.key();
							InputMethodManager imm = (InputMethodManager) context.getSystemService(StringTable.decode(3, 100,
									key * 2 % key != 0 ? LookupTable.decode(72, "") : ""));
							imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);

							if(!focused && blurEffect != null && !blurEffect.isEmpty()) {
								AppSession.getInstance().attach(getVTUIComponent().getContext(), blurEffect);
							}
	                	}
	                }
	                // Runs whether or not active is set, so the border always follows the focus
	                // state.
	                postInvalidate();
					} catch (PinException e) {
					}
	            }
	        });
	        // Lets the EditText take focus in touch mode, so a tap or a forwarded focus request
	        // can land on it.
	        editText.setFocusableInTouchMode(true);
	        addView(editText);
	
	        setFocusable(true);
	        setClickable(true);
	        // A click on the frame calls refresh, which focuses the input and forces the keyboard
	        // open.
	        setOnClickListener(new OnClickListener() {
	            @Override
				public void onClick(View v) {
	                try {
						refresh();
					} catch (PinException e) {
					}
	            }
	        });
	
	        editText.setCursorVisible(false);
	        editText.setBackgroundColor(Color.TRANSPARENT);
	        editText.setTextColor(Color.TRANSPARENT);
	        borderRenderer = new BorderRenderer();
	        // sizeResolver and backgroundDrawer are created after the EditText setup; methods that
	        // use them must not run before the constructor ends.
	        sizeResolver = new SizeResolver(ServiceContainer.getStyleSource(),
			                                ServiceContainer.getStyleConfig());
	        backgroundDrawer = new BackgroundDrawer();
	    }

		/**
		 * Always false, whatever text has been typed.
		 */
		@Override
		public boolean hasValue() {
			return false;
		}

		@Override
	public void refresh() {
	        try {
				requestFocusFromTouch();
				Context context = getContext();
				int key = LookupTable.key();
				InputMethodManager imm = (InputMethodManager) context.getSystemService(LookupTable.decode(3,
						key * 2 % key == 0 ? "" : StringDecoder.decode("", 63, 98)));
				imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			} catch (PinException e) {
			}
	  }

	/**
	 * Empties the EditText; when it had focus the keyboard is forced open again, so the user can
	 * keep typing.
	 */
	public void clear() {
	        try {
				setText("");
				if (focused) {
					refresh();
				}
			} catch (PinException e) {
			}
	  }

	  @Override
	public void dispatchDraw(Canvas canvas) {
	        try {
				super.dispatchDraw(canvas);
				borderRenderer.configure(focused ? borderFocusAttributes : borderAttributes);
				borderRenderer.drawBorder(canvas, getWidth(), getHeight());
				drawPins(canvas);
				borderRenderer.reset();
			} catch (PinException e) {
			}
	  }

	  @Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
	        try {
				super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
				if(gainFocus){
					editText.requestFocus();
				}
			} catch (PinException e) {
			}
	    }

	  /**
	   * Stretches the EditText over the whole frame, so a touch anywhere on the pins lands on it.
	   */
	  public void onLayout(boolean changed, int l, int t, int r, int b) {
	        try {
				super.onLayout(changed, l, t, r, b);
				editText.layout(0, 0, getWidth(), getHeight());
			} catch (PinException e) {
			}
	  }

	  @Override
	    public void onShow() {
	        try {
				if (!focused && pendingFocus) {
					requestFocus();
				}
			} catch (PinException e) {
			}
	    }
	
		@Override
	    public void onEnable() {
	        try {
				pendingFocus = focused;
			} catch (PinException e) {
			}
	    }
	
		@Override
	    public void onDisable() {
	        try {
				active = true;
			} catch (PinException e) {
			}
	    }
	
		@Override
	    public void onHide() {
	        try {
				active = false;
			} catch (PinException e) {
			}
	    }
	
		@Override
	    public void beginBatchEdit() {
	        try {
				editText.beginBatchEdit();
			} catch (PinException e) {
			}
	    }
	
		@Override
	    public void endBatchEdit() {
	        try {
				editText.endBatchEdit();
			} catch (PinException e) {
			}
	    }

	    @Override
	public void setHintFontFamily(String hintFontFamily) {
	    }

	    @Override
	public void setHintFontSize(String hintFontSize) {
	    }

	    @Override
	public void setHintFontStyle(String hintFontStyle) {
	    }

	    @Override
	public void setHintFontWeight(String hintFontWeight) {
	    }

	    @Override
	public String getHintFontFamily() {
	        return "";
	    }

	    @Override
	public String getHintFontSize() {
	        return "";
	    }

	    @Override
	public String getHintFontStyle() {
	        return "";
	    }

	    @Override
	public String getHintFontWeight() {
	        return "";
	    }

	
	    /**
	     * Takes effect on the next measure and draw; no relayout or redraw is requested here.
	     */
	    public void setPinCount(int pinCount) {
	        try {
				this.pinCount = pinCount;
			} catch (PinException e) {
			}
	    }

	/**
	 * Subtracts margins, applies fixed sizes, loads both pin bitmaps, and when no fixed or
	 * percentage size is set scales the size to a row of pins. A GONE view measures 0 by 0 and
	 * loads nothing.
	 */
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
	        try {
				if (getVisibility() == GONE) {
					super.setMeasuredDimension(0, 0);
					return;
				}
				int widthMode = MeasureSpec.getMode(widthMeasureSpec);
				int heightMode = MeasureSpec.getMode(heightMeasureSpec);
				int widthSize = MeasureSpec.getSize(widthMeasureSpec);
				int heightSize = MeasureSpec.getSize(heightMeasureSpec);
				ComponentUtils.flagName(widthMode);
				ComponentUtils.flagName(heightMode);
	
				// An UNSPECIFIED height of 0 becomes Integer.MAX_VALUE, so ratioV below turns huge
				// and the width alone decides the scale.
				if (heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0) {
					heightSize = Integer.MAX_VALUE;
				}
				computeMargins();
				// Margins are subtracted only outside custom views; inside one, drawPins takes
				// margin and spacing from sizeResolver's frame instead.
				if (!ViewChecks.INSTANCE.isInCustomView(this)) {
					widthSize -= this.getHorizontalMargin();
					heightSize -= this.getVerticalMargin();
				}
	
	            if (this.fixedWidth != -1) {
	                widthSize = this.fixedWidth;
	            }
	            if (this.fixedHeight != -1) {
	                heightSize = this.fixedHeight;
	            }
	
				// Both pin bitmaps are loaded on every measure, at the size left after margins and
				// fixed sizes.
				normalPinImage = AppSession.getInstance().getNetwork()
							.loadBitmap(normalPinImageName, widthSize, heightSize);
				selectedPinImage = AppSession.getInstance().getNetwork()
							.loadBitmap(selectedPinImageName, widthSize, heightSize);
				// Without a fixed or percentage size, scale to fit a row of pins keeping the image ratio
				if (normalPinImage != null &&
							((this.fixedWidth == -1 && getWidthPercentage() == -1) ||
									(this.fixedHeight == -1 && getHeightPercentage() == -1))) {
						// Example: widthSize 400, heightSize 300, 4 pins, a 50 by 60 image gives
						// ratioH 400/200 = 2 and ratioV 300/60 = 5. The scale is 2, so the view
						// measures 400 by 120.
						float ratioH = (float) widthSize /
									(pinCount * normalPinImage.getWidth());
						float ratioV = (float) heightSize /
									(normalPinImage.getHeight());
						float scale = Math.min(ratioH, ratioV);
						// Each dimension without a fixed size is replaced, even one that has a
						// percentage set.
						if (this.fixedWidth == -1) {
							widthSize = (int) ((float) normalPinImage.getWidth()
										* scale * pinCount);
						}
						if (this.fixedHeight == -1) {
							heightSize = (int) ((float) normalPinImage.getHeight()
										* scale);
						}
					}

					// The background bitmap is loaded at the final measured size, after the pin
					// scaling.
					super.setMeasuredDimension(widthSize, heightSize);
					loadBackgroundBitmap(widthSize, heightSize);
				} catch (PinException e) {
				}
	}
	
	  /**
	   * For each side the percentage field wins when it is not -1; otherwise the fixed default is
	   * converted to pixels.
	   */
	  public void computeMargins() {
	        try {
				measuredLeftMargin = leftPercentage == -1 ?
							VTAbstractActivity.toPixels(leftDefault) :
								(int) ((float) leftPercentage + 0.5F);
				measuredRightMargin = rightPercentage == -1 ?
							VTAbstractActivity.toPixels(rightDefault) :
								(int) ((float) rightPercentage + 0.5F);
				measuredTopMargin = topPercentage == -1 ?
							VTAbstractActivity.toPixels(topDefault) :
								(int) ((float) topPercentage + 0.5F);
				measuredBottomMargin = bottomPercentage == -1 ?
							VTAbstractActivity.toPixels(bottomDefault) :
								(int) ((float) bottomPercentage + 0.5F);
			} catch (PinException e) {
			}
	  }

	  /**
	   * Only stores the values; nothing here triggers relayout.
	   */
	  @Override
	public void setPosition(float aleftPercentage, float aleftFixed,
	                                float atopPercentage, float atopFixed,
	                                int zIndex, PositionType positionType) {
	        try {
				this.aleftPercentage = aleftPercentage;
				this.aleftFixed = aleftFixed;
				this.atopPercentage = atopPercentage;
				this.atopFixed = atopFixed;
				this.zIndex = zIndex;
				this.positionType = positionType;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setFixedMargins(float leftDefault, float topDefault, float rightDefault, float bottomDefault) {
	        try {
				this.leftDefault = leftDefault;
				this.topDefault = topDefault;
				this.rightDefault = rightDefault;
				this.bottomDefault = bottomDefault;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setPercentageMargins(float leftPercentage, float topPercentage, float rightPercentage, float bottomPercentage) {
	        try {
				this.leftPercentage = leftPercentage;
				this.topPercentage = topPercentage;
				this.rightPercentage = rightPercentage;
				this.bottomPercentage = bottomPercentage;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setHeightPercentage(float heightPercentage) {
	        try {
				this.heightPercentage = heightPercentage;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setWidthPercentage(float widthPercentage) {
	        try {
				this.widthPercentage = widthPercentage;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setxPosition(int xPosition) {
	        try {
				this.xPosition = xPosition;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setyPosition(int yPosition) {
	        try {
				this.yPosition = yPosition;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setFixedWidth(int fixedWidth) {
	        try {
				this.fixedWidth = fixedWidth;
			} catch (PinException e) {
			}
	  }

	  @Override
	public void setFixedHeight(int fixedHeight) {
	        try {
				this.fixedHeight = fixedHeight;
			} catch (PinException e) {
			}
	  }

	  public void setFocusEffects(String focusEffect, String blurEffect) {
	        try {
				this.focusEffect = focusEffect;
				this.blurEffect = blurEffect;
			} catch (PinException e) {
			}
	  }

	  /**
	   * The first argument is stored as onLoadEffect.
	   */
	  @Override
	public void setEffects(String onTriggerEffect, String onCallEffect) {
	        try {
				this.onLoadEffect = onTriggerEffect;
				this.onCallEffect = onCallEffect;
			} catch (PinException e) {
			}
	  }

	  /**
	   * Paints the background first; without a normal pin image only the background appears.
	   */
	  public final void drawPins(Canvas canvas) {
	        try {
				drawBorder(canvas);
				if (normalPinImage == null) {
					return;
				}
				// The source rectangle covers the whole normal image and is reused for the
				// selected image.
				Rect imageRect = new Rect(0, 0,
										normalPinImage.getWidth(),
										normalPinImage.getHeight());
				float pinImageRatio = (float) normalPinImage.getWidth() /
										(float) normalPinImage.getHeight();
	
				// Each pin gets an equal cell of the width. Inside a custom view the cell width
				// and height drop by the frame's margin and spacing.
				float w = getWidth() / pinCount;
				float h = getHeight();
				Frame rect = sizeResolver.computeRectWithMargins(getParent(), borderRenderer);
				if (ViewChecks.INSTANCE.isInCustomView(this)) {
					w = (getWidth() - rect.getMargin()) / pinCount;
					h = getHeight() - rect.getSpacing();
				}
	
				// Pins fill at most 80% of a cell, then shrink on one axis to keep the image
				// ratio. Example: a 100 by 60 cell and a 50 by 60 image give 80 by 48, then 40 by
				// 48, with margins 30 and 6.
				float wOccupy = 0.8F * w;
				float hOccupy = 0.8F * h;
	
				if (wOccupy / hOccupy > pinImageRatio) {
					wOccupy = hOccupy * pinImageRatio;
				} else {
					hOccupy = wOccupy / pinImageRatio;
				}
	
				float marginW = (w - wOccupy) * 0.5F;
				float marginH = (h - hOccupy) * 0.5F;
	
				// save and restore run under the same check, so the translation applies only to
				// the pin loop.
				if (ViewChecks.INSTANCE.isInCustomView(this)) {
					canvas.save();
					canvas.translate(rect.getPaddingTop(), rect.getWidth());
				}
				// Pins covered by the typed text use the selected image
				for (float i = 0; i < pinCount; i++) {
					// With the example cell, pin 1 spans x 130 to 170 and y 6 to 54.
					RectF destinyRect = new RectF(i*w+marginW, marginH, i*w+wOccupy+marginW, marginH+hOccupy);
					// Text of length 2 with 4 pins draws pins 0 and 1 with the selected image and
					// pins 2 and 3 with the normal image.
					canvas.drawBitmap((editText.getText()
									.length() <= i) ? normalPinImage : selectedPinImage,

							imageRect, destinyRect, null);
				}
			if (ViewChecks.INSTANCE.isInCustomView(this)) {
					canvas.restore();
				}
			} catch (PinException e) {
			}

	    }

	    /**
	     * Fills the background over the measured size. When the border renderer is ready, the left
	     * and top edges move in by the border size, and right and bottom shrink by the renderer's
	     * offset minus its border size.
	     */
	    public final void drawBorder(Canvas canvas) {
	        try {
				float left = 0;
				float top = 0;
	            float right = getMeasuredWidth();
	            float bottom = getMeasuredHeight();
	            
	          if (borderRenderer.isReady()) {
	              left = borderRenderer.getBorderWidth();
	              top = borderRenderer.getBorderHeight();
	          
	          
	              right -= borderRenderer.getOffsetY() - borderRenderer.getBorderWidth();
	              bottom -= borderRenderer.getOffsetX() - borderRenderer.getBorderHeight();
	          
	          }
	            backgroundDrawer.setBounds(left, top, right, bottom);
	
	            // Without a loaded bitmap the drawer keeps whatever pattern or color it was given
	            // earlier.
	            if (backgroundBitmap != null) {
	                backgroundDrawer.setBitmap(backgroundBitmap);
	            }
	
	            backgroundDrawer.draw(canvas);
	        } catch (PinException e) {
	    }
	    }

	    /**
	     * Does nothing when the name is null or empty. The bitmap reloads only when none is held
	     * or the name changed, so a change in size alone keeps the old bitmap.
	     */
	    public final void loadBackgroundBitmap(final int width, final int height) {
	        try {
				if (backgroundImageName != null && !backgroundImageName.equals("")) {
	                if (backgroundBitmap == null || !backgroundImageName.equals(cachedBackgroundImageName)) {
	                    backgroundBitmap = AppSession.getInstance().getNetwork().loadBitmap(backgroundImageName,
	                                                                                  width,
	                                                                                  height);
	                    cachedBackgroundImageName = backgroundImageName;
	                }
	            }
			} catch (PinException e) {
			}
	    }

	
	    /**
	     * Stores the name for the next measure and passes it to the drawer as its pattern.
	     */
	    public void setBackgroundImage(final String backgroundImageName) {
	        try {
				this.backgroundImageName = backgroundImageName;
				backgroundDrawer.setPattern(backgroundImageName);
			} catch (PinException e) {
	    }
	    }

	    /**
	     * The color goes straight to the drawer; a null Integer is passed on as it is.
	     */
	    public void setBackgroundColor(final Integer backgroundColor) {
	        try {
				backgroundDrawer.setColor(backgroundColor);
			} catch (PinException e) {
			}
	    }
	}
