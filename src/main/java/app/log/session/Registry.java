package app.log.session;

import app.log.format.AccessRules;

/**
 * Registry of rule sets keyed by activity class name.
 */
public interface Registry {

    /**
     * Finds the rules for an activity class.
     *
     * @param activityClassName The simple class name of the Activity
     * @return The AccessRules for this Activity
     */
    AccessRules find(String activityClassName);

    /**
     * Returns the default rules.
     *
     * @return The default AccessRules
     */
    AccessRules getDefault();
}
