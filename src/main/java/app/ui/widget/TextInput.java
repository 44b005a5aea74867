/*
 * Declares a text input component's contract: editing and text-change listeners, hint and font
 * settings passed as strings, input type and IME options, focus, cursor and click control, theme
 * style, and focus border attributes, on top of BorderAttributeTarget and StyleListener.
 */
package app.ui.widget;

import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.ui.component.ComponentBase;
import app.border.BorderAttributeTarget;
import app.border.BorderSpec;
import m0.b.y0.c3.geometry.StyleListener;

/**
 * Many of these signatures match EditText's public methods, so an EditText subclass already
 * supplies them and only the rest need bodies.
 */
public interface TextInput extends BorderAttributeTarget, StyleListener
{
	// PublicMethods
	public void addTextChangedListener(final TextWatcher watcher);

	public void append(final CharSequence text);

	/**
	 * Meant to be paired with endBatchEdit, following TextView's batch edit calls.
	 */
	public void beginBatchEdit();

	public void clear();

	public void endBatchEdit();

	/**
	 * Returns a ComponentBase, the same type that KeyValueStore holds as values.
	 */
	public ComponentBase getVTUIComponent();

	public IBinder getWindowToken();

	public boolean hasValue();

	public boolean isFocused();

	public void refresh();

	public void removeTextChangedListener(final TextWatcher watcher);

	public void setAllowChangeCursor(boolean allow);

	// BorderAttrs
	public void setBorderFocusAttributes(final BorderSpec borderAttrs);

	public void setClickable(final boolean clickable);

	public void setComponentHasHint(final boolean hasHint);

	public void setCursorVisible(final boolean visible);

	public void setError(final CharSequence error);

	public void setFilters(final InputFilter[] filters);

	// FocusableNess
	public void setFocusable(final boolean focusable);

	public void setHint(final CharSequence hint);

	public void setHintTextColor(int hinttextcolor);
	/**
	 * Font properties for the text and, further down, for the hint are read and written as
	 * separate strings.
	 */
	public String getFontFamily();

	public String getFontSize();

	public String getFontStyle();

	public String getFontWeight();

	public void setFontFamily(final String fontFamilyDesc);

	public void setFontSize(final String fontSizeDesc);

	public void setFontStyle(final String fontStyleDesc);

	public void setFontWeight(final String fontWeightDesc);

	public String getHintFontFamily();

	public String getHintFontSize();

	public String getHintFontStyle();

	public String getHintFontWeight();

	public void setHintFontFamily(final String fontFamilyDesc);

	public void setHintFontSize(final String fontSizeDesc);

	public void setHintFontStyle(final String fontStyleDesc);

	public void setHintFontWeight(final String fontWeightDesc);

	public void setImeActionLabel(final CharSequence label,
			final int actionDesc);

	public void setImeOptions(final int imeOptionsDesc);

	public void setInputName(final String titleDesc);

	public void setInputType(final int inputTypeDesc);

	public void setOnClickListener(final View.OnClickListener l);

	public void setOnEditorActionListener(final TextView.OnEditorActionListener l);

	/**
	 * Prefix and suffix lengths are character counts, going by their parameters.
	 */
	public void setPrefixLenght(final int theNumberOfCharactersDesc);

	public void setRawInputType(final int inputTypeDesc);

	public void setSelection(final int descIndex);
	
	public Editable getText();

	public void setSuffixLenght(final int theNumberOfCharactersDesc);

	public void setText(final CharSequence text);

	public void setTag(final Object tag);

	public String getThemeStyle();
	public void setThemeStyle(String themeDesc);
	public void setMaskCursorPosition(int position);
	
}
