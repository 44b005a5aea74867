/*
 * Marker interface with no methods, implemented by the checkbox component.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

public interface ConfigurationVisualComponentInputInterface {
}
