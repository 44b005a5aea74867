/*
 * Wraps a Book as a process definition. The process id is the book's title, the error successor is
 * its ISBN, and next starts as its author but setNext can overwrite it. Steps come from the book's
 * pages: each Article is turned into a ConfigurationProcessStep by that class's Transformer,
 * either as the whole list or as one step looked up by id.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

import app.model.Article;
import app.model.Book;
import k.f.b.a.b;
import k.f.b.b.v_2;

public class ConfigurationProcess {

    public static b<Book, ConfigurationProcess> Transformer = new b<Book, ConfigurationProcess>() {
        @Override
        public ConfigurationProcess apply(Book element) {
            return new ConfigurationProcess(element);
        }
    };

    public Book processData;

    public String next;

    public ConfigurationProcess(Book processData) {
        this.processData = processData;
        this.next = processData.getAuthor();
    }

    public String getNext() {
        return next;
    }

    public String getOnerrornext() {
        return processData.getIsbn();
    }

    public String getProcessId() {
        return processData.getTitle();
    }

    /**
     * Scans the pages in order and wraps only the first article whose id equals stepId, so a later
     * article with the same id is never reached. A new step object is built on every call, and
     * null is returned when no page matches.
     */
    public ConfigurationProcessStep getStepById(int stepId) {
        for (Article article : processData.getPages()) {
            if (stepId == article.getId()) {
                return ConfigurationProcessStep.Transformer.apply(article);
            }
        }

        return null;
    }

    public List<ConfigurationProcessStep> getSteps() {
        return v_2.j(processData.getPages(), ConfigurationProcessStep.Transformer);
    }

    public void setNext(String next) {
        this.next = next;
    }
}
