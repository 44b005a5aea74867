/*
 * Checks that ComponentMap keeps one factory per type from a set of registrations, choosing the
 * registration with the highest priority.
 */
package app.image.convert;

import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

import app.ml.platform.inject.ComponentFactory;

public class ComponentMapTest {

    /**
     * Registration2 is filled through its public fields, so each entry can be written as type,
     * priority and factory in one call.
     */
    private static ComponentMap.Registration2 registration(Class<?> type, int priority, ComponentFactory<?> factory) {
        ComponentMap.Registration2 registration = new ComponentMap.Registration2();
        registration.type = type;
        registration.priority = priority;
        registration.factory = factory;
        return registration;
    }

    @Test
    public void keepsTheFactoryOfTheHighestPriorityForEachType() {
        ComponentFactory<String> low = () -> "low";
        ComponentFactory<String> high = () -> "high";
        ComponentFactory<Integer> other = () -> 1;
        // The higher-priority String entry comes first in the LinkedHashSet, so a later entry with
        // a lower priority must not replace it.
        ComponentMap map = new ComponentMap(new LinkedHashSet<>(Arrays.asList(
                registration(String.class, 5, high),
                registration(String.class, 1, low),
                registration(Integer.class, 0, other))));
        assertSame(high, map.factories.get(String.class));
        assertSame(other, map.factories.get(Integer.class));
    }
}
