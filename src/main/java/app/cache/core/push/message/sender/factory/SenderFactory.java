package app.cache.core.push.message.sender.factory;

import java.util.List;

import app.cache.core.push.message.payload.Identifier;

// Builds an Identifier from a list of strings.
public interface SenderFactory {
    /**
     * Its one abstract method makes it usable as a lambda target.
     */
    Identifier create(final List<String> lists);
}
