/*
 * Wraps a Playlist as one tracking event named by its title, with its entries giving the event
 * parameters and its items giving the associated components.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Playlist;
import k.f.b.a.b;
import k.f.b.b.v_2;

public class ConfigurationTrackingEvent {

    public Playlist eventData;

    public static b<Playlist, ConfigurationTrackingEvent> Transformer = new b<Playlist, ConfigurationTrackingEvent>() {
        @Override
        public ConfigurationTrackingEvent apply(Playlist input) {
            return new ConfigurationTrackingEvent(input);
        }
    };

    public ConfigurationTrackingEvent(Playlist eventData) {
        this.eventData = eventData;
    }

    public String getName() {
        return eventData.getTitle();
    }

    public List<ConfigurationTrackingEventParameter> getEventParameters() {
        return v_2.j(eventData.getEntries(), ConfigurationTrackingEventParameter.Transformer);
    }

    public List<ConfigurationTrackingEventAssociatedComponent> getAssociatedComponents() {
        // getItems, not getEntries, feeds this list; swapping them would pair each record with the
        // wrong Transformer.
        return v_2.j(eventData.getItems(), ConfigurationTrackingEventAssociatedComponent.Transformer);
    }
}
