/*
 * Declares lookup of a byte array by its string name.
 */
package content.errors;

public  interface ResourceFinder {

	byte[] find(
		String name);

}
