package app.log.format.resolve;

import app.log.format.AccessRules;

/**
 * Resolves format strings to compiled rules.
 */
public interface Resolver {

    /**
     * Resolves a format string to compiled rules.
     *
     * @param raw The raw format string
     * @return Compiled rules
     */
    AccessRules resolve(String raw);
}
