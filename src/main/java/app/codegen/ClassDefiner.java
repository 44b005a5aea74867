package app.codegen;

/** Loads the accessor classes that AccessorGenerator writes, beside the classes that they reach. */
public class ClassDefiner extends ClassLoader {
	public ClassDefiner(ClassLoader parent) {
		super(parent);
	}

	public Class<?> defineClass(String name, byte[] bytes) {
		return defineClass(name, bytes, 0, bytes.length);
	}
}
