/*
 * Base for masked text entry. A template of characters maps to a slot array in which each position
 * is a fixed literal, a blank waiting for input, or an entered character. acceptInput stores a
 * typed character at the cursor through the subclass's setSlot, moves the cursor with
 * moveToFirstFree and notifies the listener. A DelayedAction calls back onFire, which moves the
 * cursor to the first free slot again and signals a reset. getText returns only the entered
 * characters, while getDisplay renders literals, blank text and entered characters.
 */
package app.mask;

import app.prefs.ServiceRegistry;
import app.timer.Callback;
import app.timer.DelayedAction;
import codec.StringDecoderB;
import tables.StringTableM;

public abstract class MaskedInput implements Callback {
	/**
	 * These are slot marker codes: 5 means awaiting input and 6 means a fixed template literal. An
	 * entered character equal to either code would be read as a marker.
	 */
	public static final char BLANK_SLOT = 5;
	public static final char INVALID_SLOT = 6;

	public char[] template;

	public char[] slots;

	/**
	 * Index of the slot that receives the next character. It stays -1 until moveToFirstFree finds
	 * a blank slot.
	 */
	public int cursor;

	public String blank = "";

	public MaskListener listener;
	
	public boolean dirty;

	public DelayedAction timer = null;
	
	public boolean firstFill = true;
	
	public String lastInput = "";

	public MaskedInput(char[] template) {

		this.template = template;

		cursor = -1;
		slots = new char[template.length];

		// Template characters found in the StringDecoderB string become blank input slots, and
		// every other character becomes a literal slot.
		for (int t = 0; t < this.template.length; t++) {
			int key = StringDecoderB.key();
			if (StringDecoderB.decode((key * 3 % key != 0 ? StringTableM
					.decode(100, 97, "") : ""), 2, 12)
					.indexOf(this.template[t]) == -1) {

				slots[t] = MaskedInput.INVALID_SLOT;
			} else {
				slots[t] = MaskedInput.BLANK_SLOT;
			}
		}

		// This calls the subclass's moveToFirstFree before any subclass constructor body has run.
		moveToFirstFree();
	}

	@Override
	public void onFire() {
		try {

			moveToFirstFree();

			if (listener != null)
				listener.onReset();

		} catch (MaskStopException e) {
		}
	}

	public boolean acceptInput(int ch) {

		try {
			stopTimer();

			// A complete mask rejects the character but still notifies the listener.
			if (isComplete()) {
				if (listener != null)
					listener.onChange();

				return false;
			}

			// The cast truncates the int to a char.
			setSlot((char) ch);

			moveToFirstFree();
			
			lastInput = getDisplay();
			
			// The timer is started only when dirty is set and firstFill is still true; nothing in
			// this class sets dirty or changes firstFill.
			if (dirty && firstFill) {
				restartTimer();
			}

			if (listener != null)
				listener.onChange();

			return true;

		} catch (MaskStopException e) {
		}

		return false;
	}

	public abstract boolean isAtEnd();

	public abstract boolean isComplete();

	public boolean isFull() {

		try {
			for (int i = 0; i < slots.length; i++) {
				char slot = slots[i];

				// Returns false as soon as any slot holds an entered character.
				if (slot != MaskedInput.BLANK_SLOT
						&& slot != MaskedInput.INVALID_SLOT) {
					return false;
				}
			}

			// no slot holds an entered character
			return true;

		} catch (MaskStopException e) {

		}

		return false;
	}

	public int length() {

		try {
			return template.length;

		} catch (MaskStopException e) {

		}

		return 0;
	}

	public String getText() {

		// For most types, we simply return whatever characters have been set
		// into the pattern.

		try {
			StringBuffer b = new StringBuffer("");

			for (int pos = 0; pos < slots.length; pos++) {
				char slot = slots[pos];

				if (slot != MaskedInput.BLANK_SLOT
						&& slot != MaskedInput.INVALID_SLOT) {
					b.append(slot);
				}
			}

			return b.toString();

		} catch (MaskStopException e) {
		}

		return null;
	}

	public String getDisplay() {

		try {
			StringBuffer b = new StringBuffer("");

			for (int s = 0; s < slots.length; s++) {
				char slot = slots[s];

				// A blank slot under a * template character is omitted entirely; other blank slots
				// show the blank string.
				if (slot == MaskedInput.BLANK_SLOT) {

					if (template[s] == '*') {
						continue;
					}
					b.append(blank);
				} else if (slot == INVALID_SLOT) {
					b.append(template[s]);
				} else {
					// While dirty is set, entered characters are hidden, except the one at the
					// cursor during the first fill.
					if(dirty && (cursor != s || !firstFill))
						continue;
					else
						b.append(slot);
				}
			}
			// For a RepeatMask, leading copies of the grouping separator's first character are
			// stripped, so with a comma separator ",,12" displays as "12".
			String d = ServiceRegistry.getFormatSettings().getGroupingSeparator();
			if(this instanceof RepeatMask && d.length() > 0) {
				while(b.length() > 0 && b.charAt(0) == d.charAt(0))
					b.deleteCharAt(0);
			}
			return b.toString();

		} catch (MaskStopException e) {
		}

		return null;
	}

	public abstract void setSlot(char ch);

	public abstract void moveToFirstFree();

	public void restartTimer() {
		try {
			// Each restart creates a new 1300 ms DelayedAction with this mask as its callback; an
			// earlier one is stopped only through stopTimer.
			timer = new DelayedAction(1300l);
			timer.setCallback(this);
			timer.start3();
		} catch (MaskStopException e) {
		}
	}

	public void stopTimer() {
		try {
			if (timer != null) {
				timer.stop();
			}
		} catch (MaskStopException e) {

		}
	}
}
