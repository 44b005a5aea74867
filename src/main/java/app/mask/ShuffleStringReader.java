package app.mask;

/**
 * A mask of the fixed text pattern, filled from left to right.
 */
public class ShuffleStringReader extends StrictMask {

	public ShuffleStringReader(char[] template) {
		super(template);
	}
}
