package app.codec3;

/** Turns JSON text into objects and back: a list from text, text from an object, and an object of a class. */
public interface Codec {
    Object lookup(String jsonString);

    String encode(Object object);

    Object decode(String jsonString, Class classz);

    /** An object of a class from its JSON text, under the name that the module loader reads it by. */
    default Object deserialize(String jsonString, Class classz) {
        return decode(jsonString, classz);
    }
}
