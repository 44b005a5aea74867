/*
 * Radio-button widget that sizes itself from layout settings and shows one image when checked and
 * another when unchecked. The setters only store position, size, margin, effect and image-name
 * values. onMeasure applies them: it calls computeMargins, sets the measured size and loads any
 * new or changed images into a state list. Check and focus events reach the listeners stored in
 * checkedListener and focusListener, because the constructor registers this object itself with the
 * base class. Both images are fetched through AppSession's network at the size measured in the
 * same pass.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.core2.AppSession;
import app.ui.component.ComponentBase;
import cipher.StringCipher;
import codec.StringCodec;
import coder.StringCoder;
import decoder.OffsetDecoder;
import decoder.StringDecoder;
import decoder.TableDecoder;
import net.dorlevan.VTAbstractActivity;

public class ImageCheckBox2 extends androidx.appcompat.widget.AppCompatRadioButton implements ImageCheckable, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    /**
     * The base class holds this object as its check listener, set in the constructor.
     * onCheckedChanged forwards each event to this field when it is non-null.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = null;
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    /**
     * fixedWidth and fixedHeight use -1 for unset. Any other value replaces the size onMeasure
     * derives from the spec and margins, and the margins are then ignored for that axis.
     */
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public LayoutComponent.PositionType positionType = LayoutComponent.PositionType.DEFAULT;

    public float leftMarginDefault = 0;
    public float topMarginDefault = 0;
    public float rightMarginDefault = 0;
    public float bottomMarginDefault = 0;
    public int measuredLeftMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredBottomMargin = 0;

    /**
     * A value of -1 marks an initial margin as unset, so computeMargins falls back to the matching
     * default margin. setPercentageMargins fills these four values.
     */
    public float initialLeft = -1;
    public float initialRight = -1;
    public float initialTop = -1;
    public float initialBottom = -1;
    public View.OnFocusChangeListener focusListener = null;

    /**
     * These are the names stored by setImageOnName and setImageOffName. The applied names below
     * record what was last loaded into onDrawable and offDrawable. onMeasure reloads an image only
     * when its name changes or its drawable is still null.
     */
    public String onImageName = null;
    public String offImageName = null;
    public String appliedOnImageName = null;
    public String appliedOffImageName = null;
    public BitmapDrawable onDrawable = null;
    public BitmapDrawable offDrawable = null;

    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;

    /**
     * The super calls bypass the overridden listener setters below, so the base class keeps this
     * object as its listener while the overrides only store the caller's listeners. The widget's
     * context is the activity of the given component.
     */
    public ImageCheckBox2(ComponentBase parentActivity) {
        super(parentActivity.getActivity());
        super.setOnCheckedChangeListener(this);
        super.setOnFocusChangeListener(this);
    }

    @Override
    public void computeMargins() {
        try {
            measuredLeftMargin = initialLeft == -1 ? (int)(VTAbstractActivity.z(leftMarginDefault)) : (int)(initialLeft + 0.5f);
            measuredRightMargin = initialRight == -1 ? (int)(VTAbstractActivity.z(rightMarginDefault)) : (int)(initialRight + 0.5f);
            measuredTopMargin = initialTop == -1 ? (int)(VTAbstractActivity.z(topMarginDefault)) : (int)(initialTop + 0.5f);
            measuredBottomMargin = initialBottom == -1 ? (int)(VTAbstractActivity.z(bottomMarginDefault)) : (int)(initialBottom + 0.5f);
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setPercentageMargins(float left, float top, float right, float bottom) {
        try {
            // Diagnostic text is built but never used
            int seed = StringCipher.seed();
            StringCipher.decode(seed * 5 % seed != 0 ? OffsetDecoder.decode(66, 2, "") : "", 5);
            StringBuilder builder = new StringBuilder();
            int seed2 = StringCipher.seed();
            builder.append(StringCipher.decode(seed2 * 4 % seed2 == 0 ? "" : TableDecoder.decode("", 12, 54), 5))
                    .append(left).append("").append(top).append("").append(right).append("").append(bottom).append("").toString();

            // These values become the margins on the next computeMargins call, which onMeasure
            // makes. Passing -1 for a side returns that side to its default margin.
            initialLeft = left;
            initialTop = top;
            initialRight = right;
            initialBottom = bottom;

        } catch (ImageCheckBoxException t) {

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

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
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
    public LayoutComponent.PositionType getPositionType() {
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
    public void setEffects(String onLoadEffect, String onCallEffect) {
        try {
            this.onLoadEffect = onLoadEffect;
            this.onCallEffect = onCallEffect;
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public boolean isChecked() {
        return super.isChecked();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            if(this.checkedListener != null) {
                this.checkedListener.onCheckedChanged(compoundButton, b);
            }
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        try {
            if(this.focusListener != null) {
                this.focusListener.onFocusChange(view, b);
            }
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // A gone widget takes no space and skips the margin and image work below.
            if(getVisibility() == GONE) {
                super.setMeasuredDimension(0, 0);
                return;
            }

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            String sWidthMode = ComponentUtils.flagName(widthMode);
            String sHeightMode = ComponentUtils.flagName(heightMode);

            // An unspecified height of zero is replaced by 16777215, so the margin subtraction
            // below starts from that value rather than from zero.
            if(heightMode == MeasureSpec.UNSPECIFIED && heightSize == 0) {
                heightSize = 16777215;

                // Diagnostic text is built but never used
                int seed = StringCodec.seed();
                StringCodec.decode(seed * 4 % seed != 0 ? StringCodec.decode("", 33) : "", 4);
                StringBuilder builder = new StringBuilder().append(getTag());
                int seed2 = StringCodec.seed();
                StringBuilder builder1 = builder.append(StringCodec.decode(seed2 * 2 % seed2 == 0
                        ? ""
                        : StringDecoder.decode(40, 86, ""), 3)).append(sWidthMode);
                int seed3 = StringCodec.seed();
                StringBuilder builder2 = builder1.append(StringCodec.decode(seed3 * 3 % seed3 == 0 ? ""
                        : StringCipher.decode("", 68), 2)).append(widthSize);
                int seed4 = StringCodec.seed();
                StringBuilder builder3 = builder2.append(StringCodec.decode(seed4 * 5 % seed4 == 0 ? ""
                        : StringCoder.decode(97, ""), 2)).append(sHeightMode);
                int seed5 = StringCodec.seed();
                builder3.append(StringCodec.decode(seed5 * 3 % seed5 == 0 ? "" : StringCipher.decode("", 106), 5)).append(16777215)
                        .toString();
            }

            // Margins are recomputed on each pass so that changes made through
            // setPercentageMargins or setFixedMargins take effect. The content size is the spec
            // size minus both margins. For example, a width of 300 with left 10 and right 20 gives
            // 270.
            computeMargins();
            int desiredWidth = widthSize - measuredLeftMargin - measuredRightMargin;
            int desiredHeight = heightSize - measuredTopMargin - measuredBottomMargin;

            if(fixedWidth != -1) {
                desiredWidth = fixedWidth;
            }

            if(fixedHeight != -1) {
                desiredHeight = fixedHeight;
            }

            super.setMeasuredDimension(desiredWidth, desiredHeight);
            setGravity(Gravity.CENTER);

            // A new state list is built on each pass and holds only the images loaded in this
            // pass. If neither image is reloaded, any stays false and the background set earlier
            // is left in place.
            StateListDrawable drawable = new StateListDrawable();
            Bitmap b;
            boolean any = false;

            // The on image is loaded when its name is non-empty and either no drawable exists yet
            // or the name differs from the last one applied. The bitmap is requested at the size
            // just measured, so a fixed size also sets the image size.
            if((onDrawable == null && onImageName != null && !onImageName.isEmpty()) ||
                    (onImageName != null && !onImageName.isEmpty() && (!onImageName.equals(appliedOnImageName)))) {
                b = AppSession.getInstance().getNetwork().loadBitmap(onImageName, desiredWidth, desiredHeight);
                onDrawable = new BitmapDrawable(getResources(), b);
                appliedOnImageName = onImageName;
                // Both entries match only in the checked state. A state list picks the first entry
                // whose states all match, so checked-and-pressed and plain checked both show the
                // on image.
                drawable.addState(new int[] {
                        android.R.attr.state_checked,
                        android.R.attr.state_pressed
                }, onDrawable);
                drawable.addState(new int[] {
                    android.R.attr.state_checked
                }, onDrawable);
                any = true;
            }

            if((offDrawable == null && offImageName != null && !offImageName.isEmpty()) ||
                    (offImageName != null && !offImageName.isEmpty() && (!offImageName.equals(appliedOffImageName)))) {
                b = AppSession.getInstance().getNetwork().loadBitmap(offImageName, desiredWidth, desiredHeight);
                offDrawable = new BitmapDrawable(getResources(), b);
                appliedOffImageName = offImageName;
                // The pressed entry shows the off image while the widget is pressed but not
                // checked. The empty state set matches every state, so it must stay last or it
                // would shadow any entry added after it.
                drawable.addState(new int[] {
                        android.R.attr.state_pressed
                }, offDrawable);
                drawable.addState(new int[] { }, offDrawable);
                any = true;
            }

            if(any) {
                // From Jelly Bean on, the images go into the background and the radio circle is
                // replaced by a transparent color. Earlier versions show the state list as the
                // button drawable instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)  {
                    setBackground(drawable);
                    setButtonDrawable(android.R.color.transparent);
                } else  {
                    setButtonDrawable(drawable);
                }
            }

        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    public void setAccessibilityText(String text) {
        try {
            setContentDescription(text);
        } catch (ImageCheckBoxException t) {

        }
    }

    /**
     * This method takes an Integer, so it overloads rather than overrides
     * View.setBackgroundColor(int). A call with a primitive int still reaches the View method.
     */
    public void setBackgroundColor(Integer color) {

    }

    /**
     * The Boolean is unboxed for the base class call, so a null argument throws
     * NullPointerException there.
     */
    @Override
    public void setChecked(Boolean checked) {
        try {
            super.setChecked(checked);
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {

    }

    @Override
    public void setComponentBackgroundDrawable(String imageUrl) {

    }

    @Override
    public void setComponentInnerAlignment(String alignment) {

    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {

    }

    @Override
    public void setFixedHeight(int dp) {
        try {
            this.fixedHeight = dp;
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setFixedWidth(int dp) {
        try {
            this.fixedWidth = dp;
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setHeightPercentage(float percentage) {
        try {
            this.heightPercentage = percentage;
        } catch (ImageCheckBoxException t) {

        }
    }

    /**
     * This only stores the name. The image is loaded on the next onMeasure, once its name differs
     * from appliedOffImageName.
     */
    @Override
    public void setImageOffName(String offImageName) {
        try {
            ImageCheckBox2.this.offImageName = offImageName;
        } catch (ImageCheckBoxException t) {

        }
    }

    /**
     * This only stores the name. The image is loaded on the next onMeasure, once its name differs
     * from appliedOnImageName.
     */
    @Override
    public void setImageOnName(String onImageName) {
        try {
            ImageCheckBox2.this.onImageName = onImageName;
        } catch (ImageCheckBoxException t) {

        }
    }

    /**
     * The caller's listener is stored instead of replacing the base class listener. The base class
     * listener stays this object, so onCheckedChanged can forward to the stored one.
     */
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        try {
            this.checkedListener = checkedChangeListener;
        } catch (ImageCheckBoxException t) {

        }
    }

    /**
     * This follows the same arrangement as the check listener: the base class keeps this object,
     * and onFocusChange forwards to the stored listener.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        try {
            focusListener = onFocusChangeListener;
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        try {
            this.onLoadEffectExecuted = onLoadEffectExecuted;
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setWidthPercentage(float percentage) {
        try {
            this.widthPercentage = percentage;
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setxPosition(int dp) {
        try {
            this.xPosition = dp;
        } catch (ImageCheckBoxException t) {

        }
    }

    @Override
    public void setyPosition(int dp) {
        try {
            this.yPosition = dp;
        } catch (ImageCheckBoxException t) {

        }
    }

    /**
     * These values are only stored and returned by the getters; onMeasure does not read them.
     */
    @Override
    public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed,
                               int zIndex, LayoutComponent.PositionType positionType) {
        try {
            this.aleftPercentage = aleftPercentage;
            this.aleftFixed = aleftFixed;
            this.atopPercentage = atopPercentage;
            this.atopFixed = atopFixed;
            this.zIndex = zIndex;
            this.positionType = positionType;
        } catch (ImageCheckBoxException t) {

        }
    }

    /**
     * The defaults take effect in computeMargins for each side whose initial value is still -1.
     */
    @Override
    public void setFixedMargins(float defaultLeft, float defaultTop, float defaultRight, float defaultBottom) {
        try {
            this.leftMarginDefault = defaultLeft;
            this.topMarginDefault = defaultTop;
            this.rightMarginDefault = defaultRight;
            this.bottomMarginDefault = defaultBottom;
        } catch (ImageCheckBoxException t) {

        }
    }
}
