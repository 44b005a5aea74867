/*
 * Backs a configurable checkbox-style control. applyContext reads a type attribute to choose one
 * of three widget classes and registers the widget with ListenerRegistry. loadAttributes then
 * fills the fields from formatted attributes and sets the starting checked state. Each checked
 * change goes through onCheckedChanged into updateStoredValue, which keeps a list under valueKey
 * in Preferences and its size under countKey, then hands a configured script to AppSession.
 * supportsAction lets named actions check, uncheck, toggle or re-layout the widget.
 * suppressEvents, set through setRestoring, silences both listeners, and saveState and
 * restoreState carry the checked flag in a Bundle.
 */
package app.ui.component;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import app.ui.widget.ImageCheckBox;
import app.ui.widget.ImageCheckable;
import app.ui.widget.ImageToggleButton;
import app.ui.widget.ToggleComponent;
import app.ui.expr.MessageFormatter;
import m0.b.parser.ExpressionParser;
import app.bridge8.ListenerRegistry;
import app.configuration.ConfigurationPage;
import app.prefs.Preferences;
import text.number.LenientNumbers;

import codec.IndexCodec;
import codec.RangeCodec;
import codec.ShiftCodec;
import decoder.KeyDecoder;
import decoder.MaskDecoder;
import decoder.OffsetDecoder;
import decoder.PairDecoder;
import decoder.SplitDecoder;
import glyphs.GlyphTable;
import app.strings.StringHelper;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTCheckbox;

/**
 * Acts as its own widget's checked and focus listener; both are attached only at the end of
 * applyContext.
 */
public class CheckboxComponent extends ComponentBase implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
   
   /**
    * Null until applyContext creates it; apart from registerWithActionRegistry, the methods here
    * dereference it without a check, so they need applyContext to have run first.
    */
   public ImageCheckable checkBox;
   
   /**
    * Formatted type attribute; it picks the widget class in applyContext and decides whether
    * loadAttributes sets on and off image names.
    */
   public String type;
   public String value;
   public String itemValue;
   /**
    * Preferences key for the stored item list; null disables updateStoredValue entirely, and a
    * parse result of Integer.MIN_VALUE is turned back into null.
    */
   public Integer valueKey;
   /**
    * Preferences key that receives the list size after each update; null skips that write.
    */
   public Integer countKey;
   /**
    * Parsed like countKey but only exposed through getLimitKey here.
    */
   public Integer limitKey;
   /**
    * Set from a word match in loadAttributes; the widget's actual starting state comes from a
    * separate attribute.
    */
   public Boolean initialState;
   
   public String onFocusAction;
   public String onBlurAction;
   public String onCheckAction;
   public String onUncheckAction;
   
   /**
    * While true, check and focus changes still reach the listeners but run no scripts and make no
    * preference updates.
    */
   public boolean suppressEvents;
      
   /**
    * The widget is not built here; fields stay null until applyContext and loadAttributes fill
    * them.
    */
   public CheckboxComponent(VTCommonActivity context) {
      super();
      
      this.type =                   null;
      this.value =                  null;
      this.itemValue =              null;
      this.valueKey =               null;
      this.countKey =               null;
      this.limitKey =               null;
      this.initialState =              null;
      
      this.onFocusAction =          null;
      this.onBlurAction =           null;
      this.onCheckAction =          null;
      this.onUncheckAction =        null;
      
      this.suppressEvents =         false;
      
      setActivity(context);
   }
   
   @Override
   public void registerWithActionRegistry() {
      try {
         super.registerWithActionRegistry();
         
         // Register the view component with action registry 
         if (checkBox != null) {
            // Registers only when a widget already exists, pairing this component's configuration
            // with its view.
            int seed = StringHelper.seed();
            ListenerRegistry.getInstance().register(StringHelper.transform(seed * 5 % seed == 0 ? "" : PairDecoder.decode(58, 46, ""), 4), new ConfigComponentHolder(this.getContext(), (ConfigurationVisualComponentVTCheckbox) this.component, (View) checkBox));
         }
      } catch (ComponentException ignored) {
      }
   }
   
   /**
    * Restores the component state.
    */
   @Override
   public void restoreState(Bundle savedInstanceState)
   {
      try {
         int seed = IndexCodec.seed();
         // A missing key restores as unchecked through the false default; the stored list is then
         // resynced to the restored state.
         this.checkBox.setChecked(savedInstanceState.getBoolean(IndexCodec.decode(3, seed * 4 % seed == 0 ? "" : GlyphTable.decode(85, "")), false));
         
         this.updateStoredValue();
      } catch (ComponentException ignored) {
      }
   }
   
   /**
    * Saves the component state.
    */
   @Override
   public void saveState(Bundle outState)
   {
      try {
         int seed = OffsetDecoder.seed();
         // Only the checked flag is saved; attribute-derived fields are rebuilt by applyContext
         // instead.
         outState.putBoolean(OffsetDecoder.decode(47, 2, seed * 4 % seed == 0 ? "" : GlyphTable.decode(50, "")), this.checkBox.isChecked());
      } catch (ComponentException ignored) {
      }
   }
   
   /**
    * Processes supported actions.
    */
   @Override
   public boolean supportsAction(String actionName) {
      try {
         // The state attribute is applied first, and the display or state flags it may set choose
         // the branch below.
         applyStateAttribute(actionName);
         
         if(hasDisplayFlag()) {
            // A display change rereads every attribute, which also resets the checked state from
            // configuration; the view is re-measured only when auto-sized.
            loadAttributes();
            if(isAutoSize()) {
               this.getView().requestLayout();
               this.getView().invalidate();
            }
            this.notifyParent();
         }
         else if(hasStateFlag()) {
            this.applyParentState();
         }
         else {
            int seed = GlyphTable.seed();
            // Action names are compared ignoring case; the first three set, clear or invert the
            // checked state, and any unmatched name returns false.
            if(actionName.equalsIgnoreCase(GlyphTable.decode(4, seed * 3 % seed == 0 ? "" : KeyDecoder.decode("", 105, 110)))){
               this.checkBox.setChecked(true);
            }
            else {
               seed = GlyphTable.seed();
               if(actionName.equalsIgnoreCase(GlyphTable.decode(5, seed * 2 % seed != 0 ? PairDecoder.decode(53, 72, "") : ""))){
                  this.checkBox.setChecked(false);
               }
               else {
                  seed = GlyphTable.seed();
                  if(actionName.equalsIgnoreCase(GlyphTable.decode(2, seed * 5 % seed == 0 ? "" : ShiftCodec.decode("", 92)))){
                     this.checkBox.setChecked(!this.checkBox.isChecked());
                  }
                  else {
                     seed = GlyphTable.seed();
                     // This match runs the call effect without touching the checked state.
                     if(GlyphTable.decode(5, seed * 5 % seed != 0 ? OffsetDecoder.decode(32, 7, "") : "").equalsIgnoreCase(actionName)){
                        this.applyOnCallEffect();
                     }
                     else {
                        return false;
                     }
                  }
               }
            }
         }
         
         // Reached only for a handled action; a caught exception falls through to false.
         return true;
      } catch (ComponentException ignored) {
      }
      return false;
   }

   @Override
   public boolean isPlaceholder() {
      return true;
   }

   @Override
   public View getView() {
      try {
         return (View) this.checkBox;
      } catch (ComponentException ignored) {
         return null;
      }
   }

   public String getValue() {
      return value;
   }
   
   public Integer getCountKey() {
      return countKey;
   }
   
   public Boolean getInitialState() {
      return initialState;
   }
   
   public Integer getLimitKey() {
      return limitKey;
   }

  @Override
  public void applyContext(ConfigurationPage context) {
    try {
      super.applyContext(context);
      
      int seed = GlyphTable.seed();
      // Read before the widget exists because it decides which widget class to build.
      this.type =  MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(GlyphTable.decode(2, seed * 5 % seed != 0 ? OffsetDecoder.decode(4, 113, "") : "")), this.getEnvironment());
      
      seed = GlyphTable.seed();
      if(type.equalsIgnoreCase(GlyphTable.decode(2, seed * 2 % seed == 0 ? "" : OffsetDecoder.decode(99, 49, "")))) {
        this.checkBox = new ImageToggleButton(this);
      }
      else {
        seed = GlyphTable.seed();
        // ToggleComponent needs API level 14 or later; on older devices, or for any other type,
        // ImageCheckBox is the fallback.
        if(type.equalsIgnoreCase(GlyphTable.decode(3, seed * 5 % seed == 0 ? "" : StringHelper.transform("", 60))) && Build.VERSION.SDK_INT >= 14) {
          this.checkBox = new ToggleComponent(this);
        }
        else {
          this.checkBox = new ImageCheckBox(this);
        }
      }

      // Register the view component with action registry
      seed = GlyphTable.seed();
      // Registered before loadAttributes so the holder exists while attributes are applied.
      ListenerRegistry.getInstance().register(GlyphTable.decode(4, seed * 2 % seed == 0 ? "" : MaskDecoder.decode(125, 117, "")), new ConfigComponentHolder(this.getContext(), (ConfigurationVisualComponentVTCheckbox) this.component, (View) checkBox));
      
      // Load the configured attributes
      this.loadAttributes();
      
      // Attached after loadAttributes, so the first setChecked there runs with no listener
      // attached; later reloads from supportsAction do reach onCheckedChanged.
      this.checkBox.setOnCheckedChangeListener(this);
      this.checkBox.setOnFocusChangeListener(this);
    } catch (ComponentException ignored) {
    }
  }
  
  public String getStorageKey() {
    return itemValue;
  }
  
  /**
   * Loads the attributes of the node
   */
  public final void loadAttributes() {
    try {
      // Clearing the action scripts first means that if a read below fails partway, no stale
      // script from earlier attributes stays active.
      this.onFocusAction =           null;
      this.onBlurAction =            null;
      this.onCheckAction =           null;
      this.onUncheckAction =         null;
      
      int seed = KeyDecoder.seed();
      // Image names are set only for one widget type; an attribute that formats to empty falls
      // back to a built-in default name.
      if(type.equalsIgnoreCase(KeyDecoder.decode(seed * 5 % seed != 0 ? StringHelper.transform("", 94) : "", 5, 103)))
      {
        seed = KeyDecoder.seed();
        String tmpString = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 2 % seed == 0 ? "" : SplitDecoder.decode("", 121, 17), 3, 20)), this.getEnvironment());
        if(!tmpString.equalsIgnoreCase(""))
        {
          this.checkBox.setImageOnName(tmpString);
        }
        else
        {
          seed = KeyDecoder.seed();
          this.checkBox.setImageOnName(KeyDecoder.decode(seed * 2 % seed != 0 ? StringHelper.transform("", 40) : "", 5, 100));
        }
        
        seed = KeyDecoder.seed();
        tmpString = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 4 % seed == 0 ? "" : KeyDecoder.decode("", 2, 125), 4, 47)), this.getEnvironment());
        if(!tmpString.equalsIgnoreCase(""))
        {
          this.checkBox.setImageOffName(tmpString);
        }
        else
        {
          seed = KeyDecoder.seed();
          this.checkBox.setImageOffName(KeyDecoder.decode(seed * 2 % seed == 0 ? "" : StringHelper.transform("", 97), 5, 80));
        }
      }
      
      seed = KeyDecoder.seed();
      String tmp = this.component.getAttribute(KeyDecoder.decode(seed * 2 % seed == 0 ? "" : ShiftCodec.decode("", 83), 4, 48));
      
      // Unlike countKey and limitKey, this attribute is null-checked before formatting; when it is
      // absent or empty, valueKey keeps its previous value across reloads.
      if (tmp != null) {
        tmp = MessageFormatter.formatPlain(this.getContext(), tmp, this.getEnvironment());

        if (!tmp.equals("")) {
          this.valueKey = Integer.valueOf(LenientNumbers.parseInt(tmp));
          
          if (this.valueKey.intValue() == Integer.MIN_VALUE) {
            this.valueKey = null;
          }
        }
      }
      
      seed = KeyDecoder.seed();
      tmp = this.component.getAttribute(KeyDecoder.decode(seed * 3 % seed != 0 ? OffsetDecoder.decode(108, 117, "") : "", 6, 38));
      
      tmp = MessageFormatter.formatPlain(this.getContext(), tmp, this.getEnvironment());
      
      // An empty result leaves countKey as it was; a parse result of Integer.MIN_VALUE clears it
      // to null.
      if(!tmp.equals("")) {
        this.countKey = Integer.valueOf(LenientNumbers.parseInt(tmp));
        
        if(this.countKey.intValue() == Integer.MIN_VALUE) {
          this.countKey = null;
        }
      }
      
      seed = KeyDecoder.seed();
      tmp = this.component.getAttribute(KeyDecoder.decode(seed * 3 % seed == 0 ? "" : RangeCodec.decode("", 42, 63), 5, 22));
      
      tmp = MessageFormatter.formatPlain(this.getContext(), tmp, this.getEnvironment());
      
      if(!tmp.equals("")) {
        this.limitKey = Integer.valueOf(LenientNumbers.parseInt(tmp));
        
        if(this.limitKey.intValue() == Integer.MIN_VALUE) {
          this.limitKey = null;
        }
      }
      
      seed = KeyDecoder.seed();
      // itemValue is the entry this checkbox adds to or removes from the list stored under
      // valueKey.
      this.itemValue =                MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 3 % seed != 0 ? MaskDecoder.decode(87, 88, "") : "", 1, 93)), this.getEnvironment());
      seed = KeyDecoder.seed();
      this.value =                    MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 5 % seed != 0 ? ShiftCodec.decode("", 47) : "", 1, 41)), this.getEnvironment());
      
      seed = KeyDecoder.seed();
      tmp = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 3 % seed != 0 ? SplitDecoder.decode("", 77, 103) : "", 2, 42)), this.getEnvironment());
      
      seed = KeyDecoder.seed();
      // Either of two strings, compared ignoring case, makes initialState true; any other text
      // gives false.
      if(tmp.equalsIgnoreCase(KeyDecoder.decode(seed * 5 % seed == 0 ? "" : PairDecoder.decode(89, 55, ""), 4, 97)))
      {
        this.initialState = true;
      }
      else
      {
        seed = KeyDecoder.seed();
        this.initialState = tmp.equalsIgnoreCase(KeyDecoder.decode(seed * 5 % seed != 0 ? ShiftCodec.decode("", 45) : "", 4, 64));
      }
      
      seed = KeyDecoder.seed();
      tmp = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 4 % seed != 0 ? PairDecoder.decode(40, 42, "") : "", 2, 9)), this.getEnvironment());
      
      // The checked state comes from a boolean expression attribute; an empty attribute leaves it
      // unchecked.
      boolean stat = false;
      
      if(!tmp.equals("")) {
        stat = ExpressionParser.evaluateToBoolean(tmp);
      }
      
      this.checkBox.setChecked(stat);
      
      // Runs right after setChecked so the stored list matches the configured state even when no
      // listener fired.
      this.updateStoredValue();
      
      seed = KeyDecoder.seed();
      this.onFocusAction = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 2 % seed != 0 ? MaskDecoder.decode(53, 60, "") : "", 6, 119)), this.getEnvironment());
      seed = KeyDecoder.seed();
      this.onBlurAction = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 5 % seed == 0 ? "" : GlyphTable.decode(96, ""), 4, 26)), this.getEnvironment());
      seed = KeyDecoder.seed();
      this.onCheckAction = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 4 % seed == 0 ? "" : IndexCodec.decode(74, ""), 6, 102)), this.getEnvironment());
      seed = KeyDecoder.seed();
      this.onUncheckAction = MessageFormatter.formatPlain(this.getContext(), this.component.getAttribute(KeyDecoder.decode(seed * 5 % seed == 0 ? "" : RangeCodec.decode("", 62, 8), 6, 22)), this.getEnvironment());
      
      // Layout attributes are applied last, once all value fields are loaded.
      this.applyWidth();
      this.applyHeight();
      this.applyVisibility();
      this.applyPadding();
      this.applyLayoutAttributes();
      this.applyTransform();
    } catch (ComponentException ignored) {
    }
  }
  
  /**
   * Called on check state or uncheck change.
   */
  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    try {
      if(!this.suppressEvents)
      {
           // The list and count are updated before a script is handed to AppSession, so they
           // already reflect the new state when it runs.
           updateStoredValue();
           applyOnCallEffect();
           
           // Execute check or uncheck script
           if(isChecked && this.onCheckAction != null && !this.onCheckAction.equals(""))
           {
              AppSession.getInstance().attach(this.getContext(), this.onCheckAction);
           }
           else if(!isChecked && this.onUncheckAction != null && !this.onUncheckAction.equals(""))
           {
              AppSession.getInstance().attach(this.getContext(), this.onUncheckAction);
           }
      }
    } catch (ComponentException ignored) {
    }
  }
  
  /**
   * Called on focus gained or lost.
   */
  @Override
  public void onFocusChange(View v, boolean hasFocus)
  {
    try {
      if(!this.suppressEvents)
      {
        /* Execute focus or blur script */
        if(this.onFocusAction != null && !this.onFocusAction.equalsIgnoreCase("") && hasFocus)
        {
          AppSession.getInstance().attach(this.getContext(), this.onFocusAction);
        }
        else if(this.onBlurAction != null && !this.onBlurAction.equals("") && !hasFocus)
        {
          AppSession.getInstance().attach(this.getContext(), this.onBlurAction);
        }
      }
    } catch (ComponentException ignored) {
    }
  }
  
  /**
   * Sets whether events should be suppressed or not.
   */
  public void setRestoring(boolean suppress) {
    try {
      // Callers set this around state restoration and clear it afterwards; until it is cleared,
      // both listeners stay silent.
      this.suppressEvents = suppress;
    } catch (ComponentException ignored) {
    }
  }
  
  /**
   * Adds or removes the item value in the stored list and stores the resulting count.
   */
  public final void updateStoredValue() {
    try {
      if(this.valueKey != null) {
        int count = 0;
        
        // The stored string is dereferenced directly, so Preferences must return a non-null value
        // for valueKey.
        String str = Preferences.getInstance().getValue(this.getContext(), this.valueKey);
        
        // With nothing stored, a checked box stores itemValue alone with count 1; an unchecked box
        // writes nothing and count stays 0.
        if(str.equals("")) {
          if(this.checkBox.isChecked()) {
            Preferences.getInstance().setValue(this.getContext(), this.valueKey, this.itemValue);
            count = 1;
          }
        } else {
          // Copied into a LinkedList because the list from Arrays.asList is fixed-size and its
          // remove would throw UnsupportedOperationException.
          List<String> currentStringsStored = new LinkedList<String>(Arrays.asList(str.split("")));
          
          // When the item is present and the box is unchecked, its first occurrence is removed,
          // the rest is rejoined, the trailing separator is trimmed, and the count becomes the
          // remaining size.
          if(currentStringsStored.contains(this.itemValue)) {
            if(!this.checkBox.isChecked()) {
              currentStringsStored.remove(this.itemValue);
              
              StringBuilder sb = new StringBuilder();
              
              for(String s : currentStringsStored) {
                sb.append(s);
                sb.append("");
              }
              
              String stringToInsert = sb.toString();
              if(!stringToInsert.equals("")) {
                stringToInsert = stringToInsert.substring(0, stringToInsert.lastIndexOf(""));
              }
              
              Preferences.getInstance().setValue(this.getContext(), this.valueKey, stringToInsert);
              
              count = currentStringsStored.size();
            }
          } else {
            // When the item is absent and the box is checked, it is appended to the stored string;
            // for example, two stored entries give a count of 3.
            if(this.checkBox.isChecked()) {
              Preferences.getInstance().setValue(this.getContext(), this.valueKey, str + "" + this.itemValue);
              
              count = currentStringsStored.size() + 1;
            }
          }
        }
        
        // The count is written whenever a countKey exists, including the 0 left by branches that
        // change nothing.
        if(this.countKey != null) {
          Preferences.getInstance().setValue(this.getContext(), this.countKey, String.valueOf(count));
        }
      }
    } catch (ComponentException ignored) {
    }
  }

  @Override
  public boolean isCustomAction() {
    return true;
  }
}
