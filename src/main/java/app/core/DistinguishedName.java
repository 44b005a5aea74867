package app.core;

/**
 * A distinguished name: its relative names (components) in order.
 */
public class DistinguishedName {
    public final ComponentContainer[] components;

    public DistinguishedName(ComponentContainer... components) {
        this.components = components.clone();
    }

    // A copy: comparisons strike out the components that they have matched.
    public ComponentContainer[] getComponents() {
        return components.clone();
    }
}
