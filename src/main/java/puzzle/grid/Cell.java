/*
 * Holds one grid cell: marked, hidden and revealed flags, a text content and the int value
 * inherited from ValueHolder. Every setter notifies the observer when it changes state. parseCell
 * reads a two-digit prefix, one flag digit, a six-digit length with the value, then an eight-digit
 * length with the content. serialize writes a helper-built prefix, the flag digit, then the value
 * and content through TextUtils2.lengthPrefix.
 */
package puzzle.grid;

import app.archive.TextUtils2;
import cipher.StringShift;
import app.strings.StringHelper;

public class Cell extends ObservableModel {
	public String content = "";
	public boolean marked = false;
	public boolean hidden = false;
	public boolean revealed = false;

	public static Cell parseCell(String inStr)
	{
		try{
			Cell newCell = new Cell();

			//Two-digit prefix, parsed but not used
			int tempNum = Integer.parseInt(inStr.substring(0,2));
			inStr = inStr.substring(2);

			//One digit of flags: 1 marked, 2 hidden, 4 revealed
			int flags = Integer.parseInt(inStr.substring(0,1));
			inStr = inStr.substring(1);

			// A new cell starts with every flag false, so only the set bits change state; a digit
			// of 5 sets marked (1) and revealed (4) but leaves hidden off.
			if((flags & 2) > 0) newCell.setHidden(true);
			if((flags & 1) > 0) newCell.setMarked(true);
			if((flags & 4) > 0) newCell.setRevealed(true);

			//6 digits give the length of the value, 8 digits the length of the content
			int valLen = Integer.parseInt(inStr.substring(0,6));
			// Example: "000003123..." gives valLen 3 and value 123, leaving the eight-digit
			// content length at the front.
			String tempStr = inStr.substring(6);
			tempNum = Integer.parseInt(tempStr.substring(0,valLen));
			tempStr = tempStr.substring(valLen);
			newCell.setValue(tempNum);

			valLen = Integer.parseInt(tempStr.substring(0,8));
			tempStr = tempStr.substring(8);
			// Characters after the declared content length are ignored.
			String tempValue = tempStr.substring(0,valLen);
			newCell.setContent(tempValue);

			return newCell;
		}
		catch(FormatException fe) {
		}
		return null;
	}

	@Override
	public String serialize() {
		try{
			// Packs the flags with the bit layout parseCell reads: marked 1, hidden 2, revealed 4,
			// so all three set give the single digit 7.
			byte flags = (byte) (isMarked()?1:0);
			if (isHidden())
				flags = (byte) (flags | 2);
			if (isRevealed())
				flags = (byte) (flags | 4);
			StringBuffer buffer = new StringBuffer();
			buffer.append("" + flags);
			buffer.append(TextUtils2.lengthPrefix("" + getValue(),6));
			buffer.append(TextUtils2.lengthPrefix(content,8));
			int key;
			return new StringBuilder(StringHelper.decode((key = StringHelper.key()) * 3 % key != 0
					? StringShift.decode("", 43, 6) : "", 3))
					.append(buffer.toString()).toString();
		}
		catch(FormatException fe) {
		}
		return null;
	}

	public String getContent() {
		return content;
	}

	public boolean isRevealed() {
		return revealed;
	}

	public boolean isMarked() {
		return marked;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setRevealed(boolean revealed) {
		try{
			// Returning early on an unchanged value means observers hear only real changes; each
			// setter below follows the same rule.
			if(revealed == this.revealed) return;
			this.revealed = revealed;
			notifyObserver();
		}
		catch(FormatException fe) {
		}
	}

	public void setMarked(boolean marked) {
		try{
			if(marked == this.marked) return;
			this.marked = marked;
			notifyObserver();
		}
		catch(FormatException fe) {
		}
	}

	public void setHidden(boolean hidden) {
		try{
			if(this.hidden == hidden) return;
			this.hidden = hidden;
			notifyObserver();
		}
		catch(FormatException fe) {
		}
	}

	public void setContent(String content) {
		try{
			if(this.content.equals(content)) return;
			this.content = content;
			notifyObserver();
		}
		catch(FormatException fe) {
		}
	}

}
