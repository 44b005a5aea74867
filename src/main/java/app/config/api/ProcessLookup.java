/*
 * Finds one process by key within the named group of a Repository: findLink(name, key) yields a
 * Book, which ConfigurationProcess.Transformer converts. A missing link or a
 * ProcessLookupException gives null, and the FileSource argument is not kept.
 */
package app.config.api;

import app.config.source.FileSource;
import app.data.repository.Repository;
import app.model.Book;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcess;

public class ProcessLookup {
    public String name;
    public Repository repository;

    public ProcessLookup(String str, Repository repository, FileSource fileSource) {
        this.name = str;
        this.repository = repository;
    }

    public ConfigurationProcess getProcess(String str) {
        try {
            Book findLink = this.repository.findLink(this.name, str);
            if (findLink == null) {
                return null;
            }
            return ConfigurationProcess.Transformer.apply(findLink);
        } catch (ProcessLookupException unused) {
            return null;
        }
    }
}
