package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Message2;
import k.f.b.a.b;

/**
 * Wraps a message whose text is used as the sequence name.
 */
public class ConfigurationSequence {

    public Message2 sequenceData;

    public static b<Message2, ConfigurationSequence> Transformer = new b<Message2, ConfigurationSequence>() {
        @Override
        public ConfigurationSequence apply(Message2 input) {
            return new ConfigurationSequence(input);
        }
    };

    public ConfigurationSequence(Message2 sequenceData) {
        this.sequenceData = sequenceData;
    }

    public String getSequenceName() {
        return sequenceData.getText();
    }

}
