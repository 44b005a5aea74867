/*
 * Handles item selections on a configuration page. For each chosen item it may record a key/value
 * selection in preference storage, then resolves the item's API call expression and stores the
 * result under the parent component's numeric id. From the second selection onward it also
 * attaches the item's non-empty content to the session. An empty store-key attribute switches on
 * both the selection storage and evaluation of the API call against a configuration cursor row.
 * Failures while resolving the API call are logged and do not stop the attach step. The flag
 * firstSelectionDone carries state between calls.
 */
package app.ui.component;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.core2.AppSession;
import app.codec.LogLevel;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.prefs.Preferences;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;

import encoding.CharDecoder;
import encoding.IndexedDecoder;
import encoding.StringDecoder;

import masking.MaskDecoder;

import strings.KeyDecoder;
import strings.MessageDecoder;
import strings.TextDecoder;
import strings.TokenDecoder;

import tables.TableDecoder;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

public class ConfigItemSelectListener2 implements AdapterView.OnItemSelectedListener {

	public final ConfigurationPage context;

	/**
	 * Starts false and becomes true after the first select call, so only later selections attach
	 * content.
	 */
	public boolean firstSelectionDone;

	public ConfigItemSelectListener2(Activity activity, ConfigurationPage context) {
		this.context = context;
		firstSelectionDone = false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The adapter must hold ConfigurationVisualItemVTList items; any other item type fails
		// this cast with ClassCastException.
		select((ConfigurationVisualItemVTList) parent.getItemAtPosition(position));
	}

	/** Runs the selection of the given item. */
	public void select(ConfigurationVisualItemVTList item) {
		int storeKeySeed = TextDecoder.seed();
		// Attribute names here and below come from TextDecoder rather than literals.
		String storeKey = item.getAttribute(TextDecoder.decode(105, 3,
				storeKeySeed * 2 % storeKeySeed == 0 ? "" : StringDecoder.decode("", 78)));

		// This check and the parsing below sit outside the try. A null store key or a non-numeric
		// key or value attribute therefore throws out of select instead of being logged.
		if (storeKey.equalsIgnoreCase("")) {
			int keySeed = TextDecoder.seed();
			int key = Integer.parseInt(item.getAttribute(TextDecoder.decode(59, 4,
					keySeed * 5 % keySeed == 0 ? "" : TextDecoder.decode(74, 33, ""))));
			int valueSeed = TextDecoder.seed();
			int value = Integer.parseInt(item.getAttribute(TextDecoder.decode(31, 2,
					valueSeed * 2 % valueSeed != 0 ? KeyDecoder.decode("", 44, 69) : "")));

			// Records the parsed key/value pair as the page's current selection.
			Preferences.getStore().updateSelection(context, key, value);
		}
		// fin guardar preferencia seleccionada.

		// resolvemos el api_call del item y guardamos el valor en el componente padre.
		try {
			// Everything from here to the catch is one unit: a missing parent, a non-numeric id or
			// a failed cursor lookup is logged at ERROR level, and nothing is stored.
			ConfigurationVisualComponent component = item.getParent();
			int idSeed = TextDecoder.seed();
			int componentId = Integer.parseInt(component.getAttribute(TextDecoder.decode(88, 1,
					idSeed * 2 % idSeed == 0 ? "" : TableDecoder.decode(53, ""))));
			int apiCallSeed = TextDecoder.seed();
			String api_call = item.getAttribute(TextDecoder.decode(46, 4,
					apiCallSeed * 3 % apiCallSeed == 0 ? "" : StringDecoder.decode("", 93)));

			if (api_call != null) {

				String apiCallValue;

				// The same empty store key that triggered selection storage also chooses
				// cursor-based evaluation.
				if (storeKey.equalsIgnoreCase("")) {
					//recorrer el cursor y resolver el api_call sobre la fila válida
					int lookupKeySeed = TextDecoder.seed();
					int keyLookup = Integer.parseInt(item.getAttribute(TextDecoder.decode(1, 1,
							lookupKeySeed * 3 % lookupKeySeed == 0 ? "" : MessageDecoder.decode("", 123, 27))));
					int lookupPosSeed = TextDecoder.seed();
					int lookupPos = Integer.parseInt(item.getAttribute(TextDecoder.decode(24, 5,
							lookupPosSeed * 3 % lookupPosSeed != 0 ? IndexedDecoder.decode(126, "") : "")));
	
					// The cursor is opened for the item's lookup key and reset before iterating,
					// so the scan starts from its first row.
					ConfigurationCursor cc = new ConfigurationCursor(context, keyLookup); // obtenemos el cursor.
					apiCallValue = null;
					cc.reset();
					// Each valid row overwrites apiCallValue, so the last valid row wins; with
					// rows 1 and 3 valid, the value comes from row 3.
					while (cc.moveNext()) {
						if (cc.isCurrentValid()) {
							apiCallValue = MessageFormatter.formatPlain(context, api_call, cc);
						}
					}
					// No valid row was found: the exception's message joins decoded text with
					// keyLookup and lookupPos, and the catch below only logs it.
					if (apiCallValue == null) {
						int keyMessageSeed = TextDecoder.seed();
						String keyMessage = TextDecoder.decode(39, 4,
								keyMessageSeed * 3 % keyMessageSeed != 0 ? MaskDecoder.decode("", 49) : "");
						int posMessageSeed = TextDecoder.seed();
						String posMessage = TextDecoder.decode(117, 3,
								posMessageSeed * 2 % posMessageSeed == 0 ? "" : CharDecoder.decode("", 10, 40));
						throw new RuntimeException(keyMessage + keyLookup + posMessage + lookupPos);
					}
				} else {
					// A non-empty store key evaluates the expression with no cursor row.
					apiCallValue = MessageFormatter.formatPlain(context, api_call, null);
				}
				// The resolved value is stored under the parent component's parsed id.
				Preferences.getStore().storeValue(context, componentId, apiCallValue);

			}
		} catch (Exception e) {
			EventDispatcher.instance.log(e, LogLevel.ERROR);
		}

		// The first selection only sets the flag; content is attached starting with the second
		// call.
		if (!firstSelectionDone) {
			// no hacer nada en la primera seleccion
			firstSelectionDone = true;
		} else {
			// solo en los cambios de selección, no en la primera selección de cada lista
			int contentSeed = TextDecoder.seed();
			String content = item.getAttribute(TextDecoder.decode(109, 5,
					contentSeed * 4 % contentSeed == 0 ? "" : TokenDecoder.decode(72, 26, "")));

			// Null or empty content attaches nothing.
			if (content != null && !content.equals("")) {
				AppSession.getInstance().attach(context, content);
			}
		}

	}

	/**
	 * Clearing the selection changes no stored values.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
