/*
 * Turns an ImageCheckBox2 into a radio button whose settings come from attributes of the
 * configuration component, each passed through MessageFormatter.formatPlain with the current
 * environment. applyContext registers a ConfigComponentHolder in the shared ListenerRegistry,
 * installs this element as the check and focus listener, and then calls loadAttributes. When the
 * button becomes checked, onCheckedChanged walks the registered holders and unchecks any other
 * checked radio element with the same group name, then runs the configured change action. The
 * suppressEvents flag, set through setRestoring, mutes both listeners. saveState and restoreState
 * carry the checked state through a Bundle.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.bitmap.cache.ComponentViewTags;
import app.bridge8.ListenerRegistry;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import m0.b.parser.ExpressionParser;
import app.prefs.Preferences;
import app.strings.StringHelper;
import app.ui.expr.MessageFormatter;
import app.ui.widget.ImageCheckBox2;
import tables.StringDecoder;
import tables.StringTableA;
import tables.StringTableG;
import tables.StringTableJ;
import tables.StringTableM;
import decoders.NumberDecoder;
import decoders.StringDecoderB;
import decoders.StringDecoderE;
import ciphers.StringTableGA;
import text.number.LenientNumbers;

import java.util.List;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTRadioButton;

/**
 * Acts as its own CompoundButton and focus listener, so one instance holds both the widget and the
 * state its handlers read.
 */
public class RadioButtonElement extends ComponentBase
   implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
   /**
    * Created in the constructor and never reassigned, so getView and every handler always see the
    * same widget.
    */
   public final ImageCheckBox2 toggle;
   public String value = null;
   /**
    * Compared ignoring case in onCheckedChanged to decide which checked buttons are cleared. An
    * empty or null name turns that clearing off.
    */
   public String groupName = null;
   /**
    * Set by loadAttributes to true only when the flag attribute matches either of two fixed texts.
    * Otherwise it is false, so it is non-null after any load that gets that far.
    */
   public Boolean checkedFlag = null;
   /**
    * Null when the attribute is blank or parses to Integer.MIN_VALUE.
    */
   public Integer numericValue = null;
   public String focusInAction = null;
   public String focusOutAction = null;
   public String changeAction = null;
   public String storageKey = null;
   /**
    * Null means persistChecked stores nothing.
    */
   public Integer storageId = null;
   /**
    * While true, onCheckedChanged and onFocusChange return without persisting, clearing other
    * buttons or running actions.
    */
   public boolean suppressEvents = false;

   public RadioButtonElement(VTCommonActivity activity) {
      super.setActivity(activity);
      this.toggle = new ImageCheckBox2(this);
   }

   @Override
   public View getView() {
      return this.toggle;
   }

   @Override
   public void applyContext(ConfigurationPage page) {
      try {
         super.applyContext(page);
         ListenerRegistry registry = ListenerRegistry.getInstance();
         int seed = StringTableG.seed();
         // The cast requires the component to be a ConfigurationVisualComponentVTRadioButton. A
         // ClassCastException is not caught by the ConfigError handler below.
         registry.register(StringTableG.decode(100, 5, seed * 3 % seed == 0 ? "" : StringTableA.decode(9, 61, "")), new ConfigComponentHolder(this.getContext(), (ConfigurationVisualComponentVTRadioButton)this.component, this.toggle));
         this.toggle.setOnCheckedChangeListener(this);
         this.toggle.setOnFocusChangeListener(this);
         // Listeners are attached before this call, so the setChecked inside loadAttributes can
         // already fire onCheckedChanged unless suppressEvents is set.
         this.loadAttributes();
      } catch (ConfigError error) {
      }

   }

   @Override
   public boolean supportsAction(String action) {
      try {
         // Runs for every action before the branches below, including actions that end up
         // unhandled and return false.
         this.applyStateAttribute(action);
         if (this.hasDisplayFlag()) {
            this.loadAttributes();
            if (this.isAutoSize()) {
               this.getView().requestLayout();
               this.getView().invalidate();
            }

            // Runs after attributes are reloaded and, for auto-size, after the layout and redraw
            // request, so the parent sees the new state.
            this.notifyParent();
         } else if (this.hasStateFlag()) {
            this.applyParentState();
         } else {
            int seed = NumberDecoder.seed();
            // The first fixed command checks the button. Because setChecked notifies only on a
            // real change, an already checked button runs no group clearing and no change action.
            if (action.equalsIgnoreCase(NumberDecoder.decode(seed * 4 % seed != 0 ? StringDecoderB.decode("", 61, 111) : "", 2))) {
               this.toggle.setChecked(true);
            } else {
               int otherSeed = NumberDecoder.seed();
               // Any action matching neither command is reported as unsupported by returning
               // false.
               if (!NumberDecoder.decode(otherSeed * 3 % otherSeed == 0 ? "" : StringTableM.decode(61, 125, ""), 4).equalsIgnoreCase(action)) {
                  return false;
               }

               this.applyOnCallEffect();
            }
         }

         // True means the action was handled by one of the three branches.
         return true;
      } catch (ConfigError error) {
      }

      // Also reached when a ConfigError is thrown partway through, even if some effects have
      // already been applied.
      return false;
   }

   @Override
   public boolean isDynamic() {
      return true;
   }

   @Override
   public void restoreState(Bundle bundle) {
      try {
         RadioButton button = this.toggle;
         int seed = StringTableGA.seed();
         String key = StringTableGA.decode(1, seed * 4 % seed != 0 ? StringTableJ.decode("", 64, 119) : "");
         // A missing key gives false, so the button restores unchecked. This setChecked fires
         // onCheckedChanged unless suppressEvents is set.
         button.setChecked(bundle.getBoolean(key, false));
         // Called directly because the listener may be muted or the state unchanged, so the
         // restored selection is still stored.
         this.persistChecked();
      } catch (ConfigError error) {
      }

   }

   @Override
   public void saveState(Bundle bundle) {
      try {
         int seed = StringDecoderB.seed();
         String key = seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 36, 91);
         key = StringDecoderB.decode(key, 3, 100);
         // Saves only the checked state. Attribute-derived fields are rebuilt by loadAttributes
         // instead.
         bundle.putBoolean(key, this.toggle.isChecked());
      } catch (ConfigError error) {
      }

   }

   public String getValue() {
      return this.value;
   }

   public String getGroupName() {
      return this.groupName;
   }

   public Boolean getCheckedFlag() {
      return this.checkedFlag;
   }

   public Integer getNumericValue() {
      return this.numericValue;
   }

   /**
    * Each attribute is read from this.component and formatted against the environment. A later
    * step can depend on an earlier one: the setChecked below sees the new groupName but the
    * previous changeAction.
    */
   public final void loadAttributes() {
      try {
         int seed = StringHelper.randomOneToSeventyFive();
         String imageMode = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 2 % seed != 0 ? StringTableG.decode(69, 31, "") : "", 4)), this.getEnvironment());
         seed = StringHelper.randomOneToSeventyFive();
         // Image names are applied only when the mode attribute matches this text. When an image
         // attribute is empty, a fixed fallback name is used instead.
         if (imageMode.equalsIgnoreCase(StringHelper.transform(seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 92), 2))) {
            seed = StringHelper.randomOneToSeventyFive();
            String imageOn = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 3 % seed != 0 ? StringDecoder.decode("", 2, 26) : "", 2)), this.getEnvironment());
            if (!imageOn.equalsIgnoreCase("")) {
               this.toggle.setImageOnName(imageOn);
            } else {
               seed = StringHelper.randomOneToSeventyFive();
               this.toggle.setImageOnName(StringHelper.transform(seed * 2 % seed != 0 ? StringTableGA.decode(91, "") : "", 1));
            }

            seed = StringHelper.randomOneToSeventyFive();
            String imageOff = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 4 % seed != 0 ? StringTableJ.decode("", 56, 65) : "", 4)), this.getEnvironment());
            if (!imageOff.equalsIgnoreCase("")) {
               this.toggle.setImageOffName(imageOff);
            } else {
               seed = StringHelper.randomOneToSeventyFive();
               this.toggle.setImageOffName(StringHelper.transform(seed * 2 % seed != 0 ? StringTableG.decode(84, 88, "") : "", 1));
            }
         }

         seed = StringHelper.randomOneToSeventyFive();
         String storageIdAttribute = this.component.getAttribute(StringHelper.transform(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 11, 96), 5));
         if (storageIdAttribute != null) {
            String storageIdText = MessageFormatter.formatPlain(this.getContext(), storageIdAttribute, this.getEnvironment());
            if (!storageIdText.equals("")) {
               // Integer.parseInt throws NumberFormatException on non-numeric text, and the
               // ConfigError catch does not handle it.
               this.storageId = Integer.parseInt(storageIdText);
               // Integer.MIN_VALUE is treated as no id, so persistChecked stays inactive.
               if (this.storageId == Integer.MIN_VALUE) {
                  this.storageId = null;
               }
            }
         }

         seed = StringHelper.randomOneToSeventyFive();
         String numericText = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 49, 1), 4)), this.getEnvironment());
         if (!numericText.equals("")) {
            // A lenient parse result of Integer.MIN_VALUE is mapped to null just below, the same
            // as an empty attribute.
            this.numericValue = Integer.valueOf(LenientNumbers.parseInt(numericText));
            if (this.numericValue == -2147483648) {
               this.numericValue = null;
            }
         }

         seed = StringHelper.randomOneToSeventyFive();
         this.storageKey = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 5 % seed != 0 ? StringDecoderB.decode("", 54, 71) : "", 1)), this.getEnvironment());
         seed = StringHelper.randomOneToSeventyFive();
         this.groupName = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 5 % seed != 0 ? StringDecoder.decode("", 20, 97) : "", 5)), this.getEnvironment());
         seed = StringHelper.randomOneToSeventyFive();
         this.value = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 4 % seed != 0 ? StringTableG.decode(30, 1, "") : "", 3)), this.getEnvironment());
         seed = StringHelper.randomOneToSeventyFive();
         String flagText = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 2 % seed == 0 ? "" : StringHelper.transform("", 44), 4)), this.getEnvironment());
         seed = StringHelper.randomOneToSeventyFive();
         boolean flag;
         if (!flagText.equalsIgnoreCase(StringHelper.transform(seed * 5 % seed == 0 ? "" : StringTableM.decode(67, 38, ""), 5))) {
            seed = StringHelper.randomOneToSeventyFive();
            if (!flagText.equalsIgnoreCase(StringHelper.transform(seed * 4 % seed == 0 ? "" : StringDecoderE.decode(65, ""), 3))) {
               flag = false;
            } else {
               flag = true;
            }
         } else {
            flag = true;
         }

         this.checkedFlag = flag;
         seed = StringHelper.randomOneToSeventyFive();
         String checkedText = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 5 % seed == 0 ? "" : StringDecoderE.decode(20, ""), 1)), this.getEnvironment());
         // Empty text, or an expression that evaluates to false, leaves the button unchecked. On a
         // first load changeAction is still null at this point, so a change fired here runs no
         // action.
         if (!checkedText.equals("") && ExpressionParser.evaluateToBoolean(checkedText)) {
            this.toggle.setChecked(true);
         } else {
            this.toggle.setChecked(false);
         }

         // Needed because the listener only fires on a real state change. When the state is
         // unchanged or events are muted, this call still stores the selection.
         this.persistChecked();
         seed = StringHelper.randomOneToSeventyFive();
         // The action texts are read after the checked state is set, so they only affect later
         // events.
         this.focusInAction = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 4 % seed != 0 ? StringTableJ.decode("", 126, 100) : "", 3)), this.getEnvironment());
         seed = StringHelper.randomOneToSeventyFive();
         this.focusOutAction = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 5 % seed != 0 ? NumberDecoder.decode("", 81) : "", 2)), this.getEnvironment());
         seed = StringHelper.randomOneToSeventyFive();
         this.changeAction = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(StringHelper.transform(seed * 5 % seed == 0 ? "" : StringHelper.transform("", 50), 5)), this.getEnvironment());
         // Sizing and layout attributes are applied last, after all the state fields are set.
         this.applyWidth();
         this.applyHeight();
         this.applyLayoutAttributes();
         this.applyTransform();
         this.applyVisibility();
         this.applyPadding();
      } catch (ConfigError error) {
      }

   }

   @Override
   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      try {
         // Muted during restores, so programmatic changes then have no side effects.
         if (!this.suppressEvents) {
            // Runs on both check and uncheck, but persistChecked only stores while checked, so an
            // uncheck leaves the last stored value.
            this.persistChecked();
            if (isChecked) {
               ListenerRegistry registry = ListenerRegistry.getInstance();
               int seed = StringTableM.seed();
               List<ConfigComponentHolder> holders = registry.getListeners(StringTableM.decode(71, 3, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 59, 13)));
               // uncheck the other radio buttons that share this group name
               if (holders != null && this.groupName != null && !this.groupName.equals("")) {
                  for (ConfigComponentHolder holder : holders) {
                     // Only holders of component type 6 are treated as radio elements and cast to
                     // RadioButtonElement.
                     if (holder.getComponentType() == 6) {
                        RadioButtonElement other = (RadioButtonElement)ComponentViewTags.getBoundComponent(holder.getView());
                        // Example: A and B are both in group "size", and A is checked. When the
                        // user checks B, B's handler finds A checked with a matching name and
                        // unchecks it. A's own handler then sees isChecked false and stores
                        // nothing.
                        if (other != null && other != this && ((ImageCheckBox2)other.getView()).isChecked() && other.groupName.equalsIgnoreCase(this.groupName)) {
                           ((ImageCheckBox2)other.getView()).setChecked(false);
                        }
                     }
                  }
               }

               // Runs whenever the button becomes checked, whether or not a group name is set.
               this.commitRegistration();
               // An empty or null action means no session action is started.
               if (this.changeAction != null && !this.changeAction.equals("")) {
                  AppSession.getInstance().attach(this.getContext(), this.changeAction);
               }
            }
         }
      } catch (ConfigError error) {
      }

   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      try {
         if (!this.suppressEvents) {
            // Gaining focus with no focus-in action falls to the else branch. There, the hasFocus
            // test returns before any focus-out action can run.
            if (this.focusInAction != null && !this.focusInAction.equalsIgnoreCase("") && hasFocus) {
               AppSession.getInstance().attach(this.getContext(), this.focusInAction);
            } else {
               // Returns unless focus was lost and a focus-out action is set.
               if (this.focusOutAction == null || this.focusOutAction.equals("") || hasFocus) {
                  return;
               }

               AppSession.getInstance().attach(this.getContext(), this.focusOutAction);
            }
         }
      } catch (ConfigError error) {
      }

   }

   @Override
   public void registerWithActionRegistry() {
      try {
         super.registerWithActionRegistry();
         // A fresh holder wrapping the same widget is registered on each call, after the base
         // class has done its own registration.
         if (this.toggle != null) {
            ListenerRegistry registry = ListenerRegistry.getInstance();
            int seed = StringTableM.seed();
            String key = StringTableM.decode(70, 2, seed * 5 % seed == 0 ? "" : StringTableGA.decode(37, ""));
            ConfigComponentHolder holder = new ConfigComponentHolder(this.getContext(), (ConfigurationVisualComponentVTRadioButton)this.component, this.toggle);
            registry.register(key, holder);
         }
      } catch (ConfigError error) {
      }

   }

   @Override
   public boolean isPlaceholder() {
      return true;
   }

   public void setRestoring(boolean suppress) {
      try {
         // Also mutes focus handling, not only check changes.
         this.suppressEvents = suppress;
      } catch (ConfigError error) {
      }

   }

   // stores the selection under the configured id and key while checked
   public final void persistChecked() {
      try {
         // Both conditions are required. For example, with storageId 3 and the button checked, the
         // element's storageKey is stored under id 3. With the button unchecked, or storageId
         // null, nothing is written.
         if (this.storageId != null && this.toggle.isChecked()) {
            Preferences.getInstance().store(this.getContext(), this.storageId, this.storageKey);
         }
      } catch (ConfigError error) {
      }

   }

   /**
    * Holds the text that persistChecked stores. It is empty rather than null after loadAttributes
    * has formatted an empty attribute.
    */
   public String getStorageKey() {
      return this.storageKey;
   }
}
