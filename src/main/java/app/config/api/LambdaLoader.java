/*
 * Loads lambdas for the configuration in two ways: one by name through findOne, or all records of
 * a fixed, decoded section through findAll. Each record is turned into a ConfigurationLambda by
 * the shared Transformer. Either method returns null when it catches LambdaLoadException.
 */
package app.config.api;

import java.util.List;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Triplet;
import app.text.TextCipher;
import app.text.TextDecoder;
import app.util.ListHelper;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLambda;

public class LambdaLoader {
    public String configName;
    public Repository client;


    public LambdaLoader(String configName, Repository client, FileSource fileSource) {
        this.configName = configName;
        this.client = client;
    }

    public List<ConfigurationLambda> loadLambdas(String code) {
        try {
            // the lambdas are looked up under a decoded section name; the argument is not used
            int seed = TextDecoder.seed();
            // The seed must be nonzero, or the modulo throws ArithmeticException. The string
            // picked by the test is decoded again with 4 before it becomes the section name.
            return ListHelper.transform(this.client.findAll(this.configName,
                    TextDecoder.decode(seed * 5 % seed == 0 ? "" : TextCipher.decode(14, ""), 4)),
                    ConfigurationLambda.Transformer);
        } catch (LambdaLoadException e) {
            return null;
        }
    }

    public ConfigurationLambda loadLambda(String str) {
        try {
            Triplet multikey = this.client.findOne(this.configName, str);
            // Null means findOne found no lambda named str in this configuration.
            return multikey != null ? ConfigurationLambda.Transformer.apply(multikey) : null;
        } catch (LambdaLoadException e) {
            return null;
        }
    }
}
