/*
 * Pairs a text string with ValueHolder's integer value and notifies no observer.
 */
package puzzle.grid;

public class TextNote extends ValueHolder {

	public String text;

	public String getText() {
		return text;
	}

	public void setText(String inText) {
		try{
			text = inText;
		}
		catch(TextException te) {
		}
	}
}
