/*
 * Validates the form fields of a ConfigurationPage and, when every field passes, writes their
 * entered values into Preferences. validateForm makes two passes over the component holders in
 * ListenerRegistry, handling only those whose getValue matches the given function name
 * case-insensitively. The first pass checks text inputs and hidden fields one by one and folds
 * checkbox, toggle and radio components into per-group records. Failures are keyed by field label
 * in one table and by display-order index in a TreeMap, then joined into a single Toast. The
 * second pass runs only when nothing failed; it stores each field's value and each group's
 * combined selection under the integer keys read from the components' attributes.
 */
package app.bridge8;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.bitmap.cache.AppConfig;
import app.bitmap.cache.ComponentViewTags;
import app.codec.LogLevel;
import app.configuration.ConfigurationPage;
import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import app.decoders.NumberDecoder;
import app.decoders.StringDecoderB;
import app.decoders.StringDecoderE;
import app.checkbox.CheckboxPresenter;
import app.checkbox.CheckboxWidget;
import app.events.EventDispatcher;
import app.lookup.StringTableGA;
import app.prefs.Preferences;
import java.util.Collections;
import java.util.regex.Pattern;
import app.tables.StringDecoder;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.tables.StringTableM;
import app.strings.StringHelper;
import app.ui.component.CheckboxComponent;
import app.ui.component.HiddenComponentHandler;
import app.ui.component.RadioButtonElement;
import app.ui.component.TextInputComponent;
import app.ui.expr.MessageFormatter;
import app.ui.radio.RadioIndicatorView;
import app.ui.radio.RadioTabController;
import app.ui.toggle.ToggleSettings;
import app.ui.toggle.ToggleWidget;
import app.ui.widget.ImageCheckBox2;
import app.ui.widget.ImageCheckable;
import app.ui.widget.TextInput;
import app.core.ui.checkable.BaseComponent;
import app.core.ui.checkable.CheckableView;
import app.core.ui.checkable.ComponentInputAdapter;
import text.number.LenientNumbers;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTCheckbox;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHidden;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTInput;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTRadioButton;

public class FormValidator {

    /**
     * Returns true when the keyword is null, or when it equals either of two strings produced by
     * NumberDecoder.decode; the second lookup runs only if the first does not match. Any other
     * value, or a ParseException3 from the lookups, gives false. validateForm passes the app
     * locale here to decide whether failures are collected into the toast message tables and
     * whether the toast is shown at all.
     */
    public static boolean matchesFirstKeyword(String keyword) {
        if (keyword != null) {
            try {
                int endQtyone = NumberDecoder.seed();
                // A match on this first string returns true at once; the second lookup below is
                // skipped.
                if (!keyword.equals(NumberDecoder.decode(((endQtyone * 3) % endQtyone != 0) ? StringTableGA.decode(121, "") : "", 5))) {
                    int endQtytwo = NumberDecoder.seed();
                    if (!keyword.equals(NumberDecoder.decode(((endQtytwo * 4) % endQtytwo != 0) ? NumberDecoder.decode("", 99) : "", 5))) {
                        return false;
                    }
                }

            } catch (ParseException3 parseException3) {
                // A lookup failure counts as no match, so the caller neither records messages nor
                // shows the toast.
                return false;
            }
        }
        return true;
    }

    /**
     * Works like matchesFirstKeyword but compares against two strings from StringTableA.decode:
     * null or either match gives true, and anything else or a ParseException3 gives false.
     * validateForm uses it only to decide whether setError is called on a failing text input.
     * Because the two checks are separate, a locale can pass one and fail the other, so a field
     * can show an inline error without appearing in the toast, or the reverse.
     */
    public static boolean matchesSecondKeyword(String keyword) {
        if (keyword != null) {
            try {
                int endQtyone = StringTableA.seed();
                if (!keyword.equals(StringTableA.decode(2, 101, ((endQtyone * 3) % endQtyone == 0) ? "" : StringHelper.transform("", 57)))) {
                    int endQtytwo = StringTableA.seed();
                    if (!keyword.equals(StringTableA.decode(1, 83, ((endQtytwo * 3) % endQtytwo != 0) ? StringTableGA.decode(2, "") : ""))) {
                        return false;
                    }
                }
            } catch (ParseException3 parseException3) {
                return false;
            }
        }
        return true;
    }

    // Groups messages under their display order index.
    public static void addMessageByIndex(Integer index, String message, TreeMap<Integer, ArrayList<String>> messagesByIndex) {

        // A null index is ignored, so a message whose index could not be resolved never reaches
        // the toast, even if its text was stored by label. Example: a radio group with no index
        // attribute passes a null index here and is left out of the list.
        if (index != null) {
            try {
                // The list for an index is created the first time that index appears; later calls
                // append, so labels sharing an index keep their insertion order.
                if (!messagesByIndex.containsKey(index)) {
                    messagesByIndex.put(index, new ArrayList<String>());
                }
                messagesByIndex.get(index).add(message);
            } catch (ParseException3 parseException3) {
            }
        }
    }

    // Validates every registered component bound to the given function; shows the collected
    // errors when something is invalid, otherwise stores the entered values.
    public static boolean validateForm(final Context context, final ConfigurationPage configPage, final String validationFunctionName) {

        // Starts true and is only ever cleared, so one failing field makes the whole form invalid.
        // If validationFunctionName is null, nothing is checked and the method returns true
        // without storing anything.
        boolean totalValid = true;
        int endQty;

        // The first pass enumerates a snapshot of the registry's key set; each key maps to a list
        // of holders, and any of them may belong to the function being validated.
        Enumeration<String> keys = Collections.enumeration(ListenerRegistry.getInstance().holders.keySet());
        // The locale decides, through matchesFirstKeyword and matchesSecondKeyword, whether errors
        // are set on views and whether messages are collected and shown.
        String appLang = AppConfig.getLocale();

        // Maps a field or group label to its error text. If two failing fields share a label, the
        // later text replaces the earlier one, while messagesByIndex holds the label twice, so the
        // toast prints that later text twice.
        Hashtable messagesByName = new Hashtable();
        // Orders labels by their display index. The TreeMap iterates indices in ascending order,
        // which sets the order of lines in the toast.
        TreeMap<Integer, ArrayList<String>> messagesByIndex = new TreeMap<Integer, ArrayList<String>>();

        if (validationFunctionName != null) {

            // Checkbox-like groups (types 5, 8 and 9) are keyed by the string form of their group
            // Integer. A null group becomes the key "null", so every ungrouped checkbox falls into
            // one shared group. checkboxValidGroup records whether a checked member was seen,
            // checkboxMinus holds the label used in the message, and checkboxIndex holds the
            // display index.
            Hashtable checkboxValidGroup = new Hashtable();
            Hashtable checkboxMinus = new Hashtable();
            Hashtable checkboxIndex = new Hashtable();

            // Radio groups (types 6 and 7) are keyed by group name and use the same three-table
            // scheme as the checkbox groups. Both radio types share these tables, so a radio
            // button and a radio tab with the same group name count as one group.
            Hashtable radiobuttonValidGroup = new Hashtable();
            Hashtable radiobuttonMinus = new Hashtable();
            Hashtable radiobuttonIndex = new Hashtable();

            AppSession appSession = AppSession.getInstance();
            endQty = StringHelper.randomOneToSeventyFive();
            String packSize = ((endQty * 3) % endQty == 0) ? "" : StringTableA.decode(84, 83, "");
            // Fallback error text for hidden fields and text inputs whose component has no error
            // attribute of its own.
            String defaultToastText = appSession.getStringResource(StringHelper.transform(packSize, 3));

            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                List<ConfigComponentHolder> configComponentHolderList = ListenerRegistry.getInstance().holders.get(key);
                if (configComponentHolderList != null) {
                    for (ConfigComponentHolder configComponentHolder : configComponentHolderList) {
                        String configCompVal = configComponentHolder.getValue();
                        // Holders of other validation functions, and holders with a null value,
                        // are skipped in this pass and in the saving pass.
                        if (configCompVal != null && configCompVal.equalsIgnoreCase(validationFunctionName)) {
                            int componentType = configComponentHolder.getComponentType();
                            // Types 0 and 1 are text inputs and go to the else branch further
                            // down. Every other type is handled by the switch, and types it does
                            // not list are ignored.
                            if (componentType != 0 && componentType != 1) {
                                switch (componentType) {
                                    // Hidden field: it can fail as a missing required value or as
                                    // a regex mismatch. The regex test runs only on a non-blank
                                    // value, so each hidden field yields at most one failure.
                                    case 4: {
                                        ConfigurationVisualComponent comp = (ConfigurationVisualComponentVTHidden) configComponentHolder.getComponent();
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        // This formatted attribute is the label of the hidden
                                        // field: it keys its message in messagesByName and
                                        // replaces the placeholder in the required-field text.
                                        String nameValue = MessageFormatter.formatPlain(configPage, comp.getAttribute(StringHelper.transform(((endQty * 2) % endQty == 0) ? "" : StringDecoderE.decode(18, ""), 2)), null);
                                        HiddenComponentHandler.HiddenView hiddenView = (HiddenComponentHandler.HiddenView) configComponentHolder.getView();
                                        String hiddenViewValue = hiddenView.value;

                                        comp = (ConfigurationVisualComponentVTHidden) configComponentHolder.getComponent();
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        // Per-field error text for a regex mismatch; it falls back
                                        // to the page-wide default and is then formatted through
                                        // MessageFormatter.formatPlain like the other attributes.
                                        String defaultErrorText = comp.getAttribute(StringHelper.transform(((endQty * 3) % endQty == 0) ? "" : StringTableJ.decode("", 68, 30), 2));
                                        if (defaultErrorText == null) {
                                            defaultErrorText = defaultToastText;
                                        }
                                        defaultErrorText = MessageFormatter.formatPlain(configPage, defaultErrorText, null);

                                        comp = (ConfigurationVisualComponentVTHidden) configComponentHolder.getComponent();
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        // This attribute decides whether the field is required. If
                                        // it is missing, a computed default is used instead. The
                                        // field counts as required whenever the formatted value
                                        // differs, ignoring case, from the string compared at the
                                        // check below.
                                        String specificTextKey = ((endQty * 3) % endQty == 0) ? "" : StringTableJ.decode("", 118, 96);
                                        String errorMsg = comp.getAttribute(StringHelper.transform(specificTextKey, 4));
                                        if (errorMsg == null) {
                                            endQty = StringHelper.randomOneToSeventyFive();
                                            errorMsg = StringHelper.transform(((endQty * 2) % endQty != 0) ? NumberDecoder.decode("", 3) : "", 2);
                                        }
                                        errorMsg = MessageFormatter.formatPlain(configPage, errorMsg, null);

                                        endQty = StringHelper.randomOneToSeventyFive();
                                        if (!errorMsg.equalsIgnoreCase(StringHelper.transform(((endQty * 3) % endQty != 0) ? StringTableA.decode(72, 15, "") : "", 3))) {
                                            // A null value, or one made only of whitespace, fails
                                            // the required check. Example: a value of "  " trims
                                            // to length 0 and is reported as missing.
                                            if (hiddenView.value == null || hiddenView.value.trim().length() == 0) {
                                                totalValid = false;
                                                AppSession appState = AppSession.getInstance();
                                                endQty = StringHelper.randomOneToSeventyFive();
                                                errorMsg = appState.getStringResource(StringHelper.transform(((endQty * 4) % endQty == 0) ? "" : StringTableG.decode(1, 50, ""), 2));
                                                endQty = StringHelper.randomOneToSeventyFive();
                                                // The required-field template from the session's
                                                // string resources gets the field label in place of
                                                // its placeholder. replaceAll treats the placeholder
                                                // as a regex and reads "$" and "\" in the label as
                                                // special replacement characters.
                                                errorMsg = errorMsg.replaceAll(StringHelper.transform(((endQty * 2) % endQty != 0) ? StringDecoder.decode("", 44, 83) : "", 5), nameValue);
                                                comp = (ConfigurationVisualComponentVTHidden) configComponentHolder.getComponent();
                                                endQty = StringHelper.randomOneToSeventyFive();
                                                specificTextKey = ((endQty * 2) % endQty == 0) ? "" : StringDecoderB.decode("", 12, 103);
                                                String stepValue = comp.getAttribute(StringHelper.transform(specificTextKey, 3));
                                                // The display index defaults to 0. Integer.parseInt
                                                // throws on a missing (null) or non-numeric
                                                // attribute; the exception is logged and the field
                                                // is listed under index 0.
                                                int step = 0;
                                                try {
                                                    step = Integer.parseInt(stepValue);
                                                } catch (Exception e) {
                                                    EventDispatcher.instance.log(e, LogLevel.ERROR);
                                                }
                                                addMessageByIndex(Integer.valueOf(step), nameValue, messagesByIndex);
                                                messagesByName.put(nameValue, errorMsg);
                                            }
                                        }

                                        // Only a non-blank value is matched against the regex, so
                                        // an empty optional hidden field always passes.
                                        if (hiddenView.value != null && hiddenView.value.trim().length() != 0) {
                                            comp = (ConfigurationVisualComponentVTHidden) configComponentHolder.getComponent();
                                            endQty = StringHelper.randomOneToSeventyFive();
                                            specificTextKey = ((endQty * 3) % endQty == 0) ? "" : StringDecoder.decode("", 30, 85);
                                            String regEx = comp.getAttribute(StringHelper.transform(specificTextKey, 2));
                                            // Without a regex attribute, a non-blank hidden value
                                            // is accepted as it is.
                                            if (regEx != null) {
                                                regEx = MessageFormatter.formatPlain(configPage, regEx, null);

                                                boolean reHidden = false;
                                                // Pattern.matches needs the whole value to match,
                                                // not just a part of it. If compiling or matching
                                                // throws, the error is logged and String.matches is
                                                // tried; if that throws too, reHidden stays false
                                                // and the field fails.
                                                try {
                                                    reHidden = Pattern.matches(regEx, hiddenViewValue);
                                                } catch (Exception e) {
                                                    EventDispatcher.instance.log(e, LogLevel.ERROR);
                                                    try {
                                                        reHidden = hiddenViewValue.matches(regEx);
                                                    } catch (Exception e2) {
                                                        EventDispatcher.instance.log(e2, LogLevel.ERROR);
                                                    }
                                                }
                                                // A mismatch reports the regex error text under the
                                                // field label, with its own display index parsed the
                                                // same way as the required-field index and
                                                // defaulting to 0.
                                                if (!reHidden) {
                                                    totalValid = false;
                                                    comp = (ConfigurationVisualComponentVTHidden) configComponentHolder.getComponent();
                                                    endQty = StringHelper.randomOneToSeventyFive();
                                                    specificTextKey = ((endQty * 3) % endQty != 0) ? StringTableG.decode(61, 16, "") : "";
                                                    String stepHiddenValue = comp.getAttribute(StringHelper.transform(specificTextKey, 2));
                                                    int stepHidden = 0;
                                                    try {
                                                        stepHidden = Integer.parseInt(stepHiddenValue);
                                                    } catch (Exception e) {
                                                        EventDispatcher.instance.log(e, LogLevel.ERROR);
                                                    }
                                                    messagesByName.put(nameValue, defaultErrorText);
                                                    addMessageByIndex(Integer.valueOf(stepHidden), nameValue, messagesByIndex);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Checkbox component bound to the view. Only members whose
                                    // getInitialState returns true take part in the group check,
                                    // and a null bound component skips the holder.
                                    case 5: {
                                        CheckboxComponent currentComp = (CheckboxComponent) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        if (currentComp != null) {
                                            String cbValue = currentComp.getValue();
                                            Integer group = currentComp.getLimitKey();
                                            ImageCheckable currentView = (ImageCheckable) configComponentHolder.getView();
                                            if (currentComp.getInitialState()) {
                                                String valueOf = String.valueOf(group);
                                                // && binds tighter than ||, so the group is recorded
                                                // the first time it is seen, and later it is
                                                // overwritten only when it is still false and this
                                                // member is checked. Once a group is true it stays
                                                // true. Example: unchecked A, then checked B, then
                                                // unchecked C leaves the group true with B's label.
                                                if (!valueOf.equals("") && (!checkboxValidGroup.containsKey(valueOf) || !((Boolean) checkboxValidGroup.get(valueOf)).booleanValue() && currentView.isChecked())) {
                                                    checkboxValidGroup.put(valueOf, Boolean.valueOf(currentView.isChecked()));
                                                    // The label kept here is the value of the member
                                                    // written last, which is the label the group's error
                                                    // message names.
                                                    checkboxMinus.put(valueOf, cbValue);
                                                    endQty = StringHelper.randomOneToSeventyFive();
                                                    String specificTextKey = ((endQty * 5) % endQty == 0) ? "" : StringDecoderE.decode(65, "");
                                                    // The display index comes from
                                                    // LenientNumbers.parseInt, and Integer.MIN_VALUE is
                                                    // replaced by 0, so the group is then listed first.
                                                    int index = LenientNumbers.parseInt(((ConfigurationVisualComponentVTCheckbox) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(specificTextKey, 5)));
                                                    if (index == Integer.MIN_VALUE) {
                                                        index = 0;
                                                    }
                                                    checkboxIndex.put(valueOf, Integer.valueOf(index));
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Radio button: same group scheme as the checkboxes, keyed by
                                    // getGroupName. Only elements whose getCheckedFlag is true
                                    // take part, and an empty group name is skipped.
                                    case 6: {
                                        RadioButtonElement radioButtonElement = (RadioButtonElement) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        if (radioButtonElement != null) {
                                            String key2 = radioButtonElement.getValue();
                                            ImageCheckBox2 imageCheckBox2 = (ImageCheckBox2) configComponentHolder.getView();
                                            if (radioButtonElement.getCheckedFlag()) {
                                                String name = radioButtonElement.getGroupName();
                                                // As with the checkboxes, a radio group becomes
                                                // valid once any eligible member's view is checked,
                                                // and it stays valid after that.
                                                if (!name.equals("") && (!radiobuttonValidGroup.containsKey(name) || !((Boolean) radiobuttonValidGroup.get(name)).booleanValue() && imageCheckBox2.isChecked())) {
                                                    radiobuttonValidGroup.put(name, Boolean.valueOf(imageCheckBox2.isChecked()));
                                                    radiobuttonMinus.put(name, key2);
                                                    endQty = StringHelper.randomOneToSeventyFive();
                                                    String specificTextKey = ((endQty * 2) % endQty == 0) ? "" : StringTableJ.decode("", 97, 80);
                                                    String aux = ((ConfigurationVisualComponentVTRadioButton) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(specificTextKey, 5));
                                                    // The index is stored only when the attribute
                                                    // exists. A group without one has no entry in
                                                    // radiobuttonIndex, and its message is later passed
                                                    // to addMessageByIndex with a null index, so it
                                                    // stays out of the toast.
                                                    if (aux != null) {
                                                        // Unlike the checkbox branches, this uses
                                                        // Integer.parseInt, so non-numeric text throws
                                                        // NumberFormatException out of validateForm. A
                                                        // parsed Integer.MIN_VALUE maps to 0 here, the same
                                                        // as the lenient path.
                                                        int auxValue = Integer.parseInt(aux);
                                                        if (auxValue == Integer.MIN_VALUE) {
                                                            auxValue = 0;
                                                        }
                                                        radiobuttonIndex.put(name, Integer.valueOf(auxValue));
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Radio tab: it joins the same radio tables, with the group
                                    // from getGroupKey and the label from getSecondaryText. Only
                                    // selected controllers take part.
                                    case 7: {
                                        RadioTabController radioTabController = (RadioTabController) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        if (radioTabController != null) {
                                            String key2 = radioTabController.getSecondaryText();
                                            CheckableView radioIndicatorView = (RadioIndicatorView) configComponentHolder.getView();
                                            if (radioTabController.isSelected()) {
                                                String name = radioTabController.getGroupKey();
                                                if (!name.equals("") && (!radiobuttonValidGroup.containsKey(name) || !((Boolean) radiobuttonValidGroup.get(name)).booleanValue() && radioIndicatorView.isChecked())) {
                                                    radiobuttonValidGroup.put(name, Boolean.valueOf(radioIndicatorView.isChecked()));
                                                    radiobuttonMinus.put(name, key2);
                                                    endQty = StringHelper.randomOneToSeventyFive();
                                                    String specificTextKey = ((endQty * 4) % endQty == 0) ? "" : StringDecoder.decode("", 112, 71);
                                                    String aux = ((ComponentInputAdapter) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(specificTextKey, 4));
                                                    if (aux != null) {
                                                        int auxValue = Integer.parseInt(aux);
                                                        if (auxValue == Integer.MIN_VALUE) {
                                                            auxValue = 0;
                                                        }
                                                        radiobuttonIndex.put(name, Integer.valueOf(auxValue));
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Checkbox presenter: it joins the checkbox tables keyed by
                                    // the string form of getSecondaryResource. Only persistable
                                    // presenters take part, and the label comes from
                                    // getSecondaryText.
                                    case 8: {
                                        CheckboxPresenter cb2 = (CheckboxPresenter) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        if (cb2 != null) {
                                            String cbValue = cb2.getSecondaryText();
                                            Integer group = cb2.getSecondaryResource();
                                            CheckableView currentView = (CheckboxWidget) configComponentHolder.getView();
                                            if (cb2.isPersistable()) {
                                                String valueOf = String.valueOf(group);
                                                // The same first-seen or upgrade-to-checked rule as
                                                // type 5. Types 5, 8 and 9 share checkboxValidGroup,
                                                // so a checked toggle can satisfy a checkbox group
                                                // with the same group number.
                                                if (!valueOf.equals("") && (!checkboxValidGroup.containsKey(valueOf) || !((Boolean) checkboxValidGroup.get(valueOf)).booleanValue() && currentView.isChecked())) {
                                                    checkboxValidGroup.put(valueOf, Boolean.valueOf(currentView.isChecked()));
                                                    checkboxMinus.put(valueOf, cbValue);
                                                    endQty = StringHelper.randomOneToSeventyFive();
                                                    String specificTextKey = ((endQty * 4) % endQty == 0) ? "" : StringTableA.decode(16, 29, "");
                                                    int index = LenientNumbers.parseInt(((ComponentInputAdapter) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(specificTextKey, 4)));
                                                    if (index == Integer.MIN_VALUE) {
                                                        index = 0;
                                                    }
                                                    checkboxIndex.put(valueOf, Integer.valueOf(index));
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    // Toggle: it joins the checkbox tables exactly like type 8,
                                    // but only toggles whose isListed returns true take part.
                                    case 9: {
                                        ToggleSettings tgComp = (ToggleSettings) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        if (tgComp != null) {
                                            String cbValue = tgComp.getSecondaryText();
                                            Integer group = tgComp.getSecondaryResource();
                                            CheckableView currentTgView = (ToggleWidget) configComponentHolder.getView();
                                            if (tgComp.isListed()) {
                                                String valueOf = String.valueOf(group);
                                                if (!valueOf.equals("") && (!checkboxValidGroup.containsKey(valueOf) || !((Boolean) checkboxValidGroup.get(valueOf)).booleanValue() && currentTgView.isChecked())) {
                                                    checkboxValidGroup.put(valueOf, Boolean.valueOf(currentTgView.isChecked()));
                                                    checkboxMinus.put(valueOf, cbValue);
                                                    endQty = StringHelper.randomOneToSeventyFive();
                                                    String specificTextKey = ((endQty * 4) % endQty == 0) ? "" : StringTableGA.decode(17, "");
                                                    int index = LenientNumbers.parseInt(((ComponentInputAdapter) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(specificTextKey, 4)));
                                                    if (index == Integer.MIN_VALUE) {
                                                        index = 0;
                                                    }
                                                    checkboxIndex.put(valueOf, Integer.valueOf(index));
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else {
                                // Text input (type 0 or 1). The view is cast to TextInput, and its
                                // bound component is cast to TextInputComponent when the value is
                                // read, so a different bound type would throw ClassCastException.
                                TextInput hiddenTextView = (TextInput) configComponentHolder.getView();
                                String config_TextLangValue;
                                // The field label comes from the component's dialog title when
                                // there is one; otherwise it is a formatted attribute of the
                                // configuration component. The label names the field in messages
                                // and keys messagesByName.
                                if (hiddenTextView.getVTUIComponent() instanceof TextInputComponent
                                        && ((TextInputComponent) hiddenTextView.getVTUIComponent()).getDialogTitleText() != null) {
                                    config_TextLangValue = ((TextInputComponent) hiddenTextView.getVTUIComponent()).getDialogTitleText();
                                } else {
                                    ConfigurationVisualComponent comp2 = (ConfigurationVisualComponentVTInput) configComponentHolder.getComponent();
                                    endQty = StringHelper.randomOneToSeventyFive();
                                    String mybuildName = ((endQty * 3) % endQty != 0) ? StringTableA.decode(105, 31, "") : "";
                                    config_TextLangValue = MessageFormatter.formatPlain(configPage, comp2.getAttribute(StringHelper.transform(mybuildName, 5)), null);
                                }
                                String textViewValue = ((TextInputComponent) hiddenTextView.getVTUIComponent()).getEnteredText2();
                                endQty = StringHelper.randomOneToSeventyFive();
                                // Text used when the regex fails. If the attribute is missing it
                                // falls back to the page-wide default, and it is formatted before
                                // use.
                                String errorMsgg = ((ConfigurationVisualComponentVTInput) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(((endQty * 4) % endQty == 0) ? "" : StringTableG.decode(50, 91, ""), 4));
                                if (errorMsgg == null) {
                                    errorMsgg = defaultToastText;
                                }
                                errorMsgg = MessageFormatter.formatPlain(configPage, errorMsgg, null);
                                endQty = StringHelper.randomOneToSeventyFive();
                                // The required setting is read from an attribute with a computed
                                // default. It is formatted twice, first with the component's
                                // environment when one is set and then plainly, so placeholders
                                // resolved from the environment can themselves contain page
                                // placeholders.
                                String requiredFlag = ((ConfigurationVisualComponentVTInput) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(((endQty * 4) % endQty == 0) ? "" : StringTableM.decode(76, 80, ""), 5));
                                if (requiredFlag == null) {
                                    endQty = StringHelper.randomOneToSeventyFive();
                                    requiredFlag = StringHelper.transform(((endQty * 4) % endQty == 0) ? "" : StringTableG.decode(25, 74, ""), 1);
                                }

                                String requiredValue = MessageFormatter.formatPlain(configPage, hiddenTextView.getVTUIComponent().getEnvironment() != null
                                        ? MessageFormatter.formatPlain(configPage, requiredFlag, hiddenTextView.getVTUIComponent().getEnvironment())
                                        : MessageFormatter.formatPlain(configPage, requiredFlag, null), null);
                                endQty = StringHelper.randomOneToSeventyFive();
                                // Failure kind one: a required field whose value is empty. The
                                // "required" template gets the label in place of its placeholder,
                                // and the method then falls through to clear totalValid.
                                if (!requiredValue.equalsIgnoreCase(StringHelper.transform(((endQty * 5) % endQty == 0) ? "" : StringTableG.decode(58, 34, ""), 2))
                                        && ((TextInputComponent) hiddenTextView.getVTUIComponent()).isValueEmpty()) {
                                    AppSession appState = AppSession.getInstance();
                                    endQty = StringHelper.randomOneToSeventyFive();
                                    String requiredText = appState.getStringResource(StringHelper.transform(((endQty * 4) % endQty == 0) ? "" : StringDecoderB.decode("", 117, 107), 4));
                                    endQty = StringHelper.randomOneToSeventyFive();
                                    String errorMsg = requiredText.replaceAll(StringHelper.transform(((endQty * 2) % endQty == 0) ? "" : StringTableA.decode(73, 41, ""), 5), config_TextLangValue);
                                    // The inline error is set only for locales accepted by
                                    // matchesSecondKeyword. Validity is cleared either way, so the
                                    // field can fail without showing any inline error.
                                    if (matchesSecondKeyword(appLang)) {
                                        hiddenTextView.setError(errorMsg);
                                    }
                                    if (matchesFirstKeyword(appLang)) {
                                        ConfigurationVisualComponent comp = (ConfigurationVisualComponentVTInput) configComponentHolder.getComponent();
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        String specificTextKey = ((endQty * 3) % endQty != 0) ? NumberDecoder.decode("", 82) : "";
                                        String utfValue = comp.getAttribute(StringHelper.transform(specificTextKey, 5));
                                        // The display index defaults to 0 when the attribute is
                                        // missing or non-numeric; the parse error is logged, not
                                        // thrown.
                                        int char2 = 0;
                                        try {
                                            char2 = Integer.parseInt(utfValue);
                                        } catch (Exception e) {
                                            EventDispatcher.instance.log(e, LogLevel.ERROR);
                                        }
                                        messagesByName.put(config_TextLangValue, errorMsg);
                                        addMessageByIndex(Integer.valueOf(char2), config_TextLangValue, messagesByIndex);
                                    }
                                } else {
                                    String errorMsg = null;
                                    // Failure kind two: a non-empty value for which
                                    // buildPlaceholder returns non-empty text, which is then used
                                    // as the error. Example: a null or empty result leads on to
                                    // the regex check instead.
                                    if (!((TextInputComponent) hiddenTextView.getVTUIComponent()).isValueEmpty()) {
                                        errorMsg = ((TextInputComponent) hiddenTextView.getVTUIComponent()).buildPlaceholder(config_TextLangValue);
                                    }
                                    int char2 = 0;
                                    if (errorMsg != null && errorMsg.length() > 0) {
                                        if (matchesSecondKeyword(appLang)) {
                                            hiddenTextView.setError(errorMsg);
                                        }
                                        if (matchesFirstKeyword(appLang)) {
                                            ConfigurationVisualComponent comp = (ConfigurationVisualComponentVTInput) configComponentHolder.getComponent();
                                            endQty = StringHelper.randomOneToSeventyFive();
                                            String specificTextKey = ((endQty * 5) % endQty != 0) ? StringTableA.decode(123, 83, "") : "";
                                            String utfValue = comp.getAttribute(StringHelper.transform(specificTextKey, 3));
                                            try {
                                                char2 = Integer.parseInt(utfValue);
                                            } catch (Exception e) {
                                                EventDispatcher.instance.log(e, LogLevel.ERROR);
                                            }
                                            messagesByName.put(config_TextLangValue, errorMsg);
                                            addMessageByIndex(Integer.valueOf(char2), config_TextLangValue, messagesByIndex);
                                        }
                                    } else {
                                        // An empty optional field passes: continue skips the
                                        // totalValid reset at the end of this branch.
                                        if (((TextInputComponent) hiddenTextView.getVTUIComponent()).isValueEmpty()) {
                                            continue;
                                        }
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        String regEx = ((ConfigurationVisualComponentVTInput) configComponentHolder.getComponent()).getAttribute(StringHelper.transform(((endQty * 2) % endQty == 0) ? "" : StringTableGA.decode(29, ""), 4));
                                        // Without a regex attribute, a non-empty value that passed
                                        // buildPlaceholder is accepted.
                                        if (regEx == null) {
                                            continue;
                                        }
                                        // The regex is formatted with the component's environment
                                        // when it has one, so its pattern can depend on values set
                                        // at runtime.
                                        regEx = hiddenTextView.getVTUIComponent().getEnvironment() != null ? MessageFormatter.formatPlain(configPage, regEx, hiddenTextView.getVTUIComponent().getEnvironment()) : MessageFormatter.formatPlain(configPage, regEx, null);
                                        boolean rex = false;
                                        try {
                                            // Pattern.matches needs the whole entered text to
                                            // match. If it throws, the error is logged and
                                            // String.matches is tried; a second failure leaves rex
                                            // false, and the field fails with the regex error
                                            // text.
                                            rex = Pattern.matches(regEx, textViewValue);
                                        } catch (Exception e) {
                                            EventDispatcher.instance.log(e, LogLevel.ERROR);
                                            try {
                                                rex = textViewValue.matches(regEx);
                                            } catch (Exception e2) {
                                                EventDispatcher.instance.log(e2, LogLevel.ERROR);
                                            }
                                        }
                                        // A match accepts the field; continue skips the totalValid
                                        // reset.
                                        if (rex) {
                                            continue;
                                        }
                                        // Failure kind three: the regex does not match, and the
                                        // per-field or default error text is shown and collected
                                        // under the label.
                                        if (matchesSecondKeyword(appLang)) {
                                            hiddenTextView.setError(errorMsgg);
                                        }
                                        if (matchesFirstKeyword(appLang)) {
                                            ConfigurationVisualComponent comp = (ConfigurationVisualComponentVTInput) configComponentHolder.getComponent();
                                            endQty = StringHelper.randomOneToSeventyFive();
                                            String specificTextKey = ((endQty * 3) % endQty != 0) ? StringTableM.decode(48, 94, "") : "";
                                            String utfValue = comp.getAttribute(StringHelper.transform(specificTextKey, 5));
                                            try {
                                                char2 = Integer.parseInt(utfValue);
                                            } catch (Exception e) {
                                                EventDispatcher.instance.log(e, LogLevel.ERROR);
                                            }
                                            messagesByName.put(config_TextLangValue, errorMsgg);
                                            addMessageByIndex(Integer.valueOf(char2), config_TextLangValue, messagesByIndex);
                                        }
                                    }
                                }
                                // Reached only by a failing text input: every accepted path ends
                                // in continue, so this never marks a passing field.
                                totalValid = false;
                            }
                        }
                    }
                }
            }

            // Checkbox groups are settled only after all holders are seen. A group with no checked
            // eligible member fails, and its label replaces the placeholder in the group template.
            Enumeration<String> storedKeys = checkboxValidGroup.keys();
            while (storedKeys.hasMoreElements()) {
                String group = storedKeys.nextElement();
                if (!((Boolean) checkboxValidGroup.get(group)).booleanValue()) {
                    totalValid = false;
                    AppSession appState = AppSession.getInstance();
                    endQty = StringHelper.randomOneToSeventyFive();
                    String mybuildName = appState.getStringResource(StringHelper.transform(((endQty * 5) % endQty != 0) ? StringDecoderE.decode(36, "") : "", 2));
                    endQty = StringHelper.randomOneToSeventyFive();
                    mybuildName = mybuildName.replaceAll(StringHelper.transform(((endQty * 4) % endQty == 0) ? "" : StringDecoderE.decode(9, ""), 5), (String) checkboxMinus.get(group));
                    // The index was always stored alongside the group's first record, so every
                    // failing checkbox group appears in the toast.
                    Integer index = (Integer) checkboxIndex.get(group);
                    addMessageByIndex(index, (String) checkboxMinus.get(group), messagesByIndex);
                    messagesByName.put((String) checkboxMinus.get(group), mybuildName);
                }
            }

            // Radio groups are settled the same way. A group with no index attribute passes null
            // to addMessageByIndex, so its text is stored by label but not listed.
            Enumeration<String> storedKeysRadioButtonGroup = radiobuttonValidGroup.keys();
            while (storedKeysRadioButtonGroup.hasMoreElements()) {
                String group = storedKeysRadioButtonGroup.nextElement();
                if (!((Boolean) radiobuttonValidGroup.get(group)).booleanValue()) {
                    totalValid = false;
                    AppSession appState = AppSession.getInstance();
                    endQty = StringHelper.randomOneToSeventyFive();
                    String defaultErrorRadioButton = appState.getStringResource(StringHelper.transform(((endQty * 5) % endQty == 0) ? "" : StringDecoderB.decode("", 124, 20), 2));
                    endQty = StringHelper.randomOneToSeventyFive();
                    String radioButtonErrorLangValue = defaultErrorRadioButton.replaceAll(StringHelper.transform(((endQty * 2) % endQty != 0) ? StringDecoderE.decode(119, "") : "", 4), (String) radiobuttonMinus.get(group));
                    Integer index = (Integer) radiobuttonIndex.get(group);
                    addMessageByIndex(index, (String) radiobuttonMinus.get(group), messagesByIndex);
                    messagesByName.put((String) radiobuttonMinus.get(group), radioButtonErrorLangValue);
                }
            }

        }
        // Builds and shows a single toast: a heading resource followed by one line for each failed
        // label. Empty or null resources shrink the text but do not stop the toast.
        if (!totalValid) {
            AppSession appState = AppSession.getInstance();
            endQty = StringHelper.randomOneToSeventyFive();
            String full_alertTextt = appState.getStringResource(StringHelper.transform(((endQty * 3) % endQty != 0) ? StringDecoderB.decode("", 110, 76) : "", 2));
            String alertText;
            // A suffix is added to the heading only when the heading resource is not empty,
            // ignoring case; otherwise the toast starts straight with the field lines.
            if (!full_alertTextt.equalsIgnoreCase("")) {
                endQty = StringHelper.randomOneToSeventyFive();
                alertText = full_alertTextt + StringHelper.transform(((endQty * 4) % endQty == 0) ? "" : StringTableM.decode(14, 68, ""), 3);
            } else {
                alertText = "";
            }
            appState = AppSession.getInstance();
            endQty = StringHelper.randomOneToSeventyFive();
            String itemTemplate = "";
            String full_itemTemplate = appState.getStringResource(StringHelper.transform(((endQty * 3) % endQty == 0) ? "" : StringHelper.transform("", 119), 4));
            // A missing item template leaves it empty, so each line holds only the error text.
            if (full_itemTemplate != null)
                itemTemplate = full_itemTemplate;

            // The toast is shown only for locales accepted by matchesFirstKeyword, the same check
            // that decided whether messages were collected. For other locales the method still
            // returns false, but no toast is shown.
            if (matchesFirstKeyword(appLang)) {
                Iterator indexIterator = messagesByIndex.keySet().iterator();
                while (indexIterator.hasNext()) {
                    Integer index2 = (Integer) indexIterator.next();
                    ArrayList<String> messages = (ArrayList) messagesByIndex.get(index2);
                    Iterator messageIterator = messages.iterator();
                    // Indices come in ascending order and labels in insertion order. Example:
                    // "Name" at index 0, and "Email" then "Phone" at index 2, give the lines Name,
                    // Email, Phone.
                    while (messageIterator.hasNext()) {
                        String key = (String) messageIterator.next();
                        endQty = StringHelper.randomOneToSeventyFive();
                        // Each line is the item template with the label in place of its
                        // placeholder, followed by that label's error text and a newline.
                        // String.replace here is literal, not regex.
                        String content = itemTemplate.replace(StringHelper.transform(((endQty * 5) % endQty == 0) ? "" : StringTableM.decode(62, 99, ""), 6), key);
                        alertText = alertText.concat(content).concat((String) messagesByName.get(key)).concat("\n");
                    }
                }
                Toast.makeText(context, alertText, Toast.LENGTH_LONG).show();
            }
            messagesByName = new Hashtable();
            messagesByIndex = new TreeMap();
        } else {
            // Saving pass. It runs only when every field passed, and it goes through the registry
            // a second time because values are written only after the whole form is known to be
            // valid.
            Enumeration<String> componentsKey = Collections.enumeration(ListenerRegistry.getInstance().holders.keySet());
            if (validationFunctionName != null) {
                // resultsCheckbox joins each group's checked texts under its integer group key.
                // saved lists groups that had at least one unchecked member, so they can be
                // cleared when nothing in them was checked. totals maps a group to the Preferences
                // key that receives its count.
                final Hashtable<Integer, String> resultsCheckbox = new Hashtable<Integer, String>();
                final List<Integer> saved = new ArrayList<Integer>();
                final Hashtable<Integer, Integer> totals = new Hashtable<Integer, Integer>();
                while (componentsKey.hasMoreElements()) {
                    String componentKey = componentsKey.nextElement();
                    List<ConfigComponentHolder> configComponentHolderList = ListenerRegistry.getInstance().holders.get(componentKey);
                    if (configComponentHolderList != null) {
                        for (ConfigComponentHolder configComponentHolder : configComponentHolderList) {
                            String configCompVal = configComponentHolder.getValue();
                            if (configCompVal != null && configCompVal.equalsIgnoreCase(validationFunctionName)) {
                                switch (configComponentHolder.getComponentType()) {
                                    case 0:
                                    case 1: {
                                        ConfigurationVisualComponent comp2 = (ConfigurationVisualComponentVTInput) configComponentHolder.getComponent();
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        String stepText = ((endQty * 4) % endQty != 0) ? StringDecoderE.decode(60, "") : "";
                                        // A text input's value is stored only when the index
                                        // attribute parses. LenientNumbers.parseInt signals
                                        // failure with Integer.MIN_VALUE, so such inputs are not
                                        // saved.
                                        int char2Value = LenientNumbers.parseInt(comp2.getAttribute(StringHelper.transform(stepText, 5)));
                                        TextInput hiddenTextView = (TextInput) configComponentHolder.getView();
                                        String textViewValue = ((TextInputComponent) hiddenTextView.getVTUIComponent()).getEnteredText2();
                                        if (char2Value != Integer.MIN_VALUE) {
                                            Preferences.getInstance().putValue(configPage, Integer.valueOf(char2Value), textViewValue);
                                        }
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        // The soft keyboard is hidden for every validated text
                                        // input, even one with no storage index. The system
                                        // service named by the computed string is cast to
                                        // InputMethodManager.
                                        String inputService = StringHelper.transform(((endQty * 5) % endQty == 0) ? "" : StringTableGA.decode(116, ""), 4);
                                        InputMethodManager imm = (InputMethodManager) context.getSystemService(inputService);
                                        imm.hideSoftInputFromWindow(hiddenTextView.getWindowToken(), 0);
                                        break;
                                    }
                                    case 4: {
                                        ConfigurationVisualComponent comp = (ConfigurationVisualComponentVTHidden) configComponentHolder.getComponent();
                                        endQty = StringHelper.randomOneToSeventyFive();
                                        // A hidden field stores its raw value under its parsed
                                        // index, and nothing is stored when the index attribute
                                        // does not parse.
                                        int hiddenIndex = LenientNumbers.parseInt(comp.getAttribute(StringHelper.transform(((endQty * 2) % endQty != 0) ? StringTableJ.decode("", 106, 77) : "", 2)));
                                        String hiddenValue = ((HiddenComponentHandler.HiddenView) configComponentHolder.getView()).value;
                                        if (hiddenIndex != Integer.MIN_VALUE) {
                                            Preferences.getInstance().putValue(configPage, Integer.valueOf(hiddenIndex), hiddenValue);
                                        }
                                        break;
                                    }
                                    case 5: {
                                        CheckboxComponent cbView = (CheckboxComponent) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        if (cbView != null) {
                                            Integer groupId = cbView.getLimitKey();
                                            Integer countLimit = cbView.getCountKey();
                                            // The first component seen for a group supplies its
                                            // count key; count keys from later members are
                                            // ignored.
                                            if (countLimit != null && groupId != null && !totals.containsKey(groupId)) {
                                                totals.put(groupId, countLimit);
                                            }
                                            ImageCheckable checkBoxView = (ImageCheckable) configComponentHolder.getView();
                                            if (checkBoxView.isChecked() && groupId != null) {
                                                String group = cbView.getStorageKey();
                                                // Checked members of the same group are joined in
                                                // holder order. Example: checked "a", unchecked "b",
                                                // checked "c" in group 7 store "ac" under key 7, and
                                                // 7 is also added to saved.
                                                if (resultsCheckbox.containsKey(groupId)) {
                                                    group = (String) resultsCheckbox.get(groupId) + "" + group;
                                                }
                                                resultsCheckbox.put(groupId, group);
                                            } else if (groupId != null && !saved.contains(groupId)) {
                                                saved.add(groupId);
                                            }
                                        }
                                        break;
                                    }
                                    case 6: {
                                        ImageCheckBox2 buttonView2 = (ImageCheckBox2) configComponentHolder.getView();
                                        // For radio buttons only the checked view counts. A later
                                        // checked button with the same group id overwrites the
                                        // earlier one, so each group keeps one value.
                                        if (buttonView2.isChecked()) {
                                            RadioButtonElement radioButtonElement = (RadioButtonElement) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                            if (radioButtonElement != null) {
                                                Integer groupId = radioButtonElement.getNumericValue();
                                                String group = radioButtonElement.getStorageKey();
                                                if (groupId != null) {
                                                    resultsCheckbox.put(groupId, group);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case 7: {
                                        // Radio tabs store the primary text of the checked tab
                                        // under getSecondaryResource, overwriting any value
                                        // already stored for that id.
                                        RadioIndicatorView buttonView3 = (RadioIndicatorView) configComponentHolder.getView();
                                        if (buttonView3.isChecked()) {
                                            BaseComponent radioTabController2 = (RadioTabController) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                            if (radioTabController2 != null) {
                                                Integer groupId = radioTabController2.getSecondaryResource();
                                                String group = radioTabController2.getPrimaryText();
                                                if (groupId != null) {
                                                    resultsCheckbox.put(groupId, group);
                                                }
                                            }
                                        }
                                        break;
                                    }
                                    case 8: {
                                        CheckboxPresenter cbView2 = (CheckboxPresenter) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        // Checkbox presenters join their primary texts per group
                                        // and record count keys and unchecked groups like type 5.
                                        if (cbView2 != null) {
                                            Integer groupId2 = cbView2.getSecondaryResource();
                                            Integer countLimit2 = cbView2.getCountKey();
                                            if (countLimit2 != null && groupId2 != null && !totals.containsKey(groupId2)) {
                                                totals.put(groupId2, countLimit2);
                                            }
                                            CheckboxWidget buttonView4 = (CheckboxWidget) configComponentHolder.getView();
                                            if (buttonView4.isChecked() && groupId2 != null) {
                                                String text = cbView2.getPrimaryText();
                                                if (resultsCheckbox.containsKey(groupId2)) {
                                                    text = (String) resultsCheckbox.get(groupId2) + "" + text;
                                                }
                                                resultsCheckbox.put(groupId2, text);
                                            } else if (groupId2 != null && !saved.contains(groupId2)) {
                                                saved.add(groupId2);
                                            }
                                        }
                                        break;
                                    }
                                    case 9: {
                                        // Toggles are handled like checkbox presenters, with the
                                        // group from getSecondaryResource and the text from
                                        // getPrimaryText.
                                        ToggleSettings switchComp = (ToggleSettings) ComponentViewTags.getBoundComponent(configComponentHolder.getView());
                                        if (switchComp != null) {
                                            Integer groupId = switchComp.getSecondaryResource();
                                            Integer countLimit = switchComp.getCountKey();
                                            if (countLimit != null && groupId != null && !totals.containsKey(groupId)) {
                                                totals.put(groupId, countLimit);
                                            }
                                            ToggleWidget switchView = (ToggleWidget) configComponentHolder.getView();
                                            if (switchView.isChecked() && groupId != null) {
                                                String text2 = switchComp.getPrimaryText();
                                                if (resultsCheckbox.containsKey(groupId)) {
                                                    text2 = (String) resultsCheckbox.get(groupId) + "" + text2;
                                                }
                                                resultsCheckbox.put(groupId, text2);
                                            } else if (groupId != null && !saved.contains(groupId)) {
                                                saved.add(groupId);
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                // Each group's joined text is written under its group key. Hashtable enumeration
                // order is unspecified, so the order of the Preferences writes is not fixed.
                Enumeration<Integer> groups = resultsCheckbox.keys();
                while (groups.hasMoreElements()) {
                    Integer group = groups.nextElement();
                    Preferences.getInstance().putValue(configPage, group, (String) resultsCheckbox.get(group));
                    if (totals.containsKey(group)) {
                        String files = (String) resultsCheckbox.get(group);
                        // The count written under the group's count key is the joined text's
                        // length plus one, minus the length of the text returned by this replace
                        // call.
                        String replacedChars2 = files.replace("", "");
                        Integer newLength2 = files.length() + 1 - replacedChars2.length();
                        Preferences.getInstance().putValue(configPage, (Integer) totals.get(group), String.valueOf(newLength2));
                    }
                }
                // A group that had unchecked members but no checked ones is cleared: its value and
                // its count key, if any, are set to empty strings. A group with at least one
                // checked member keeps the joined text written above.
                for (Integer remainingValue : saved) {
                    if (!resultsCheckbox.containsKey(remainingValue)) {
                        Preferences.getInstance().putValue(configPage, remainingValue, "");
                        if (totals.containsKey(remainingValue)) {
                            Preferences.getInstance().putValue(configPage, (Integer) totals.get(remainingValue), "");
                        }
                    }
                }
            }
        }

        // True means every field passed; when validationFunctionName is non-null, the values have
        // then also been written to Preferences. False means the toast was built and, for matching
        // locales, shown.
        return totalValid;
    }

}
