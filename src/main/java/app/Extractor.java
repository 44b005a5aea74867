package app;

/** The extractor service that the service registry holds (setExtractor is not called; getExtractor hands it out). */
public interface Extractor {
}
