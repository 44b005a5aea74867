/*
 * Binds one configured text-input element to an Android field. applyContext picks the widget
 * (PinField, GroupedEditText or IconEditText) and then calls applyConfiguration. That method reads
 * every attribute, chooses an input type, mask or formatter, installs input filters and finally
 * re-attaches this object as the field's TextWatcher. Keystrokes flow either through an
 * InputFilter that drives the MaskedInput and rewrites the text, or through afterTextChanged,
 * which feeds the FormatterApi via setTextWithCursor. Those paths end in scheduleValidation, whose
 * posted validationRunnable compares the entered text with lastText and attaches configured event
 * expressions to AppSession, while listenerAttached and setTextSafely keep programmatic text
 * changes from re-entering the watcher.
 */
package app.ui.component;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import app.bridge8.CommandHandler;
import app.bridge8.ItemRegistry;
import app.bridge8.ListenerRegistry;
import app.ui.widget.GroupedEditText;
import app.ui.widget.IconEditText;
import app.ui.widget.PinField;
import app.ui.widget.TextInput;
import app.border.BorderConfigReader;
import app.border.BorderSpec;
import app.ui.handle.IconSpec;
import app.ui.handle.IconHandle.IconListener;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;
import app.parse.api.FormatterApi;
import app.parse.NumericInputFilter;
import app.parse.EditState;
import app.parse.FormatResult;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.mask.MaskFactory;
import app.mask.MaskedInput;
import app.mask.RepeatMask;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.archive.Rules;
import app.archive.TextUtils2;
import app.bitmap.cache.ActivityUtils;
import app.bitmap.cache.AppConfig;
import app.bitmap.cache.ColorParser;
import app.bitmap.cache.DimensionUtils;
import app.bitmap.cache.TextStyleUtils;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import app.strings.StringHelper;
import app.codec.LogLevel;
import strings.StringTableGA;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;
import text.number.LenientNumbers;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTInput;

public class TextInputComponent extends ComponentBase implements TextWatcher {
   /**
    * Decimal masking is switched on in applyConfiguration only when a NumericInputFilter formatter
    * reports more decimal digits than this value; with 0, a single decimal digit already
    * qualifies.
    */
   public static final Integer DECIMAL_THRESHOLD = 0;
   /**
    * Resolved from an attribute in applyConfiguration; shown as the date picker's title and set
    * again on every date change inside the dialog.
    */
   public String dialogTitle;
   /**
    * Created anew on each tap of a date-type field and kept so that clearListener can close it
    * through dismissDatePicker.
    */
   public DatePickerDialog datePickerDialog;
   /**
    * Assigned by applyContext before applyConfiguration runs. Most methods cast it to EditText,
    * IconEditText, PinField or GroupedEditText, so each cast relies on the widget kind
    * applyContext created.
    */
   public TextInput inputView;
   /**
    * Resolved type name that selects the mask, filter, keyboard, validation and date-picker
    * branches; it can stay null when no type attribute exists and the mask pattern is not
    * classified.
    */
   public String inputTypeName;
   /**
    * Replaced on every applyConfiguration, and null unless the type calls for a mask; when no
    * formatter is active its text is what getEnteredText2 reports.
    */
   public MaskedInput mask;
   /**
    * The three filters are rebuilt by each applyConfiguration; limitFilter is the one that
    * rewrites the field from the mask, so it removes and re-installs itself around each of its own
    * setText calls.
    */
   public InputFilter limitFilter;
   public InputFilter maskFilter;
   public InputFilter allowedCharsFilter;
   /**
    * Four event expressions used by validationRunnable: primary when valid and the length target
    * is reached, tertiary when valid otherwise, secondary when invalid and reached, quaternary
    * when invalid otherwise.
    */
   public String primaryValue;
   public String secondaryValue;
   public String tertiaryValue;
   public String quaternaryValue;
   /**
    * Event expression attached whenever the validated text differs from lastText after a user
    * edit, before any of the validity events.
    */
   public String errorText;
   public String focusStyle;
   public String unfocusStyle;
   /**
    * Event expression fired by validationRunnable under type-specific conditions, for example when
    * the field has just been emptied; applyConfiguration reads it only when inputTypeName is
    * non-null.
    */
   public String autoFillValue;
   /**
    * True only when applyContext built a GroupedEditText; such fields report text through
    * getEnteredText and are given neither a mask nor limitFilter.
    */
   public boolean isMaskedInput = false;
   /**
    * Set by applyContext when the style attribute matches; no code here ever sets it back to
    * false.
    */
   public boolean isPinMode = false;
   /**
    * Characters accepted by the filters; an empty string means every character is allowed, which
    * is why each check tests for the empty string before calling contains.
    */
   public String allowedChars = null;
   /**
    * Used as a Preferences key: when set, validationRunnable stores the entered value under it. It
    * stays null when the attribute is missing, resolves empty or does not parse as an integer.
    */
   public Integer maxLength = null;
   /**
    * Starts at -1 so buildPlaceholder reports nothing until applyConfiguration resets it to 0 or
    * reads a configured minimum.
    */
   public int minLength = -1;
   /**
    * Target length: validation treats the field as complete once the text reaches it, and a
    * positive value also adds a LengthFilter; 0 or less disables both.
    */
   public int pinLength = -1;
   /**
    * When true, an empty value counts as invalid in validationRunnable; applyConfiguration only
    * ever sets it to true and never clears it.
    */
   public boolean isValueChanged = false;
   /**
    * Set through setRestoring; while true, the watcher callbacks do nothing and validationRunnable
    * fires no events.
    */
   public boolean suppressTextWatcher = false;
   /**
    * Length recorded in beforeTextChanged so onTextChanged can tell a change from empty to
    * non-empty apart from further typing.
    */
   public int previousLength = 0;
   /**
    * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
    * constructed this component.
    */
   public final Handler handler = new Handler();
   /**
    * Text seen by the previous validation run, or the value loaded at configuration time;
    * validationRunnable compares against it to detect a change.
    */
   public String lastText = null;
   /**
    * Stays false until the user edits (onTextChanged) or picks a date, so validation runs during
    * configuration fire no error, validity or autofill events.
    */
   public boolean textChangeEnabled = false;
   /**
    * Formatter for the formatter-backed type; maskResult holds its latest output and stays null
    * until the first applyEdit call.
    */
   public FormatterApi maskInfo = null;
   public FormatResult maskResult = null;
   /**
    * False while this watcher is detached on purpose; afterTextChanged swallows one callback when
    * it sees false and then sets it back to true.
    */
   public boolean listenerAttached = true;
   // Stores the current value and fires the configured events for it.
   public Runnable validationRunnable = new Runnable() {
      @Override
      public void run() {
         // Taken through getEnteredText2, so this is mask or formatter text rather than the raw
         // field text whenever either is active.
         String value = TextInputComponent.this.getEnteredText2();
         boolean notify = true;
         // Only a configured maxLength enables storage; the entered value is then kept in
         // Preferences under that number on every run.
         if (TextInputComponent.this.maxLength != null) {
            // For key 120 with an existing preferences entry, that entry is cleared first so the
            // put below starts from an empty entry.
            if (TextInputComponent.this.maxLength != null && TextInputComponent.this.maxLength.equals(120)
                  && Preferences.getInstance().getEntry(TextInputComponent.this.getContext(), TextInputComponent.this.maxLength) != null) {
               int seed = StringTableG.seed();
               StringTableG.decode(16, 1, seed * 4 % seed == 0 ? "" : StringTableGA.decode(106, ""));
               Preferences.getInstance().getEntry(TextInputComponent.this.getContext(), TextInputComponent.this.maxLength).clear();
            }

            Preferences.getInstance().putValue(TextInputComponent.this.getContext(), TextInputComponent.this.maxLength, value);
         }

         // Fires only after a user edit and only when the text differs from the previous run;
         // since lastText is updated at the end, several queued runs for the same text attach this
         // expression once.
         if (TextInputComponent.this.textChangeEnabled && !TextInputComponent.this.suppressTextWatcher && TextInputComponent.this.errorText != null
               && !TextInputComponent.this.errorText.isEmpty() && TextInputComponent.this.lastText != null && !TextInputComponent.this.lastText.equals(value)) {
            AppSession.getInstance().attach(TextInputComponent.this.getContext(), TextInputComponent.this.errorText);
         }

         if (TextInputComponent.this.textChangeEnabled && !TextInputComponent.this.suppressTextWatcher) {
            // Invalid when the formatter reports an invalid result, when empty values are not
            // allowed and the value is empty, when validateValue rejects it, or when the value is
            // shorter than minLength. Example: minLength 4 and value "12" give isValid false.
            boolean isValid = !(TextInputComponent.this.maskInfo != null && TextInputComponent.this.maskResult != null && !TextInputComponent.this.maskResult.valid
                  || TextInputComponent.this.isValueChanged && (value == null || value.isEmpty())
                  || !TextInputComponent.this.validateValue()
                  || value.length() < TextInputComponent.this.minLength);
            // Reached needs a positive pinLength, a value at least that long and, when a formatter
            // is active, a full result. With pinLength 4, "1234" reaches it and "123" does not.
            boolean maxReached = !(TextInputComponent.this.maskInfo != null && TextInputComponent.this.maskResult != null && !TextInputComponent.this.maskResult.full
                  || TextInputComponent.this.pinLength <= 0
                  || value.length() < TextInputComponent.this.pinLength);
            // At most one of the four events fires per run, and only if its expression is
            // non-empty; the reached events win over the plain ones when both apply.
            if (isValid) {
               if (maxReached && TextInputComponent.this.primaryValue != null && !TextInputComponent.this.primaryValue.isEmpty()) {
                  AppSession.getInstance().attach(TextInputComponent.this.getContext(), TextInputComponent.this.primaryValue);
               } else if (TextInputComponent.this.tertiaryValue != null && !TextInputComponent.this.tertiaryValue.isEmpty()) {
                  AppSession.getInstance().attach(TextInputComponent.this.getContext(), TextInputComponent.this.tertiaryValue);
               }
            } else if (maxReached && TextInputComponent.this.secondaryValue != null && !TextInputComponent.this.secondaryValue.isEmpty()) {
               AppSession.getInstance().attach(TextInputComponent.this.getContext(), TextInputComponent.this.secondaryValue);
            } else if (TextInputComponent.this.quaternaryValue != null && !TextInputComponent.this.quaternaryValue.isEmpty()) {
               AppSession.getInstance().attach(TextInputComponent.this.getContext(), TextInputComponent.this.quaternaryValue);
            }
         }

         // Autofill also needs a prior user edit and a non-empty expression; which condition
         // applies depends on the type.
         if (TextInputComponent.this.textChangeEnabled && !TextInputComponent.this.suppressTextWatcher && TextInputComponent.this.autoFillValue != null
               && !TextInputComponent.this.autoFillValue.isEmpty()) {
            int seed = StringTableG.seed();
            // The first matching type needs a zero formatter result; two further types defer to
            // whether the mask is full; any other type notifies only when the value has just gone
            // from non-empty to empty.
            if (!StringTableG.decode(41, 1, seed * 3 % seed != 0 ? StringDecoderE.decode(6, "") : "")
                  .equalsIgnoreCase(TextInputComponent.this.inputTypeName)) {
               int seed2 = StringTableG.seed();
               if (!StringTableG.decode(114, 5, seed2 * 5 % seed2 != 0 ? StringHelper.decode("", 56) : "")
                     .equals(TextInputComponent.this.inputTypeName)) {
                  int seed3 = StringTableG.seed();
                  if (!StringTableG.decode(41, 1, seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decode("", 4, 20))
                        .equals(TextInputComponent.this.inputTypeName)) {
                     // Example: lastText "12" and value "" keep notify true; value "1", or an
                     // already empty lastText, turns it off.
                     if (value.length() != 0 || TextInputComponent.this.lastText.length() <= 0) {
                        notify = false;
                     }
                  } else {
                     notify = TextInputComponent.this.mask.isFull();
                  }
               } else {
                  notify = TextInputComponent.this.mask.isFull();
               }
            } else if (TextInputComponent.this.maskInfo == null || TextInputComponent.this.maskResult == null || !TextInputComponent.this.maskResult.zero) {
               notify = false;
            }

            if (notify) {
               AppSession.getInstance().attach(TextInputComponent.this.getContext(), TextInputComponent.this.autoFillValue);
            }
         }

         // Recorded last so that every comparison above sees the previous run's text rather than
         // this one.
         TextInputComponent.this.lastText = value;
      }
   };
   /**
    * Kept with its concrete type because the editor-action listener needs its screen controller
    * for moving focus between fields.
    */
   public final VTCommonActivity activity4;

   /**
    * Stores the activity both here and through setActivity; no widget exists until applyContext
    * runs.
    */
   public TextInputComponent(VTCommonActivity activity) {
      this.activity4 = activity;
      this.setActivity(activity);
   }

   @Override
   public void restoreState(Bundle inState) {
      if (((View) this.inputView).isFocusable()) {
         int seed = StringDecoderB.seed();
         if (inState.getBoolean(StringDecoderB.decode(seed * 2 % seed == 0 ? "" : StringDecoderE.decode(50, ""), 6, 84), false)) {
            ((View) this.inputView).requestFocus();
            Activity activity = this.getActivity();
            int seed2 = StringDecoderB.seed();
            ((InputMethodManager) activity.getSystemService(StringDecoderB.decode(seed2 * 4 % seed2 == 0 ? "" : StringDecoderE.decode(15, ""), 2, 1)))
               .showSoftInput((View) this.inputView, 1);
         }
      }
   }

   @Override
   public void saveState(Bundle outState) {
      if (((View) this.inputView).isFocusable()) {
         int seed = StringHelper.seed();
         outState.putBoolean(StringHelper.decode(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 109), 4), this.inputView.isFocused());
      }
   }

   /**
    * Null and empty count as matching, so applyBorder replaces a missing style as well as one
    * equal to the given default.
    */
   public boolean isEmptyOrEqualsIgnoreCase(String value, String expected) {
      return value == null || value.isEmpty() || value.equalsIgnoreCase(expected);
   }

   /**
    * Builds left and right IconSpec objects from attributes and hands them to the view; the right
    * icon also takes a third resolved string. It runs only for views accepted by
    * isEditableFieldType, which the IconListener cast below depends on.
    */
   public final void setupIcons() {
      if (this.isEditableFieldType()) {
         int seed = StringTableJ.seed();
         String leftImage = this.resolveString(
            StringTableJ.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 21, 27) : "", 4, 30)
         );
         int seed2 = StringTableJ.seed();
         IconSpec left = new IconSpec(
            leftImage,
            this.parseIntegerAttribute(
               StringTableJ.decode(seed2 * 5 % seed2 != 0 ? StringHelper.decode("", 69) : "", 2, 12)
            )
         );
         int seed3 = StringTableJ.seed();
         String rightImage = this.resolveString(
            StringTableJ.decode(seed3 * 3 % seed3 != 0 ? StringDecoder.decode("", 9, 96) : "", 5, 115)
         );
         int seed4 = StringTableJ.seed();
         Integer rightColor = this.parseIntegerAttribute(
            StringTableJ.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 116, 24) : "", 2, 61)
         );
         int seed5 = StringTableJ.seed();
         IconSpec right = new IconSpec(
            rightImage,
            rightColor,
            this.resolveString(
               StringTableJ.decode(seed5 * 2 % seed5 != 0 ? StringDecoderE.decode(79, "") : "", 3, 18)
            )
         );
         IconListener iconView = (IconListener) this.inputView;
         iconView.setLeftIcon(left);
         iconView.setRightIcon(right);
      }
   }

   @Override
   public void setEnvironment(ConfigurationCursor cursor) {
      super.setEnvironment(cursor != null ? cursor.clone() : cursor);
   }

   /**
    * Safe to call before any tap has created a dialog, since a null dialog is skipped.
    */
   public void dismissDatePicker() {
      if (this.datePickerDialog != null) {
         this.datePickerDialog.dismiss();
      }
   }

   /**
    * Checks its sources in a fixed order and the first one present decides: the formatter result
    * (no result yet counts as empty), then the mask, then the grouped widget, then the raw text
    * length.
    */
   public boolean isValueEmpty() {
      if (this.maskInfo != null) {
         return this.maskResult == null || this.maskResult.zero;
      } else if (this.mask != null) {
         return this.mask.isFull();
      } else if (this.isMaskedInput) {
         return ((GroupedEditText) this.inputView).isEmpty2();
      } else {
         return this.inputView.getText().length() == 0;
      }
   }

   @Override
   public boolean supportsAction(String name) {
      // Applied first so that hasDisplayFlag and hasStateFlag below see the state this action
      // sets.
      this.applyStateAttribute(name);
      if (this.hasDisplayFlag()) {
         // A display change reruns the whole configuration, which re-reads attributes, reinstalls
         // filters and re-attaches the watcher; auto-sized views are then laid out and redrawn.
         this.applyConfiguration();
         if (this.isAutoSize()) {
            this.getView().requestLayout();
            this.getView().invalidate();
         }

         this.notifyParent();
      } else if (this.hasStateFlag()) {
         this.applyParentState();
      } else {
         int seed = StringTableG.seed();
         // The refresh action only asks the view to refresh itself and returns true.
         if (name.equalsIgnoreCase(StringTableG.decode(17, 5, seed * 4 % seed == 0 ? "" : StringDecoderE.decode(23, "")))) {
            this.inputView.refresh();
         } else {
            int seed2 = StringTableG.seed();
            if (name.equalsIgnoreCase(StringTableG.decode(100, 6, seed2 * 3 % seed2 != 0 ? StringHelper.decode("", 58) : ""))) {
               // The clear action empties the view, then resets mask and formatter state that
               // clearing the view text does not touch, and schedules validation so the events see
               // the empty value.
               this.inputView.clear();
               int seed3 = StringTableG.seed();
               boolean clearMask = StringTableG.decode(85, 5, seed3 * 3 % seed3 != 0 ? StringDecoderE.decode(32, "") : "")
                  .equals(this.inputTypeName);
               if (!clearMask) {
                  int seed4 = StringTableG.seed();
                  clearMask = StringTableG.decode(18, 5, seed4 * 5 % seed4 == 0 ? "" : StringTableM.decode(51, 120, ""))
                     .equals(this.inputTypeName);
               }

               if (clearMask) {
                  // For two mask types, the mask is stepped back by calling isAtEnd once per pass
                  // of this loop.
                  for (int ix = 0; ix < (this.mask.getDisplay() != null ? this.mask.getDisplay().length() : 0); ix++) {
                     this.mask.isAtEnd();
                  }
               }

               int seed5 = StringTableG.seed();
               // Formatter-backed fields get an empty edit state through setTextSafely, so
               // maskResult is recomputed for the empty text, and then the view's default text is
               // restored.
               if (StringTableG.decode(67, 4, seed5 * 3 % seed5 != 0 ? StringDecoderE.decode(54, "") : "").equalsIgnoreCase(this.inputTypeName)
                     && this.maskInfo != null) {
                  this.setTextSafely(new EditState("", "", 0, true));
                  this.refreshFormatting();
               }

               this.scheduleValidation();
            } else {
               int seed3 = StringTableG.seed();
               // Any other name returns false so the caller can handle the action elsewhere; the
               // one remaining name runs applyOnCallEffect.
               if (!StringTableG.decode(113, 4, seed3 * 3 % seed3 != 0 ? StringTableA.decode(93, 87, "") : "").equalsIgnoreCase(name)) {
                  return false;
               }

               this.applyOnCallEffect();
            }
         }
      }

      return true;
   }

   /**
    * Turns the allowed-characters attribute into the string the filters search with contains; null
    * becomes empty, which means no restriction.
    */
   public final String normalizeValue(String value) {
      if (value == null) {
         value = "";
      } else if (!value.equals("")) {
         value = value.trim();
         if (value.startsWith("") && value.endsWith("") && value.length() > 2) {
            value = value.substring(1, value.length() - 1);
         }

         // Three literal replace passes follow, each applied only when the value contains its
         // search text and in this order, so a later pass works on the output of the earlier ones.
         int seed = StringHelper.seed();
         if (value.contains(StringHelper.decode(seed * 5 % seed != 0 ? StringTableA.decode(6, 85, "") : "", 1))) {
            int seed2 = StringHelper.seed();
            String target = StringHelper.decode(seed2 * 2 % seed2 == 0 ? "" : StringTableG.decode(20, 17, ""), 3);
            int seed3 = StringHelper.seed();
            value = value.replace(target, StringHelper.decode(seed3 * 3 % seed3 == 0 ? "" : StringTableM.decode(39, 102, ""), 4));
         }

         int seed4 = StringHelper.seed();
         if (value.contains(StringHelper.decode(seed4 * 5 % seed4 != 0 ? StringTableJ.decode("", 60, 124) : "", 4))) {
            int seed5 = StringHelper.seed();
            String target = StringHelper.decode(seed5 * 2 % seed5 != 0 ? StringHelper.decode("", 19) : "", 5);
            int seed6 = StringHelper.seed();
            value = value.replace(target, StringHelper.decode(seed6 * 3 % seed6 != 0 ? StringTableM.decode(22, 28, "") : "", 4));
         }

         int seed7 = StringHelper.seed();
         if (value.contains(StringHelper.decode(seed7 * 3 % seed7 != 0 ? StringDecoder.decode("", 108, 111) : "", 4))) {
            int seed8 = StringHelper.seed();
            String target = StringHelper.decode(seed8 * 3 % seed8 != 0 ? StringHelper.decode("", 22) : "", 4);
            int seed9 = StringHelper.seed();
            value = value.replace(target, StringHelper.decode(seed9 * 5 % seed9 != 0 ? StringDecoderE.decode(7, "") : "", 5));
         }
      }

      return value;
   }

   public String getDialogTitleText() {
      return this.dialogTitle;
   }

   /**
    * Value used by validation and getRawValue: sanitized formatter text for the formatter-backed
    * type (empty before the first edit), else mask text, else the grouped widget's entered text,
    * else the raw field text.
    */
   public String getEnteredText2() {
      int seed = NumberDecoder.seed();
      if (NumberDecoder.decode(seed * 2 % seed != 0 ? StringDecoderB.decode("", 44, 37) : "", 3).equalsIgnoreCase(this.inputTypeName)
            && this.maskInfo != null) {
         return this.maskResult != null ? this.maskResult.sanitizedText : "";
      } else if (this.mask != null) {
         return this.mask.getText();
      } else {
         return this.isMaskedInput ? ((GroupedEditText) this.inputView).getEnteredText() : this.inputView.getText().toString();
      }
   }

   public String getLastTextValue() {
      return this.lastText;
   }

   public String getInputType() {
      return this.inputTypeName;
   }

   public String getRawValue() {
      return this.getEnteredText2();
   }

   /**
    * Returns the mask's display text, or an empty string when the type has no mask.
    */
   public String getMask() {
      return this.mask != null ? this.mask.getDisplay() : "";
   }

   /**
    * Public entry point that goes through setTextSafely, so an edit supplied from outside never
    * re-enters afterTextChanged.
    */
   public void setEditState(EditState state) {
      this.setTextSafely(state);
   }

   /**
    * Rebuilds the field from the component's attributes and may run many times, from applyContext
    * and from display-flag actions. It first detaches the watcher and clears every configured
    * value, and re-attaches the watcher only at the end. Order matters: inputTypeName must be
    * final before the mask, allowed characters, keyboard and filters are chosen, and lastText is
    * set only after the initial value is loaded.
    */
   public final void applyConfiguration() {
      TextInput currentView = this.inputView;
      if (currentView instanceof EditText || currentView instanceof PinField) {
         // Detaching here keeps the text changes made during configuration away from
         // afterTextChanged and the validation events.
         this.listenerAttached = false;
         this.inputView.removeTextChangedListener(this);
      }

      // Reset so that values from a previous configuration do not survive when an attribute is now
      // missing.
      this.allowedChars = null;
      this.maxLength = null;
      this.minLength = 0;
      this.pinLength = 0;
      this.secondaryValue = null;
      this.primaryValue = null;
      this.quaternaryValue = null;
      this.tertiaryValue = null;
      this.focusStyle = null;
      this.unfocusStyle = null;
      this.errorText = null;
      this.autoFillValue = null;
      this.applyBackgroundDrawable();
      this.applyBackgroundColor();
      this.applyAppearance();
      this.applyBorder();
      this.applyVisibility();
      this.applyInnerAlignment();
      this.applyViewStyle();
      ListenerRegistry listenerRegistry = ListenerRegistry.getInstance();
      int seed1 = StringTableG.seed();
      // Registers a holder that links the page, this component's configuration and the view.
      listenerRegistry.register(
         StringTableG.decode(23, 4, seed1 * 4 % seed1 != 0 ? StringTableG.decode(25, 25, "") : ""),
         new ConfigComponentHolder(this.getContext(), (ConfigurationVisualComponentVTInput) this.component, this.inputView)
      );
      int seed2 = StringTableG.seed();
      String maxLengthStr = this.component
         .getAttribute(StringTableG.decode(67, 5, seed2 * 5 % seed2 != 0 ? StringTableM.decode(98, 92, "") : ""));
      // An unparsable number is reported and leaves maxLength null, which disables the Preferences
      // storage in validationRunnable.
      if (maxLengthStr != null) {
         String maxLengthValue = MessageFormatter.formatPlain(this.getContext(), maxLengthStr, this.getEnvironment());
         if (!maxLengthValue.equals("")) {
            try {
               this.maxLength = Integer.parseInt(maxLengthValue);
            } catch (NumberFormatException e) {
               EventDispatcher.instance.report(e, LogLevel.ERROR);
               int seed3 = StringTableG.seed();
               StringTableG.decode(11, 4, seed3 * 3 % seed3 == 0 ? "" : StringTableM.decode(82, 80, ""));
               e.getMessage();
            }
         }
      }

      int seed4 = StringTableG.seed();
      String requiredAttr = this.component
         .getAttribute(StringTableG.decode(22, 4, seed4 * 5 % seed4 != 0 ? StringTableGA.decode(40, "") : ""));
      // The attribute falls back to a fixed default when missing; any resolved value other than
      // one fixed string marks empty values as invalid.
      if (requiredAttr == null) {
         int seed5 = StringTableG.seed();
         requiredAttr = StringTableG.decode(48, 5, seed5 * 4 % seed5 != 0 ? StringTableM.decode(26, 111, "") : "");
      }

      String pinConfigValue = MessageFormatter.formatPlain(this.getContext(), requiredAttr, this.getEnvironment());
      int seed6 = StringTableG.seed();
      if (!pinConfigValue.equalsIgnoreCase(StringTableG.decode(66, 1, seed6 * 3 % seed6 != 0 ? StringDecoderB.decode("", 105, 69) : ""))) {
         this.isValueChanged = true;
      }

      int seed7 = StringTableG.seed();
      String allowedAttr = this.component
         .getAttribute(StringTableG.decode(86, 5, seed7 * 5 % seed7 != 0 ? StringTableGA.decode(11, "") : ""));
      // When the allowed-characters attribute is missing or empty, AppConfig.getDeviceId() is used
      // as the source string instead.
      String allowedSource = allowedAttr == null || allowedAttr.equals("") ? AppConfig.getDeviceId() : allowedAttr;
      int seed8 = StringTableG.seed();
      String keyboardType = MessageFormatter.formatPlain(
         this.getContext(),
         this.component.getAttribute(StringTableG.decode(103, 1, seed8 * 2 % seed8 == 0 ? "" : StringDecoderE.decode(61, ""))),
         this.getEnvironment()
      );
      // Hints apply only to non-PIN fields; setComponentHasHint is cleared first and set again
      // only when a non-empty hint is installed.
      if (!this.isPinMode) {
         this.inputView.setComponentHasHint(false);
         int seed9 = StringTableG.seed();
         String hintLabel = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(35, 3, seed9 * 3 % seed9 != 0 ? StringTableG.decode(20, 108, "") : "")),
            this.getEnvironment()
         );
         if (!hintLabel.equals("")) {
            // If setHint throws a NullPointerException, the error is reported, ensureLayoutParams
            // supplies layout parameters and the call is repeated once.
            try {
               this.inputView.setHint(hintLabel);
            } catch (NullPointerException e) {
               EventDispatcher.instance.report(e, LogLevel.ERROR);
               this.ensureLayoutParams();
               this.inputView.setHint(hintLabel);
            }

            this.inputView.setComponentHasHint(true);
            int seed10 = StringTableG.seed();
            String hintColor = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableG.decode(98, 4, seed10 * 2 % seed10 == 0 ? "" : StringTableJ.decode("", 27, 96))),
               this.getEnvironment()
            );
            if (!hintColor.isEmpty()) {
               // ColorParser may give null for text it cannot read, in which case the hint keeps
               // its current color.
               Integer color = ColorParser.parseColor(hintColor);
               if (color != null) {
                  this.inputView.setHintTextColor(color);
               }
            }
         }
      }

      int seed11 = StringTableG.seed();
      String maskPattern = this.component
         .getAttribute(StringTableG.decode(109, 3, seed11 * 4 % seed11 == 0 ? "" : StringDecoder.decode("", 26, 85)));
      // The pattern is resolved through MessageFormatter only when the mask attribute exists; a
      // missing attribute leaves maskPattern null for the defaults chosen below.
      if (maskPattern != null) {
         int seed12 = StringTableG.seed();
         maskPattern = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(42, 5, seed12 * 2 % seed12 != 0 ? StringTableGA.decode(71, "") : "")),
            this.getEnvironment()
         );
      }

      int seed13 = StringTableG.seed();
      this.inputTypeName = this.component
         .getAttribute(StringTableG.decode(68, 5, seed13 * 4 % seed13 == 0 ? "" : StringDecoderB.decode("", 68, 92)));
      // Likewise, the type is resolved through MessageFormatter only when the type attribute is
      // present; otherwise inputTypeName stays null and the mask pattern decides below.
      if (this.inputTypeName != null) {
         int seed14 = StringTableG.seed();
         this.inputTypeName = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(94, 1, seed14 * 2 % seed14 == 0 ? "" : StringDecoderB.decode("", 31, 21))),
            this.getEnvironment()
         );
      }

      // PIN mode overrides whatever type the attributes gave.
      if (this.isPinMode) {
         int seed15 = StringTableG.seed();
         this.inputTypeName = StringTableG.decode(92, 5, seed15 * 4 % seed15 == 0 ? "" : NumberDecoder.decode("", 45));
      }

      int seed16 = StringTableG.seed();
      // For the formatter-backed type, parseMask builds the FormatterApi; its replacement lookups
      // give prefix and suffix text whose lengths tell the view how many leading and trailing
      // characters belong to the format. Example: a 2-character prefix sets prefix length 2, a
      // missing one sets 0.
      if (StringTableG.decode(45, 5, seed16 * 5 % seed16 == 0 ? "" : StringDecoderE.decode(106, "")).equalsIgnoreCase(this.inputTypeName)) {
         FormatterApi parsedMask = this.maskInfo = this.parseMask(maskPattern);
         String prefixPattern = null;
         String suffixPattern = null;
         if (parsedMask != null) {
            int seed17 = StringTableG.seed();
            prefixPattern = parsedMask.lookupReplacement(StringTableG.decode(79, 3, seed17 * 4 % seed17 != 0 ? StringHelper.decode("", 43) : ""));
            FormatterApi formatter = this.maskInfo;
            int seed18 = StringTableG.seed();
            suffixPattern = formatter.lookupReplacement(StringTableG.decode(12, 4, seed18 * 4 % seed18 != 0 ? StringTableGA.decode(124, "") : ""));
         }

         TextInput view = this.inputView;
         if (view != null) {
            view.setPrefixLenght(prefixPattern != null && prefixPattern.length() > 0 ? prefixPattern.length() : 0);
            this.inputView.setSuffixLenght(suffixPattern != null && suffixPattern.length() > 0 ? suffixPattern.length() : 0);
         }

         // When no formatter could be built, the type falls back to another fixed name so the rest
         // of this method treats the field as non-formatted.
         if (this.maskInfo == null) {
            int seed19 = StringTableG.seed();
            this.inputTypeName = StringTableG.decode(35, 1, seed19 * 3 % seed19 != 0 ? StringDecoderE.decode(19, "") : "");
         }
      }

      // Without a type, MaskFactory.classify decides from the pattern, using a default pattern if
      // none is set: kinds 0 and 1 pick one type and derive pinLength through parseRangeValue,
      // kind 2 picks another, and any other kind leaves the type null.
      if (this.inputTypeName == null) {
         if (maskPattern == null) {
            int seed20 = StringTableG.seed();
            maskPattern = StringTableG.decode(3, 2, seed20 * 3 % seed20 == 0 ? "" : StringDecoderE.decode(65, ""));
         }

         int maskKind = MaskFactory.classify(maskPattern);
         if (maskKind != 0 && maskKind != 1) {
            if (maskKind == 2) {
               int seed21 = StringTableG.seed();
               this.inputTypeName = StringTableG.decode(69, 3, seed21 * 2 % seed21 != 0 ? StringDecoderE.decode(2, "") : "");
            }
         } else {
            int seed22 = StringTableG.seed();
            this.inputTypeName = StringTableG.decode(124, 5, seed22 * 4 % seed22 == 0 ? "" : StringDecoderB.decode("", 82, 96));
            this.parseRangeValue(maskPattern);
         }
      }

      // Masks are built only for non-grouped fields whose type is one of two names, with a default
      // pattern when none is set; this.mask is assigned even when null, so a mask from an earlier
      // configuration is dropped.
      MaskedInput createdMask = null;
      if (!this.isMaskedInput && this.inputTypeName != null) {
         int seed23 = StringTableG.seed();
         boolean usesMask = this.inputTypeName
            .equalsIgnoreCase(StringTableG.decode(59, 5, seed23 * 3 % seed23 != 0 ? StringDecoderE.decode(36, "") : ""));
         if (!usesMask) {
            int seed24 = StringTableG.seed();
            usesMask = this.inputTypeName
               .equalsIgnoreCase(StringTableG.decode(7, 2, seed24 * 2 % seed24 != 0 ? StringTableG.decode(62, 89, "") : ""));
         }

         if (usesMask) {
            if (maskPattern == null) {
               int seed25 = StringTableG.seed();
               maskPattern = StringTableG.decode(92, 1, seed25 * 4 % seed25 != 0 ? StringTableJ.decode("", 94, 87) : "");
            }

            createdMask = MaskFactory.create(maskPattern);
         }
      }

      this.mask = createdMask;
      int seed26 = StringTableG.seed();
      this.dialogTitle = MessageFormatter.formatPlain(
         this.getContext(),
         this.component.getAttribute(StringTableG.decode(112, 2, seed26 * 2 % seed26 != 0 ? StringHelper.decode("", 9) : "")),
         this.getEnvironment()
      );
      // One type gets no character restriction at all; for another, an IconEditText also accepts a
      // newline so multi-line text passes the filters.
      String allowedSourceText = allowedSource == null ? "" : allowedSource;
      String allowedText = MessageFormatter.formatPlain(this.getContext(), allowedSourceText, this.getEnvironment());
      int seed27 = StringTableG.seed();
      if (!StringTableG.decode(94, 4, seed27 * 3 % seed27 == 0 ? "" : NumberDecoder.decode("", 123)).equalsIgnoreCase(this.inputTypeName)) {
         this.allowedChars = this.normalizeValue(allowedText);
         int seed28 = StringTableG.seed();
         if (StringTableG.decode(115, 3, seed28 * 4 % seed28 != 0 ? StringTableM.decode(54, 123, "") : "").equalsIgnoreCase(this.inputTypeName)
               && this.inputView instanceof IconEditText) {
            this.allowedChars = this.allowedChars + "\n";
         }
      } else {
         this.allowedChars = "";
      }

      // Click handling from an earlier configuration is removed here; the date branch below
      // installs it again when needed.
      if (!this.isPinMode) {
         this.inputView.setOnClickListener(null);
         this.inputView.setClickable(false);
      }

      boolean isDateInput = false;
      // Two type names select the date-picker branch, one compared case-sensitively and one
      // ignoring case.
      if (this.inputTypeName != null) {
         int seed29 = StringTableG.seed();
         isDateInput = this.inputTypeName.equals(StringTableG.decode(25, 1, seed29 * 5 % seed29 != 0 ? StringDecoderE.decode(30, "") : ""));
         if (!isDateInput) {
            int seed30 = StringTableG.seed();
            isDateInput = this.inputTypeName
               .equalsIgnoreCase(StringTableG.decode(2, 5, seed30 * 5 % seed30 == 0 ? "" : StringHelper.decode("", 46)));
         }
      }

      if (isDateInput) {
         // Date fields read their four event expressions from their own attributes, not from the
         // ones used by other types.
         int seed31 = StringTableG.seed();
         this.primaryValue = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(43, 2, seed31 * 5 % seed31 == 0 ? "" : StringTableJ.decode("", 100, 122))),
            this.getEnvironment()
         );
         int seed32 = StringTableG.seed();
         this.secondaryValue = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(50, 5, seed32 * 5 % seed32 != 0 ? StringHelper.decode("", 7) : "")),
            this.getEnvironment()
         );
         int seed33 = StringTableG.seed();
         this.tertiaryValue = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(99, 3, seed33 * 2 % seed33 == 0 ? "" : StringHelper.decode("", 99))),
            this.getEnvironment()
         );
         int seed34 = StringTableG.seed();
         this.quaternaryValue = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(24, 5, seed34 * 5 % seed34 == 0 ? "" : StringTableA.decode(51, 96, ""))),
            this.getEnvironment()
         );
         // Each tap builds a new DatePickerDialog preset to the value in the field, or to today
         // when the field is empty or its text cannot be parsed into day, month and year.
         this.inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Editable text = TextInputComponent.this.inputView.getText();
               int themeId = 4;
               int monthToSelect;
               int dayToSelect;
               int yearToSelect;
               if (text != null && !TextInputComponent.this.inputView.getText().toString().equals("")) {
                  int seed = StringTableGA.seed();
                  StringTableGA.decode(3, seed * 5 % seed != 0 ? StringTableJ.decode("", 82, 123) : "");
                  StringBuilder builder = new StringBuilder();
                  int seed2 = StringTableGA.seed();
                  builder.append(StringTableGA.decode(1, seed2 * 4 % seed2 == 0 ? "" : StringTableG.decode(20, 62, "")))
                     .append(TextInputComponent.this.inputView.getText().toString()).toString();
                  String currentDate = TextInputComponent.this.inputView.getText().toString();
                  try {
                     dayToSelect = Integer.parseInt(currentDate.substring(0, currentDate.indexOf("")));
                     // Calendar months are zero-based, so the parsed month is reduced by one here
                     // and increased by one again in onDateSet.
                     monthToSelect = Integer.parseInt(currentDate.substring(currentDate.indexOf("") + 1, currentDate.lastIndexOf(""))) - 1;
                     yearToSelect = Integer.parseInt(currentDate.substring(currentDate.lastIndexOf("") + 1));
                  } catch (Exception e) {
                     // Any parse failure is reported and the picker falls back to the current day,
                     // month and year from Calendar.
                     EventDispatcher.instance.report(e, LogLevel.ERROR);
                     Calendar calendar = Calendar.getInstance();
                     dayToSelect = calendar.get(5);
                     monthToSelect = calendar.get(2);
                     yearToSelect = calendar.get(1);
                     int seed3 = StringTableGA.seed();
                     StringTableGA.decode(4, seed3 * 3 % seed3 == 0 ? "" : StringHelper.decode("", 32));
                     int seed4 = StringTableGA.seed();
                     StringTableGA.decode(5, seed4 * 5 % seed4 != 0 ? StringTableG.decode(6, 1, "") : "");
                  }
               } else {
                  // An empty field opens the picker on the current day, month and year from
                  // Calendar.
                  Calendar calendar = Calendar.getInstance();
                  dayToSelect = calendar.get(5);
                  monthToSelect = calendar.get(2);
                  yearToSelect = calendar.get(1);
               }

               DatePickerDialog.OnDateSetListener callBack = new DatePickerDialog.OnDateSetListener() {
                  @Override
                  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                     // Picking a value counts as a user edit, so textChangeEnabled is set and
                     // validation events can fire.
                     TextInputComponent.this.textChangeEnabled = true;
                     // Builds an eight-digit string of day, month and year, each left-padded with
                     // zeros. Example: dayOfMonth 7 and monthOfYear 0 give "07" then "01",
                     // followed by the year padded to four digits.
                     String digits = new String(new StringBuilder()
                        .append(TextUtils2.padLeftZeros(String.valueOf(dayOfMonth), 2))
                        .append(TextUtils2.padLeftZeros(String.valueOf(monthOfYear + 1), 2))
                        .append(TextUtils2.padLeftZeros(String.valueOf(year), 4)));

                     // Eight isAtEnd calls, one per digit position, step the mask back before the
                     // new digits are entered.
                     for (int ix = 0; ix < 8; ix++) {
                        TextInputComponent.this.mask.isAtEnd();
                     }

                     TextInputComponent.this.scheduleValidation();
                     String appended = "";

                     for (char digit : digits.toCharArray()) {
                        int seed1 = StringTableJ.seed();
                        StringTableJ.decode(seed1 * 2 % seed1 != 0 ? StringDecoderE.decode(75, "") : "", 4, 64);
                        StringBuilder builder = new StringBuilder();
                        int seed2 = StringTableJ.seed();
                        builder.append(StringTableJ.decode(seed2 * 3 % seed2 == 0 ? "" : StringDecoder.decode("", 110, 61), 5, 44))
                           .append(digit).toString();
                        String maskText = TextInputComponent.this.mask.getDisplay();
                        int seed3 = StringTableJ.seed();
                        StringTableJ.decode(seed3 * 5 % seed3 != 0 ? NumberDecoder.decode("", 42) : "", 4, 120);
                        StringBuilder builder1 = new StringBuilder();
                        int seed4 = StringTableJ.seed();
                        builder1.append(StringTableJ.decode(seed4 * 4 % seed4 == 0 ? "" : StringDecoder.decode("", 63, 111), 2, 77))
                           .append(maskText).toString();
                        // Each digit goes through the mask, which adds its own separators; the
                        // final display is written to the view in one setText.
                        TextInputComponent.this.mask.acceptInput(digit);
                        String maskTextNew = TextInputComponent.this.mask.getDisplay();
                        int seed5 = StringTableJ.seed();
                        StringTableJ.decode(seed5 * 5 % seed5 == 0 ? "" : StringDecoder.decode("", 31, 59), 3, 33);
                        StringBuilder builder2 = new StringBuilder();
                        int seed6 = StringTableJ.seed();
                        builder2.append(StringTableJ.decode(seed6 * 5 % seed6 != 0 ? StringDecoderB.decode("", 31, 52) : "", 3, 83))
                           .append(maskTextNew).toString();
                        if (maskText.length() < maskTextNew.length()) {
                           appended = appended.concat(maskTextNew.substring(maskText.length()));
                        }

                        int seed7 = StringTableJ.seed();
                        StringTableJ.decode(seed7 * 4 % seed7 != 0 ? StringTableJ.decode("", 42, 20) : "", 4, 72);
                        StringBuilder builder3 = new StringBuilder();
                        int seed8 = StringTableJ.seed();
                        builder3.append(StringTableJ.decode(seed8 * 3 % seed8 == 0 ? "" : NumberDecoder.decode("", 84), 3, 62))
                           .append(appended).toString();
                     }

                     TextInputComponent.this.inputView.setText(TextInputComponent.this.mask.getDisplay());
                     TextInputComponent.this.scheduleValidation();
                     // Once the field shows a value, the regular text font and typeface replace
                     // the hint ones, except in PIN mode.
                     if (TextInputComponent.this.inputView.hasValue() && !TextInputComponent.this.isPinMode) {
                        DimensionUtils.setDimension(
                           TextInputComponent.this.getActivity(),
                           (IconEditText) TextInputComponent.this.inputView,
                           TextInputComponent.this.inputView.getFontSize()
                        );
                        TextStyleUtils.applyTypeface(
                           (IconEditText) TextInputComponent.this.inputView,
                           TextInputComponent.this.inputView.getFontFamily(),
                           TextInputComponent.this.inputView.getFontStyle(),
                           TextInputComponent.this.inputView.getFontWeight()
                        );
                     }

                     // Clears any error indicator left from earlier validation once a value has
                     // been picked.
                     TextInputComponent.this.inputView.setError(null);
                  }
               };
               TextInput input = TextInputComponent.this.inputView;
               ConfigurationPage page = TextInputComponent.this.getContext();
               int seed5 = StringTableGA.seed();
               // The theme style attribute is re-read on every tap, so a change in the environment
               // between taps is picked up.
               input.setThemeStyle(
                  MessageFormatter.formatPlain(
                     page,
                     TextInputComponent.this.component
                        .getAttribute(StringTableGA.decode(5, seed5 * 4 % seed5 != 0 ? StringTableJ.decode("", 39, 121) : "")),
                     TextInputComponent.this.getEnvironment()
                  )
               );
               String themeStyle = TextInputComponent.this.inputView.getThemeStyle();
               // themeId starts at 4 and is replaced from the theme style and type: the first
               // style keeps 4 for one type and uses 2 otherwise, the second style uses 5 or 3
               // depending on the type, and any other or missing style uses 0. It is passed as the
               // dialog's theme argument.
               boolean matchesFirstTheme = false;
               if (themeStyle != null) {
                  int seed6 = StringTableGA.seed();
                  matchesFirstTheme = TextInputComponent.this.inputView.getThemeStyle()
                     .equalsIgnoreCase(StringTableGA.decode(2, seed6 * 5 % seed6 == 0 ? "" : StringTableJ.decode("", 4, 69)));
               }

               if (matchesFirstTheme) {
                  int seed7 = StringTableGA.seed();
                  if (!StringTableGA.decode(4, seed7 * 4 % seed7 != 0 ? StringDecoderE.decode(35, "") : "")
                        .equalsIgnoreCase(TextInputComponent.this.inputTypeName)) {
                     themeId = 2;
                  }
               } else if (TextInputComponent.this.inputView.getThemeStyle() != null) {
                  int seed8 = StringTableGA.seed();
                  if (TextInputComponent.this.inputView.getThemeStyle()
                        .equalsIgnoreCase(StringTableGA.decode(5, seed8 * 4 % seed8 != 0 ? StringDecoderE.decode(15, "") : ""))) {
                     int seed9 = StringTableGA.seed();
                     themeId = StringTableGA.decode(4, seed9 * 2 % seed9 != 0 ? StringTableGA.decode(68, "") : "")
                           .equalsIgnoreCase(TextInputComponent.this.inputTypeName)
                        ? 5
                        : 3;
                  } else {
                     themeId = 0;
                  }
               } else {
                  themeId = 0;
               }

               // onDateChanged is overridden to set dialogTitle again after the base class handles
               // the change, so the configured title stays shown while the user changes the
               // selection.
               TextInputComponent.this.datePickerDialog = new DatePickerDialog(
                  TextInputComponent.this.getActivity(), themeId, callBack, yearToSelect, monthToSelect, dayToSelect
               ) {
                  @Override
                  public void onDateChanged(DatePicker view, int year, int month, int day) {
                     super.onDateChanged(view, year, month, day);
                     this.setTitle(TextInputComponent.this.dialogTitle);
                  }
               };
               String typeName = TextInputComponent.this.inputTypeName;
               int seed10 = StringTableGA.seed();
               // One type shows the calendar view and hides the spinners, other types do the
               // opposite; the SDK check guards these DatePicker calls, which exist from API level
               // 11.
               if (typeName.equalsIgnoreCase(StringTableGA.decode(1, seed10 * 5 % seed10 == 0 ? "" : StringDecoderE.decode(64, "")))
                     && Build.VERSION.SDK_INT >= 11) {
                  TextInputComponent.this.datePickerDialog.getDatePicker().setCalendarViewShown(true);
                  TextInputComponent.this.datePickerDialog.getDatePicker().setSpinnersShown(false);
               } else if (Build.VERSION.SDK_INT >= 11) {
                  TextInputComponent.this.datePickerDialog.getDatePicker().setCalendarViewShown(false);
                  TextInputComponent.this.datePickerDialog.getDatePicker().setSpinnersShown(true);
               }

               TextInputComponent.this.datePickerDialog.setTitle(TextInputComponent.this.dialogTitle);
               // The dialog can be closed with back or by touching outside it; closing without a
               // selection leaves the field unchanged.
               TextInputComponent.this.datePickerDialog.setCanceledOnTouchOutside(true);
               TextInputComponent.this.datePickerDialog.setCancelable(true);
               TextInputComponent.this.datePickerDialog.show();
            }
         });
         // The date field is not focusable, so a tap opens the picker instead of the soft
         // keyboard.
         this.inputView.setFocusable(false);
      } else {
         // 0 keeps the current input type
         int inputType = 0;
         // Phone input goes through setRawInputType while every other chosen value goes through
         // setInputType, so the two are tracked separately.
         boolean phoneInput = false;
         int seed35 = StringTableG.seed();
         FormatterApi formatter;
         // For the formatter-backed type, the view gets the formatter's hint as default text and a
         // cursor position from its maximum length; the formatter's kind then picks the keyboard
         // value.
         if (StringTableG.decode(57, 1, seed35 * 5 % seed35 == 0 ? "" : StringTableM.decode(80, 96, "")).equalsIgnoreCase(this.inputTypeName)
               && (formatter = this.maskInfo) != null) {
            ((IconEditText) this.inputView).setDefaultText(formatter.getHint());
            ((IconEditText) this.inputView).setCursorPositionForDefaultText(this.maskInfo.getMaxLength());
            FormatterApi currentFormatter = this.maskInfo;
            if (currentFormatter instanceof NumericInputFilter && ((NumericInputFilter) currentFormatter).getDecimalDigits() > DECIMAL_THRESHOLD.intValue()) {
               ((IconEditText) this.inputView).setDecimalMask(Boolean.TRUE);
            }

            // TEXT and ALPHANUMERIC share one value, PHONE sets phoneInput, and any other kind
            // keeps 0, which leaves the input type unchanged.
            switch (this.maskInfo.getKind()) {
               case TEXT:
               case ALPHANUMERIC:
                  inputType = 524433;
                  break;
               case PHONE:
                  phoneInput = true;
                  break;
               case EMAIL:
                  inputType = 524321;
                  break;
               case URL:
                  inputType = 524305;
                  break;
               default:
                  break;
            }
         } else {
            int seed36 = StringTableG.seed();
            // Without a formatter, an allowed-characters text equal to one fixed value, or one
            // type name, selects phone input; two other type names pick fixed values, each tried
            // only while nothing has been chosen yet.
            if (allowedText.equalsIgnoreCase(StringTableG.decode(65, 3, seed36 * 4 % seed36 == 0 ? "" : StringDecoderE.decode(90, "")))) {
               phoneInput = true;
            } else {
               String typeName = this.inputTypeName;
               if (typeName != null) {
                  int seed37 = StringTableG.seed();
                  if (typeName.equalsIgnoreCase(StringTableG.decode(37, 1, seed37 * 5 % seed37 != 0 ? StringDecoderE.decode(60, "") : ""))) {
                     phoneInput = true;
                  }
               }

               if (!phoneInput && typeName != null) {
                  int seed38 = StringTableG.seed();
                  if (typeName.equalsIgnoreCase(StringTableG.decode(61, 2, seed38 * 5 % seed38 == 0 ? "" : StringDecoderE.decode(60, "")))) {
                     inputType = 524321;
                  }
               }

               if (!phoneInput && inputType == 0 && typeName != null) {
                  int seed39 = StringTableG.seed();
                  if (typeName.equalsIgnoreCase(StringTableG.decode(57, 5, seed39 * 3 % seed39 == 0 ? "" : StringTableGA.decode(2, "")))) {
                     inputType = 524305;
                  }
               }

               // For plain IconEditText fields the keyboard attribute picks one of three values;
               // an empty or unmatched attribute gives the same default as the TEXT formatter
               // kind.
               if (!phoneInput && inputType == 0 && !this.isMaskedInput && this.inputView instanceof IconEditText) {
                  if (!keyboardType.isEmpty()) {
                     int seed40 = StringTableG.seed();
                     if (keyboardType.equalsIgnoreCase(StringTableG.decode(41, 2, seed40 * 2 % seed40 != 0 ? StringTableJ.decode("", 126, 59) : ""))) {
                        inputType = 540673;
                     } else {
                        int seed41 = StringTableG.seed();
                        if (keyboardType.equalsIgnoreCase(StringTableG.decode(48, 4, seed41 * 5 % seed41 == 0 ? "" : StringTableJ.decode("", 12, 64)))) {
                           inputType = 532481;
                        } else {
                           int seed42 = StringTableG.seed();
                           if (keyboardType.equalsIgnoreCase(StringTableG.decode(48, 2, seed42 * 2 % seed42 == 0 ? "" : StringHelper.decode("", 85)))) {
                              inputType = 528385;
                           } else {
                              inputType = 524433;
                           }
                        }
                     }
                  } else {
                     inputType = 524433;
                  }
               }
            }
         }

         // setRawInputType is used only for phone input; an inputType of 0 leaves the view's
         // current type as it is.
         if (phoneInput) {
            this.inputView.setRawInputType(524291);
         } else if (inputType != 0) {
            this.inputView.setInputType(inputType);
         }

         // Feeds typed characters through the mask and shows its formatted text.
         this.limitFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               // Each call first reports user activity to Preferences. Every return below is an
               // empty string, so the edit the field proposed is always discarded and the mask
               // display written here replaces it.
               Preferences.getInstance().onUserActivity();
               int seed1 = StringDecoderB.seed();
               StringDecoderB.decode(seed1 * 4 % seed1 != 0 ? StringTableGA.decode(73, "") : "", 4, 9);
               StringBuilder builder = new StringBuilder();
               int seed2 = StringDecoderB.seed();
               builder.append(StringDecoderB.decode(seed2 * 4 % seed2 == 0 ? "" : StringTableG.decode(54, 43, ""), 1, 115)).append((Object) source);
               int seed3 = StringDecoderB.seed();
               builder.append(StringDecoderB.decode(seed3 * 4 % seed3 != 0 ? StringHelper.decode("", 87) : "", 2, 32)).append(start);
               int seed4 = StringDecoderB.seed();
               builder.append(StringDecoderB.decode(seed4 * 5 % seed4 == 0 ? "" : StringTableGA.decode(98, ""), 5, 28)).append(end);
               int seed5 = StringDecoderB.seed();
               builder.append(StringDecoderB.decode(seed5 * 3 % seed5 == 0 ? "" : StringDecoder.decode("", 13, 93), 5, 13)).append((Object) dest);
               int seed6 = StringDecoderB.seed();
               builder.append(StringDecoderB.decode(seed6 * 4 % seed6 != 0 ? StringDecoderE.decode(60, "") : "", 3, 21)).append(dstart);
               int seed7 = StringDecoderB.seed();
               builder.append(StringDecoderB.decode(seed7 * 3 % seed7 != 0 ? StringTableA.decode(89, 35, "") : "", 2, 12))
                  .append(dend).append("").toString();
               // typed is the inserted slice of source; dest, dstart and dend describe the range
               // of existing text being replaced.
               String typed = source.toString().substring(start, end);
               int length = source.length();
               int keep = 0;
               // A call with empty source and all positions zero clears the mask: it steps back
               // until at most keep characters remain, 2 for RepeatMask and 0 otherwise. If the
               // first step leaves the text unchanged the loop stops, so a mask that cannot shrink
               // does not spin forever.
               if (length == 0 && start == 0 && end == 0 && dstart == 0 && dend == 0) {
                  String before = TextInputComponent.this.mask.getText();
                  if (TextInputComponent.this.mask.getClass() == RepeatMask.class) {
                     keep = 2;
                  }

                  while (TextInputComponent.this.mask.getText().length() > keep) {
                     int seed8 = StringDecoderB.seed();
                     StringDecoderB.decode(seed8 * 3 % seed8 == 0 ? "" : StringDecoderE.decode(23, ""), 3, 17);
                     StringBuilder builder6 = new StringBuilder();
                     int seed9 = StringDecoderB.seed();
                     builder6.append(StringDecoderB.decode(seed9 * 2 % seed9 != 0 ? StringTableGA.decode(57, "") : "", 4, 89))
                        .append(TextInputComponent.this.mask.getText()).toString();
                     TextInputComponent.this.mask.isAtEnd();
                     if (!before.equals(TextInputComponent.this.mask.getText())) {
                        continue;
                     }

                     int seed10 = StringDecoderB.seed();
                     StringDecoderB.decode(seed10 * 4 % seed10 != 0 ? StringHelper.decode("", 23) : "", 2, 48);
                     int seed11 = StringDecoderB.seed();
                     StringDecoderB.decode(seed11 * 2 % seed11 != 0 ? NumberDecoder.decode("", 101) : "", 1, 34);
                     break;
                  }

                  TextInputComponent.this.scheduleValidation();
                  return "";
               }

               // Deleting exactly one character steps the mask back once. Filters are removed
               // around setText because this filter would otherwise run on its own text; it is
               // then re-installed, the cursor hidden and the selection moved to the end.
               if (source.length() == 0 && dstart == dend - 1) {
                  TextInputComponent.this.mask.isAtEnd();
                  TextInputComponent.this.inputView.setFilters(new InputFilter[0]);
                  TextInputComponent.this.inputView.setText(TextInputComponent.this.mask.getDisplay());
                  TextInputComponent.this.inputView.setFilters(new InputFilter[]{TextInputComponent.this.limitFilter});
                  TextInputComponent.this.inputView.setCursorVisible(false);
                  TextInputComponent.this.inputView.setSelection(TextInputComponent.this.inputView.getText().length());
                  TextInputComponent.this.scheduleValidation();
                  return "";
               }

               // If any typed character is outside allowedChars, the whole insertion is dropped;
               // an empty allowedChars accepts every character.
               boolean allAllowed = true;
               for (int ix = 0; ix < typed.length(); ix++) {
                  if (!TextInputComponent.this.allowedChars.equals("") && !TextInputComponent.this.allowedChars.contains(typed.substring(ix, ix + 1))) {
                     allAllowed = false;
                     break;
                  }
               }

               if (allAllowed) {
                  String appended = "";
                  // Characters are fed to the mask one at a time so it can place its literal
                  // characters between them.
                  for (char ch : typed.toCharArray()) {
                     int seed8 = StringDecoderB.seed();
                     StringDecoderB.decode(seed8 * 4 % seed8 == 0 ? "" : StringTableGA.decode(18, ""), 2, 22);
                     StringBuilder builder6 = new StringBuilder();
                     int seed9 = StringDecoderB.seed();
                     builder6.append(StringDecoderB.decode(seed9 * 2 % seed9 != 0 ? NumberDecoder.decode("", 62) : "", 4, 27))
                        .append(ch).toString();
                     String maskText = TextInputComponent.this.mask.getDisplay();
                     TextInputComponent.this.mask.acceptInput(ch);
                     String maskTextNew = TextInputComponent.this.mask.getDisplay();
                     int seed10 = StringDecoderB.seed();
                     StringDecoderB.decode(seed10 * 2 % seed10 != 0 ? NumberDecoder.decode("", 56) : "", 4, 88);
                     StringBuilder builder7 = new StringBuilder();
                     int seed11 = StringDecoderB.seed();
                     builder7.append(StringDecoderB.decode(seed11 * 5 % seed11 == 0 ? "" : StringHelper.decode("", 100), 4, 56))
                        .append(TextInputComponent.this.mask.getText()).toString();
                     int seed12 = StringDecoderB.seed();
                     StringDecoderB.decode(seed12 * 4 % seed12 == 0 ? "" : StringDecoderB.decode("", 41, 1), 5, 65);
                     StringBuilder builder8 = new StringBuilder();
                     int seed13 = StringDecoderB.seed();
                     builder8.append(StringDecoderB.decode(seed13 * 3 % seed13 == 0 ? "" : StringHelper.decode("", 49), 4, 64))
                        .append(TextInputComponent.this.mask.getDisplay()).toString();
                     int seed14 = StringDecoderB.seed();
                     StringDecoderB.decode(seed14 * 3 % seed14 == 0 ? "" : StringTableJ.decode("", 7, 119), 4, 74);
                     StringBuilder builder9 = new StringBuilder();
                     int seed15 = StringDecoderB.seed();
                     builder9.append(StringDecoderB.decode(seed15 * 3 % seed15 == 0 ? "" : StringHelper.decode("", 15), 3, 97))
                        .append(maskText).toString();
                     int seed16 = StringDecoderB.seed();
                     StringDecoderB.decode(seed16 * 5 % seed16 == 0 ? "" : StringDecoder.decode("", 121, 26), 3, 89);
                     StringBuilder builder10 = new StringBuilder();
                     int seed17 = StringDecoderB.seed();
                     builder10.append(StringDecoderB.decode(seed17 * 5 % seed17 == 0 ? "" : StringTableM.decode(56, 41, ""), 4, 32))
                        .append(maskTextNew).toString();
                     if (maskText.length() < maskTextNew.length()) {
                        appended = appended.concat(maskTextNew.substring(maskText.length()));
                     }

                     int seed18 = StringDecoderB.seed();
                     StringDecoderB.decode(seed18 * 4 % seed18 == 0 ? "" : StringDecoderB.decode("", 31, 86), 4, 66);
                     StringBuilder builder11 = new StringBuilder();
                     int seed19 = StringDecoderB.seed();
                     builder11.append(StringDecoderB.decode(seed19 * 2 % seed19 != 0 ? StringTableM.decode(25, 40, "") : "", 1, 114))
                        .append(appended).toString();
                  }

                  // Same rewrite as for a deletion: filters off, mask display written, this filter
                  // back on, selection at the end.
                  TextInputComponent.this.inputView.setFilters(new InputFilter[0]);
                  TextInputComponent.this.inputView.setText(TextInputComponent.this.mask.getDisplay());
                  TextInputComponent.this.inputView.setFilters(new InputFilter[]{TextInputComponent.this.limitFilter});
                  TextInputComponent.this.inputView.setCursorVisible(false);
                  TextInputComponent.this.inputView.setSelection(TextInputComponent.this.inputView.getText().length());
               }

               // Validation is scheduled even when the insertion was rejected, so the events still
               // see the current value.
               TextInputComponent.this.scheduleValidation();
               return "";
            }
         };
         // Feeds typed characters into the mask while it still has room.
         this.maskFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               // Reports user activity, then handles the same clear and single-delete cases as
               // limitFilter, but for accepted input leaves the view text to the edit itself.
               Preferences.getInstance().onUserActivity();
               int seed1 = StringDecoder.seed();
               StringDecoder.decode(seed1 * 5 % seed1 != 0 ? StringDecoderE.decode(125, "") : "", 16, 2);
               StringBuilder builder = new StringBuilder();
               int seed2 = StringDecoder.seed();
               String firstPart = seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 22, 62) : "";
               boolean allAllowed = true;
               builder.append(StringDecoder.decode(firstPart, 55, 1)).append((Object) source);
               int seed3 = StringDecoder.seed();
               builder.append(StringDecoder.decode(seed3 * 2 % seed3 == 0 ? "" : StringDecoderB.decode("", 17, 39), 70, 4)).append(start);
               int seed4 = StringDecoder.seed();
               builder.append(StringDecoder.decode(seed4 * 2 % seed4 != 0 ? StringDecoderB.decode("", 115, 29) : "", 104, 6)).append(end);
               int seed5 = StringDecoder.seed();
               builder.append(StringDecoder.decode(seed5 * 3 % seed5 != 0 ? StringHelper.decode("", 54) : "", 54, 6)).append((Object) dest);
               int seed6 = StringDecoder.seed();
               builder.append(StringDecoder.decode(seed6 * 3 % seed6 == 0 ? "" : StringTableG.decode(46, 72, ""), 68, 3)).append(dstart);
               int seed7 = StringDecoder.seed();
               builder.append(StringDecoder.decode(seed7 * 5 % seed7 != 0 ? StringHelper.decode("", 89) : "", 30, 2))
                  .append(dend).append("").toString();
               String typed = source.toString().substring(start, end);
               // The empty, all-zero call clears the mask completely, keeping no characters.
               if (source.length() == 0 && start == 0 && end == 0 && dstart == 0 && dend == 0) {
                  while (TextInputComponent.this.mask.getText().length() > 0) {
                     TextInputComponent.this.mask.isAtEnd();
                  }

                  TextInputComponent.this.scheduleValidation();
                  return "";
               }

               // A one-character delete steps the mask back once and drops the edit by returning
               // an empty string.
               if (source.length() == 0 && dstart == dend - 1) {
                  TextInputComponent.this.mask.isAtEnd();
                  TextInputComponent.this.scheduleValidation();
                  return "";
               }

               for (int ix = 0; ix < typed.length(); ix++) {
                  if (!TextInputComponent.this.allowedChars.equals("") && !TextInputComponent.this.allowedChars.contains(typed.substring(ix, ix + 1))) {
                     allAllowed = false;
                     break;
                  }
               }

               if (allAllowed) {
                  // While mask.length() exceeds the current text length, every character of source
                  // is fed to the mask and null is returned, which keeps the edit as typed; once
                  // the text reaches that length, further input is dropped.
                  if (TextInputComponent.this.mask.length() > dest.length()) {
                     TextInputComponent.this.mask.getText();

                     for (int ix = 0; ix < source.length(); ix++) {
                        TextInputComponent.this.mask.acceptInput(source.charAt(ix));
                     }

                     int seed8 = StringDecoder.seed();
                     StringDecoder.decode(seed8 * 2 % seed8 != 0 ? StringHelper.decode("", 20) : "", 50, 4);
                     StringBuilder builder6 = new StringBuilder();
                     int seed9 = StringDecoder.seed();
                     builder6.append(StringDecoder.decode(seed9 * 4 % seed9 != 0 ? NumberDecoder.decode("", 123) : "", 93, 4))
                        .append(TextInputComponent.this.mask.getText()).toString();
                     TextInputComponent.this.scheduleValidation();
                     return null;
                  }

                  TextInputComponent.this.scheduleValidation();
                  return "";
               }

               TextInputComponent.this.scheduleValidation();
               return "";
            }
         };
         // Drops characters that are not in the allowed set.
         this.allowedCharsFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
               // Keeps only characters found in allowedChars; a null or empty set keeps
               // everything, and user activity is reported first as in the other filters.
               Preferences.getInstance().onUserActivity();
               int seed1 = StringTableM.seed();
               StringTableM.decode(103, 4, seed1 * 2 % seed1 == 0 ? "" : StringTableM.decode(37, 17, ""));
               StringBuilder builder = new StringBuilder();
               int seed2 = StringTableM.seed();
               builder.append(StringTableM.decode(50, 4, seed2 * 4 % seed2 != 0 ? StringDecoderE.decode(27, "") : "")).append((Object) source);
               int seed3 = StringTableM.seed();
               builder.append(StringTableM.decode(110, 2, seed3 * 5 % seed3 != 0 ? StringHelper.decode("", 46) : "")).append(start);
               int seed4 = StringTableM.seed();
               builder.append(StringTableM.decode(61, 4, seed4 * 4 % seed4 == 0 ? "" : StringDecoderB.decode("", 52, 18))).append(end);
               int seed5 = StringTableM.seed();
               builder.append(StringTableM.decode(39, 5, seed5 * 3 % seed5 == 0 ? "" : StringTableJ.decode("", 113, 114))).append((Object) dest);
               int seed6 = StringTableM.seed();
               builder.append(StringTableM.decode(1, 4, seed6 * 5 % seed6 != 0 ? StringTableG.decode(56, 111, "") : "")).append(dstart);
               int seed7 = StringTableM.seed();
               builder.append(StringTableM.decode(96, 1, seed7 * 4 % seed7 == 0 ? "" : StringTableA.decode(3, 20, "")))
                  .append(dend).append("").toString();
               String typed = source.toString().substring(start, end);
               StringBuilder accepted = new StringBuilder();

               for (int ix = 0; ix < typed.length(); ix++) {
                  String ch = typed.substring(ix, ix + 1);
                  if (TextInputComponent.this.allowedChars == null || TextInputComponent.this.allowedChars.equals("")
                        || TextInputComponent.this.allowedChars.contains(ch)) {
                     accepted.append(ch);
                  }
               }

               // A single typed character that is allowed returns null, which keeps the original
               // source with any spans. Otherwise the filtered text replaces the insertion: typing
               // "a1b" with only digits allowed inserts "1".
               if (accepted.length() == 1 && typed.length() == 1) {
                  return null;
               }

               return accepted.subSequence(0, accepted.length());
            }
         };
         // Length limits and validity events are read for every type except two; untyped fields
         // and those two go to the mask and limit filters instead.
         boolean configureLimits = false;
         String typeName = this.inputTypeName;
         if (typeName != null) {
            int seed43 = StringTableG.seed();
            if (!typeName.equalsIgnoreCase(StringTableG.decode(72, 4, seed43 * 5 % seed43 != 0 ? StringHelper.decode("", 107) : ""))) {
               int seed44 = StringTableG.seed();
               configureLimits = !this.inputTypeName
                  .equalsIgnoreCase(StringTableG.decode(6, 1, seed44 * 2 % seed44 == 0 ? "" : StringTableM.decode(98, 20, "")));
            }
         }

         if (configureLimits) {
            int seed45 = StringTableG.seed();
            // Non-date fields read their four event expressions from a different set of attributes
            // than the date branch does.
            this.primaryValue = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableG.decode(61, 5, seed45 * 4 % seed45 == 0 ? "" : StringTableGA.decode(96, ""))),
               this.getEnvironment()
            );
            int seed46 = StringTableG.seed();
            this.secondaryValue = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableG.decode(59, 4, seed46 * 5 % seed46 == 0 ? "" : NumberDecoder.decode("", 72))),
               this.getEnvironment()
            );
            int seed47 = StringTableG.seed();
            this.tertiaryValue = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableG.decode(102, 3, seed47 * 2 % seed47 != 0 ? NumberDecoder.decode("", 31) : "")),
               this.getEnvironment()
            );
            int seed48 = StringTableG.seed();
            this.quaternaryValue = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableG.decode(33, 3, seed48 * 5 % seed48 != 0 ? StringDecoderE.decode(22, "") : "")),
               this.getEnvironment()
            );
            int seed49 = StringTableG.seed();
            String minLengthText = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableG.decode(31, 3, seed49 * 4 % seed49 == 0 ? "" : StringTableM.decode(27, 32, ""))),
               this.getEnvironment()
            );
            int seed50 = StringTableG.seed();
            String maxLengthText = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableG.decode(15, 3, seed50 * 4 % seed50 != 0 ? StringDecoderB.decode("", 41, 22) : "")),
               this.getEnvironment()
            );

            // A minimum or maximum that does not parse is reported and keeps the value it had
            // earlier in this method: 0 from the reset, or the pinLength set by parseRangeValue.
            try {
               this.minLength = Integer.parseInt(minLengthText);
            } catch (NumberFormatException e) {
               EventDispatcher.instance.report(e, LogLevel.ERROR);
               int seed51 = StringTableG.seed();
               StringTableG.decode(48, 2, seed51 * 4 % seed51 != 0 ? StringTableG.decode(11, 74, "") : "");
               int seed52 = StringTableG.seed();
               StringTableG.decode(45, 2, seed52 * 2 % seed52 == 0 ? "" : StringTableG.decode(53, 37, ""));
            }

            try {
               this.pinLength = Integer.parseInt(maxLengthText);
            } catch (NumberFormatException e) {
               EventDispatcher.instance.report(e, LogLevel.ERROR);
               int seed53 = StringTableG.seed();
               StringTableG.decode(30, 1, seed53 * 4 % seed53 != 0 ? StringTableA.decode(42, 110, "") : "");
               int seed54 = StringTableG.seed();
               StringTableG.decode(71, 2, seed54 * 2 % seed54 != 0 ? StringDecoder.decode("", 4, 58) : "");
            }

            // PIN fields default to 4 positions when no positive length is set, and minLength is
            // forced equal to pinLength so only a complete PIN is valid.
            if (this.isPinMode) {
               if (this.pinLength <= 0) {
                  this.pinLength = 4;
               }

               int pinCount = this.minLength = this.pinLength;
               ((PinField) this.inputView).setPinCount(pinCount);
            }

            // setFilters replaces every filter the view had. With a positive length and no
            // formatter, one type gets only a LengthFilter and the others also filter characters;
            // otherwise every type but one gets only the character filter.
            if (this.pinLength > 0 && this.maskInfo == null) {
               String limitedType = this.inputTypeName;
               int seed55 = StringTableG.seed();
               if (limitedType.equalsIgnoreCase(StringTableG.decode(25, 2, seed55 * 5 % seed55 != 0 ? StringTableM.decode(113, 41, "") : ""))) {
                  this.inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.pinLength)});
               } else {
                  this.inputView.setFilters(new InputFilter[]{this.allowedCharsFilter, new InputFilter.LengthFilter(this.pinLength)});
               }
            } else {
               String limitedType = this.inputTypeName;
               int seed56 = StringTableG.seed();
               if (!limitedType.equalsIgnoreCase(StringTableG.decode(84, 5, seed56 * 3 % seed56 == 0 ? "" : StringDecoderE.decode(1, "")))) {
                  this.inputView.setFilters(new InputFilter[]{this.allowedCharsFilter});
               }
            }
         } else {
            // Types without limits use maskFilter for patterns of six characters or fewer that
            // start with one fixed prefix, and limitFilter otherwise; grouped fields get neither.
            int seed57 = StringTableG.seed();
            if (maskPattern.startsWith(StringTableG.decode(126, 4, seed57 * 4 % seed57 != 0 ? StringTableA.decode(80, 57, "") : ""))
                  && maskPattern.endsWith("")
                  && maskPattern.length() <= 6) {
               this.inputView.setFilters(new InputFilter[]{this.maskFilter});
            } else if (!this.isMaskedInput) {
               this.inputView.setFilters(new InputFilter[]{this.limitFilter});
            }
         }
      }

      // Text color is applied only outside PIN mode, since it needs the IconEditText cast.
      if (!this.isPinMode) {
         int seed58 = StringTableG.seed();
         String colorAttr = this.component
            .getAttribute(StringTableG.decode(13, 3, seed58 * 2 % seed58 == 0 ? "" : StringTableM.decode(22, 16, "")));
         String textColor = MessageFormatter.formatPlain(this.getContext(), colorAttr, this.getEnvironment());
         TextStyleUtils.applyTextColor((IconEditText) this.inputView, textColor);
      }

      int seed59 = StringTableG.seed();
      // Font and hint-font settings are stored on the view; they take effect at the end of this
      // method and whenever the field switches between empty and filled.
      this.inputView.setFontSize(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(29, 1, seed59 * 2 % seed59 == 0 ? "" : StringTableJ.decode("", 2, 89))),
            this.getEnvironment()
         )
      );
      int seed60 = StringTableG.seed();
      this.inputView.setFontFamily(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(124, 5, seed60 * 2 % seed60 == 0 ? "" : StringHelper.decode("", 21))),
            this.getEnvironment()
         )
      );
      int seed61 = StringTableG.seed();
      this.inputView.setFontStyle(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(84, 5, seed61 * 5 % seed61 == 0 ? "" : StringTableA.decode(73, 101, ""))),
            this.getEnvironment()
         )
      );
      int seed62 = StringTableG.seed();
      this.inputView.setFontWeight(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(107, 2, seed62 * 4 % seed62 != 0 ? StringTableA.decode(104, 8, "") : "")),
            this.getEnvironment()
         )
      );
      int seed63 = StringTableG.seed();
      this.inputView.setHintFontSize(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(37, 2, seed63 * 4 % seed63 == 0 ? "" : NumberDecoder.decode("", 4))),
            this.getEnvironment()
         )
      );
      int seed64 = StringTableG.seed();
      this.inputView.setHintFontFamily(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(120, 3, seed64 * 3 % seed64 != 0 ? StringDecoderB.decode("", 110, 109) : "")),
            this.getEnvironment()
         )
      );
      int seed65 = StringTableG.seed();
      this.inputView.setHintFontStyle(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(120, 1, seed65 * 4 % seed65 != 0 ? StringDecoder.decode("", 62, 50) : "")),
            this.getEnvironment()
         )
      );
      int seed66 = StringTableG.seed();
      this.inputView.setHintFontWeight(
         MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(115, 5, seed66 * 5 % seed66 != 0 ? StringDecoder.decode("", 11, 20) : "")),
            this.getEnvironment()
         )
      );

      try {
         // One type becomes multi-line with a vertical scrollbar and, when the keyboard attribute
         // is set, one of three input types; every other IconEditText is single-line. Failures
         // here are reported as warnings and do not stop the configuration.
         if (this.inputView instanceof IconEditText) {
            int seed67 = StringTableG.seed();
            if (StringTableG.decode(119, 4, seed67 * 4 % seed67 == 0 ? "" : StringDecoderE.decode(28, "")).equalsIgnoreCase(this.inputTypeName)) {
               ((IconEditText) this.inputView).setSingleLine(false);
               ((IconEditText) this.inputView).setVerticalScrollBarEnabled(true);
               if (!keyboardType.isEmpty()) {
                  int seed68 = StringTableG.seed();
                  if (keyboardType.equalsIgnoreCase(StringTableG.decode(16, 2, seed68 * 3 % seed68 != 0 ? StringTableG.decode(32, 119, "") : ""))) {
                     this.inputView.setInputType(147456);
                  } else {
                     int seed69 = StringTableG.seed();
                     if (keyboardType.equalsIgnoreCase(StringTableG.decode(79, 4, seed69 * 4 % seed69 == 0 ? "" : StringDecoder.decode("", 48, 34)))) {
                        this.inputView.setInputType(139264);
                     } else {
                        this.inputView.setInputType(131216);
                     }
                  }
               }
            } else {
               ((IconEditText) this.inputView).setSingleLine();
            }
         }
      } catch (Exception e) {
         EventDispatcher.instance.report(e, LogLevel.WARNING);
         int seed70 = StringTableG.seed();
         StringTableG.decode(13, 3, seed70 * 4 % seed70 == 0 ? "" : StringTableJ.decode("", 80, 109));
         int seed71 = StringTableG.seed();
         StringTableG.decode(2, 5, seed71 * 5 % seed71 == 0 ? "" : StringDecoder.decode("", 43, 6));
      }

      // The initial value is loaded after the filters are installed. Without a formatter, the text
      // is cleared and each allowed character is added, through the mask for two masked types, so
      // the value obeys the same rules as typing.
      try {
         int seed72 = StringTableG.seed();
         String valueString = this.component
            .getAttribute(StringTableG.decode(110, 3, seed72 * 4 % seed72 != 0 ? StringHelper.decode("", 27) : ""));
         if (valueString != null) {
            String inputText = MessageFormatter.formatPlain(this.getContext(), valueString, this.getEnvironment());
            int seed73 = StringTableG.seed();
            // For one type on an IconEditText, matches of a configured pattern are replaced with
            // newlines before loading.
            if (StringTableG.decode(50, 2, seed73 * 3 % seed73 != 0 ? StringTableM.decode(30, 113, "") : "").equalsIgnoreCase(this.inputTypeName)
                  && this.inputView instanceof IconEditText) {
               int seed74 = StringTableG.seed();
               inputText = inputText.replaceAll(StringTableG.decode(20, 5, seed74 * 2 % seed74 == 0 ? "" : StringTableM.decode(31, 116, "")), "\n");
            }

            if (this.maskInfo == null) {
               this.inputView.setText("");

               for (int ix = 0; ix < inputText.length(); ix++) {
                  if (this.allowedChars.equals("") || this.allowedChars.contains(inputText.substring(ix, ix + 1))) {
                     boolean maskedType = false;
                     if (this.inputTypeName != null) {
                        int seed75 = StringTableG.seed();
                        maskedType = this.inputTypeName
                           .equalsIgnoreCase(StringTableG.decode(91, 2, seed75 * 3 % seed75 != 0 ? NumberDecoder.decode("", 71) : ""));
                        if (!maskedType) {
                           int seed76 = StringTableG.seed();
                           maskedType = this.inputTypeName
                              .equalsIgnoreCase(StringTableG.decode(46, 4, seed76 * 4 % seed76 != 0 ? StringHelper.decode("", 55) : ""));
                        }
                     }

                     // Masked types rewrite the whole display after each character, since the mask
                     // may add separators.
                     if (maskedType && this.mask != null) {
                        this.mask.acceptInput(inputText.charAt(ix));
                        this.inputView.setText(this.mask.getDisplay());
                        continue;
                     }

                     this.inputView.getText().append(inputText.charAt(ix));
                  }
               }
            } else {
               // With a formatter, the whole value is applied as one edit state through
               // setTextSafely, so afterTextChanged does not run for it.
               this.setTextSafely(new EditState(inputText, "", inputText.length(), false));
            }
         } else if (this.maskInfo != null) {
            // With no value attribute, formatter fields get an empty edit state so maskResult
            // exists, and plain fields are emptied.
            this.setTextSafely(new EditState("", "", 0, false));
         } else {
            this.inputView.setText("");
         }
      } catch (Exception e) {
         EventDispatcher.instance.report(e, LogLevel.WARNING);
         int seed77 = StringTableG.seed();
         StringTableG.decode(98, 5, seed77 * 5 % seed77 != 0 ? StringDecoderE.decode(73, "") : "");
         int seed78 = StringTableG.seed();
         StringTableG.decode(2, 4, seed78 * 5 % seed78 != 0 ? StringTableGA.decode(109, "") : "");
      }

      // Recording the loaded value as lastText keeps the first validation run from treating it as
      // a user change.
      this.lastText = this.getEnteredText2();
      int seed79 = StringTableG.seed();
      this.errorText = MessageFormatter.formatPlain(
         this.getContext(),
         this.component.getAttribute(StringTableG.decode(37, 3, seed79 * 2 % seed79 != 0 ? StringHelper.decode("", 31) : "")),
         this.getEnvironment()
      );
      int seed80 = StringTableG.seed();
      this.focusStyle = MessageFormatter.formatPlain(
         this.getContext(),
         this.component.getAttribute(StringTableG.decode(123, 2, seed80 * 2 % seed80 != 0 ? StringHelper.decode("", 81) : "")),
         this.getEnvironment()
      );
      int seed81 = StringTableG.seed();
      this.unfocusStyle = MessageFormatter.formatPlain(
         this.getContext(),
         this.component.getAttribute(StringTableG.decode(121, 4, seed81 * 2 % seed81 != 0 ? NumberDecoder.decode("", 45) : "")),
         this.getEnvironment()
      );
      // The autofill expression is read only for typed fields; otherwise it stays null from the
      // reset above.
      if (this.inputTypeName != null) {
         int seed82 = StringTableG.seed();
         this.autoFillValue = MessageFormatter.formatPlain(
            this.getContext(),
            this.component.getAttribute(StringTableG.decode(42, 4, seed82 * 2 % seed82 == 0 ? "" : StringDecoderB.decode("", 92, 68))),
            this.getEnvironment()
         );
      }

      // PIN fields take the focus styles as focus effects; IconEditText fields take them as focus
      // texts and get the view's own focus listener.
      if (this.isPinMode) {
         ((PinField) this.inputView).setFocusEffects(this.focusStyle, this.unfocusStyle);
      } else if (this.inputView instanceof IconEditText) {
         ((IconEditText) this.inputView).setFocusTexts(this.focusStyle, this.unfocusStyle);
         ((IconEditText) this.inputView).setOnFocusChangeListener(((IconEditText) this.inputView).getCustomOnFocusChangeListener());
      }

      this.applyHeight();
      this.applyWidth();
      this.applyLayoutAttributes();
      this.applyTransform();
      this.applyPadding();
      // IME options default to one fixed flag value and switch to another when the IME attribute
      // is missing or resolves empty; PIN fields always use action 6, which the editor listener
      // below handles by running a command.
      int imeOptions = 268435456;
      int seed83 = StringTableG.seed();
      String imeString = this.component
         .getAttribute(StringTableG.decode(14, 5, seed83 * 4 % seed83 != 0 ? NumberDecoder.decode("", 75) : ""));
      if ((imeString != null ? MessageFormatter.formatPlain(this.getContext(), imeString, this.getEnvironment()) : "").equals("")) {
         imeOptions = 402653184;
      }

      if (this.isPinMode) {
         this.inputView.setImeOptions(6);
      } else {
         this.inputView.setImeOptions(imeOptions);
      }

      int seed84 = StringTableG.seed();
      String imeLabelAttr = this.component
         .getAttribute(StringTableG.decode(88, 4, seed84 * 4 % seed84 != 0 ? StringTableJ.decode("", 33, 66) : ""));
      if (imeLabelAttr != null) {
         String imeLabel = MessageFormatter.formatPlain(this.getContext(), imeLabelAttr, this.getEnvironment());
         if (!imeLabel.equals("")) {
            // Action labels are cut to 10 characters: a 14-character label keeps its first 10.
            String shortLabel = imeLabel.length() > 10 ? imeLabel.substring(0, 10) : imeLabel;
            this.inputView.setImeActionLabel(shortLabel, 6);
         }
      }

      int seed85 = StringTableG.seed();
      String tabIndex = MessageFormatter.formatPlain(
         this.getContext(),
         this.component.getAttribute(StringTableG.decode(17, 2, seed85 * 3 % seed85 == 0 ? "" : StringDecoderB.decode("", 83, 75))),
         this.getEnvironment()
      );
      // A tab index that LenientNumbers turns into Integer.MIN_VALUE counts as not a number, and
      // the tag is cleared instead.
      if (LenientNumbers.parseInt(tabIndex) != Integer.MIN_VALUE) {
         this.setTag2(tabIndex);
      } else {
         this.setTag2(null);
      }

      this.inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the low byte of actionId is compared, so flag bits above it do not affect which
            // branch runs.
            int action = actionId & 0xff;
            if (action != 5) {
               // Action 6 runs a command on the item named by an attribute, but only when that
               // item is registered, is a VisualElement and its view is enabled.
               if (action == 6) {
                  ConfigurationVisualComponent config = TextInputComponent.this.component;
                  int seed = StringDecoder.seed();
                  String handlerTagId = config.getAttribute(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 124, 44) : "", 19, 4));
                  if (handlerTagId != null) {
                     String target = MessageFormatter.formatPlain(TextInputComponent.this.getContext(), handlerTagId, TextInputComponent.this.getEnvironment());
                     if (!target.equals("") && ItemRegistry.getInstance().containsItem(target)) {
                        ComponentBase item = ItemRegistry.getInstance().getItem(TextInputComponent.this.getContext(), target);
                        if (item instanceof VisualElement && item.getView().isEnabled()) {
                           CommandHandler commandHandler = CommandHandler.getInstance();
                           ConfigurationPage page = TextInputComponent.this.getContext();
                           int seed2 = StringDecoder.seed();
                           commandHandler.execute(page, target, StringDecoder.decode(seed2 * 5 % seed2 != 0 ? StringTableM.decode(108, 48, "") : "", 40, 5));
                        }
                     }
                  }
               }
            } else if (ItemRegistry.getInstance().containsItem(TextInputComponent.this.getKey())) {
               // Action 5 moves focus to the next component of this field's group, or among the
               // pending components when buildGroupKey reports no group; an empty group key yields
               // no list.
               StringBuilder tabgroup = new StringBuilder();
               List<ComponentBase> operableItems;
               if (TextInputComponent.this.activity4.getScreenController()
                     .buildGroupKey(ItemRegistry.getInstance().getItem(TextInputComponent.this.getContext(), TextInputComponent.this.getKey()), tabgroup)) {
                  if (!tabgroup.toString().isEmpty()) {
                     operableItems = (List) TextInputComponent.this.activity4.getScreenController().getGroupedComponents().get(tabgroup.toString());
                  } else {
                     operableItems = null;
                  }
               } else {
                  operableItems = TextInputComponent.this.activity4.getScreenController().getPendingComponents();
               }

               // Walks the list for the current tag; the item after it, wrapping to the first
               // after the last, gets focus if it is showing and focusable, otherwise its tag
               // becomes the one sought so the walk skips past it. Example: tags a, b, c with b
               // current and c hidden: c is skipped and a gets focus.
               if (TextInputComponent.this.getTag() != null && !TextInputComponent.this.getTag().isEmpty() && operableItems != null && !operableItems.isEmpty()) {
                  String tag = TextInputComponent.this.getTag();
                  ComponentBase nextItem = null;

                  for (int ix = 0; ix < operableItems.size(); ix++) {
                     ComponentBase item = operableItems.get(ix);
                     // A single-item list always targets that one item, even when it is this
                     // field.
                     if (operableItems.size() == 1) {
                        nextItem = item;
                     } else if (tag.equals(item.getTag())) {
                        int nextIndex = ix + 1;
                        if (nextIndex < operableItems.size()) {
                           nextItem = operableItems.get(nextIndex);
                        } else if (nextIndex == operableItems.size()) {
                           nextItem = operableItems.get(0);
                        }
                     }

                     if (nextItem != null) {
                        if (TextInputComponent.this.activity4.getScreenController().isComponentShowing(nextItem) && nextItem.getView().isFocusable()) {
                           nextItem.getView().requestFocus();
                           return true;
                        }

                        tag = nextItem.getTag();
                        nextItem = null;
                     }
                  }

                  // The action counts as handled once a tag and a non-empty list exist, even when
                  // no item could take focus.
                  return true;
               }
            }

            // Returning false leaves actions this listener did not use to the default handling.
            return false;
         }
      });
      if (this.inputView instanceof IconEditText) {
         // Initial fonts follow the content: hint fonts while the value is empty, text fonts
         // otherwise.
         if (this.isValueEmpty() && this.inputView.hasValue()) {
            DimensionUtils.setDimension(this.getActivity(), (IconEditText) this.inputView, this.inputView.getHintFontSize());
            TextStyleUtils.applyTypeface(
               (IconEditText) this.inputView, this.inputView.getHintFontFamily(), this.inputView.getHintFontStyle(), this.inputView.getHintFontWeight()
            );
         } else {
            DimensionUtils.setDimension(this.getActivity(), (IconEditText) this.inputView, this.inputView.getFontSize());
            TextStyleUtils.applyTypeface(
               (IconEditText) this.inputView, this.inputView.getFontFamily(), this.inputView.getFontStyle(), this.inputView.getFontWeight()
            );
         }
      }

      TextInput watchedView = this.inputView;
      // The watcher is re-attached only for EditText and PinField views with a type other than two
      // names; for those two and for untyped fields afterTextChanged does not run after
      // configuration.
      if ((watchedView instanceof EditText || watchedView instanceof PinField) && this.inputTypeName != null) {
         int seed86 = StringTableG.seed();
         if (!this.inputTypeName.equalsIgnoreCase(StringTableG.decode(40, 4, seed86 * 4 % seed86 == 0 ? "" : StringHelper.decode("", 74)))) {
            int seed87 = StringTableG.seed();
            if (!this.inputTypeName.equalsIgnoreCase(StringTableG.decode(1, 2, seed87 * 5 % seed87 == 0 ? "" : StringTableJ.decode("", 84, 22)))) {
               this.listenerAttached = true;
               this.inputView.addTextChangedListener(this);
            }
         }
      }

      // Icons are set last, once inputTypeName is final, because isEditableFieldType depends on
      // it.
      this.setupIcons();
   }

   /**
    * Gives the view default layout parameters when it has none; used when setHint has to be
    * retried.
    */
   public final void ensureLayoutParams() {
      if (this.getView().getLayoutParams() == null) {
         this.getView().setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
      }
   }

   /**
    * Writes formatter text without triggering this watcher, removing and re-adding it only when it
    * was attached, so a detached watcher is not attached by this call. Requires inputView to be an
    * EditText.
    */
   public final void setTextSafely(EditState state) {
      EditText editText = (EditText) this.inputView;
      if (this.listenerAttached) {
         editText.removeTextChangedListener(this);
      }

      this.setTextWithCursor(state);
      if (this.listenerAttached) {
         editText.addTextChangedListener(this);
      }
   }

   /**
    * Runs the formatter on the state and shows its result; maskInfo must be set. The cursor field
    * of the passed state is overwritten with the current selection start before applyEdit.
    */
   public void setTextWithCursor(EditState state) {
      if (state != null) {
         EditText editText = (EditText) this.inputView;
         state.cursor = editText.getSelectionStart();
         this.maskResult = this.maskInfo.applyEdit(state);
         String hint = (String) ((EditText) this.inputView).getHint();
         Runnable restoreCursor;
         // A zero result with a hint shows an empty field so the hint is visible, and the cursor
         // is put at position 0 once shown again.
         if (this.maskResult.zero && hint != null && !hint.isEmpty()) {
            editText.setCursorVisible(false);
            editText.setText("");
            this.inputView.setMaskCursorPosition(this.maskResult.cursorPosition);
            restoreCursor = () -> {
               editText.setSelection(0);
               editText.setCursorVisible(true);
            };
         } else {
            // The cursor is hidden while text and selection change and shown again by a posted
            // runnable, which runs after the current event finishes, so it ends at the formatter's
            // position.
            editText.setCursorVisible(false);
            editText.setText(this.maskResult.formattedText);
            this.inputView.setMaskCursorPosition(this.maskResult.cursorPosition);
            editText.setSelection(this.maskResult.cursorPosition);
            restoreCursor = () -> {
               editText.setSelection(this.maskResult.cursorPosition);
               editText.setCursorVisible(true);
            };
         }

         editText.post(restoreCursor);
      }
   }

   /**
    * Restores the view's default text with the watcher detached, so that change does not reach
    * afterTextChanged.
    */
   public final void refreshFormatting() {
      ((IconEditText) this.inputView).removeTextChangedListener(this);
      ((IconEditText) this.inputView).restoreDefaultTextNow();
      ((IconEditText) this.inputView).addTextChangedListener(this);
   }

   @Override
   public void afterTextChanged(Editable s) {
      if (!this.listenerAttached) {
         this.listenerAttached = true;
         return;
      }

      int seed = StringHelper.seed();
      StringHelper.decode(seed * 3 % seed != 0 ? StringHelper.decode("", 64) : "", 3);
      int seed2 = StringHelper.seed();
      StringHelper.decode(seed2 * 3 % seed2 != 0 ? StringTableG.decode(53, 38, "") : "", 6);
      String typeName = this.inputTypeName;
      int index = 0;
      if (typeName != null) {
         int seed3 = StringHelper.seed();
         // For one type, characters outside allowedChars are removed from the Editable, and ix
         // steps back after each removal so the character moving into that position is checked
         // too. Example: "1a2" with digits allowed becomes "12".
         if (this.inputTypeName.equalsIgnoreCase(StringHelper.decode(seed3 * 4 % seed3 != 0 ? StringTableG.decode(102, 71, "") : "", 3))) {
            for (int ix = 0; ix < s.toString().length(); ix++) {
               if (!this.allowedChars.equals("") && !this.allowedChars.contains(String.valueOf(s.charAt(ix)))) {
                  s.replace(ix, ix + 1, "");
                  ix--;
               }
            }
         }
      }

      int seed4 = StringHelper.seed();
      // For the formatter-backed type, the field's whole text becomes the input of a new edit
      // state; listenerAttached is cleared first so the setText inside setTextWithCursor does not
      // re-enter this method.
      if (StringHelper.decode(seed4 * 4 % seed4 != 0 ? StringTableM.decode(21, 30, "") : "", 5).equalsIgnoreCase(this.inputTypeName)
            && this.maskInfo != null) {
         String text = s.toString() != null ? s.toString() : "";
         this.listenerAttached = false;
         this.setTextWithCursor(new EditState("", text, text.length(), true));
         if (((IconEditText) this.inputView).hasFocus()) {
            this.refreshFormatting();
         }

         // A zero result means only the hint is shown, so hint fonts apply; otherwise the text
         // fonts do.
         if (this.maskResult.zero) {
            DimensionUtils.setDimension(this.getActivity(), (IconEditText) this.inputView, this.inputView.getHintFontSize());
            TextStyleUtils.applyTypeface(
               (IconEditText) this.inputView,
               this.inputView.getHintFontFamily(),
               this.inputView.getHintFontStyle(),
               this.inputView.getHintFontWeight()
            );
         } else {
            DimensionUtils.setDimension(this.getActivity(), (IconEditText) this.inputView, this.inputView.getFontSize());
            TextStyleUtils.applyTypeface(
               (IconEditText) this.inputView,
               this.inputView.getFontFamily(),
               this.inputView.getFontStyle(),
               this.inputView.getFontWeight()
            );
         }
      } else if (this.mask != null) {
         // Other masked fields rebuild the mask from the full field text: it is stepped back to
         // keep characters, 2 for RepeatMask, and then every character is fed again.
         int keep = this.mask.getClass() == RepeatMask.class ? 2 : 0;

         while (this.mask.getText().length() > keep) {
            this.mask.isAtEnd();
         }

         for (; index < s.length(); index++) {
            this.mask.acceptInput(s.charAt(index));
         }
      }

      // Every path ends with validation; PIN fields are also redrawn so the drawn positions match
      // the new text.
      this.scheduleValidation();
      if (this.inputView instanceof PinField) {
         ((PinField) this.inputView).invalidate();
      }
   }

   /**
    * Resolves the mask text and splits it into pattern and options only when both separator
    * positions are positive, leaving options empty otherwise. AppSession.createHandler then builds
    * the formatter; a null result is returned as is, otherwise the view learns whether its cursor
    * may move freely.
    */
   public final FormatterApi parseMask(String content) {
      String maskText = MessageFormatter.formatPlain(this.getContext(), content, this.getEnvironment());
      int firstSeparator = maskText.indexOf("");
      int secondSeparator = maskText.indexOf("");
      String options;
      if (firstSeparator > 0 && secondSeparator > 0) {
         String pattern = maskText.substring(0, firstSeparator);
         firstSeparator++;
         options = maskText.substring(firstSeparator, secondSeparator);
         maskText = pattern;
      } else {
         options = "";
      }

      FormatterApi formatter = AppSession.createHandler(maskText, options);
      if (formatter != null) {
         this.inputView.setAllowChangeCursor(formatter.isEditable());
      }

      return formatter;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // Records the length before each user change, skipped while restoring or while the watcher
      // is detached.
      if (!this.suppressTextWatcher && this.listenerAttached) {
         int seed = StringTableJ.seed();
         StringTableJ.decode(seed * 4 % seed == 0 ? "" : StringTableGA.decode(34, ""), 4, 64);
         int seed2 = StringTableJ.seed();
         StringTableJ.decode(seed2 * 2 % seed2 != 0 ? StringDecoder.decode("", 29, 14) : "", 1, 107);
         // Example: typing into an empty field records 0, which lets onTextChanged switch from
         // hint fonts to text fonts.
         this.previousLength = s.length();
      }
   }

   public void setTextChangeEnabledFlag(boolean enabled) {
      this.textChangeEnabled = enabled;
   }

   /**
    * Derives pinLength from a mask pattern by matching it against two regular expressions
    * assembled below; each Pattern.quote piece is matched literally and the other pieces are regex
    * fragments.
    */
   public final void parseRangeValue(String type) {
      StringBuilder rangeBuilder = new StringBuilder();
      int seed1 = StringTableA.seed();
      rangeBuilder.append(StringTableA.decode(3, 93, seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decode("", 27, 44)))
         .append(Pattern.quote(""));
      int seed2 = StringTableA.seed();
      rangeBuilder.append(StringTableA.decode(4, 37, seed2 * 5 % seed2 == 0 ? "" : StringTableM.decode(40, 121, "")))
         .append(Pattern.quote(""));
      int seed3 = StringTableA.seed();
      rangeBuilder.append(StringTableA.decode(5, 56, seed3 * 4 % seed3 != 0 ? NumberDecoder.decode("", 94) : ""));
      int seed4 = StringTableA.seed();
      rangeBuilder.append(Pattern.quote(StringTableA.decode(2, 98, seed4 * 5 % seed4 != 0 ? StringHelper.decode("", 68) : "")));
      int seed5 = StringTableA.seed();
      rangeBuilder.append(StringTableA.decode(2, 63, seed5 * 2 % seed5 != 0 ? StringTableJ.decode("", 123, 64) : ""))
         .append(Pattern.quote(""));
      int seed6 = StringTableA.seed();
      String patternRange = rangeBuilder.append(StringTableA.decode(4, 61, seed6 * 3 % seed6 != 0 ? StringTableG.decode(68, 96, "") : ""))
         .toString();
      StringBuilder valueBuilder = new StringBuilder();
      int seed7 = StringTableA.seed();
      valueBuilder.append(StringTableA.decode(5, 7, seed7 * 4 % seed7 != 0 ? StringDecoderB.decode("", 20, 23) : ""));
      int seed8 = StringTableA.seed();
      valueBuilder.append(Pattern.quote(StringTableA.decode(3, 30, seed8 * 2 % seed8 != 0 ? NumberDecoder.decode("", 123) : "")));
      int seed9 = StringTableA.seed();
      valueBuilder.append(StringTableA.decode(1, 31, seed9 * 3 % seed9 == 0 ? "" : StringTableGA.decode(16, "")))
         .append(Pattern.quote(""));
      int seed10 = StringTableA.seed();
      valueBuilder.append(StringTableA.decode(4, 49, seed10 * 2 % seed10 == 0 ? "" : StringTableGA.decode(20, "")))
         .append(Pattern.quote(""));
      int seed11 = StringTableA.seed();
      valueBuilder.append(StringTableA.decode(3, 86, seed11 * 3 % seed11 == 0 ? "" : StringDecoderB.decode("", 107, 57)))
         .append(Pattern.quote(""));
      int seed12 = StringTableA.seed();
      String patternValue = valueBuilder.append(StringTableA.decode(5, 70, seed12 * 5 % seed12 == 0 ? "" : StringTableA.decode(100, 39, "")))
         .toString();
      int firstLength;
      int secondLength;

      try {
         // The first form reads groups 2 and 4, the second reads groups 4 and 2; missing or empty
         // groups count as 0, and a pattern matching neither gives 0. Example: groups holding "3"
         // and "2" give pinLength 5.
         Matcher matcher = Pattern.compile(patternRange).matcher(type != null ? type : "");
         boolean matches = matcher.matches();
         firstLength = 0;
         if (matches) {
            String firstGroup = matcher.group(2);
            String secondGroup = matcher.group(4);
            int firstValue = firstGroup != null && !firstGroup.isEmpty() ? Integer.parseInt(firstGroup) : 0;
            if (secondGroup != null && !secondGroup.isEmpty()) {
               firstLength = Integer.parseInt(secondGroup);
            }

            secondLength = firstLength;
            firstLength = firstValue;
         } else {
            Matcher valueMatcher = Pattern.compile(patternValue).matcher(type == null ? "" : type);
            if (valueMatcher.matches()) {
               String lengthStr = valueMatcher.group(4);
               String otherLengthStr = valueMatcher.group(2);
               if (lengthStr != null && !lengthStr.isEmpty()) {
                  firstLength = Integer.parseInt(lengthStr);
               } else {
                  firstLength = 0;
               }

               if (otherLengthStr != null && !otherLengthStr.isEmpty()) {
                  secondLength = Integer.parseInt(otherLengthStr);
               } else {
                  secondLength = 0;
               }
            } else {
               secondLength = 0;
            }
         }
      } catch (NumberFormatException e) {
         // A group that does not parse as an int is reported, and pinLength keeps its earlier
         // value.
         EventDispatcher.instance.report(e, LogLevel.ERROR);
         return;
      }

      this.pinLength = firstLength + secondLength;
   }

   @Override
   public boolean isDynamic() {
      return true;
   }

   /**
    * While suppress is true, the watcher callbacks do nothing and validationRunnable fires no
    * events.
    */
   public void setRestoring(boolean suppress) {
      this.suppressTextWatcher = suppress;
   }

   /**
    * True when the view implements IconListener and the type is null, empty or one of three names;
    * any other type, or a view without IconListener, gives false.
    */
   public final boolean isEditableFieldType() {
      boolean result = false;
      if (this.inputView != null && this.inputView instanceof IconListener) {
         if (this.inputTypeName != null && !this.inputTypeName.isEmpty()) {
            String typeName = this.inputTypeName;
            int seed = StringTableGA.seed();
            if (!typeName.equalsIgnoreCase(StringTableGA.decode(5, seed * 3 % seed != 0 ? StringTableJ.decode("", 86, 63) : ""))) {
               String typeName2 = this.inputTypeName;
               int seed2 = StringTableGA.seed();
               if (!typeName2.equalsIgnoreCase(StringTableGA.decode(6, seed2 * 5 % seed2 != 0 ? StringTableA.decode(126, 61, "") : ""))) {
                  String typeName3 = this.inputTypeName;
                  int seed3 = StringTableGA.seed();
                  if (!typeName3.equalsIgnoreCase(StringTableGA.decode(4, seed3 * 3 % seed3 != 0 ? StringTableM.decode(49, 8, "") : ""))) {
                     return result;
                  }
               }
            }
         }

         result = true;
      }

      return result;
   }

   /**
    * Posts validationRunnable with a 2 ms delay, so it runs after the current input event and text
    * change have finished. Handler does not merge posts, so each call adds one more run.
    */
   public void scheduleValidation() {
      this.handler.postDelayed(this.validationRunnable, 2L);
   }

   @Override
   public View getView() {
      // The input widget is itself the component's view, so anything set on getView affects the
      // field directly.
      return (View) this.inputView;
   }

   /**
    * Empty values and components without a pattern attribute pass. Otherwise the whole value must
    * match the resolved regular expression; a pattern that throws is reported and tried once more
    * with String.matches, and the value fails if that throws too.
    */
   public final boolean validateValue() {
      if (!this.isValueEmpty()) {
         String value = this.getEnteredText2();
         ConfigurationVisualComponent config = this.component;
         int seed = StringTableGA.seed();
         String regexPattern = config.getAttribute(StringTableGA.decode(2, seed * 3 % seed == 0 ? "" : StringTableM.decode(102, 51, "")));
         if (regexPattern != null) {
            String resolvedPattern = MessageFormatter.formatPlain(this.getContext(), regexPattern, this.getEnvironment());
            boolean isValid;
            try {
               isValid = Pattern.matches(resolvedPattern, value);
            } catch (Exception e) {
               EventDispatcher.instance.report(e, LogLevel.ERROR);
               try {
                  isValid = value.matches(resolvedPattern);
               } catch (Exception e2) {
                  EventDispatcher.instance.report(e2, LogLevel.ERROR);
                  isValid = false;
               }
            }

            return isValid;
         }
      }

      return true;
   }

   /**
    * Returns a message only when minLength is non-negative and either the entered text or the raw
    * mask or field text is shorter than it; otherwise null. The Rules template has two
    * placeholders replaced, first by text and then by minLength, so minLength 6 with a 4-character
    * entry yields a message containing 6.
    */
   public String buildPlaceholder(String text) {
      int seed = StringTableA.seed();
      StringTableA.decode(2, 115, seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 18));
      int seed2 = StringTableA.seed();
      StringTableA.decode(5, 99, seed2 * 5 % seed2 != 0 ? StringTableM.decode(68, 40, "") : "");
      if (this.minLength >= 0
            && (this.getEnteredText2().length() < this.minLength
               || (this.mask != null ? this.mask.getText() : this.inputView.getText().toString()).length() < this.minLength)) {
         Rules rules = ServiceRegistry.getRules();
         int seed3 = StringTableA.seed();
         String template = rules.substitute("", StringTableA.decode(3, 46, seed3 * 5 % seed3 == 0 ? "" : StringDecoder.decode("", 88, 48)));
         int seed4 = StringTableA.seed();
         String withText = template.replaceAll(StringTableA.decode(5, 112, seed4 * 4 % seed4 == 0 ? "" : StringDecoder.decode("", 100, 103)), text);
         int seed5 = StringTableA.seed();
         return withText.replaceAll(StringTableA.decode(4, 1, seed5 * 5 % seed5 == 0 ? "" : StringTableA.decode(11, 108, "")), String.valueOf(this.minLength));
      }

      return null;
   }

   @Override
   public void applyContext(ConfigurationPage context) {
      super.applyContext(context);
      ConfigurationVisualComponent config = this.component;
      int seed1 = StringTableJ.seed();
      String groupsAttr = config.getAttribute(StringTableJ.decode(seed1 * 4 % seed1 != 0 ? NumberDecoder.decode("", 82) : "", 1, 40));
      StringBuilder builder = new StringBuilder().append("").append(Pattern.quote(""));
      int seed2 = StringTableJ.seed();
      builder.append(StringTableJ.decode(seed2 * 2 % seed2 != 0 ? StringDecoderB.decode("", 102, 9) : "", 5, 32))
         .append(Pattern.quote(""));
      int seed3 = StringTableJ.seed();
      String patternString = builder.append(StringTableJ.decode(seed3 * 4 % seed3 != 0 ? StringTableM.decode(44, 47, "") : "", 3, 35))
         .append(Pattern.quote("")).append("").toString();
      ConfigurationVisualComponent config2 = this.component;
      int seed4 = StringTableJ.seed();
      String styleAttr = config2.getAttribute(StringTableJ.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 51, 123) : "", 1, 20));
      if (styleAttr != null) {
         int seed5 = StringTableJ.seed();
         if (styleAttr.equalsIgnoreCase(StringTableJ.decode(seed5 * 4 % seed5 != 0 ? StringTableG.decode(108, 80, "") : "", 3, 98))) {
            this.isPinMode = true;
         }
      }

      try {
         if (this.isPinMode) {
            PinField pinField = new PinField(this);
            this.inputView = pinField;
            this.isMaskedInput = false;
            int seed6 = StringTableJ.seed();
            StringTableJ.decode(seed6 * 2 % seed6 != 0 ? StringDecoderB.decode("", 83, 63) : "", 5, 26);
            int seed7 = StringTableJ.seed();
            StringTableJ.decode(seed7 * 2 % seed7 != 0 ? StringTableGA.decode(121, "") : "", 4, 38);
            int seed8 = StringTableJ.seed();
            String selectedImage = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableJ.decode(seed8 * 4 % seed8 != 0 ? StringTableG.decode(48, 82, "") : "", 2, 37)),
               this.getEnvironment()
            );
            // A missing or empty image name falls back to a fixed default, separately for the
            // selected and the normal image.
            if (selectedImage.equalsIgnoreCase("")) {
               int seed9 = StringTableJ.seed();
               selectedImage = StringTableJ.decode(seed9 * 3 % seed9 != 0 ? StringDecoder.decode("", 89, 14) : "", 2, 63);
            }

            pinField.setSelectedPinImageName(selectedImage);
            int seed10 = StringTableJ.seed();
            String normalImage = MessageFormatter.formatPlain(
               this.getContext(),
               this.component.getAttribute(StringTableJ.decode(seed10 * 5 % seed10 == 0 ? "" : StringDecoder.decode("", 77, 70), 3, 104)),
               this.getEnvironment()
            );
            if (normalImage.equalsIgnoreCase("")) {
               int seed11 = StringTableJ.seed();
               normalImage = StringTableJ.decode(seed11 * 5 % seed11 == 0 ? "" : StringDecoderB.decode("", 15, 45), 6, 93);
            }

            pinField.setNormalPinImageName(normalImage);
         } else {
            Matcher matcher = Pattern.compile(patternString).matcher(groupsAttr == null ? "" : groupsAttr);
            if (matcher.matches()) {
               // The two numbers are passed to GroupedEditText in swapped order, group 2 before
               // group 1.
               int firstGroup = Integer.parseInt(matcher.group(1));
               int secondGroup = Integer.parseInt(matcher.group(2));
               this.inputView = new GroupedEditText(this, secondGroup, firstGroup, AppConfig.getAccountId(), AppConfig.getAppVersion());
               this.isMaskedInput = true;
               int seed12 = StringTableJ.seed();
               StringTableJ.decode(seed12 * 2 % seed12 != 0 ? StringTableJ.decode("", 81, 77) : "", 3, 52);
               int seed13 = StringTableJ.seed();
               String.format(
                  StringTableJ.decode(seed13 * 5 % seed13 != 0 ? StringTableG.decode(102, 57, "") : "", 4, 10),
                  Integer.valueOf(firstGroup),
                  Integer.valueOf(secondGroup)
               );
            } else {
               this.inputView = new IconEditText(this);
               this.isMaskedInput = false;
               int seed14 = StringTableJ.seed();
               StringTableJ.decode(seed14 * 2 % seed14 != 0 ? StringTableM.decode(6, 116, "") : "", 1, 98);
               int seed15 = StringTableJ.seed();
               StringTableJ.decode(seed15 * 4 % seed15 == 0 ? "" : StringDecoder.decode("", 35, 97), 3, 20);
            }
         }

         // The view is labelled with the component name and tagged with this component's key, then
         // fully configured.
         this.inputView.setInputName(this.component.getComponentName());
         this.inputView.setTag(this.getKey());
         this.applyConfiguration();
      } catch (Exception e) {
         EventDispatcher.instance.report(e, LogLevel.WARNING);
         int seed16 = StringTableJ.seed();
         StringTableJ.decode(seed16 * 3 % seed16 != 0 ? StringTableGA.decode(70, "") : "", 2, 126);
         StringBuilder messageBuilder = new StringBuilder();
         int seed17 = StringTableJ.seed();
         messageBuilder.append(StringTableJ.decode(seed17 * 4 % seed17 == 0 ? "" : StringTableM.decode(76, 125, ""), 4, 52))
            .append(e.getMessage()).toString();
      }
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (!this.suppressTextWatcher && this.listenerAttached) {
         int seed = StringTableA.seed();
         StringTableA.decode(5, 20, seed * 4 % seed == 0 ? "" : StringHelper.decode("", 108));
         int seed2 = StringTableA.seed();
         StringTableA.decode(1, 4, seed2 * 4 % seed2 == 0 ? "" : StringDecoderB.decode("", 100, 114));
         this.textChangeEnabled = true;
         if (this.inputView.hasValue() && !this.isPinMode) {
            if (s.length() == 0) {
               DimensionUtils.setDimension(this.getActivity(), (IconEditText) this.inputView, this.inputView.getHintFontSize());
               TextStyleUtils.applyTypeface(
                  (IconEditText) this.inputView,
                  this.inputView.getHintFontFamily(),
                  this.inputView.getHintFontStyle(),
                  this.inputView.getHintFontWeight()
               );
            } else {
               // Text that was already non-empty before this change keeps its current fonts.
               if (s.length() <= 0 || this.previousLength != 0 || this.isPinMode) {
                  return;
               }

               DimensionUtils.setDimension(this.getActivity(), (IconEditText) this.inputView, this.inputView.getFontSize());
               TextStyleUtils.applyTypeface(
                  (IconEditText) this.inputView,
                  this.inputView.getFontFamily(),
                  this.inputView.getFontStyle(),
                  this.inputView.getFontWeight()
               );
            }
         }
      }
   }

   @Override
   public void clearListener() {
      if (this.inputView.isFocused()) {
         Activity activity = this.getActivity();
         int seed = StringTableA.seed();
         ((InputMethodManager) activity.getSystemService(StringTableA.decode(4, 21, seed * 5 % seed != 0 ? StringTableM.decode(93, 122, "") : "")))
            .hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
      }

      this.dismissDatePicker();
      super.clearListener();
   }

   @Override
   public boolean isPlaceholder() {
      return true;
   }

   @Override
   public void applyBorder() {
      int seed1 = StringTableG.seed();
      String borderStyle = this.resolveString(StringTableG.decode(13, 1, seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decode("", 8, 77)));
      int seed2 = StringTableG.seed();
      Integer borderColor = this.parseIntegerAttribute(StringTableG.decode(63, 2, seed2 * 3 % seed2 == 0 ? "" : StringTableM.decode(86, 100, "")));
      int seed3 = StringTableG.seed();
      Integer leftBorderColor = this.parseIntegerAttribute(StringTableG.decode(51, 1, seed3 * 2 % seed3 == 0 ? "" : StringTableG.decode(84, 120, "")));
      int seed4 = StringTableG.seed();
      Integer topBorderColor = this.parseIntegerAttribute(StringTableG.decode(121, 3, seed4 * 2 % seed4 == 0 ? "" : StringDecoder.decode("", 123, 76)));
      int seed5 = StringTableG.seed();
      Integer rightBorderColor = this.parseIntegerAttribute(StringTableG.decode(121, 3, seed5 * 3 % seed5 == 0 ? "" : StringTableM.decode(88, 72, "")));
      int seed6 = StringTableG.seed();
      Integer bottomBorderColor = this.parseIntegerAttribute(StringTableG.decode(7, 2, seed6 * 2 % seed6 != 0 ? StringTableA.decode(45, 27, "") : ""));
      int seed7 = StringTableG.seed();
      Float borderWidth = this.parseFloatAttribute(StringTableG.decode(113, 2, seed7 * 2 % seed7 == 0 ? "" : NumberDecoder.decode("", 107)));
      int seed8 = StringTableG.seed();
      Float leftBorderWidth = this.parseFloatAttribute(StringTableG.decode(124, 5, seed8 * 5 % seed8 != 0 ? StringDecoderE.decode(10, "") : ""));
      int seed9 = StringTableG.seed();
      Float topBorderWidth = this.parseFloatAttribute(StringTableG.decode(45, 4, seed9 * 2 % seed9 != 0 ? StringTableJ.decode("", 121, 74) : ""));
      int seed10 = StringTableG.seed();
      Float rightBorderWidth = this.parseFloatAttribute(StringTableG.decode(25, 3, seed10 * 5 % seed10 == 0 ? "" : StringTableA.decode(89, 44, "")));
      int seed11 = StringTableG.seed();
      Float bottomBorderWidth = this.parseFloatAttribute(StringTableG.decode(86, 5, seed11 * 4 % seed11 != 0 ? StringDecoderE.decode(5, "") : ""));
      int seed12 = StringTableG.seed();
      Float cornerRadius = this.parseFloatAttribute(StringTableG.decode(96, 2, seed12 * 5 % seed12 == 0 ? "" : StringTableJ.decode("", 49, 19)));
      int seed13 = StringTableG.seed();
      Float topLeftRadius = this.parseFloatAttribute(StringTableG.decode(7, 3, seed13 * 2 % seed13 == 0 ? "" : StringDecoderE.decode(104, "")));
      int seed14 = StringTableG.seed();
      String topRightKey = seed14 * 2 % seed14 == 0 ? "" : StringTableJ.decode("", 48, 14);
      Float topRightRadius = this.parseFloatAttribute(StringTableG.decode(36, 2, topRightKey));
      int seed15 = StringTableG.seed();
      String bottomRightKey = seed15 * 2 % seed15 != 0 ? StringTableA.decode(99, 73, "") : "";
      Float bottomRightRadius = this.parseFloatAttribute(StringTableG.decode(74, 2, bottomRightKey));
      int seed16 = StringTableG.seed();
      Float bottomLeftRadius = this.parseFloatAttribute(StringTableG.decode(72, 2, seed16 * 3 % seed16 != 0 ? StringHelper.decode("", 24) : ""));
      int seed17 = StringTableG.seed();
      String focusColorKey = seed17 * 2 % seed17 != 0 ? StringDecoder.decode("", 126, 73) : "";
      Integer focusBorderColor = this.parseIntegerAttribute(StringTableG.decode(50, 4, focusColorKey));
      // Default border width, corner radius and focus width come from ActivityUtils for the
      // current activity.
      float defaultBorderWidth = ActivityUtils.getBorderWidth(this.getActivity());
      float defaultCornerRadius = ActivityUtils.getCornerRadius(this.getActivity());
      float defaultFocusBorderWidth = ActivityUtils.getFocusBorderWidth(this.getActivity());
      Integer focusBottomBorderColor = null;
      Integer focusRightBorderColor;
      Integer focusTopBorderColor;
      Integer focusLeftBorderColor;
      // With no per-side value and no overall width configured, defaults apply: a PIN field drops
      // the border width when no color is set and the focus width when no focus color is set, and
      // replaces a missing or default style with a fixed one.
      if (leftBorderColor == null && topBorderColor == null && rightBorderColor == null && bottomBorderColor == null
            && leftBorderWidth == null && topBorderWidth == null && rightBorderWidth == null && bottomBorderWidth == null && borderWidth == null) {
         if (this.getView() instanceof PinField) {
            if (borderColor == null) {
               defaultBorderWidth = 0.0F;
            }

            if (focusBorderColor == null) {
               defaultFocusBorderWidth = 0.0F;
            }

            int seed18 = StringTableG.seed();
            String defaultStyleKey = seed18 * 5 % seed18 != 0 ? StringDecoderE.decode(95, "") : "";
            if (this.isEmptyOrEqualsIgnoreCase(borderStyle, StringTableG.decode(109, 4, defaultStyleKey))) {
               int seed19 = StringTableG.seed();
               borderStyle = StringTableG.decode(89, 4, seed19 * 3 % seed19 == 0 ? "" : StringHelper.decode("", 50));
            }

            focusLeftBorderColor = null;
            focusTopBorderColor = null;
            focusRightBorderColor = null;
         } else {
            int seed18 = StringTableG.seed();
            String backgroundKey = seed18 * 3 % seed18 == 0 ? "" : StringDecoderB.decode("", 101, 13);
            String backgroundDrawableName = this.resolveString(StringTableG.decode(106, 5, backgroundKey));
            int seed19 = StringTableG.seed();
            String focusBackgroundKey = seed19 * 2 % seed19 == 0 ? "" : StringTableJ.decode("", 65, 42);
            String focusBackgroundDrawable = this.resolveString(StringTableG.decode(94, 3, focusBackgroundKey));
            // Other fields get fixed default normal and focus colors and a style only when a
            // background drawable, a border color, a focus color or a non-empty focus background
            // is configured; otherwise the colors stay null.
            if (backgroundDrawableName != null || borderColor != null || focusBorderColor != null
                  || focusBackgroundDrawable != null && !focusBackgroundDrawable.isEmpty()) {
               if (borderColor == null) {
                  borderColor = Color.argb(125, 145, 145, 145);
               }

               focusBorderColor = focusBorderColor == null ? Integer.valueOf(Color.argb(255, 249, 148, 32)) : focusBorderColor;
               int seed20 = StringTableG.seed();
               if (this.isEmptyOrEqualsIgnoreCase(borderStyle, StringTableG.decode(23, 5, seed20 * 5 % seed20 != 0 ? StringTableJ.decode("", 33, 35) : ""))) {
                  int seed21 = StringTableG.seed();
                  borderStyle = StringTableG.decode(82, 2, seed21 * 4 % seed21 != 0 ? StringDecoder.decode("", 46, 31) : "");
               }
            }

            focusLeftBorderColor = null;
            focusTopBorderColor = null;
            focusRightBorderColor = null;
         }
      } else if (focusBorderColor == null) {
         focusBorderColor = borderColor;
         focusLeftBorderColor = leftBorderColor;
         focusTopBorderColor = topBorderColor;
         focusRightBorderColor = rightBorderColor;
         focusBottomBorderColor = bottomBorderColor;
      } else {
         focusLeftBorderColor = null;
         focusTopBorderColor = null;
         focusRightBorderColor = null;
      }

      // Each put returns the reader to use next, so the chain must be kept; readAttributes turns
      // the collected values into the BorderSpec.
      BorderConfigReader borderReader = new BorderConfigReader();
      int seed22 = StringTableG.seed();
      String styleKey = seed22 * 5 % seed22 != 0 ? StringDecoderB.decode("", 21, 117) : "";
      borderReader = borderReader.put(StringTableG.decode(65, 4, styleKey), borderStyle);
      int seed23 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(57, 5, seed23 * 5 % seed23 != 0 ? StringTableA.decode(111, 89, "") : ""), defaultBorderWidth);
      int seed24 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(126, 1, seed24 * 2 % seed24 == 0 ? "" : StringTableGA.decode(14, "")), defaultCornerRadius);
      int seed25 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(116, 5, seed25 * 3 % seed25 == 0 ? "" : StringDecoderB.decode("", 118, 17)), borderColor);
      int seed26 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(9, 5, seed26 * 3 % seed26 == 0 ? "" : StringTableA.decode(53, 28, "")), leftBorderColor);
      int seed27 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(62, 1, seed27 * 3 % seed27 != 0 ? StringDecoderE.decode(30, "") : ""), topBorderColor);
      int seed28 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(11, 2, seed28 * 2 % seed28 != 0 ? StringTableGA.decode(103, "") : ""), rightBorderColor);
      int seed29 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(22, 6, seed29 * 3 % seed29 != 0 ? NumberDecoder.decode("", 26) : ""), bottomBorderColor);
      int seed30 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(118, 4, seed30 * 3 % seed30 != 0 ? StringHelper.decode("", 82) : ""), borderWidth);
      int seed31 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(119, 5, seed31 * 4 % seed31 == 0 ? "" : NumberDecoder.decode("", 115)), leftBorderWidth);
      int seed32 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(34, 4, seed32 * 3 % seed32 == 0 ? "" : StringTableM.decode(46, 21, "")), topBorderWidth);
      int seed33 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(35, 3, seed33 * 4 % seed33 != 0 ? StringTableA.decode(85, 118, "") : ""), rightBorderWidth);
      int seed34 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(17, 4, seed34 * 3 % seed34 != 0 ? StringDecoder.decode("", 65, 117) : ""), bottomBorderWidth);
      int seed35 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(18, 3, seed35 * 4 % seed35 != 0 ? StringTableGA.decode(14, "") : ""), cornerRadius);
      int seed36 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(85, 5, seed36 * 5 % seed36 == 0 ? "" : StringHelper.decode("", 120)), topLeftRadius);
      int seed37 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(76, 4, seed37 * 2 % seed37 == 0 ? "" : StringHelper.decode("", 60)), topRightRadius);
      int seed38 = StringTableG.seed();
      borderReader = borderReader.put(StringTableG.decode(50, 5, seed38 * 5 % seed38 != 0 ? StringDecoderB.decode("", 2, 29) : ""), bottomRightRadius);
      int seed39 = StringTableG.seed();
      BorderSpec normalBorder = borderReader
         .put(StringTableG.decode(26, 3, seed39 * 4 % seed39 == 0 ? "" : StringDecoder.decode("", 46, 84)), bottomLeftRadius)
         .readAttributes();
      // The focus reader gets the same widths and radii as the normal one but the focus width and
      // the focus colors.
      BorderConfigReader focusReader = new BorderConfigReader();
      int seed40 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(46, 3, seed40 * 2 % seed40 == 0 ? "" : StringDecoderE.decode(81, "")), borderStyle);
      int seed41 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(44, 3, seed41 * 3 % seed41 == 0 ? "" : StringDecoderB.decode("", 117, 13)), defaultFocusBorderWidth);
      int seed42 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(61, 3, seed42 * 2 % seed42 != 0 ? StringDecoderE.decode(10, "") : ""), defaultCornerRadius);
      int seed43 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(110, 3, seed43 * 2 % seed43 != 0 ? NumberDecoder.decode("", 53) : ""), focusBorderColor);
      int seed44 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(63, 2, seed44 * 4 % seed44 != 0 ? StringDecoder.decode("", 105, 19) : ""), focusLeftBorderColor);
      int seed45 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(19, 5, seed45 * 4 % seed45 == 0 ? "" : StringTableJ.decode("", 109, 18)), focusTopBorderColor);
      int seed46 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(111, 2, seed46 * 4 % seed46 == 0 ? "" : StringTableA.decode(113, 25, "")), focusRightBorderColor);
      int seed47 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(54, 5, seed47 * 5 % seed47 != 0 ? StringDecoderB.decode("", 111, 126) : ""), focusBottomBorderColor);
      int seed48 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(23, 3, seed48 * 2 % seed48 != 0 ? StringTableJ.decode("", 51, 109) : ""), borderWidth);
      int seed49 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(12, 1, seed49 * 5 % seed49 == 0 ? "" : StringTableA.decode(108, 115, "")), leftBorderWidth);
      int seed50 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(104, 5, seed50 * 2 % seed50 != 0 ? StringHelper.decode("", 17) : ""), topBorderWidth);
      int seed51 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(117, 5, seed51 * 3 % seed51 == 0 ? "" : StringDecoder.decode("", 126, 60)), rightBorderWidth);
      int seed52 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(33, 4, seed52 * 4 % seed52 == 0 ? "" : StringTableJ.decode("", 122, 37)), bottomBorderWidth);
      int seed53 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(99, 2, seed53 * 5 % seed53 == 0 ? "" : StringTableG.decode(74, 54, "")), cornerRadius);
      int seed54 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(7, 2, seed54 * 3 % seed54 == 0 ? "" : StringTableM.decode(109, 18, "")), topLeftRadius);
      int seed55 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(102, 5, seed55 * 3 % seed55 == 0 ? "" : StringTableJ.decode("", 81, 87)), topRightRadius);
      int seed56 = StringTableG.seed();
      focusReader = focusReader.put(StringTableG.decode(119, 4, seed56 * 2 % seed56 != 0 ? StringDecoder.decode("", 118, 90) : ""), bottomRightRadius);
      int seed57 = StringTableG.seed();
      BorderSpec focusBorder = focusReader
         .put(StringTableG.decode(20, 4, seed57 * 3 % seed57 == 0 ? "" : StringTableGA.decode(78, "")), bottomLeftRadius)
         .readAttributes();
      this.inputView.setBorderFocusAttributes(focusBorder);
      this.inputView.setBorderAttributes(normalBorder);
   }

   @Override
   public void applyAllLayout() {
      super.applyAllLayout();
      this.applyBorder();
   }
}
