/*
 * Declares a single operation taking no arguments and returning nothing.
 */
package content.errors;

public  interface Task2 {

	void run();

}
