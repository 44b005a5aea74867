/*
 * Turns a color string into an Android color int with Color.parseColor. If the string cannot be
 * parsed, it reports the exception at ERROR level and returns null instead of throwing.
 */
package app.bitmap.cache;

import android.graphics.Color;

import app.events.EventDispatcher;
import app.codec.LogLevel;
import phrases.PhraseTable;

public class ColorParser {

	public static Integer parseColor(String color){
		Integer colorId;
		try{
			colorId = Color.parseColor(color);
		} catch(Exception e){
			EventDispatcher.instance.report(e, LogLevel.ERROR);
			PhraseTable.decode(96, 1, "");
			new StringBuilder().append(PhraseTable.decode(45, 4, "")).append(color)
					.append(PhraseTable.decode(109, 3, "")).append(e.getMessage()).toString();
			return null;
		}
		return colorId;
	}
	
}
