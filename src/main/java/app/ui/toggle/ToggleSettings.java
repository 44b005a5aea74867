/*
 * Configures a ToggleWidget from component attributes and stores what the toggle selects.
 * configureSubclass pushes the ON colors into the widget and reads onKey, offKey and countKey.
 * applyChecked attaches the key for the new state to AppSession, and notifyChanged rebuilds the
 * value list kept under primaryResource. Every (ToggleWidget) cast assumes that widget was
 * produced by createWidget.
 */
package app.ui.toggle;

import android.content.Context;

import java.util.List;

import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import app.bridge8.ListenerRegistry;
import app.prefs.Preferences;
import app.core.ui.checkable.BaseComponent;
import app.core.ui.widgets.BaseWidget;
import app.core.ui.checkable.ComponentInputAdapter;
import app.core.ui.checkable.ListAttributeHelper;

import net.dorlevan.VTCommonActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * Toggle component: applies its configured colors and stores the checked state.
 */
public class ToggleSettings extends BaseComponent {

	/**
	 * Preference id for the list size; while it is null, saveCount writes nothing.
	 */
	public Integer countKey = null;
	/**
	 * onKey and offKey are attached by saveOn and saveOff; a null or empty value disables that
	 * state.
	 */
	public String onKey = null;
	public String offKey = null;

	public final ListAttributeHelper selector = new ListAttributeHelper();



	public ToggleSettings(VTCommonActivity activity) {
		super(activity);
	}



	/**
	 * Both color steps cast widget, so it must already exist; the load steps fill the fields that
	 * saveOn, saveOff and saveCount read later.
	 */
	@Override
	public void configureSubclass() {
		try{applyBoxColors();applyControlColors();loadOnValue();loadOffValue();loadCountKey();}catch(HandledException ignored){}
	}



	/**
	 * Handles one key per call: false attaches offKey and leaves onKey alone, and an unset key
	 * makes the call do nothing.
	 */
	@Override
	public void applyChecked(boolean c) {
		try{if(c)saveOn();else saveOff();}catch(HandledException ignored){}
	}



	@Override
	public void registerWithActionRegistry() {
		try{super.registerWithActionRegistry();if(widget==null)return;
		// register receives the result of e.d_2.b and a holder wrapping the context, an adapter
		// over component and the widget; the base registration above has already run, even when
		// widget is null.
		ListenerRegistry r = ListenerRegistry.getInstance();int seed = e.d_2.a();r.register(e.d_2.b(2, seed * 3 % seed != 0 ? e.b.b("", 70) : ""),new ConfigComponentHolder(getContext(), new ComponentInputAdapter(component), widget, 9));}catch(HandledException ignored){}
	}



	@Override
	public void notifyChanged() {
		// Without a primary resource there is nowhere to store the list, so nothing is read or
		// written.
		try{if(!hasPrimaryResource())return;String f = Preferences.getInstance().getString(getContext(), primaryResource);
		// updateValueList gets the stored string, primaryText and the checked state, and returns
		// the list to persist.
		String r = primaryText;boolean on = ((ToggleWidget)widget).isChecked();List<String> l = selector.updateValueList(f,r,on);
		// The joined list is written before its size; for example, three entries store their
		// concatenation, then "3" under countKey if that id is set.
		saveValues(l);saveCount(l.size());}catch(HandledException ignored){}
	}



	/**
	 * No separator is used, so ["ab", "c"] becomes "abc"; StringUtils.join returns null for a null
	 * list.
	 */
	public final String joinValues(List<String> l) {
		try{return StringUtils.join(l, "");}catch(HandledException ignored){return null;}
	}



	public ToggleWidget newView(Context c) {
		try{return new ToggleWidget(c);}catch(HandledException ignored){return null;}
	}



	/**
	 * The ON fill comes from resolveIntegerAttribute and is then passed as the second argument to
	 * parseIntegerOrDefault when the ON border is set.
	 */
	public final void applyBoxColors() {
		try{int seed = h.m_2.a();String attr = h.m_2.b(98, 2, seed * 4 % seed == 0 ? "" : e.b.b("", 75));
		int seed2 = h.m_2.a();Integer bgOn = resolveIntegerAttribute(attr,h.m_2.b(27, 2, seed2 * 5 % seed2 == 0 ? "" : h.m_2.b(85, 93, "")));
		((ToggleWidget)widget).setBackgroundBoxOn(bgOn);ToggleWidget toggle = (ToggleWidget)widget;int seed3 = h.m_2.a();toggle.setBorderBoxOn(parseIntegerOrDefault(h.m_2.b(2, 4, seed3 * 4 % seed3 != 0 ? h.m_2.b(2, 59, "") : ""), bgOn));}catch(HandledException ignored){}
	}



	/**
	 * Same steps as applyBoxColors, applied to the control's ON fill and border.
	 */
	public final void applyControlColors() {
		try{int seed = e.b.a();String attr = e.b.b(seed * 2 % seed != 0 ? d.c.b("", 58) : "", 4);
		int seed2 = e.b.a();Integer bgOn = resolveIntegerAttribute(attr,e.b.b(seed2 * 3 % seed2 != 0 ? e.b.b("", 21) : "", 5));
		((ToggleWidget)widget).setBackgroundControlOn(bgOn);ToggleWidget toggle = (ToggleWidget)widget;int seed3 = e.b.a();toggle.setBorderControlOn(parseIntegerOrDefault(e.b.b(seed3 * 5 % seed3 == 0 ? "" : h.g_2.b(116, 79, ""), 5), bgOn));}catch(HandledException ignored){}
	}



	public final void loadOnValue() {
		try{int seed = g.a.a();onKey = resolveString(g.a.b(5, seed * 3 % seed == 0 ? "" : h.g_2.b(8, 6, "")));}catch(HandledException ignored){}
	}



	public final void loadOffValue() {
		try{int seed = e.h_2.a();offKey = resolveString(e.h_2.b(seed * 5 % seed != 0 ? e.b.b("", 37) : "", 3, 98));}catch(HandledException ignored){}
	}



	public final void loadCountKey() {
		try{int seed = e.d_2.a();countKey = resolveId(e.d_2.b(4, seed * 4 % seed == 0 ? "" : e.h_2.b("", 16, 49)));}catch(HandledException ignored){}
	}



	public final void saveOn() {
		try{if(!hasOnValue())return;AppSession.getInstance().attach(getContext(), onKey);}catch(HandledException ignored){}
	}



	public final void saveOff() {
		try{if(!hasOffValue())return;AppSession.getInstance().attach(getContext(), offKey);}catch(HandledException ignored){}
	}



	public Integer getCountKey() {
		return countKey;
	}



	public boolean isListed() {
		return false;
	}



	public final boolean hasOnValue() {
		try{return onKey!=null&&!onKey.equals("");}catch(HandledException ignored){return false;}
	}



	public final boolean hasOffValue() {
		try{return offKey!=null&&!offKey.equals("");}catch(HandledException ignored){return false;}
	}



	public final boolean hasCountKey() {
		try{return countKey!=null;}catch(HandledException ignored){return false;}
	}



	public final void saveValues(List<String> l) {
		try{String val = joinValues(l);Preferences.getInstance().putString(getContext(), primaryResource, val);}catch(HandledException ignored){}
	}



	public final void saveCount(int n) {
		try{if(hasCountKey())Preferences.getInstance().putString(getContext(), countKey, String.valueOf(n));}catch(HandledException ignored){}
	}



	@Override
	public BaseWidget createWidget(Context c) {
		try{return newView(c);}catch(HandledException ignored){return null;}
	}



	/**
	 * Tries three commands in order, and the first case-insensitive match wins: the first checks
	 * the widget, the second unchecks it and the third toggles it. The return value tells the
	 * caller whether v was recognized.
	 */
	@Override
	public boolean handleCustomInput(String v) {
		try{int seed = e.d_2.a();
		if(v.equalsIgnoreCase(e.d_2.b(4, seed * 4 % seed != 0 ? h.g_2.b(60, 32, "") : "")))((ToggleWidget)widget).setChecked(true);
		else{int seed2 = e.d_2.a();
		if(v.equalsIgnoreCase(e.d_2.b(5, seed2 * 4 % seed2 == 0 ? "" : h.g_2.b(75, 80, ""))))
		((ToggleWidget)widget).setChecked(false);
		else{int seed3 = e.d_2.a();
		if(v.equalsIgnoreCase(e.d_2.b(6, seed3 * 5 % seed3 != 0 ? h.g_2.b(116, 5, "") : "")))((ToggleWidget)widget).toggle();
		else return false;}}return true;}catch(HandledException ignored){return false;}
	}



	/**
	 * resolveStringOrDefault turns two strings into the indicator position that is handed to the
	 * widget.
	 */
	@Override
	public void bindWidget() {
		try{int seed = h.d_2.a();String raw = h.d_2.b(seed * 2 % seed != 0 ? e.h_2.b("", 82, 81) : "", 6, 2);
		int seed2 = h.d_2.a();String position = resolveStringOrDefault(raw,h.d_2.b(seed2 * 2 % seed2 != 0 ? d.c.b("", 31) : "", 41, 4));
		((ToggleWidget)widget).setIndicatorPosition(position);}catch(HandledException ignored){}
	}

}
