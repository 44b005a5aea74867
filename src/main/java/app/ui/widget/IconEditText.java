/*
 * An EditText for a component host that paints its own border and background, carries left and
 * right icons, and sizes itself from percentage, fixed or content-based settings. The constructor
 * forces single-line mode, installs the focus listener and calls init, which builds the border
 * renderer, background drawer, padding resolver, both icon handles and the gesture detector, then
 * registers the view as a session job. Setting the normal border runs updateBorderAndPadding,
 * which decides whether the custom background is drawn. onMeasure then fixes margins, size and
 * vertical padding and records the measured size that onDraw later uses for the border. Focus
 * changes put a default text in when the field is empty and take it out again on blur if it was
 * left unchanged.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.GestureDetectorCompat;

import app.core2.Action;
import app.core2.AppSession;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.events.EventDispatcher;
import app.ui.component.ComponentBase;
import app.core.ui.widget.background.BackgroundDrawer;
import app.core.ui.widget.background.BackgroundStyle;
import app.core.ui.widget.background.BackgroundState.GradientState.BackgroundGradient;
import app.core.ui.widget.image.BitmapLoader;
import app.core.ui.widget.image.CacheWriter;
import app.border.BorderRenderer;
import app.border.BorderSpec;
import m0.b.y0.c3.geometry.Frame;
import m0.b.y0.c3.geometry.SizeResolver;
import app.ui.handle.IconHandle;
import app.ui.handle.IconSpec;
import app.ui.handle.LeftIconHandle;
import app.ui.handle.RightIconHandle;
import app.bitmap.cache.ComponentHost;
import app.bitmap.cache.DimensionUtils;
import app.bitmap.cache.TextStyleUtils;
import app.bitmap.cache.ViewChecks;
import decode.StringDecoderB;
import decode.StringDecoderE;
import decode.StringDecoderH;
import extra.StringTableGA;
import app.core3.ServiceContainer;
import app.codec.LogLevel;
import kit.view.layout.ViewOffsets;
import net.dorlevan.VTAbstractActivity;
import net.dorlevan.VTCommonActivity;
import app.strings.StringHelper;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;

public class IconEditText extends AppCompatEditText implements PositionedComponent, ComponentHost, TextInput, BackgroundStyle, IconHandle.IconListener, View.OnTouchListener, IconHandle.Host, Action {
    /**
     * The owning component; its activity becomes the view's context and it is also the source of
     * environment, page context and registration calls.
     */
    public final ComponentBase host;
    public String inputName;
    /**
     * Margins in dp, set by setFixedMargins and converted to pixels by computeMargins only while
     * the matching fixed margin is still -1.
     */
    public float defaultLeftMargin = 0.0F;
    public float defaultTopMargin = 0.0F;
    public float defaultRightMargin = 0.0F;
    public float defaultBottomMargin = 0.0F;
    /**
     * Pixel margins produced by computeMargins; onMeasure subtracts them from the available size
     * when the view is not inside a custom view.
     */
    public int measuredLeftMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredBottomMargin = 0;
    /**
     * -1 means unset. Any other value is rounded and used as a pixel margin in place of the dp
     * default; setPercentageMargins writes these.
     */
    public float fixedLeftMargin = -1.0F;
    public float fixedRightMargin = -1.0F;
    public float fixedTopMargin = -1.0F;
    public float fixedBottomMargin = -1.0F;
    /**
     * Copied from the final measured size only when the custom background is drawn; onDraw and
     * drawBackgroundImage size the border and bitmap from them.
     */
    public int measuredWidth = -1;
    public int measuredHeight = -1;
    /**
     * -1 means unset. A percentage makes that axis take the whole available size; a fixed value
     * makes it take that many pixels.
     */
    public float widthPercentage = -1.0F;
    public float heightPercentage = -1.0F;
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    /**
     * Absolute-position values, only stored here and handed back through the PositionedComponent
     * getters.
     */
    public float aleftPercentage = -1.0F;
    public float atopPercentage = -1.0F;
    public float aleftFixed = -1.0F;
    public float atopFixed = -1.0F;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;
    public SizeResolver paddingCalculator;
    public BorderSpec normalBorder;
    public BorderSpec focusBorder;
    public BorderRenderer borderPainter;
    /**
     * Non-null turns on the custom background and replaces the default near-white fill.
     */
    public Integer componentBackgroundColor;
    public String backgroundImage;
    /**
     * Name of the image the bitmap was last loaded for, so the bitmap is loaded again only when
     * the name changes.
     */
    public String lastBackgroundImage;
    public Bitmap backgroundBitmap = null;
    public boolean customPadding;
    /**
     * True when updateBorderAndPadding found a color, a visible border or an image; it gates the
     * custom painting in onDraw and the saving of measured sizes.
     */
    public boolean backgroundDrawn = false;
    /**
     * Turns on the second measuring pass with the hint font and the hint font in
     * restoreDefaultText; hasValue also returns it.
     */
    public boolean hasHint = false;
    public String fontSize;
    public String fontFamily;
    public String fontStyle;
    public String fontWeight;
    /**
     * Font settings used while the hint is shown; onMeasure fills hintFontSize when only the main
     * font size was set.
     */
    public String hintFontSize;
    public String hintFontFamily;
    public String hintFontStyle;
    public String hintFontWeight;
    public String themeStyle;
    /**
     * When true, onTextContextMenuItem refuses several clipboard and share actions.
     */
    public boolean passwordView = false;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    /**
     * Texts passed to the session's attach call when focus is gained or lost; null or empty skips
     * the call.
     */
    public String focusText;
    public String blurText;
    /**
     * Gravity saved by setComponentInnerAlignment; the focus listener puts it back if gravity has
     * changed since.
     */
    public Integer textAlign;
    /**
     * Kept so execute can tell whether another listener has replaced it.
     */
    public View.OnFocusChangeListener customFocusListener = null;
    public BackgroundDrawer backgroundPainter;
    public IconHandle leftIconPainter;
    public IconHandle rightIconPainter;
    /**
     * Set after the first vertical-padding shrink in onMeasure, so the shrink runs only once for
     * the view's lifetime.
     */
    public boolean paddingAdjusted = false;
    public GestureDetectorCompat gestureDetector;
    /**
     * Reused on every draw for the border rectangle, so onDraw allocates nothing for it.
     */
    public final RectF bounds = new RectF();
    /**
     * Boxed zero, compared through intValue in onSelectionChanged.
     */
    public static final Integer ZERO = 0;
    /**
     * -1 means no pinned caret. A value of 0 or more is where onSelectionChanged puts the caret
     * while the text equals defaultText.
     */
    public int defaultCursorPosition = -1;
    public String defaultText = null;
    /**
     * Lengths of fixed leading and trailing text that clampSelection keeps the caret out of.
     */
    public int prefixLength = 0;
    public int suffixLength = 0;
    /**
     * Must stay non-null, because onSelectionChanged unboxes it when it picks how to pin the
     * caret.
     */
    public Boolean decimalMask = Boolean.FALSE;
    public int maskCursorPosition;
    /**
     * True only while the focus listener sends its synthetic tap; onSelectionChanged then moves
     * the caret to the end of the text.
     */
    public boolean synthesizingTouch;

    public IconEditText(ComponentBase host) {
        super(host.getActivity());
        this.host = host;
        this.setEllipsize(TextUtils.TruncateAt.END);
        // Single-line mode makes isMultiLine false until the input type is changed to a multi-line
        // text class.
        this.setSingleLine();
        // The listener is kept in customFocusListener as well, so execute can install it again if
        // it gets replaced.
        this.setOnFocusChangeListener(this.customFocusListener = this.getCustomOnFocusChangeListener());
        this.init();
    }

    public final boolean isMultiLine() {
        boolean multiLine = false;
        try {
            // Both the input class and the multi-line flag must match. For example,
            // TYPE_CLASS_TEXT|TYPE_TEXT_FLAG_MULTI_LINE gives true, while TYPE_CLASS_NUMBER with
            // the same flag gives false because the class bits differ.
            if ((this.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_TEXT_FLAG_MULTI_LINE))
                    == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
                multiLine = true;
            }
        } catch (LayoutException ignored) {
        }
        return multiLine;
    }

    public final void init() {
        try {
            // Runs first so customPadding is known before any padding is computed.
            this.loadPaddingMode();
            this.setOnTouchListener(this);
            this.borderPainter = new BorderRenderer();
            this.backgroundPainter = new BackgroundDrawer();
            this.paddingCalculator = new SizeResolver(ServiceContainer.getStyleSource(), ServiceContainer.getStyleConfig());
            BitmapLoader iconLoader = new BitmapLoader();
            CacheWriter iconCacher = new CacheWriter();
            // Both icon handles share one bitmap loader and one cache writer.
            this.leftIconPainter = new LeftIconHandle(this, iconLoader, iconCacher);
            this.rightIconPainter = new RightIconHandle(this, iconLoader, iconCacher);
            this.gestureDetector = new GestureDetectorCompat(this.getContext(), new GestureListener(this));
            // Adds this view to the session as an Action, so the session can later call execute.
            this.registerListener();
        } catch (LayoutException ignored) {
        }
    }

    public final void loadPaddingMode() {
        try {
            AppSession session = AppSession.getInstance();
            int seed = StringTableG.randomSeed();
            // Reads one session setting. Empty or missing leaves customPadding false; otherwise
            // customPadding is true only when the value equals one fixed word, case ignored.
            String mode = session.lookupSetting(StringTableG.decode(78, 5, seed * 3 % seed != 0 ? StringDecoderH.decode("", 27, 1) : ""));
            if (mode != null && !mode.isEmpty()) {
                int modeSeed = StringTableG.randomSeed();
                this.customPadding = mode.equalsIgnoreCase(StringTableG.decode(48, 3, modeSeed * 5 % modeSeed == 0 ? "" : StringTableM.decode(55, 46, "")));
                return;
            }
            this.customPadding = false;
        } catch (LayoutException ignored) {
        }
    }

    public int getDefaultGravity() {
        // Multi-line fields align text to the top, and single-line fields center it vertically.
        int gravity = Gravity.CENTER_VERTICAL;
        try {
            return this.isMultiLine() ? Gravity.TOP : gravity;
        } catch (LayoutException e) {
            return 0;
        }
    }

    public final int getDefaultPadding() {
        int padding = 0;
        try {
            Context context = this.getContext();
            int seed = StringTableA.randomSeed();
            // Parses a fixed dimension string to pixels, and adding 0.5 before truncating rounds
            // half up, so 12.6 becomes 13 and 12.4 becomes 12.
            padding = (int) (DimensionUtils.parseDimension(context, StringTableA.decode(4, 61, seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 27)), false) + 0.5F);
        } catch (LayoutException ignored) {
        }
        return padding;
    }

    public final int getLeftPadding() {
        try {
            // With custom padding the left border width is truncated and used, so normalBorder
            // must already be set; otherwise the shared default padding is used.
            return this.customPadding ? (int) this.normalBorder.leftWidth : this.getDefaultPadding();
        } catch (LayoutException e) {
            return 0;
        }
    }

    public final int getRightPadding() {
        try {
            // Same rule as getLeftPadding, but with the border's right width.
            return this.customPadding ? (int) this.normalBorder.rightWidth : this.getDefaultPadding();
        } catch (LayoutException e) {
            return 0;
        }
    }

    public final void applyPadding() {
        try {
            // The frame comes from the specs last passed to onStyle, measured against the parent
            // and the border renderer.
            Frame frame = this.paddingCalculator.computeRectWithMargins(this.getParent(), this.borderPainter);
            // Padding changes only when the frame is visible or the renderer is ready. Top and
            // bottom always come from the frame, while left and right do so only in custom-padding
            // mode.
            if (frame.isVisible() || this.borderPainter.isReady()) {
                this.setIncludeFontPadding(false);
                this.setPadding(this.getLeftPaddingFor(frame), frame.getTop(), this.getRightPaddingFor(frame), frame.getBottom());
            }
        } catch (LayoutException ignored) {
        }
    }

    public final int getLeftPaddingFor(Frame frame) {
        try {
            return this.customPadding ? frame.getLeft() : this.getDefaultPadding();
        } catch (LayoutException e) {
            return 0;
        }
    }

    public final int getRightPaddingFor(Frame frame) {
        try {
            return this.customPadding ? frame.getRight() : this.getDefaultPadding();
        } catch (LayoutException e) {
            return 0;
        }
    }

    @Override
    public void onStyle(String first, String second, String third, String fourth) {
        try {
            // Only stores the four specs; they take effect the next time applyPadding computes a
            // frame.
            this.paddingCalculator.setSpecs(first, second, third, fourth);
        } catch (LayoutException ignored) {
        }
    }

    /**
     * Sum of the pixel margins from computeMargins, so it is valid only after that has run.
     */
    public final int getVerticalMargin() {
        return this.measuredTopMargin + this.measuredBottomMargin;
    }

    public final int getHorizontalMargin() {
        return this.measuredLeftMargin + this.measuredRightMargin;
    }

    private int getBackgroundColorDefault() {
        try {
            // The default fill is white at alpha 242. A disabled view keeps the RGB but drops
            // alpha to 96, so a disabled 0xFF336699 is painted as 0x60336699.
            int color = Color.argb(242, 255, 255, 255);
            if (this.componentBackgroundColor != null) {
                color = this.componentBackgroundColor;
            }

            if (!this.isEnabled()) {
                color = Color.argb(96, Color.red(color), Color.green(color), Color.blue(color));
            }

            return color;
        } catch (LayoutException e) {
            return 0;
        }
    }

    public final void updateBorderAndPadding() {
        // The background is drawn if any one of these holds: a color is set, either border is
        // visible, or the image name is non-empty. When no color is set, normalBorder must be set,
        // and so must focusBorder when the normal border is hidden.
        if (this.componentBackgroundColor != null || this.normalBorder.isVisible() || this.focusBorder.isVisible() || this.backgroundImage != null && !this.backgroundImage.isEmpty()) {
            this.backgroundDrawn = true;
            // The int literal picks View.setBackgroundColor(int), not the Integer overload, so the
            // platform background becomes transparent and onDraw's painting shows through.
            this.setBackgroundColor(0);
            int left = this.getLeftPadding();
            int right = this.getRightPadding();
            this.setIncludeFontPadding(false);
            int top;
            try {
                // Total padding counts compound drawables. If reading it throws, the error is
                // logged and the plain padding is used.
                top = this.getTotalPaddingTop();
            } catch (Exception e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
                top = this.getPaddingTop();
            }

            int bottom;
            try {
                // Multi-line fields keep their plain bottom padding; single-line fields use the
                // total bottom padding, drawables included.
                bottom = this.isMultiLine() ? this.getPaddingBottom() : this.getTotalPaddingBottom();
            } catch (Exception e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
                bottom = this.getPaddingBottom();
            }

            this.setPadding(left, top, right, bottom);
        } else {
            this.backgroundDrawn = false;
        }
    }

    public View.OnFocusChangeListener getCustomOnFocusChangeListener() {
        try {
            return new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View view, boolean hasFocus) {
                    try {
                        // Puts back the gravity saved by setComponentInnerAlignment, so that
                        // method must have run before focus changes.
                        if (IconEditText.this.getGravity() != IconEditText.readTextAlign(IconEditText.this)) {
                            IconEditText.this.setGravity(IconEditText.readTextAlign(IconEditText.this));
                        }

                        if (hasFocus) {
                            // On focus, a posted task puts the default text in if the field is
                            // empty. On blur, a posted task takes it out if it was left unchanged.
                            IconEditText.hideCursor(IconEditText.this);
                            IconEditText.this.host.commitRegistration();
                        } else {
                            IconEditText.clearDefaultText(IconEditText.this);
                        }

                        if (hasFocus && IconEditText.readFocusText(IconEditText.this) != null && !IconEditText.readFocusText(IconEditText.this).isEmpty()) {
                            AppSession.getInstance().attach(IconEditText.this.host.getContext(), IconEditText.readFocusText(IconEditText.this));
                        } else if (!hasFocus && IconEditText.readBlurText(IconEditText.this) != null && !IconEditText.readBlurText(IconEditText.this).isEmpty()) {
                            AppSession.getInstance().attach(IconEditText.this.host.getContext(), IconEditText.readBlurText(IconEditText.this));
                        }

                        // Every focus change, gained or lost, is reported to the session.
                        AppSession.getInstance().notifyViewTouched(IconEditText.this);
                        if (hasFocus) {
                            AppSession.getInstance().dispatchEvent(IconEditText.this);
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (!AppSession.getInstance().getActivity().isLoggedIn() && view.hasFocus()) {
                                            // Simulated tap so the field behaves as if touched by the user
                                            IconEditText.setSynthesizingTouch(IconEditText.this, true);
                                            IconEditText.this.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0F, 0.0F, 0));
                                            IconEditText.this.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0F, 0.0F, 0));
                                            IconEditText.setSynthesizingTouch(IconEditText.this, false);
                                            AppSession.getInstance().dispatchEvent(IconEditText.this);
                                        }
                                    } catch (ComponentException ignored) {
                                    }
                                }
                            }, 400L);
                        }
                    } catch (LayoutException ignored) {
                    }
                }
            };
        } catch (LayoutException e) {
            return null;
        }
    }

    public void setFocusTexts(String focusText, String blurText) {
        this.focusText = focusText;
        this.blurText = blurText;
    }

    public String getInputName() {
        return this.inputName;
    }

    @Override
    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    @Override
    public void clear() {
        try {
            this.setText("");
        } catch (LayoutException ignored) {
        }
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getDefaultText() {
        return this.defaultText;
    }

    public void setCursorPositionForDefaultText(Integer position) {
        this.defaultCursorPosition = position;
    }

    public Integer getCursorPositionForDefaultText() {
        return this.defaultCursorPosition;
    }

    public final void clampSelection(int position) {
        try {
            // Clamping applies only when a default text exists and the current text is non-empty
            // and differs from it. Otherwise the selection is passed to the superclass unchanged.
            if (this.defaultText != null && this.getText() != null && this.getText().toString() != null && !this.getText().toString().equals("") && !this.getText().toString().equals(this.defaultText)) {
                // Keeps the cursor out of the prefix and suffix
                if (this.getPrefixLenght() > 0 && position <= this.getPrefixLenght()) {
                    this.setSelection(this.getPrefixLenght() + 1);
                    return;
                }
                if (this.getSuffixLenght() > 0 && position >= this.getText().length() - this.getSuffixLenght()) {
                    this.setSelection(this.getText().length() - this.getSuffixLenght() - 1);
                    return;
                }
            }
            super.onSelectionChanged(position, position);
        } catch (LayoutException ignored) {
        }
    }

    public final void registerListener() {
        try {
            // Registers this view as a session job; the session later calls execute on it.
            AppSession.getInstance().addJob(this);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public String getFontSize() {
        return this.fontSize;
    }

    @Override
    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean executed) {
        this.onLoadEffectExecuted = executed;
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return this.onLoadEffectExecuted;
    }

    @Override
    public ConfigurationCursor getArrayReaderAdapter() {
        try {
            // Both host lookups return null if the host throws a LayoutException.
            return this.host.getEnvironment();
        } catch (LayoutException e) {
            return null;
        }
    }

    @Override
    public ConfigurationPage getContextInstance() {
        try {
            return this.host.getContext();
        } catch (LayoutException e) {
            return null;
        }
    }

    @Override
    public View getComponentView() {
        return this;
    }

    @Override
    public ComponentBase getVTUIComponent() {
        return this.host;
    }

    @Override
    public void execute() {
        try {
            // Puts the custom focus listener back if some other code has installed a different
            // one.
            if (!this.getOnFocusChangeListener().equals(this.customFocusListener)) {
                this.setOnFocusChangeListener(this.customFocusListener);
            }
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        try {
            ((VTCommonActivity) AppSession.getInstance().getActivity()).defineNewViewInFocus(this);
            return super.requestFocus(direction, previouslyFocusedRect);
        } catch (LayoutException e) {
            return false;
        }
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return this.onLoadEffect;
    }

    @Override
    public String getOnCallEffect() {
        return this.onCallEffect;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    }

    @Override
    public void refresh() {
        try {
            // Takes focus and asks the input method manager to show the keyboard with flag 1,
            // which is SHOW_IMPLICIT.
            this.requestFocus();
            Context context = this.getContext();
            int seed = ((StringHelper) null).randomSeed();
            ((InputMethodManager) context.getSystemService(((StringHelper) null).decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 1, 64) : "", 6))).showSoftInput(this, 1);
            final IconEditText self = this;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The synthetic tap at (0,0) can move the caret, so the selection end is
                        // saved first and set again afterwards.
                        int selectionEnd = self.getSelectionEnd();
                        self.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0F, 0.0F, 0));
                        self.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0F, 0.0F, 0));
                        self.setSelection(selectionEnd);
                    } catch (LayoutException ignored) {
                    }
                }
            }, 200L);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        AppSession.getInstance().dispatchEvent(self);
                    } catch (LayoutException ignored) {
                    }
                }
            }, 200L);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    @Override
    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    @Override
    public void setPosition(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType positionType) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = positionType;
    }

    @Override
    public void setFixedMargins(float left, float top, float right, float bottom) {
        this.defaultLeftMargin = left;
        this.defaultTopMargin = top;
        this.defaultRightMargin = right;
        this.defaultBottomMargin = bottom;
    }

    @Override
    public void computeMargins() {
        try {
            // Each margin is either the dp default converted to pixels or the set pixel value
            // rounded half up, so 10.4 gives 10 and 10.5 gives 11.
            this.measuredLeftMargin = this.fixedLeftMargin == -1.0F ? VTAbstractActivity.dpToPx(this.defaultLeftMargin) : (int) (this.fixedLeftMargin + 0.5F);
            this.measuredRightMargin = this.fixedRightMargin == -1.0F ? VTAbstractActivity.dpToPx(this.defaultRightMargin) : (int) (this.fixedRightMargin + 0.5F);
            this.measuredTopMargin = this.fixedTopMargin == -1.0F ? VTAbstractActivity.dpToPx(this.defaultTopMargin) : (int) (this.fixedTopMargin + 0.5F);
            this.measuredBottomMargin = this.fixedBottomMargin == -1.0F ? VTAbstractActivity.dpToPx(this.defaultBottomMargin) : (int) (this.fixedBottomMargin + 0.5F);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.setHint(this.getHint());
        String label = this.inputName + " " + this.getHint();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        ComponentUtils.flagName(widthMode);
        ComponentUtils.flagName(heightMode);
        this.computeMargins();
        // Inside a custom view, padding comes from the resolver frame and margins are left to the
        // parent. Elsewhere, margins are taken off the space offered by the parent.
        if (ViewChecks.INSTANCE.isInCustomView(this)) {
            this.applyPadding();
        }

        if (!ViewChecks.INSTANCE.isInCustomView(this)) {
            widthSize -= this.getHorizontalMargin();
            heightSize -= this.getVerticalMargin();
        }

        // When only the main font size is set, the hint size is built from the current text size
        // in pixels followed by a fixed string.
        if (this.fontSize != null && !this.fontSize.isEmpty() && (this.hintFontSize == null || this.hintFontSize.isEmpty())) {
            StringBuilder builder = new StringBuilder().append(this.getTextSize());
            int seed = StringDecoderE.randomSeed();
            this.hintFontSize = builder.append(StringDecoderE.decode(6, seed * 3 % seed == 0 ? "" : StringTableGA.decode(66, ""))).toString();
        }

        int hintHeight = -1;
        int fixedH;
        int resultHeight;
        int resultWidth;
        // Content-sized height: the view is measured with the main font and, if it has a hint,
        // again with the hint font, and the larger height wins. Width is EXACTLY for a percentage,
        // EXACTLY fixedWidth when that is positive, and AT_MOST the available width otherwise.
        if (this.heightPercentage == -1.0F && (fixedH = this.fixedHeight) == -1) {
            if (fixedH == -1 && this.heightPercentage == -1.0F) {
                int widthSpec;
                if (this.widthPercentage != -1.0F) {
                    widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                } else if (this.fixedWidth != -1.0F && this.fixedWidth > 0) {
                    widthSpec = MeasureSpec.makeMeasureSpec(this.fixedWidth, MeasureSpec.EXACTLY);
                } else {
                    widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
                }

                DimensionUtils.setDimension(this.getContext(), this, this.fontSize);
                TextStyleUtils.applyTypeface(this, this.fontFamily, this.fontStyle, this.fontWeight);
                super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
                int textHeight = this.getMeasuredHeight();
                int hintTextHeight = -1;
                if (this.hasHint) {
                    DimensionUtils.setDimension(this.getContext(), this, this.hintFontSize);
                    TextStyleUtils.applyTypeface(this, this.hintFontFamily, this.hintFontStyle, this.hintFontWeight);
                    super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
                    hintTextHeight = this.getMeasuredHeight();
                }

                resultHeight = Math.max(hintTextHeight, textHeight);
                resultWidth = MeasureSpec.getSize(widthSpec);
            } else {
                resultWidth = -1;
                resultHeight = -1;
            }
        } else {
            // A percentage height takes the whole available height; otherwise fixedHeight is used.
            // Width takes the available width unless a fixed width is set and no percentage is.
            if (this.heightPercentage != -1.0F) {
                resultHeight = heightSize;
            } else {
                resultHeight = this.fixedHeight;
            }

            if (this.widthPercentage != -1.0F || (resultWidth = this.fixedWidth) == -1) {
                resultWidth = widthSize;
            }
        }

        // The result is clamped to the offered size unless that axis is UNSPECIFIED (mode 0).
        if (resultHeight > heightSize && heightMode != 0) {
            resultHeight = heightSize;
        }

        if (resultWidth > widthSize && widthMode != 0) {
            resultWidth = widthSize;
        }

        // This runs once per view, outside custom views only. If text size plus vertical padding
        // reaches 80% of the height, both paddings shrink while keeping their ratio.
        if (!this.paddingAdjusted && !ViewChecks.INSTANCE.isInCustomView(this)) {
            int paddingTop;
            try {
                paddingTop = this.getTotalPaddingTop();
            } catch (Exception e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
                paddingTop = this.getPaddingTop();
            }

            int paddingBottom;
            try {
                paddingBottom = this.getTotalPaddingBottom();
            } catch (Exception e) {
                EventDispatcher.INSTANCE.log(e, LogLevel.ERROR);
                paddingBottom = this.getPaddingBottom();
            }

            float textSize = this.getTextSize();
            float top = paddingTop;
            float bottom = paddingBottom;
            int contentHeight = (int) (textSize + top + bottom + 0.5F);
            // For example, with height 100 the limit is 80. Text 40, top 30 and bottom 20 give
            // ratio 1.5, and each step takes 1.5 off the top and 1 off the bottom. After five
            // steps the content is 78, leaving top 22 and bottom 15.
            int limit = (int) (resultHeight * 0.8F + 0.5F);
            if (contentHeight >= limit) {
                // Shrinks the vertical padding, keeping its proportion, until the text fits into 80% of the height
                float ratio = 0.0F;
                if (paddingTop > paddingBottom && paddingBottom > 0) {
                    ratio = top / bottom;
                } else if (paddingBottom > paddingTop && paddingTop > 0) {
                    ratio = bottom / top;
                }

                // Which side shrinks faster depends on the original paddings. Equal values, or a
                // zero side, shrink both by 1 per step.
                for (; contentHeight >= limit; contentHeight = (int) (this.getTextSize() + top + bottom + 0.5F)) {
                    if (paddingTop > paddingBottom && paddingBottom > 0) {
                        top -= ratio;
                        bottom -= 1.0F;
                    } else if (paddingBottom > paddingTop && paddingTop > 0) {
                        bottom -= ratio;
                        top -= 1.0F;
                    } else {
                        top -= 1.0F;
                        bottom -= 1.0F;
                    }
                }

                // Negative paddings left by the loop are clamped to 0. Content-sized views are
                // then measured again, because the padding has changed.
                this.setPadding(this.getPaddingLeft(), Math.max((int) top, 0), this.getPaddingRight(), Math.max((int) bottom, 0));
                if (this.fixedHeight == -1 && this.heightPercentage == -1.0F) {
                    int widthSpec;
                    if (this.widthPercentage != -1.0F) {
                        widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                    } else if (this.fixedWidth != -1.0F && this.fixedWidth > 0) {
                        widthSpec = MeasureSpec.makeMeasureSpec(this.fixedWidth, MeasureSpec.EXACTLY);
                    } else {
                        widthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST);
                    }

                    DimensionUtils.setDimension(this.getContext(), this, this.fontSize);
                    TextStyleUtils.applyTypeface(this, this.fontFamily, this.fontStyle, this.fontWeight);
                    super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
                    int textHeight = this.getMeasuredHeight();
                    if (this.hasHint) {
                        DimensionUtils.setDimension(this.getContext(), this, this.hintFontSize);
                        TextStyleUtils.applyTypeface(this, this.hintFontFamily, this.hintFontStyle, this.hintFontWeight);
                        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
                        hintHeight = this.getMeasuredHeight();
                    }

                    resultHeight = Math.max(hintHeight, textHeight);
                    resultWidth = MeasureSpec.getSize(widthSpec);
                }
            }

            this.paddingAdjusted = true;
        }

        this.setMeasuredDimension(resultWidth, resultHeight);
        // These saved sizes size the border and bitmap in onDraw, but only while the custom
        // background is drawn.
        if (this.backgroundDrawn) {
            this.measuredWidth = resultWidth;
            this.measuredHeight = resultHeight;
        }

        this.setHint(this.getHint());
        // Runs last and replaces the left and right padding with the icons' touch widths.
        this.applyIconPadding();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        try {
            super.onSelectionChanged(selStart, selEnd);
            // During the synthetic tap the caret always goes to the end of the text.
            if (this.synthesizingTouch) {
                super.setSelection(this.getText().length());
            } else {
                if (this.defaultCursorPosition >= ZERO.intValue()) {
                    // When the text equals the default text, the caret is pinned at
                    // defaultCursorPosition. With a decimal mask it is pinned only when the
                    // selection starts at 0 or is already at that spot; any other position is left
                    // as the user placed it.
                    if (this.defaultText != null && this.getText() != null && this.getText().toString().equals(this.defaultText) && Boolean.TRUE.equals(!this.decimalMask)) {
                        this.setSelection(this.defaultCursorPosition);
                        return;
                    }
                    if (this.defaultText != null && this.getText() != null && this.getText().toString().equals(this.defaultText) && Boolean.TRUE.equals(this.decimalMask)) {
                        if (this.getSelectionStart() != ZERO.intValue() && this.getSelectionStart() != this.defaultCursorPosition) {
                            return;
                        }
                        this.setSelection(this.defaultCursorPosition);
                        return;
                    }
                }
                // Any other case goes to clampSelection, which keeps the caret out of the prefix
                // and suffix.
                this.clampSelection(selStart);
            }
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (this.backgroundDrawn) {
                // The border covers 92% of the saved measured height, rounded half up, so a height
                // of 50 gives 46.
                int height = (int) (this.measuredHeight * 0.92F + 0.5F);
                if (this.isFocused()) {
                    // The focus border is used while focused and the normal border otherwise; the
                    // renderer is reset after each draw.
                    this.borderPainter.configure(this.focusBorder);
                } else {
                    this.borderPainter.configure(this.normalBorder);
                }

                // Bounds are shifted by the view offsets. MeasureSpec.getSize on the plain width
                // returns the width itself for any ordinary size.
                this.bounds.set(ViewOffsets.getOffsetX(this), ViewOffsets.getOffsetY(this), View.MeasureSpec.getSize(this.getWidth()) + ViewOffsets.getOffsetX(this),
                        height + ViewOffsets.getOffsetY(this));
                this.borderPainter.drawBorderRect(canvas, this.bounds);
                this.drawBackgroundImage(canvas, height, this.bounds);
                this.borderPainter.reset();
            }

            // The superclass draws the text last, on top of the border and background.
            super.onDraw(canvas);
        } catch (LayoutException ignored) {
        }
    }

    public final void drawBackgroundImage(Canvas canvas, int height, RectF rect) {
        try {
            // The bitmap is loaded only when the image name differs from the last one loaded, at
            // the saved measured width and the border height. A later size change alone does not
            // load it again.
            if (this.backgroundImage != null && !this.backgroundImage.isEmpty() && !this.backgroundImage.equals(this.lastBackgroundImage)) {
                this.backgroundBitmap = AppSession.getInstance().getImageLoader().getBitmap(this.backgroundImage, this.measuredWidth, height, true);
                this.lastBackgroundImage = this.backgroundImage;
            }

            this.drawBackground(canvas, rect);
        } catch (LayoutException ignored) {
        }
    }

    public final void drawBackground(Canvas canvas, RectF rect) {
        try {
            RectF inner = new RectF(rect);

            // Inside a custom view with a ready renderer, the fill is inset: the left and top
            // edges by the border width and height, the right edge by offsetY minus the width, and
            // the bottom edge by offsetX minus the height.
            if (ViewChecks.INSTANCE.isInCustomView(this) && this.borderPainter.isReady()) {
                inner.left = rect.left + this.borderPainter.getBorderWidth();
                inner.top = rect.top + this.borderPainter.getBorderHeight();
                inner.right = rect.right - (this.borderPainter.getOffsetY() - this.borderPainter.getBorderWidth());
                inner.bottom = rect.bottom - (this.borderPainter.getOffsetX() - this.borderPainter.getBorderHeight());
            }

            // Color, rect, image and bitmap are set on the painter again on every draw, so the
            // color always comes from getBackgroundColorDefault.
            this.backgroundPainter.setColor(this.getBackgroundColorDefault());
            this.backgroundPainter.setRect(inner);
            this.backgroundPainter.setPattern(this.backgroundImage);
            this.backgroundPainter.setBitmap(this.backgroundBitmap);
            this.backgroundPainter.draw(canvas);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setBorderAttributes(BorderSpec border) {
        try {
            this.normalBorder = border;
            // Storing the normal border recomputes backgroundDrawn and the padding. Set the focus
            // border first, because that recomputation may read it.
            this.updateBorderAndPadding();
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setBorderFocusAttributes(BorderSpec border) {
        // Only stores the border; it affects backgroundDrawn at the next setBorderAttributes.
        this.focusBorder = border;
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // Read on every draw by getBackgroundColorDefault; it turns on the custom background only
        // at the next updateBorderAndPadding.
        this.componentBackgroundColor = color;
    }

    @Override
    public void setComponentBackgroundDrawable(String image) {
        this.backgroundImage = image;
    }

    @Override
    public void setBackgroundColor(Integer color) {
        try {
            // The painter's color is replaced by getBackgroundColorDefault on each draw in
            // drawBackground.
            this.backgroundPainter.setColor(color);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setBackgroundImage(String image) {
        try {
            this.backgroundImage = image;
            this.backgroundPainter.setPattern(image);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setGradient(BackgroundGradient gradient, Integer startColor, Integer endColor) {
        try {
            this.backgroundPainter.setGradient(gradient, startColor, endColor);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setPercentageMargins(float left, float top, float right, float bottom) {
        // Values go into the fixed margin fields, which computeMargins rounds and uses as pixels
        // in place of the dp defaults.
        this.fixedLeftMargin = left;
        this.fixedTopMargin = top;
        this.fixedRightMargin = right;
        this.fixedBottomMargin = bottom;
    }

    @Override
    public void setPrefixLenght(int length) {
        this.prefixLength = length;
    }

    @Override
    public void setSuffixLenght(int length) {
        this.suffixLength = length;
    }

    public int getPrefixLenght() {
        return this.prefixLength;
    }

    public int getSuffixLenght() {
        return this.suffixLength;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // The gesture detector sees every event before the platform does. On ACTION_UP (1)
            // with text selected, the session is notified as well.
            this.gestureDetector.onTouchEvent(event);
            if (event.getAction() == 1 && this.hasSelection()) {
                AppSession.getInstance().dispatchEvent(this);
            }

            return super.onTouchEvent(event);
        } catch (LayoutException e) {
            return false;
        }
    }

    @Override
    public PositionedComponent.PositionType getPositionType() {
        return this.positionType;
    }

    @Override
    public float getAleftPercentage() {
        return this.aleftPercentage;
    }

    @Override
    public float getAleftFixed() {
        return this.aleftFixed;
    }

    @Override
    public float getAtopPercentage() {
        return this.atopPercentage;
    }

    @Override
    public float getAtopFixed() {
        return this.atopFixed;
    }

    @Override
    public int getzIndex() {
        return this.zIndex;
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
    public float getWidthPercentage() {
        return this.widthPercentage;
    }

    @Override
    public float getHeightPercentage() {
        return this.heightPercentage;
    }

    @Override
    public int getFixedWidth() {
        return this.fixedWidth;
    }

    @Override
    public int getFixedHeight() {
        return this.fixedHeight;
    }

    @Override
    public int getMeasuredTopMargin() {
        return this.measuredTopMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return this.measuredRightMargin;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return this.measuredBottomMargin;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return this.measuredLeftMargin;
    }

    public void setPasswordView(boolean passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public String getFontWeight() {
        return this.fontWeight;
    }

    @Override
    public void setFontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
    }

    @Override
    public String getHintFontSize() {
        return this.hintFontSize;
    }

    @Override
    public void setHintFontSize(String hintFontSize) {
        this.hintFontSize = hintFontSize;
    }

    @Override
    public String getFontFamily() {
        return this.fontFamily;
    }

    @Override
    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    @Override
    public String getHintFontFamily() {
        return this.hintFontFamily;
    }

    @Override
    public void setHintFontFamily(String hintFontFamily) {
        this.hintFontFamily = hintFontFamily;
    }

    @Override
    public String getHintFontStyle() {
        return this.hintFontStyle;
    }

    @Override
    public void setHintFontStyle(String hintFontStyle) {
        this.hintFontStyle = hintFontStyle;
    }

    @Override
    public String getHintFontWeight() {
        return this.hintFontWeight;
    }

    @Override
    public void setHintFontWeight(String hintFontWeight) {
        this.hintFontWeight = hintFontWeight;
    }

    @Override
    public String getFontStyle() {
        return this.fontStyle;
    }

    @Override
    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public boolean isPasswordView() {
        return this.passwordView;
    }

    @Override
    public String getThemeStyle() {
        return this.themeStyle;
    }

    @Override
    public void setThemeStyle(String themeStyle) {
        this.themeStyle = themeStyle;
    }

    @Override
    public void setWidthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    @Override
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public boolean hasValue() {
        // Returns the hint flag.
        return this.hasHint;
    }

    @Override
    public void setComponentHasHint(boolean hasHint) {
        this.hasHint = hasHint;
    }

    @Override
    public void setLeftIcon(IconSpec spec) {
        try {
            this.leftIconPainter.setSpec(spec);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setRightIcon(IconSpec spec) {
        try {
            this.rightIconPainter.setSpec(spec);
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setAllowChangeCursor(boolean allow) {
    }

    public void restoreDefaultTextNow() {
        try {
            // Used on focus: an empty field gets the default text and the main font, so the text
            // is not shown in the hint font.
            if ((this.getText() == null || this.getText().toString().equals("")) && this.defaultText != null) {
                this.setText(this.defaultText);
                if (this.getFontSize() != null) {
                    DimensionUtils.setDimension(this.host.getActivity(), this, this.getFontSize());
                    TextStyleUtils.applyTypeface(this, this.getFontFamily(), this.getFontStyle(), this.getFontWeight());
                }
            }
        } catch (LayoutException ignored) {
        }
    }

    public final void hideCursorUntilRestored() {
        try {
            // The cursor stays hidden until the posted task has put in the default text, so it
            // does not show at the wrong position in between.
            this.setCursorVisible(false);
            this.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        IconEditText.this.restoreDefaultTextNow();
                        IconEditText.this.setCursorVisible(true);
                    } catch (LayoutException ignored) {
                    }
                }
            });
        } catch (LayoutException ignored) {
        }
    }

    public void restoreDefaultText() {
        try {
            // Used on blur: text left equal to the default is removed, and the hint font comes
            // back when the field has a hint.
            if (this.defaultText != null && this.getText() != null && this.getText().toString().equals(this.defaultText)) {
                this.setText("");
                if (this.getHintFontSize() != null && this.hasHint) {
                    DimensionUtils.setDimension(this.host.getActivity(), this, this.getHintFontSize());
                    TextStyleUtils.applyTypeface(this, this.getHintFontFamily(), this.getHintFontStyle(), this.getHintFontWeight());
                }
            }
        } catch (LayoutException ignored) {
        }
    }

    public final void clearDefaultTextLater() {
        try {
            // Posting runs the removal after the focus change has been handled.
            this.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        IconEditText.this.restoreDefaultText();
                    } catch (LayoutException ignored) {
                    }
                }
            });
        } catch (LayoutException ignored) {
        }
    }

    //
    // Static accessors used by the focus listener
    //
    public static Integer readTextAlign(IconEditText editText) {
        return editText.textAlign;
    }

    public static void hideCursor(IconEditText editText) {
        // Called by the focus listener on focus gain.
        editText.hideCursorUntilRestored();
    }

    public static void clearDefaultText(IconEditText editText) {
        // Called by the focus listener on focus loss.
        editText.clearDefaultTextLater();
    }

    public static String readFocusText(IconEditText editText) {
        return editText.focusText;
    }

    public static String readBlurText(IconEditText editText) {
        return editText.blurText;
    }

    public Integer getTextAlign() {
        return this.textAlign;
    }

    @Override
    public void setComponentInnerAlignment(String alignment) {
        try {
            // The vertical part comes from getDefaultGravity. One fixed word centers the text and
            // another aligns it right, both with start ellipsis; anything else, including null,
            // aligns left.
            int gravity = this.getDefaultGravity();
            boolean centered = false;
            if (alignment != null) {
                int seed = StringTableA.randomSeed();
                centered = alignment.equalsIgnoreCase(StringTableA.decode(6, 107, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 46, 96)));
            }
            if (centered) {
                this.setGravity(gravity | Gravity.CENTER_HORIZONTAL);
                this.setEllipsize(TextUtils.TruncateAt.START);
            } else if (alignment != null) {
                int seed = StringTableA.randomSeed();
                if (alignment.equalsIgnoreCase(StringTableA.decode(5, 2, seed * 2 % seed == 0 ? "" : StringTableG.decode(7, 93, "")))) {
                    this.setGravity(gravity | Gravity.RIGHT);
                    this.setEllipsize(TextUtils.TruncateAt.START);
                } else {
                    this.setGravity(gravity | Gravity.LEFT);
                }
            } else {
                this.setGravity(gravity | Gravity.LEFT);
            }

            // Saved so the focus listener can put this gravity back.
            this.textAlign = this.getGravity();
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
    }

    public void setDecimalMask(Boolean decimalMask) {
        try {
            this.decimalMask = decimalMask;
        } catch (LayoutException ignored) {
        }
    }

    @Override
    public void setMaskCursorPosition(int position) {
        try {
            this.maskCursorPosition = position;
        } catch (LayoutException ignored) {
        }
    }

    public int getMaskCursorPosition() {
        return this.maskCursorPosition;
    }

    public final void applyIconPadding() {
        try {
            // When either icon has an image, both are sized from the font size and a 17-pixel gap
            // is set between icon and text.
            if (this.leftIconPainter.hasSource() || this.rightIconPainter.hasSource()) {
                this.leftIconPainter.refresh(DimensionUtils.parseDimension(this.getContext(), this.fontSize, false));
                this.rightIconPainter.refresh(DimensionUtils.parseDimension(this.getContext(), this.fontSize, false));
                this.setCompoundDrawablePadding(17);
            }

            // Left and right padding always become the icons' touch widths, replacing any border
            // or frame padding set before.
            this.setPadding(this.leftIconPainter.getTouchWidth(), this.getPaddingTop(), this.rightIconPainter.getTouchWidth(), this.getPaddingBottom());
            this.setCompoundDrawables(this.leftIconPainter.getIcon(), null, this.rightIconPainter.getIcon(), null);
        } catch (LayoutException ignored) {
        }
    }

    public static class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Forwards taps, flings and long presses from the detector in onTouchEvent.
         */
        public final IconEditText owner;

        public GestureListener(IconEditText owner) {
            this.owner = owner;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            try {
                // A long press requests focus, which also reports the view to the activity through
                // requestFocus.
                this.owner.requestFocus();
                super.onLongPress(event);
            } catch (LayoutException ignored) {
            }
        }

        @Override
        public boolean onDown(MotionEvent event) {
            // Claims every down event.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent first, MotionEvent second, float velocityX, float velocityY) {
            try {
                // A fling dispatches the field's event to the session.
                AppSession.getInstance().dispatchEvent(this.owner);
                return super.onFling(first, second, velocityX, velocityY);
            } catch (LayoutException e) {
                return false;
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            try {
                // A tap dispatches the field's event to the session.
                AppSession.getInstance().dispatchEvent(this.owner);
                return super.onSingleTapUp(event);
            } catch (LayoutException e) {
                return false;
            }
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            if (this.isPasswordView()) {
                // In a password field, select-all, cut, paste, copy-URL, paste-as-plain-text and
                // share return false without running; every other id goes to the superclass.
                if (android.R.id.selectAll == id
                        || android.R.id.cut == id
                        || android.R.id.paste == id
                        || android.R.id.copyUrl == id
                        || android.R.id.pasteAsPlainText == id
                        || android.R.id.shareText == id) {
                    return false;
                }
            }
            return super.onTextContextMenuItem(id);
        } catch (LayoutException e) {
            return false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        try {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Raw screen coordinates are used. The left icon is tried first, and a hit stops
                // the right one from being tried.
                Point point = new Point((int) event.getRawX(), (int) event.getRawY());
                if (this.leftIconPainter.handleTap(point) || this.rightIconPainter.handleTap(point)) {
                    // Returning true consumes the down, so onTouchEvent and the gesture detector
                    // never see it.
                    return true;
                }
            }

            return false;
        } catch (LayoutException e) {
            return false;
        }
    }

    public static boolean setSynthesizingTouch(IconEditText editText, boolean synthesizing) {
        // Returns the value just assigned.
        return editText.synthesizingTouch = synthesizing;
    }

}
