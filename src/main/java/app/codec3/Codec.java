package app.codec3;

/** Turns JSON text into objects and back: a list from text, text from an object, and an object of a class. */
public interface Codec {
    Object lookup(String jsonString);

    String encode(Object object);

    Object decode(String jsonString, Class classz);
}
