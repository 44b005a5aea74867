/*
 * Draws a vertical bar of letter strings over a host view and maps touches on it to letters. The
 * host must pass size changes to updateBounds, drawing to draw and touches to onTouchEvent. setup
 * builds the paints, and setLetters measures letters with them, so setup must run first. A Handler
 * on the main looper drives a four-state visibility cycle, and each transition it makes is
 * reported through the Listener. A touch's y coordinate is mapped to a letter index and reported
 * through onLetterSelected, and lifting the finger calls onTouchReleased.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.bitmap.cache.ColorParser;
import app.bitmap.cache.DimensionUtils;
import app.bitmap.cache.TextStyleUtils;
import app.core2.AppSession;
import codec.StringCodec;
import codec.TextCodec;
import strings.StringDecoder;
import text.CharDecoder;
import text.TextDecoder;

public class SideBar {
   /**
    * Stays -1, which is opaque white as an ARGB int, unless setup parses a colour. setup then
    * applies it to backgroundPaint.
    */
   public int backgroundColor = -1;
   public Paint backgroundPaint;
   public RectF bounds;
   /**
    * Stays -1 until setLetters sets it to twice the widest letter. updateBounds reads it when it
    * is called, so the bar width is correct only if setLetters ran before updateBounds.
    */
   public float itemWidth = -1.0F;
   public final SideBar.Listener listener;
   public String[] letters = null;
   // Steps the state machine: 1 (show pending) -> 2 (visible), 3 (hide pending) -> 0 (hidden)
   public final Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
         try {
            super.handleMessage(message);
            int current = SideBar.getState(SideBar.this);
            if (current != 1) {
               if (current != 3) {
                  return;
               }

               SideBar.setStateSafely(SideBar.this, 0);
               SideBar.getListener(SideBar.this).onTouchReleased();
            } else {
               SideBar.setStateSafely(SideBar.this, 2);
               SideBar.getListener(SideBar.this).onTouchReleased();
            }

            SideBar.delayDismiss(SideBar.this, 10L);
         } catch (GuardException e) {
         }

      }
   };
   public boolean alignRight = true;
   public int state = 0;
   /**
    * -1 while no finger is down. Otherwise it is the index of the letter drawn large in the
    * preview box.
    */
   public int selectedIndex = -1;
   /**
    * True from an ACTION_DOWN inside the bar until the next ACTION_UP. MOVE events are handled
    * only while it is true.
    */
   public boolean touching = false;
   public Paint selectedTextPaint;
   public float textSize = -1.0F;
   public Paint textPaint;
   public int viewHeight;
   public int viewWidth;

   public SideBar(Context context, SideBar.Listener listener) {
      // The decode results are not used, and only listener is assigned. Paints and bounds stay
      // null until setup and updateBounds run.
      int seed = StringDecoder.seed();
      StringDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode(24, "") : "", 4);
      int seed2 = StringDecoder.seed();
      StringDecoder.decode(seed2 * 5 % seed2 == 0 ? ""
              : StringCodec.decode(110, 45, ""), 3);
      this.listener = listener;
   }

   /**
    * Static accessors that let the anonymous handler read this instance's state and listener and
    * schedule its next message.
    */
   public static int getState(SideBar sideBar) {
      try {
         int value = sideBar.state;
         return value;
      } catch (GuardException e) {
         throw e;
      }
   }

   public static void setStateSafely(SideBar sideBar, int state) {
      try {
         sideBar.setState(state);
      } catch (GuardException e) {
      }
   }

   public static SideBar.Listener getListener(SideBar sideBar) {
      try {
         SideBar.Listener value = sideBar.listener;
         return value;
      } catch (GuardException e) {
         throw e;
      }
   }

   public static void delayDismiss(SideBar sideBar, long delay) {
      try {
         sideBar.scheduleDismiss(delay);
      } catch (GuardException e) {
      }
   }

   /**
    * At most one message with what 0 is pending at any time, because earlier ones are removed
    * before a new one is queued at uptime plus delay.
    */
   public final void scheduleDismiss(long delay) {
      try {
         handler.removeMessages(0);
         handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
      } catch (GuardException e) {
      }
   }

   /**
    * Maps y to one of the letters.length slots of equal height. Points above the bar give 0, and
    * points at or below its bottom give the last index. For example, 26 letters in a 520 px bar
    * give 20 px slots, so y = 105 maps to 5. Returns 0 when there are no letters.
    */
   public final int getIndexAt(float y) {
      try {
         if (letters != null && letters.length != 0) {
            float top = bounds.top;
            float padding = 0;
            if (y < top + padding) {
               return 0;
            }
            if (y >= bounds.top + bounds.height() - padding) {
               return letters.length - 1;
            }
            return (int) ((y - bounds.top - padding) / (bounds.height() / letters.length));
         }
      } catch (GuardException e) {
      }
      return 0;
   }

   /**
    * x is compared only with bounds.left. For a right-aligned bar, the right edge is the view's
    * own edge.
    */
   public boolean isTouchInside(float x, float y) {
      boolean inside = false;
      try {
         if (x >= bounds.left && y >= bounds.top && y <= bounds.top + bounds.height()) {
            inside = true;
         }
      } catch (GuardException e) {
      }
      return inside;
   }

   /**
    * Builds a full-height strip itemWidth wide at the right edge when alignRight is set, otherwise
    * at the left. For example, width 1080 and itemWidth 40 give a strip from 1040 to 1080. The old
    * size is not used.
    */
   public void updateBounds(int widthPixels, int heightPixels, int oldWidth, int oldHeight) {
      try {
         this.viewWidth = widthPixels;
         this.viewHeight = heightPixels;
         if (alignRight) {
            float right = widthPixels;
            bounds = new RectF(right - itemWidth, 0, right, heightPixels);
         } else {
            float left = 0;
            bounds = new RectF(left, left, itemWidth + left, heightPixels);
         }
      } catch (GuardException e) {
      }
   }

   /**
    * Draws nothing while hidden. Otherwise it draws the rounded bar background, then a centred
    * preview when a letter is selected, then every letter centred in its slot.
    */
   public void draw(Canvas canvas) {
      try {
         if (state == 0) {
            return;
         }
         if (letters != null && letters.length > 0) {
            canvas.drawRoundRect(bounds, itemWidth * 0.3F, itemWidth * 0.3F, backgroundPaint);
            int selected = this.selectedIndex;
            int i = 0;
            if (selected >= 0) {
               int seed = TextCodec.seed();
               TextCodec.decode(42, 6, seed * 5 % seed != 0 ? CharDecoder.decode("", 92) : "");
               int seed2 = TextCodec.seed();
               TextCodec.decode(84, 2, seed2 * 2 % seed2 == 0 ? "" : TextCodec.decode(29, 95, ""));
               // Large preview of the selected letter in the middle of the view
               Rect rect = new Rect();
               this.selectedTextPaint.getTextBounds(letters[this.selectedIndex], 0, letters[this.selectedIndex].length(), rect);
               // The preview box is a square three bar widths wide, centred in the view. The
               // letter is centred inside it using its measured text bounds.
               float boxSize = itemWidth * 3.0F;
               RectF box = new RectF((this.viewWidth - boxSize) / 2.0F, (viewHeight - boxSize) / 2.0F,
                       (this.viewWidth - boxSize) / 2.0F + boxSize, (viewHeight - boxSize) / 2.0F + boxSize);
               canvas.drawRoundRect(box, itemWidth * 0.3F, itemWidth * 0.3F, backgroundPaint);
               canvas.drawText(letters[this.selectedIndex], box.left + (boxSize - rect.width()) / 2.0F - 1.0F,
                       box.top + (box.height() + rect.height()) / 2.0F, this.selectedTextPaint);
            }
            float itemHeight = bounds.height() / letters.length;
            // offsetY centres the font's ascent-to-descent height within each slot. Subtracting
            // ascent, which is negative, moves from the slot's top down to the text baseline.
            float offsetY = (itemHeight - (textPaint.descent() - textPaint.ascent())) / 2.0F;
            for (; i < letters.length; i++) {
               float offsetX = (itemWidth - textPaint.measureText(letters[i])) / 2.0F;
               canvas.drawText(letters[i], bounds.left + offsetX, bounds.top + i * itemHeight + offsetY - textPaint.ascent(), textPaint);
            }
         }
      } catch (GuardException e) {
      }
   }

   /**
    * DOWN inside a bar that is not hidden sets state 2, which cancels any pending message, starts
    * tracking and reports the letter. MOVE while tracking reports a letter only when inside the
    * bar but consumes the event either way. UP ends tracking, clears the preview and calls
    * onTouchReleased, yet returns false.
    */
   public boolean onTouchEvent(MotionEvent event) {
      try {
         int action = event.getAction();
         if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
               if (action == MotionEvent.ACTION_MOVE && touching) {
                  if (isTouchInside(event.getX(), event.getY())) {
                     int index = selectedIndex = getIndexAt(event.getY());
                     listener.onLetterSelected(letters[index]);
                  }
                  return true;
               }
            } else if (touching) {
               touching = false;
               selectedIndex = -1;
               listener.onTouchReleased();
            }
         } else if (state != 0 && isTouchInside(event.getX(), event.getY())) {
            setState(2);
            touching = true;
            int index = selectedIndex = getIndexAt(event.getY());
            listener.onLetterSelected(letters[index]);
            return true;
         }
      } catch (GuardException e) {
      }
      return false;
   }

   /**
    * Requires textPaint from setup. For example, a widest letter of 12 px gives itemWidth 24. A
    * null array leaves itemWidth as it was.
    */
   public void setLetters(String[] letters) {
      try {
         this.letters = letters;
         if (letters != null) {
            // Bar width is twice the widest letter
            itemWidth = -1.0F;
            Rect rect = new Rect();
            for (String letter : this.letters) {
               textPaint.getTextBounds(letter, 0, letter.length(), rect);
               if (rect.width() > itemWidth) {
                  itemWidth = rect.width();
               }
            }
            itemWidth *= 2.0F;
         }
      } catch (GuardException e) {
      }
   }

   // States: 0 hidden, 1 show pending, 2 visible, 3 hide pending
   public final void setState(int state) {
      // Values outside 0–3 are ignored. State 1 queues an immediate message that advances to 2,
      // and state 3 queues one in 3000 ms that advances to 0. States 0 and 2 cancel any pending
      // message.
      if (state >= 0 && state <= 3) {
         try {
            this.state = state;
            if (state != 0) {
               if (state == 1) {
                  scheduleDismiss(0L);
                  return;
               }
               if (state != 2) {
                  if (state != 3) {
                     return;
                  }
                  scheduleDismiss(3000L);
                  return;
               }
            }
            handler.removeMessages(0);
         } catch (GuardException e) {
         }
      }
   }

   /**
    * An unparseable background colour leaves -1, and a negative parsed text size falls back to 10.
    * A missing text colour uses a fixed default. Fake bold and skew apply only to file fonts. The
    * selected-letter paint copies textPaint at double the size, for example 10 becomes 20.
    */
   public void setup(String backgroundColorValue, String textColorValue, String textSizeValue, boolean alignRight, String fontFamily, String fontStyle, String fontWeight) {
      try {
         backgroundColor = -1;
         Integer parsedBackground = ColorParser.parseColor(backgroundColorValue);
         if (parsedBackground != null) {
            backgroundColor = parsedBackground;
         }
         if ((textSize = DimensionUtils.parseDimension(AppSession.getInstance().getContext(), textSizeValue, false)) < 0.0F) {
            textSize = 10.0F;
         }
         float selectedTextSize = textSize * 2.0F;
         Integer parsedTextColor = ColorParser.parseColor(textColorValue);
         int textColor = parsedTextColor != null ? parsedTextColor.intValue() : -16776961;
         this.alignRight = alignRight;
         textPaint = new Paint();
         textPaint.setColor(textColor);
         textPaint.setTextSize(textSize);
         textPaint.setTypeface(TextStyleUtils.buildTypeface(fontFamily, fontStyle, fontWeight));
         boolean synthetic = TextStyleUtils.isFileFont(fontFamily);
         if (synthetic && TextStyleUtils.isBold(fontWeight)) {
            textPaint.setFakeBoldText(true);
         }
         if (synthetic && TextStyleUtils.isItalic(fontStyle)) {
            textPaint.setTextSkewX(-0.25F);
         }
         textPaint.setAntiAlias(true);
         this.selectedTextPaint = new Paint(textPaint);
         this.selectedTextPaint.setTextSize(selectedTextSize);
         backgroundPaint = new Paint();
         backgroundPaint.setColor(backgroundColor);
         backgroundPaint.setAntiAlias(true);
      } catch (GuardException e) {
      }
   }

   /**
    * From hidden it requests showing. From hide-pending it restarts the 3000 ms countdown. States
    * 1 and 2 are left unchanged.
    */
   public void wake() {
      try {
         if (state == 0) {
            setState(1);
         } else if (state == 3) {
            setState(3);
         }
      } catch (GuardException e) {
      }
   }

   /**
    * onLetterSelected is called on each DOWN or MOVE inside the bar. onTouchReleased is called on
    * UP and on each handler transition.
    */
   public interface Listener {
      void onLetterSelected(String letter);

      void onTouchReleased();
   }
}
