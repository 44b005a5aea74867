/*
 * Base class holding one public int value, zero by default, with accessors.
 */
package puzzle.grid;

public class ValueHolder {
	public int value;

	public int getValue() {
		return value;
	}

	public void setValue(int inValue) {
		try{
			value = inValue;
		}
		catch(ValueException ve) {
		}
	}

}
