package app.cache.core.push.message.sender.factory;

import java.util.List;

import app.cache.core.config.source.Outcome;
import app.cache.core.push.message.payload.Identifier;

// Builds an Identifier from a list of strings, wrapped in an Outcome.
public interface SenderSourceFactory {
    /**
     * Single abstract method, so a lambda or method reference can implement it.
     */
    Outcome<Identifier> open(final List<String> lists);
}
