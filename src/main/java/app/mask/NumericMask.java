/*
 * StrictMask variant that adds no behaviour; it only forwards the template.
 */
package app.mask;

public class NumericMask extends StrictMask {
	
	public NumericMask(char[] template) {
		super(template);
	}
}
