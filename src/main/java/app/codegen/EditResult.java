package app.codegen;

/** The superclass of the accessor classes that AccessorGenerator writes. */
public abstract class EditResult {
	public EditResult() {
	}
}
