/*
 * A text view that takes part in a custom layout through LayoutComponent and, while it is being
 * measured, makes its text fit on one line. setPosition, setFixedWidth, setFixedHeight and
 * setEffects store layout data in public fields, and the matching getters read it back. The
 * margins always report 0, and the width and height percentages always report 100. onMeasure first
 * lets the superclass measure the text. Then, if singleLineText matches one of six mode labels, it
 * either shrinks the horizontal text scale or shortens the text, measuring again after each step
 * until the text fits on one line. When no mode matches and singleLineMode is true, it shrinks the
 * scale instead.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;
import chars.SymbolDecoder;
import codec.LabelCodec;
import codec.RangeCodec;
import codec.StringCodec;
import strings.StringDecoder;
import text.RangeDecoder;
import text.TextDecoder;

public class AutoFitTextView extends androidx.appcompat.widget.AppCompatTextView implements LayoutComponent {
   /**
    * A value of -1 marks a position or a fixed size as unset until setPosition, setFixedWidth or
    * setFixedHeight overwrites it.
    */
   public float aleftFixed = -1.0F;
   public float aleftPercentage = -1.0F;
   public float atopFixed = -1.0F;
   public float atopPercentage = -1.0F;
   public int fixedHeight = -1;
   public int fixedWidth = -1;
   public String onCallEffect = null;
   public String onLoadEffect = null;
   /**
    * Read and written only through isOnLoadEffectExecuted and setOnLoadEffectExecuted. Nothing in
    * this class changes it by itself.
    */
   public boolean onLoadEffectExecuted = false;
   public LayoutComponent.PositionType positionType;
   /**
    * Mode text that onMeasure compares, ignoring case, against each strategy's label. When it is
    * null, every strategy is skipped.
    */
   public String singleLineText;
   /**
    * Used only when singleLineText selects no strategy. It turns on the open-ended scale shrinking
    * at the end of onMeasure.
    */
   public boolean singleLineMode;
   public int xPosition;
   public int yPosition;
   public int zIndex;

   /**
    * Starts at the origin, with z-index 0, DEFAULT positioning, no mode text and the scale
    * fallback switched off.
    */
   public AutoFitTextView(Context context) {
      super(context);
      this.singleLineMode = false;
      this.xPosition = 0;
      this.yPosition = 0;
      this.zIndex = 0;
      this.positionType = LayoutComponent.PositionType.DEFAULT;
   }

   @Override
   public float getAleftFixed() {
      try {
         float value = this.aleftFixed;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public float getAleftPercentage() {
      try {
         float value = this.aleftPercentage;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public float getAtopFixed() {
      try {
         float value = this.atopFixed;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public float getAtopPercentage() {
      try {
         float value = this.atopPercentage;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getFixedHeight() {
      try {
         int value = this.fixedHeight;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getFixedWidth() {
      try {
         int value = this.fixedWidth;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   /**
    * Always reports the full height. setHeightPercentage ignores its argument, so this value never
    * changes.
    */
   @Override
   public float getHeightPercentage() {
      try {
         return 100.0F;
      } catch (ComponentException e) {
         throw e;
      }
   }

   /**
    * All four measured margins are fixed at 0, which matches setMargins storing nothing.
    */
   @Override
   public int getMeasuredBottomMargin() {
      try {
         int value = 0;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getMeasuredLeftMargin() {
      try {
         int value = 0;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getMeasuredRightMargin() {
      try {
         int value = 0;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getMeasuredTopMargin() {
      try {
         int value = 0;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public String getOnCallEffect() {
      try {
         String value = this.onCallEffect;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public String getOnLoadEffect() {
      try {
         String value = this.onLoadEffect;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public LayoutComponent.PositionType getPositionType() {
      try {
         LayoutComponent.PositionType value = this.positionType;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   /**
    * Returns the displayed text as a String. Unlike the other getters, it returns null on
    * ComponentException instead of rethrowing it.
    */
   @Override
   public String getText() {
      try {
         String value = super.getText().toString();
         return value;
      } catch (ComponentException e) {
         return null;
      }
   }

   @Override
   public float getWidthPercentage() {
      try {
         return 100.0F;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getxPosition() {
      try {
         int value = this.xPosition;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getyPosition() {
      try {
         int value = this.yPosition;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public int getzIndex() {
      try {
         int value = this.zIndex;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   @Override
   public boolean isOnLoadEffectExecuted() {
      try {
         boolean value = this.onLoadEffectExecuted;
         return value;
      } catch (ComponentException e) {
         throw e;
      }
   }

   /**
    * Empty: this view has no children to position.
    */
   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   /**
    * Every strategy block below ends in a return, so at most one strategy runs per measure pass.
    */
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      try {
         int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
         int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
         // widthSize is the limit that the width checks below compare against. The height size and
         // the flagName results are not used.
         int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
         View.MeasureSpec.getSize(heightMeasureSpec);
         ComponentUtils.flagName(widthMode);
         ComponentUtils.flagName(heightMode);
         // The first measurement makes getLineCount and getMeasuredWidth reflect the current text
         // before any strategy looks at them.
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         // Shrink the horizontal text scale, at most five steps per unchanged width
         if (this.singleLineText != null) {
            String mode = this.singleLineText;
            int seed = LabelCodec.seed();
            // Each step cuts the scale by a tenth, for example 1.0 to 0.9 to 0.81, and measures
            // again. The inner loop returns once the text is on one line and narrower than
            // widthSize, or after five steps that left the measured width unchanged. Any change in
            // width breaks out and restarts the count from the new width.
            if (mode.equalsIgnoreCase(LabelCodec.decode(73, 5,
                    seed * 4 % seed != 0 ? SymbolDecoder.decode(99, "") : ""))) {
               while (true) {
                  float previousWidth = getMeasuredWidth();
                  int attempts = 0;
                  while (true) {
                     if (getLineCount() <= 1 && getMeasuredWidth() < widthSize || attempts >= 5) {
                        return;
                     }
                     float textScaleX = getTextScaleX();
                     setTextScaleX(textScaleX - textScaleX / 10.0F);
                     super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                     if (previousWidth != getMeasuredWidth()) {
                        break;
                     }
                     attempts++;
                  }
               }
            }
         }
         // Cut characters from the end and append a suffix
         if (this.singleLineText != null) {
            String mode = this.singleLineText;
            int seed = LabelCodec.seed();
            // remaining holds the text without the suffix, so the suffix itself is never cut. Each
            // pass drops one more character from the end, sets remaining plus the decoded suffix,
            // and measures again. For example, "abcdef" becomes "abcde"+suffix, then
            // "abcd"+suffix, and so on. The block returns even when the text already fits, which
            // skips the later strategies.
            if (mode.equalsIgnoreCase(LabelCodec.decode(50, 3, seed * 5 % seed != 0 ? StringCodec.decode(23, 23, "") : ""))) {
               if (getLineCount() > 1) {
                  String remaining = getText().toString();
                  while (getLineCount() > 1) {
                     remaining = remaining.substring(0, remaining.length() - 1);
                     int seed2 = LabelCodec.seed();
                     setText(remaining.concat(LabelCodec.decode(20, 3,
                             seed2 * 4 % seed2 == 0 ? ""
                             : LabelCodec.decode(100, 89, ""))));
                     super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                  }
               }
               return;
            }
         }
         // Cut characters from the start and prepend a prefix
         if (this.singleLineText != null) {
            String mode = this.singleLineText;
            int seed = LabelCodec.seed();
            // The mirror of the suffix mode. Each pass drops the first character and puts the
            // decoded prefix in front, so "abcdef" becomes prefix+"bcdef", then prefix+"cdef",
            // until the text fits on one line.
            if (mode.equalsIgnoreCase(LabelCodec.decode(96, 2,
                    seed * 4 % seed != 0 ? RangeDecoder.decode("", 25, 63) : ""))) {
               if (getLineCount() > 1) {
                  String remaining = getText().toString();
                  while (getLineCount() > 1) {
                     remaining = remaining.substring(1);
                     int seed2 = LabelCodec.seed();
                     setText(LabelCodec.decode(98, 4, seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("", 69)).concat(remaining));
                     super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                  }
               }
               return;
            }
         }
         // Cut characters around the middle, alternating between both halves
         if (this.singleLineText != null) {
            String mode = this.singleLineText;
            int seed = LabelCodec.seed();
            // The text splits at length/2, so 7 characters give halves of 3 and 4. The loop then
            // alternately removes the first character of the second half and the last character of
            // the first half, starting with the second half, and rejoins them around a decoded
            // separator. For "abcdefg" this gives "abc"+sep+"efg", then "ab"+sep+"efg", then
            // "ab"+sep+"fg".
            if (mode.equalsIgnoreCase(LabelCodec.decode(52, 2,
                    seed * 3 % seed == 0 ? ""
                    : RangeCodec.decode("", 34, 74)))) {
               if (getLineCount() > 1) {
                  int middle = getText().length() / 2;
                  String firstHalf = getText().subSequence(0, middle).toString();
                  String secondHalf = getText().subSequence(middle, getText().length()).toString();
                  boolean trimSecondHalf = true;
                  while (getLineCount() > 1) {
                     if (trimSecondHalf) {
                        secondHalf = secondHalf.substring(1);
                     } else {
                        firstHalf = firstHalf.substring(0, firstHalf.length() - 1);
                     }
                     int seed2 = LabelCodec.seed();
                     setText(firstHalf.concat(LabelCodec.decode(29, 4,
                             seed2 * 2 % seed2 != 0 ? StringDecoder.decode("", 56) : ""))
                             .concat(secondHalf));
                     trimSecondHalf = !trimSecondHalf;
                     super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                  }
               }
               return;
            }
         }
         // Cut the last character until the text fits
         if (this.singleLineText != null) {
            String mode = this.singleLineText;
            int seed = LabelCodec.seed();
            // Unlike the suffix mode, this reads the displayed text back on each pass and appends
            // nothing. "abcdef" becomes "abcde", then "abcd", until it fits.
            if (mode.equalsIgnoreCase(LabelCodec.decode(58, 3,
                    seed * 2 % seed != 0
                    ? StringDecoder.decode("", 7)
                    : ""))) {
               while (getLineCount() > 1) {
                  String current = getText().toString();
                  setText(current.substring(0, current.length() - 1));
                  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
               }
               return;
            }
         }
         // Cut the last word until the text fits
         if (this.singleLineText != null) {
            String mode = this.singleLineText;
            int seed = LabelCodec.seed();
            // Each pass cuts at the last space, so "one two three" becomes "one two", then "one".
            // Because the check is lastSpace > 0, text with no space, or with only a leading
            // space, is cleared completely.
            if (mode.equalsIgnoreCase(LabelCodec.decode(56, 4,
                    seed * 2 % seed == 0 ? ""
                    : TextDecoder.decode(40, "")))) {
               while (getLineCount() > 1) {
                  String current = getText().toString();
                  int lastSpace = current.lastIndexOf(" ");
                  setText(lastSpace > 0 ? current.substring(0, lastSpace) : "");
                  super.onMeasure(widthMeasureSpec, heightMeasureSpec);
               }
               return;
            }
         }
         // Reached only when singleLineText is null or matched no label. It shrinks the scale by a
         // tenth per pass while the text wraps or is at least widthSize wide, with no step limit.
         while (singleLineMode && (getLineCount() > 1 || getMeasuredWidth() >= widthSize)) {
            float textScaleX = getTextScaleX();
            setTextScaleX(textScaleX - textScaleX / 10.0F);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         }
      } catch (ComponentException e) {
      }
   }

   @Override
   public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
   }

   @Override
   public void reset() {
   }

   @Override
   public void setComponentBackgroundColor(Integer color) {
   }

   @Override
   public void setComponentBackgroundDrawable(String drawable) {
   }

   @Override
   public void setComponentInnerAlignment(String alignment) {
   }

   @Override
   public void setComponentVerticalAlignment(String alignment) {
   }

   /**
    * Stores both effect names together. Whether the load effect has run is tracked separately, in
    * onLoadEffectExecuted.
    */
   @Override
   public void setEffects(String onLoadEffect, String onCallEffect) {
      try {
         this.onLoadEffect = onLoadEffect;
         this.onCallEffect = onCallEffect;
      } catch (ComponentException e) {
      }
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

   @Override
   public void setHeightPercentage(float heightPercentage) {
   }

   public void setImportantForAccessibilityValue(int mode) {
      try {
         setImportantForAccessibility(mode);
      } catch (ComponentException e) {
      }
   }

   @Override
   public void setMargins(float left, float top, float right, float bottom) {
   }

   @Override
   public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
      try {
         this.onLoadEffectExecuted = onLoadEffectExecuted;
      } catch (ComponentException e) {
      }
   }

   @Override
   public void setPadding(float left, float top, float right, float bottom) {
   }

   /**
    * Stores the mode text that onMeasure checks. It takes effect on the next measure pass, and
    * null turns every mode strategy off.
    */
   public void setSingleLineMode(String singleLineText) {
      try {
         this.singleLineText = singleLineText;
      } catch (ComponentException e) {
      }
   }

   /**
    * Turns on the scale-shrinking fallback at the end of onMeasure, which applies only when no
    * mode text matches.
    */
   public void setTextSingleline(boolean singleLineMode) {
      try {
         this.singleLineMode = singleLineMode;
      } catch (ComponentException e) {
      }
   }

   @Override
   public void setWidthPercentage(float widthPercentage) {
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

   /**
    * Sets all six values together. The x and y positions are separate and are set through
    * setxPosition and setyPosition.
    */
   @Override
   public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, LayoutComponent.PositionType positionType) {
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
}
