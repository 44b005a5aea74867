package app.bridge9;

import app.bridge8.LinkRouter;
import app.config.api.ConfigurationReader;
import app.configuration.ConfigurationPage;

/**
 * One link that LinkRouter follows from a page: create(type) makes the run of the process that the
 * link names, of the given kind, and onDone starts it (the router finds the process in the
 * configuration and hands it to the process runner).
 */
public class BridgeSession {

    private final LinkRouter router;
    private final ConfigurationReader configuration;
    private final ConfigurationPage page;
    private final String link;

    public BridgeSession(LinkRouter router, ConfigurationReader configuration, ConfigurationPage page, String link) {
        this.router = router;
        this.configuration = configuration;
        this.page = page;
        this.link = link;
    }

    public ProcessRun create(String type) {
        return new ProcessRun(type);
    }

    /** The run of the linked process. */
    public final class ProcessRun {
        private final String type;

        ProcessRun(String type) {
            this.type = type;
        }

        public void onDone() {
            router.handleMissingProcess(page, configuration, link, type);
        }
    }
}
