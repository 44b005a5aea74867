/*
 * A label component that shows formatted text in an AutoFitTextView held inside a ComponentLayout,
 * and hands the container to callers as its view. applyContext attaches the text view and runs
 * applyAttributes, which formats this component's attributes against the current environment to
 * set colour, size, typeface, alignment, text, layout, line mode and a click action.
 * supportsAction maps named actions to a full refresh, parent state, literal text, text
 * re-application or an on-call effect. Most methods swallow TemplateException, so a failed step
 * leaves the view partly updated.
 */
package app.ui.component;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.Locale;

import app.bitmap.cache.DimensionUtils;
import app.bitmap.cache.TextStyleUtils;
import app.codec.LogLevel;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;
import app.ui.state.AccessibilityState;
import app.ui.state.model.ImageAccessibilityPresenter;
import app.ui.state.model.StateHandler;
import app.ui.widget.AutoFitTextView;
import app.ui.widget.ComponentLayout;

import stringcodecs.NumberDecoder;

import stringtables.StringDecoder;
import stringtables.StringTableG;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

/**
 * Configurable Label
 */

public class ConfigurableField extends ComponentBase
{
	/**
	 * Builds the text view and container without joining them; applyContext does that. The text
	 * view is hidden from accessibility, and its text is exposed through getDescriptionText
	 * instead.
	 */
	public ConfigurableField(VTCommonActivity activity)
	{
	    setActivity(activity);
	    textView = new AutoFitTextView(activity);
        textView.setImportantForAccessibilityValue(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        container = new ComponentLayout(activity);	
	}
	
	    @Override
	    public void setListener(StateHandler listener)
	    {
			try
			{
				// The listener argument is ignored: an accessibility presenter wrapping this
				// component is installed in its place.
				super.setListener(new ImageAccessibilityPresenter(new AccessibilityState(ConfigurableField.this)));
			}
			catch(TemplateException tex)
			{}
	    }

		@Override
		public void setEnvironment(final ConfigurationCursor configurationCursor) {
			try
			{
				// A clone is stored rather than the caller's cursor; null clears the environment.
				if (configurationCursor != null) {
				    super.setEnvironment(configurationCursor.clone());
				
			    }
			    else
			    {
			    	super.setEnvironment(null);
			    }
			}
			catch(TemplateException tex)
			{}
		}
	    
		/**
		 * Only the first matching branch runs, after applyStateAttribute has set the flags.
		 * Returns true when handled and false when nothing matched or a TemplateException was
		 * thrown.
		 */
		@Override
		public boolean supportsAction(String name) {
			boolean result = false;
			try
			{
				applyStateAttribute(name);
				if(hasDisplayFlag()){
					refreshIfAttributeChanged();
					applyAttributes();
					// Auto-sized text must be measured again, so layout is requested and the view
					// redrawn before the parent is notified.
					if (isAutoSize()) {
						getView().requestLayout();
						getView().invalidate();
					}
					notifyParent();
					result = true;
				}else if(hasStateFlag()){
					applyParentState();
					result = true;
				}else if (name.toUpperCase(Locale.ENGLISH).startsWith(StringTableG.decode(28, 5, ""))) {
					String text = name.substring(StringTableG.decode(126, 1, "").length());
					if (textView != null)
						textView.setText(text);
					result = true;
				} else if (name.equalsIgnoreCase(StringTableG.decode(50, 4, ""))) {
					applyText();
					result = true;	
				}else if (StringTableG.decode(108, 3, "").equalsIgnoreCase(name)) {
					result = true;
				    applyOnCallEffect();    
			    }
				return result;
			}
			catch(TemplateException tex)
			{}
			return false;
		}

	    @Override
	    public boolean isDynamic()
	    {
	    	return true;
	    }
	
	    /** The label. */
	    public final AutoFitTextView textView;
	    
	    /** The container. */
	    public final ComponentLayout container;
	
	    @Override
	    public View getView()
		{
			// Layouts receive the container, not the text view.
			return container;
		}

		public String getDescriptionText()
		{
			try
			{
				return textView.getText();
			}
			catch(TemplateException tex)
			{
				// A TemplateException yields null rather than a description.
				return null;
			}
		}
	    
	    /**
	     * Order matters: the parent's attribute is copied in before values load, and labelText,
	     * hintText and suffixText are set before applyTypeface and applyText read them.
	     */
	    public final void applyAttributes()
	    {     
	        // a page's top-level label has no parent component
	        ConfigurationVisualComponent xparentElement = this.getParent() != null ? this.getParent().getComponent2() : null;
	        String value = xparentElement != null ? xparentElement.getAttribute(StringDecoder.decode("", 103, 2)) : null;
	        if(value!=null){
	            this.component.putAttribute(StringDecoder.decode("", 15, 3), value);
	        }
	    	this.loadValue();
	        this.applyBackgroundColor();
	        this.applyBackgroundDrawable();
	        this.applyInnerAlignment();
	        this.applyVerticalAlignment();
	          
	        this.applyVisibility();
		    
	        String stValue = this.component.getAttribute(StringDecoder.decode("", 91, 4));
			
			String colorName = MessageFormatter.formatPlain(getContext(), stValue, getEnvironment());
			TextStyleUtils.applyTextColor(textView, colorName);
			
			labelText = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoder.decode("", 16, 1)), getEnvironment());
			textStyle =  this.component.getAttribute(StringDecoder.decode("", 19, 2));
			hintText = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoder.decode("", 81, 4)), getEnvironment());
			suffixText = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoder.decode("", 64, 4)), getEnvironment());

			stValue = MessageFormatter.formatPlain(getContext(), this.component.getAttribute(StringDecoder.decode("", 87, 4)), getEnvironment());
			DimensionUtils.setDimension(getActivity(), textView, stValue);
			TextStyleUtils.applyTypeface(textView, labelText, hintText, suffixText);
			applyText();

	
			this.applyTransform();
	        this.applyPadding();
	        applyLayoutAttributes();
	        applyViewStyle();
	        container.computeMargins();
	        applyBorder();
	        
	        String value1 = MessageFormatter.formatPlain(getContext(), this.component
					.getAttribute(StringDecoder.decode("", 118, 1)),
					getEnvironment());
			
			// A matching value turns on single-line text; any other value turns it off.
			if(value1.equalsIgnoreCase(StringDecoder.decode("", 30, 5)))
				textView.setTextSingleline(true);
			else
				textView.setSingleLine(false);
			
			value1 = MessageFormatter.formatPlain(getContext(), this.component
					.getAttribute(StringDecoder.decode("", 1, 5)),
					getEnvironment());
			
			this.textView.setSingleLineMode(value1);
	        
	        
	        // Clearing the listener first means a rerun drops a stale action when the click
	        // attribute is gone.
	        this.textView.setOnClickListener(null);
	        this.textView.setClickable(false);
			String onClick = this.component.getAttribute(StringDecoder.decode("", 53, 2));
			if (onClick != null) {
				onClick = MessageFormatter.formatPlain(getContext(), onClick,
						getEnvironment());
				// A date-time attribute takes precedence; otherwise the environment's count and
				// position go to the listener, or neither when there is no environment.
				String onClickDateTime = this.component.getAttribute(StringDecoder.decode("", 5, 5));
				if (onClickDateTime != null) {
					String onClickDate;

					onClickDate = MessageFormatter.formatPlain(getContext(),
							onClickDateTime, getEnvironment());
					textView.setOnClickListener(new ActionClickListener(getContext(), 1002, onClick, onClickDate, null, null));
				
				} else if (getEnvironment() != null) {
					try {
						final int x = getEnvironment().getCount();
						final int y = getEnvironment().getPosition();
						textView.setOnClickListener(new ActionClickListener(getContext(), 1002, onClick, x, y, null, null));
					} catch (Exception e) {
						// The failure is logged and the label stays unclickable, since the
						// listener was cleared earlier.
						EventDispatcher.instance.log(e, LogLevel.ERROR);
						StringDecoder.decode("", 4, 3);
						StringDecoder.decode("", 100, 4);
					}
				} else
					textView.setOnClickListener(new ActionClickListener(getContext(), 1002, onClick, null, null));
			}
	        
	    }
	
		/**
		 * Kept so applyText, also called from supportsAction, reuses the last formatted values.
		 */
		public String textStyle;

		public String labelText;

		public String hintText;

		public String suffixText;
	
		public final void applyText()
	    {  
			try
			{
				String msg = this.component.getAttribute(NumberDecoder.decode("", 5));

				msg = MessageFormatter.formatPlain(getContext(), msg,
						getEnvironment());
				SpannableString text = TextStyleUtils.buildStyledText(getActivity(), msg, labelText, hintText, suffixText);
							
				// When the style matches, the underline spans the whole text, from 0 to its
				// length.
				if(textStyle!=null && textStyle.equalsIgnoreCase(NumberDecoder.decode("", 3)))
				{
					UnderlineSpan ul = new UnderlineSpan();
					text.setSpan(ul, 0, text.length(), 0);
				}

				textView.setText(text);
				// The component key is stored as the view tag.
				textView.setTag(this.getKey());
			    
				//apply kind
				if(this.getKind()!=null){
					// The kind is applied after the new text is set.
					this.getKind().apply();
				}
			}
			catch(TemplateException tex)
			{}
	    }
	
		@Override
		public void applyContext(ConfigurationPage parent)
		{
			try
			{
				// Base context first, then the text view is added to the container before
				// attributes are applied to it.
				super.applyContext(parent);
				container.addView(textView);
				applyAttributes();
			}
			catch(TemplateException tex)
			{
				
			}
		}
}
