package app.mask;

/**
 * A mask filled from left to right whose text is read in another order by its subclasses (a date).
 */
public class ShuffleReader extends StrictMask {

	public ShuffleReader(char[] template) {
		super(template);
	}
}
