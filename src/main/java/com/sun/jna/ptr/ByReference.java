/*
 * Base for pointer types that point at a block of native memory of a size given by the subclass.
 * toString looks up a public no-argument method by a name decoded at runtime, calls it, and
 * formats the result with the pointer's native address. Any failure in that path is reported as a
 * string built from the class name and the exception message.
 */
package com.sun.jna.ptr;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.PointerType;

import java.lang.reflect.Method;

import strings.StringDecoder;
import strings.StringTableG;
import strings.StringTableM;
import app.strings.StringHelper;

public abstract class ByReference extends PointerType {
    public ByReference(int size) {
        // Memory allocates size bytes of native memory, which becomes the pointer this object
        // wraps.
        Pointer p = new Memory(size);
        setPointer(p);
    }

    @Override
    public String toString() {
        try {
            int seed = StringTableG.seed();
            // getMethod finds only public methods, including inherited ones; the empty Class array
            // selects the no-argument overload.
            Method method = getClass().getMethod(StringTableG.decode(106, 3, seed * 2 % seed == 0 ? "" : StringHelper.transform("", 16)), new Class[0]);
            Object value = method.invoke(this, new Object[0]);
            // A null result is formatted with only the native address, since there is no value
            // type to name.
            if (value == null) {
                seed = StringTableG.seed();
                return String.format(StringTableG.decode(4, 3, seed * 3 % seed != 0 ? StringDecoder.decode("", 27, 2) : ""), new Object[]{Long.valueOf(Pointer.nativeValue(getPointer()))});
            }
            seed = StringTableG.seed();
            return String.format(StringTableG.decode(30, 3, seed * 4 % seed == 0 ? "" : StringTableM.decode(7, 35, "")), new Object[]{value.getClass().getSimpleName(), Long.valueOf(Pointer.nativeValue(getPointer())), value});
        } catch (Exception e) {
            int seed = StringTableG.seed();
            return String.format(StringTableG.decode(15, 5, seed * 2 % seed != 0 ? StringTableM.decode(56, 30, "") : ""), new Object[]{getClass().getName(), e.getMessage()});
        }
    }
}
