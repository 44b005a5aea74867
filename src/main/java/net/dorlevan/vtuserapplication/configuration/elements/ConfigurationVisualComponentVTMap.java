/*
 * Wraps a map node and exposes its marker and route children as typed element lists, chosen by
 * each child's text. Nothing is stored: each getter re-reads this.component's children on every
 * call. A child can never match both getters, because the two texts differ.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.List;

import app.model.Node;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationVisualComponentVTMap extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTMap(Node node) {
        super(node);
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTMAPCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTMap(node);
            }
        });
    }

    /**
     * Selects children whose text is VTMapMarkerComponent ignoring case, e.g.
     * vtmapmarkercomponent, and converts them with ConfigurationElementVTMapMarker.Transformer.
     */
    public List<ConfigurationElementVTMapMarker> getMarkerElements() {
        return v_2.j(new ArrayList(g_2.b(this.component.getChildren(), new j_2() {
            @Override
            public final boolean apply(Object obj) {
                // A child with null text throws NullPointerException here.
                return ((Node) obj).getText().equalsIgnoreCase("VTMapMarkerComponent");
            }
        })), ConfigurationElementVTMapMarker.Transformer);
    }

    /**
     * Same shape as getMarkerElements but matches VTMapRouteComponent, converting with
     * ConfigurationElementVTMapRoute.Transformer.
     */
    public List<ConfigurationElementVTMapRoute> getRouteElements() {
        return v_2.j(new ArrayList(g_2.b(this.component.getChildren(), new j_2() {
            @Override
            public final boolean apply(Object obj) {
                // As with markers, a child with null text throws NullPointerException.
                return ((Node) obj).getText().equalsIgnoreCase("VTMapRouteComponent");
            }
        })), ConfigurationElementVTMapRoute.Transformer);
    }
}
