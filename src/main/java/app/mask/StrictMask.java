/*
 * Mask whose characters fill blank slots from left to right. setSlot writes at the cursor,
 * moveToFirstFree jumps to the earliest blank slot, and isAtEnd steps back and clears a slot.
 */
package app.mask;

public class StrictMask extends MaskedInput {

	public StrictMask(char[] template) {
		super(template);
		blank = "";
	}
	
	@Override
	public boolean isAtEnd() {
		
		try {
			stopTimer();
			int pos = cursor;
		
			// Step back over literal slots and clear the slot at the cursor.
			if (slots[pos] == MaskedInput.BLANK_SLOT) {
				// From a blank cursor, walks left over literal slots; index 0 itself is never
				// tested. For example, slots [a, b, blank] with the cursor at 2 stop at pos 1, and
				// slot 1 is then cleared.
				while (--pos > 0 && slots[pos] == MaskedInput.INVALID_SLOT) {
					;
				}
			}

			if (pos < 0) {
				pos = 0;
			}

			cursor = pos;

			if (cursor >= 0 && cursor <= template.length) {
				slots[cursor] = MaskedInput.BLANK_SLOT;
			}

			return true;
			
		}
		catch(MaskException e) {
			
		}
		
		return false;
	}

	@Override
	public boolean isComplete() {
		
		try {
			// The mask counts as complete once the last slot is not blank, so a literal last slot
			// always counts as complete.
			if (slots[slots.length - 1] == 5)
				return false;

			return true;
			
		}
		catch(MaskException e) {
			
		}
		
		return false;
	}

	@Override
	public void setSlot(char ch) {
		
		try {
			int pos = cursor;	
			slots[pos] = ch;
			
		}
		catch(MaskException e) {
			
		}
	}

	@Override
	public void moveToFirstFree() {
		try {
			int pos = 0;

			// When no slot is blank, the cursor is left where it was.
			while (pos < slots.length && slots[pos] != MaskedInput.BLANK_SLOT) {
				pos++;
			}

			if (pos < slots.length) {
				cursor = pos;
			}
			
		}
		catch(MaskException e) {
			
		}
	}
}
