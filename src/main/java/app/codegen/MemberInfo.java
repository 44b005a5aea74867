package app.codegen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** A field of the target class that an accessor reads and writes: directly, or through its getter and setter. */
public class MemberInfo {
	public final Field field;
	public final Method getter;
	public final Method setter;
	public final String key;

	public MemberInfo(Field field, Method getter, Method setter, String key) {
		this.field = field;
		this.getter = getter;
		this.setter = setter;
		this.key = key;
	}

	public String getName() {
		return field.getName();
	}

	public Class<?> getType() {
		return field.getType();
	}

	public boolean isPublic() {
		return Modifier.isPublic(field.getModifiers());
	}

	/** A wrapper of a primitive (Integer, Boolean, ...), written from the text form of its value. */
	public boolean isBoxed() {
		Class<?> type = getType();
		return Number.class.isAssignableFrom(type) && type.getName().startsWith("java.lang.") || type == Boolean.class
				|| type == Character.class;
	}

	/** Whether the accessor can write it: a public field that is not final, or a setter. */
	public boolean isVoid() {
		return isPublic() && !Modifier.isFinal(field.getModifiers()) || setter != null;
	}

	/** Whether the accessor can read it: a public field, or a getter. */
	public boolean isGated() {
		return isPublic() || getter != null;
	}
}
