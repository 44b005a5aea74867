package app.mask;

/**
 * An amount mask ({integer digits,decimal digits}): the characters enter at the right end and move left,
 * past the separators of the template.
 */
public class RepeatMask extends MaskedInput {

	public RepeatMask(char[] template) {
		super(template);
		blank = "";
	}

	/** Removes the last character entered. */
	@Override
	public boolean isAtEnd() {
		try {
			stopTimer();
			String entered = getText();
			if (entered.length() > 0) {
				layOut(entered.substring(0, entered.length() - 1));
			}
			return true;
		} catch (MaskException e) {
		}
		return false;
	}

	/** Complete when the leftmost editable slot holds a character. */
	@Override
	public boolean isComplete() {
		try {
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] != MaskedInput.INVALID_SLOT) {
					return slots[i] != MaskedInput.BLANK_SLOT;
				}
			}
		} catch (MaskException e) {
		}
		return true;
	}

	@Override
	public void setSlot(char ch) {
		try {
			layOut(getText() + ch);
		} catch (MaskException e) {
		}
	}

	/** Input always goes to the right end. */
	@Override
	public void moveToFirstFree() {
		try {
			cursor = slots.length - 1;
		} catch (MaskException e) {
		}
	}

	/** Puts the characters into the editable slots, right aligned. */
	public final void layOut(String entered) {
		int next = entered.length() - 1;
		for (int i = slots.length - 1; i >= 0; i--) {
			if (slots[i] == MaskedInput.INVALID_SLOT) {
				continue;
			}
			slots[i] = next >= 0 ? entered.charAt(next--) : MaskedInput.BLANK_SLOT;
		}
	}
}
