package app.enums;

/**
 * An enum constant that stands for an int key (a native value, an Android constant, ...).
 * {@link EnumUtils#fromInt} finds the constant whose {@link #equalsInt} accepts a given int.
 * {@link EnumUtils.IntKeyed} is the same type under its older nested name.
 */
public interface IntKeyed {

	/** Whether this constant stands for the int {@code i}. */
	boolean equalsInt(int i);
}
